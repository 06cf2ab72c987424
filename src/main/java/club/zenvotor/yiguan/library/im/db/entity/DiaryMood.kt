package club.zenvotor.yiguan.library.im.db.entity

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood

/** The JSON payload of a diary card: the diary and its mood. */
class DiaryMood {
    var diary: Diary? = null
    var mood: Mood? = null
}
