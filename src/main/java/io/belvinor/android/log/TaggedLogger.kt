package io.belvinor.android.log

import android.util.Log

/**
 * A logger bound to one tag. The message is built only when the call is made.
 */
class TaggedLogger(private val logger: DefaultLogger, private val tag: String) {

    fun info(message: () -> String) = logger.log(Log.INFO, tag, message())

    fun warn(message: () -> String) = logger.log(Log.WARN, tag, message())

    fun error(t: Throwable, message: () -> String) = logger.log(Log.ERROR, tag, message(), t)
}

fun withTag(logger: DefaultLogger, tag: String) = TaggedLogger(logger, tag)
