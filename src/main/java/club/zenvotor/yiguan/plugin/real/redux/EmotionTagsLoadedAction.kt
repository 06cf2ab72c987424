package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.EmotionTagGroup
import org.rekotlin.Action

/** The emotion tags a real profile may pick from, as loaded. */
data class EmotionTagsLoadedAction(val tags: List<EmotionTagGroup>) : Action
