/*
 * Builds WeChat messages for mini-program and emoji content, the two ShareContent kinds that
 * WxShareBase.buildMessage turns down with null, and hands every other kind back to the base
 * class. The single object passes 0 as its scene, so requests built from it go out through the
 * base share flow with that scene value.
 */
package io.belvinor.android.sso.share.wx

import android.annotation.SuppressLint
import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import io.belvinor.android.sso.share.core.fileUriForPackage

object WxExtendedShare : WxShareBase(0) {

    @SuppressLint("SwitchIntDef")
    override fun buildMessage(
        activity: Activity,
        shareMessage: ShareContent
    ): WXMediaMessage? = when (shareMessage) {
        is ShareContent.MiniProgram -> {
            val miniProgramObj = WXMiniProgramObject().also {
                it.webpageUrl = shareMessage.webPageUrl
                // The when covers each WechatMiniProgramType value, so adding an enum constant
                // fails compilation here until it is mapped to an SDK type.
                it.miniprogramType = when (shareMessage.type) {
                    WechatMiniProgramType.RELEASE -> WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    WechatMiniProgramType.PREVIEW -> WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                    WechatMiniProgramType.TEST -> WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
                }
                it.userName = shareMessage.userName
                it.path = shareMessage.path
            }
            WXMediaMessage(miniProgramObj).apply {
                title = shareMessage.title
                description = shareMessage.desc
                thumbData = shareMessage.thumb.toByteArray()
            }
        }

        is ShareContent.Emoji -> {
            val emojiObj = WXEmojiObject().apply {
                // Same version switch as the image branch in WxShareBase: at or above the API
                // level, WeChat receives a URI from fileUriForPackage for the com.tencent.mm
                // package; below it, WeChat receives the file's path.
                if (isSupportedApi(activity)) {
                    setEmojiPath(
                        fileUriForPackage(
                            activity,
                            "com.tencent.mm",
                            shareMessage.image.toFile(activity)
                        ).toString()
                    )
                } else {
                    setEmojiPath(shareMessage.image.toFile(activity).path)
                }
            }
            WXMediaMessage(emojiObj).apply {
                thumbData = shareMessage.thumb.toByteArray()
            }
        }

        else -> super.buildMessage(activity, shareMessage)
    }
}
