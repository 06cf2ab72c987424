/*
 * Wraps one HybridPayloadScheme so it travels as a single value.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.library.hybrid.HybridPayloadScheme

data class ProcessSchemeEvent(
    val data: HybridPayloadScheme
)
