/*
 * Turns ShareContent into WeChat SDK send requests. prepare checks size limits and swaps each
 * image source for an in-memory or file-backed one, buildMessage maps the content to a
 * WXMediaMessage, and share drives the send. share builds the message on a worker thread, then
 * switches to the main thread to send the request through WxApiHolder's API and report to the
 * listener. Subclasses choose the scene through the constructor and may override buildMessage to
 * add content kinds, falling back to this one for the rest.
 */
package io.belvinor.android.sso.share.wx

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.belvinor.android.image.ByteArrayImageSource
import io.belvinor.android.image.FileImageSource
import io.belvinor.android.sso.base.wx.WxApiHolder
import io.belvinor.android.sso.share.core.ContentLimitException
import io.belvinor.android.sso.share.core.ShareExecutors
import io.belvinor.android.sso.share.core.ShareListener
import io.belvinor.android.sso.share.core.SharePlatform
import io.belvinor.android.sso.share.core.fileUriForPackage
import io.belvinor.android.sso.share.core.unsupportedMessageError

private typealias Req = SendMessageToWX.Req

/**
 * scene is copied into every request this instance sends.
 */
abstract class WxShareBase(private val scene: Int) : SharePlatform<ShareContent>() {

    override fun isAvailable(context: Context): Boolean {
        return WxApiHolder.api(context).isWXAppInstalled
    }

    @Suppress("DEPRECATION")
    override fun share(activity: Activity, shareMessage: ShareContent, listener: ShareListener) {
        // buildMessage turns image sources into files and byte arrays, so it runs on a worker
        // thread; only the send and the listener callbacks go back to the main thread.
        ShareExecutors.runOnWorker {
            val message = buildMessage(activity, shareMessage)
            ShareExecutors.runOnMain {
                if (message != null) {
                    val request = Req().also {
                        it.transaction = System.currentTimeMillis().toString()
                        it.message = message
                        it.scene = scene
                        it.userOpenId = WxApiHolder.userOpenId(activity)
                    }
                    WxApiHolder.api(activity).sendReq(request)
                    // onSuccess is posted 1000 ms after sendReq on the main thread, and the
                    // Boolean that sendReq returns is not read, so this callback fires whatever
                    // that value is.
                    ShareExecutors.runOnMainDelayed({ listener.onSuccess() }, 1000L)
                } else {
                    // A null message means no branch of buildMessage, including overrides, handled
                    // this content type; the error names the type by its simple class name, e.g.
                    // "Emoji" for a subclass that does not override buildMessage.
                    listener.onFailure(
                        unsupportedMessageError(
                            this@WxShareBase,
                            shareMessage.javaClass.simpleName
                        )
                    )
                }
            }
        }
    }

