/*
 * Unchecked failure whose message joins code and desc; defaults give "code: -1, desc: null".
 */
package io.belvinor.android.tracking.identity

class MdidInitFailException(
    code: Int = -1,
    desc: String? = null,
    cause: Throwable? = null
) : RuntimeException("code: $code, desc: $desc", cause)
