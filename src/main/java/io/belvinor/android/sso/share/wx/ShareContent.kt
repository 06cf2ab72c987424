/*
 * Models share payloads as a sealed set of variants, so a `when` over ShareContent can cover every
 * case without an else branch. The variants other than Text are data classes with value equality;
 * Text writes its equality by hand, based only on its content.
 */
package io.belvinor.android.sso.share.wx

import io.belvinor.android.image.ShareImage

sealed class ShareContent {

    data class Emoji(val image: ShareImage, val thumb: ShareImage) : ShareContent() {
        /**
         * These empty companion objects give each variant a receiver for companion extension
         * functions, such as factories.
         */
        companion object
    }

    data class Image(val image: ShareImage) : ShareContent() {
        companion object
    }

    data class Link(
        val title: String,
        val summary: String,
        val url: String,
        val thumb: ShareImage?
    ) : ShareContent() {
        companion object
    }

    data class Music(
        val title: String,
        val summary: String,
        val thumb: ShareImage?,
        val url: String,
        val musicDataUrl: String
    ) : ShareContent() {
        companion object
    }

    data class MiniProgram(
        val title: String,
        val desc: String,
        val userName: String,
        val path: String,
        val type: WechatMiniProgramType,
        val webPageUrl: String,
        val thumb: ShareImage
    ) : ShareContent() {
        companion object
    }

    /**
     * With a protected constructor, only Text's own members and its companion can create
     * instances.
     */
    class Text protected constructor() : ShareContent() {
        companion object;

        /**
         * This must be assigned before equals, hashCode or toString runs, because they read it and
         * would otherwise throw UninitializedPropertyAccessException.
         */
        lateinit var content: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Text) {
                return false
            }
            return content == other.content
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            return "Text(content=$content)"
        }
    }
}
