/*
 * Shares an existing file unchanged, and reads its bytes from disk on every call.
 */
package io.belvinor.android.image

import android.content.Context
import java.io.File

class FileImageSource(private val file: File) : ShareImage {

    override fun toByteArray(): ByteArray = file.readBytes()

    override fun toFile(context: Context): File = file
}
