package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

/** Likes a diary liked [likedNum] times. */
class VoteUpAction(val diaryId: String,
                   val likedNum: Int) : Action {}
