// Stand-in for Xiaomi MiPush's LoggerInterface: a sink for the SDK's log lines.
package com.xiaomi.channel.commonutils.logger

interface LoggerInterface {
    fun setTag(tag: String)
    fun log(content: String)
    fun log(content: String, t: Throwable)
}
