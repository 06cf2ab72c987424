package io.belvinor.android.sso.share.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A content URI for the file that the given package may read. The app's manifest declares the
 * FileProvider under the authority "<package name>.sso.fileprovider".
 */
fun fileUriForPackage(context: Context, packageName: String, file: File): Uri {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.sso.fileprovider", file)
    context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return uri
}

/**
 * The error a platform reports for a message type it cannot send.
 */
fun unsupportedMessageError(platform: SharePlatform<*>, messageType: String): Throwable =
    ShareUnsupportedMethodException(platform, messageType)
