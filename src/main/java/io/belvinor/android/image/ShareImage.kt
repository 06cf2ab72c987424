package io.belvinor.android.image

import android.content.Context
import java.io.File

/**
 * An image to share, held as bytes or as a file; each form can give the other.
 */
interface ShareImage {

    fun toByteArray(): ByteArray

    fun toFile(context: Context): File
}
