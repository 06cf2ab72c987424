package club.zenvotor.yiguan.app

import android.content.Context
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.ThirdTokenModel
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import io.reactivex.Observable

/** Turns the token a login answered with into the signed-in user. */
object ThirdTokenLoginHelper {

    /** Stores the token, then fetches the user it belongs to. */
    fun fetchUser(model: ThirdTokenModel): Observable<User> = Observable.defer {
        AppConfig.setToken(model.YGT)
        Injection.provideAPIService().getUserDetail().map(ResponseMapper())
    }

    fun loginWith(model: ThirdTokenModel): Observable<User> = fetchUser(model)

    fun clearToken(context: Context) {
        AppConfig.setToken("")
    }
}
