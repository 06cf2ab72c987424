package club.zenvotor.yiguan.ui.widgets.imageviewer

import club.zenvotor.yiguan.plugin.system.SystemPlugin

/**
 * Image URLs of the image store: a key under the image domain, sized by an imageView2 suffix, with
 * its facts (size, format, width, height) under the imageInfo suffix.
 */
object ImageUrlHelper {

    /** The remote url asked for at [width] pixels wide; a local path or a width of 0 stays as it is. */
    fun resizeUrl(url: String, width: Int): String {
        if (!url.startsWith("http") || width <= 0) return url
        val format = SystemPlugin.config().dynamic?.imageFormat
        return fixUrl(url) + "?imageView2/2/w/$width" + (if (format.isNullOrEmpty()) "" else "/format/$format")
    }

    /** The url without any processing suffix. */
    fun fixUrl(url: String): String = url.substringBefore('?')

    /** The key of a url: its path under the host, without a processing suffix. */
    fun getImageKey(url: String): String {
        val path = fixUrl(url)
        val host = path.indexOf("://")
        return if (host < 0) path else path.substring(host + 3).substringAfter('/', "")
    }

    fun getImageInfoUrl(key: String): String =
        (SystemPlugin.config().dynamic?.imageDomain ?: "") + key + "?imageInfo"
}
