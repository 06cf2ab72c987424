package club.zenvotor.yiguan.services

import club.zenvotor.yiguan.AppConfig

/** The first-run intro is for new people: a signed-in user (an update) goes straight on. */
object NewUserGuide {

    fun shouldShowGuide(): Boolean = !AppConfig.isLogin()
}
