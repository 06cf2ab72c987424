/*
 * Pairs an emotion tag with a mutable flag marking it chosen in the editor.
 */
package club.zenvotor.yiguan.plugin.real.ui.adapters

import club.zenvotor.yiguan.data.net.model.EmotionTag

data class EditEmotionTag(val emotionTag: EmotionTag, var select: Boolean)