    /**
     * Validates one ShareContent against the limits below and returns a copy whose image sources
     * are already loaded: thumbnails become ByteArrayImageSource and images become
     * FileImageSource, so a later buildMessage reads ready data. Any breach throws
     * ContentLimitException naming the field.
     */
    @Throws(ContentLimitException::class)
    override fun prepare(context: Context, shareMessage: ShareContent): ShareContent {
        return when (shareMessage) {
            is ShareContent.Link -> {
                // Lengths are String.length, i.e. UTF-16 units, so a 600-unit title throws with
                // field "title" before the thumbnail is touched.
                if (shareMessage.title.length > 512) throw ContentLimitException(this, "title")
                if (shareMessage.summary.length > 1024) throw ContentLimitException(this, "summary")

                val thumb = shareMessage.thumb
                if (thumb != null) {
                    val thumbByteArray = thumb.toByteArray()

                    // If the thumbnail yields no bytes the message passes on unchanged rather than
                    // failing.
                    if (thumbByteArray != null) {
                        // A 70000-byte thumbnail exceeds 65536 (64 KiB) and throws; exactly 65536
                        // bytes passes.
                        if (thumbByteArray.size > 65536) {
                            throw ContentLimitException(this, "thumb")
                        }

                        shareMessage.copy(thumb = ByteArrayImageSource(thumbByteArray))
                    } else {
                        shareMessage
                    }
                } else {
                    shareMessage
                }
            }

            is ShareContent.Image -> {
                val image = context.run { shareMessage.image.toFile(this) }
                when {
                    // 26214400 bytes is 25 MiB; File.length() returns 0 for a missing file, so
                    // that case passes this check.
                    image.length() > 26214400L ->
                        throw ContentLimitException(this, "image")

                    else ->
                        shareMessage.copy(image = FileImageSource(image))
                }
            }

            is ShareContent.MiniProgram -> {
                // Mini-program thumbnails are non-null here and get twice the room of link
                // thumbnails: 131072 bytes, 128 KiB.
                val thumbByteArray = shareMessage.thumb.toByteArray()

                if (thumbByteArray.size > 131072) {
                    throw ContentLimitException(this, "thumb")
                }

                shareMessage.copy(thumb = ByteArrayImageSource(thumbByteArray))
            }

            is ShareContent.Text -> {
                // Text holds no image source, so it needs no copy step.
                if (shareMessage.content.length > 10240) {
                    throw ContentLimitException(this, "content")
                } else {
                    shareMessage
                }
            }

            is ShareContent.Music -> {
                // Same title, summary and 64 KiB thumbnail rules as the Link branch.
                if (shareMessage.title.length > 512) throw ContentLimitException(this, "title")
                if (shareMessage.summary.length > 1024) throw ContentLimitException(this, "summary")

                val thumb = shareMessage.thumb
                if (thumb != null) {
                    val thumbByteArray = thumb.toByteArray()

                    if (thumbByteArray != null) {
                        if (thumbByteArray.size > 65536) {
                            throw ContentLimitException(this, "thumb")
                        }

                        shareMessage.copy(thumb = ByteArrayImageSource(thumbByteArray))
                    } else {
                        shareMessage
                    }
                } else {
                    shareMessage
                }
            }

            is ShareContent.Emoji -> {
                val image = context.run { shareMessage.image.toFile(this) }
                // The emoji file may be up to 10 MiB and is checked before the thumbnail, so an
                // oversized image throws with field "image" first.
                if (image.length() > 10485760L) {
                    throw ContentLimitException(this, "image")
                }

                val thumbByteArray = shareMessage.thumb.toByteArray()
                if (thumbByteArray.size > 65536) {
                    throw ContentLimitException(this, "thumb")
                }

                // Both sources are replaced in one copy.
                shareMessage.copy(
                    image = FileImageSource(image),
                    thumb = ByteArrayImageSource(thumbByteArray)
                )
            }
        }
    }

    /**
     * Maps each base content type to its SDK object and returns null for types this class does not
     * build, such as MiniProgram and Emoji, which share turns into a failure.
     */
    protected open fun buildMessage(activity: Activity, shareMessage: ShareContent): WXMediaMessage? =
        when (shareMessage) {
            is ShareContent.Link -> {
                WXMediaMessage(WXWebpageObject(shareMessage.url)).apply {
                    title = shareMessage.title
                    description = shareMessage.summary
                    // thumbData stays null when the link has no thumbnail.
                    thumbData = shareMessage.thumb?.toByteArray()
                }
            }

            is ShareContent.Image -> {
                val imageObj = WXImageObject().apply {
                    // Reaches the version check through WxExtendedShare; the check reads only the
                    // given context, so it gives the same answer as calling it on this instance.
                    if (WxExtendedShare.isSupportedApi(activity)) {
                        setImagePath(
                            fileUriForPackage(
                                activity,
                                "com.tencent.mm",
                                shareMessage.image.toFile(activity)
                            ).toString()
                        )
                    } else {
                        setImagePath(shareMessage.image.toFile(activity).path)
                    }
                }
                WXMediaMessage(imageObj)
            }

            is ShareContent.Text -> {
                WXMediaMessage(WXTextObject(shareMessage.content)).apply {
                    // The text also goes into description, not only into the text object.
                    description = shareMessage.content
                }
            }

            is ShareContent.Music -> {
                val musicObj = WXMusicObject().apply {
                    musicUrl = shareMessage.url
                    musicDataUrl = shareMessage.musicDataUrl
                }
                WXMediaMessage(musicObj).apply {
                    title = shareMessage.title
                    description = shareMessage.summary
                    thumbData = shareMessage.thumb?.toByteArray()
                }
            }

            else -> null
        }

    // From this WeChat API level on, shared files are handed over as content URIs instead of paths
    protected fun isSupportedApi(context: Context): Boolean {
        // Queries the installed app through WxApiHolder on every call, so the answer follows the
        // version present at share time.
        return WxApiHolder.api(context).wxAppSupportAPI >= 0x27000D00
    }
}
