package club.zenvotor.yiguan

import club.zenvotor.yiguan.data.net.model.User

/** The logged-in user, as the account screens read and store it; kept by AppConfig. */
object UserSession {

    fun currentUser(): User? = AppConfig.currentUser()

    fun getCurrentUser(): User? = currentUser()

    fun saveUser(user: User?) = AppConfig.saveUser(user)

    fun save(user: User?) = saveUser(user)
}
