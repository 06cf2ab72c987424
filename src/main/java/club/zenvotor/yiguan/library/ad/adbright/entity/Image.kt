/*
 * Holds an image's width and height (both zero by default) and an optional URL.
 */
package club.zenvotor.yiguan.library.ad.adbright.entity

data class Image(

    var width: Int = 0,

    var height: Int = 0,

    var url: String? = null

)
