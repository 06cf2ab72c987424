/*
 * Wraps the optional global user; withUser builds a replacement instance.
 */
package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.data.net.model.User

/**
 * 定义了全局的用户state
 */
data class UserState(val user: User? = null) {
  fun withUser(user: User?): UserState {
    return UserState(user)
  }

}
