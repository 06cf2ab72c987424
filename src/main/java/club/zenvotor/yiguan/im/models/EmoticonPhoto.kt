/*
 * Wraps a Photo with a mutable selection flag; the shared MENU entry has an empty Photo and the
 * menu type, so its isMenu is true.
 */
package club.zenvotor.yiguan.im.models

import club.zenvotor.yiguan.data.net.model.Photo

class EmoticonPhoto(val photo: Photo, var select: Boolean = false, val type: Int = TYPE_NORMAL) {

    val isMenu = type == TYPE_MENU

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_MENU = 10

        val MENU = EmoticonPhoto(Photo(""), type = TYPE_MENU)
    }
}
