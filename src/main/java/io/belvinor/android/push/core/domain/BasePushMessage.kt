package io.belvinor.android.push.core.domain

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * 推送消息基类。
 * 该类用于保存推送消息相关的内容，包括标题、正文、声音、跳转链接、图片链接及通道信息。
 */
open class BasePushMessage {

    /**
     * 通知的标题。
     */
    var title: String? = null

    /**
     * 通知的正文内容。
     */
    var body: String? = null

    /**
     * 声音资源名称（存在于raw目录下）。
     */
    var sound: String? = null

    /**
     * 点击通知后跳转的链接。
     */
    var link: String? = null

    /**
     * 通知的图片链接。
     */
    var image: String? = null

    /**
     * 消息 ID。
     */
    var taskId: String? = null

    /**
     * 通道ID。
     */
    var channelId: String = "default"

    /**
     * 通道名称。
     */
    var channelName: String = "默认"

    /**
     * 获取推送消息所对应的声音资源 URI。
     *
     * @param context 用于获取资源的上下文对象。
     * @return 返回声音资源的 URI，如果没有找到对应的声音资源，则返回 null。
     */
    fun soundUri(context: Context): Uri? = if (sound.isNullOrEmpty()) {
        // A null or empty name, or a name with no raw resource, gives null. The URI ends in the
        // numeric resource ID, not the name.
        null
    } else {
        // 根据声音名称获取资源 ID
        val soundResId = context.resources.getIdentifier(sound, "raw", context.packageName)
        // 如果资源 ID 为 0，则返回 null
        if (soundResId == 0) null else Uri.parse(String.format("%s://%s/raw/%s", ContentResolver.SCHEME_ANDROID_RESOURCE, context.packageName, soundResId))
    }
}
