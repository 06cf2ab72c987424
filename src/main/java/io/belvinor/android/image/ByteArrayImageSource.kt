package io.belvinor.android.image

import android.content.Context
import java.io.File
import java.security.MessageDigest

class ByteArrayImageSource(private val bytes: ByteArray) : ShareImage {

    override fun toByteArray(): ByteArray = bytes

    /**
     * Written once to the cache folder, under a name made from the content.
     */
    override fun toFile(context: Context): File {
        val name = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        val file = File(File(context.cacheDir, "share_images").apply { mkdirs() }, name)
        if (file.length() != bytes.size.toLong()) file.writeBytes(bytes)
        return file
    }
}
