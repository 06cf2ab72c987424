package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

/** Asks for the system config at start. */
class InitConfigAction : Action
