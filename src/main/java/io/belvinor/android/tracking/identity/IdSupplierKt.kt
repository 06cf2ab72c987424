package io.belvinor.android.tracking.identity

import com.bun.miitmdid.interfaces.IdSupplier

/**
 * An id the supplier fails to give, or gives as null, reads as "".
 */
internal fun IdSupplier.safeGet(getter: (IdSupplier) -> String?): String =
    runCatching { getter(this) }.getOrNull().orEmpty()
