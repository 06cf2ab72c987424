/*
 * Wraps one HybridPayloadUIConfig so it travels as a single value.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.library.hybrid.HybridPayloadUIConfig

data class UpdateWebViewUIConfigEvent(
    val uiConfig: HybridPayloadUIConfig
)
