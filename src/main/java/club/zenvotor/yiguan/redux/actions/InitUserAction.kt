package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.User
import org.rekotlin.Action

/** Puts the signed-in user that AppConfig keeps into the app store at start. */
class InitUserAction(val user: User? = AppConfig.currentUser()) : Action
