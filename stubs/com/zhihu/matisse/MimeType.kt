// Stand-in for the Matisse photo picker's MIME types (the picker fork is not served).
package com.zhihu.matisse

import android.content.ContentResolver
import android.net.Uri
import java.util.EnumSet

enum class MimeType(private val mimeTypeName: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp"));

    /** True when the resolver reports this type for [uri], or the uri's path has one of its extensions. */
    fun checkType(resolver: ContentResolver, uri: Uri?): Boolean {
        if (uri == null) return false
        if (resolver.getType(uri) == mimeTypeName) return true
        val path = uri.path ?: return false
        return extensions.any { path.lowercase().endsWith(".$it") }
    }

    override fun toString(): String = mimeTypeName

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)
    }
}
