package club.zenvotor.yiguan.utils

object SecurityUtil {
    /** True when the system routes HTTP through a proxy. */
    @JvmStatic
    fun isProxyOn(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
