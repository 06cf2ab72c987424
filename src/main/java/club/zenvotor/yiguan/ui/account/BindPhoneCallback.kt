package club.zenvotor.yiguan.ui.account

import club.zenvotor.yiguan.data.net.model.User

/** The activity hosting BindPhoneFragment: told of the user once the phone is bound. */
interface BindPhoneCallback {
    fun onUserBound(user: User)
}
