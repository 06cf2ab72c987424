package club.zenvotor.yiguan.plugin.diarydetail.ui

import androidx.navigation.NavController
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.plugin.system.SystemPlugin

/** Opens the explanatory diaries that the system config names, each in the diary detail page. */
object DiaryDetailRouter {
    /** The chat-room host rules. */
    fun navigateToHostRule(navController: NavController?) = open(navController, SystemPlugin.config().chatRoom?.chatRoomMCDiaryId)

    /** The flash-chat match rules. */
    fun navigateToDiaryDetail(navController: NavController?) = open(navController, SystemPlugin.config().flashChat?.matchRuleDiaryId)

    /** What flash chat is. */
    fun open(navController: NavController?) = open(navController, SystemPlugin.config().flashChat?.flashChatDiaryId)

    /** What the hero level is, from the report question. */
    fun navigate(navController: NavController?) = open(navController, SystemPlugin.config().canHero?.heroLevelDiaryId)

    /** What the real profile's top card is. */
    fun openDiaryDetail(navController: NavController?) = open(navController, SystemPlugin.config().realName?.topCardDiaryId)

    // Nothing opens while the config names no diary.
    private fun open(navController: NavController?, diaryId: String?) {
        if (!diaryId.isNullOrEmpty()) navController?.navigate(AppDirections.toDiaryDetail(diaryId, 0, 0, 0))
    }
}
