/*
 * Holds seven WeChat Pay parameters as strings; `package` is backtick-escaped because it is a
 * Kotlin keyword.
 */
package club.zenvotor.yiguan.data.net.model

data class WechatPayResult(
        val appid : String,
        val noncestr : String,
        val `package` : String,
        val partnerid : String,
        val prepayid : String,
        val sign : String,
        val timestamp : String
)
