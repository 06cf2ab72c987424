/*
 * Lets the user name their real profile inside a naming dialog, checking the input locally first
 * and then against the server. Blank or over-eight-character input is echoed back and the prompt
 * is reset with a red icon. Other input builds an observable from checkNickname, setRealProfile
 * and getRealUser calls, observed on the Android main thread. On success the returned RealUser is
 * saved onto the current user, three stores are notified, and the naming callback runs before the
 * dialog dismisses; on error the prompt is shown again.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.View

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealDetailAction
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RealStatusChangedAction
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.RefreshUserAction
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import club.zenvotor.yiguan.ui.widgets.question.Question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateRealNamingFragment : NamingFragment() {

    /**
     * The lambda handed to c reads this value when that lambda runs, not when the chain is built.
     */
    var refer: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("为「真身」取一个名字")
        // Prefills the last nickname, or an empty string when there is no current user, with the
        // yellow icon rather than the red one used after a rejection.
        getQuestionAdapter().setNaming(AppConfig.currentUser()?.lastNickname ?: "",
                title ?: "", R.drawable.ic_pop_left_yellow)
    }

    override fun checkNickname(nickname: String) {
        // Whitespace-only input also counts as blank and is rejected here without a request,
        // falling back to defaultTitle.
        if (nickname.isBlank()) {
            getQuestionAdapter().addQuestion(Question(title, listOf(Answer(nickname, true))))
            getQuestionAdapter().setNaming(AppConfig.currentUser()?.lastNickname ?: "",
                    defaultTitle, R.drawable.ic_pop_left_red)
        } else if (nickname.length > 8) {
            getQuestionAdapter().addQuestion(Question(title, listOf(Answer(nickname, true))))
            getQuestionAdapter().setNaming(AppConfig.currentUser()?.lastNickname ?: "",
                    "名字最多 8 个字，再输入一次", R.drawable.ic_pop_left_red)
        } else {
            // Each API call is created inside a lambda passed to d, so it is built only when that
            // lambda runs, not here.
            val observable = Injection.getApiService()
                    .checkNickname(nickname)

                    .d {
                        Injection.getApiService().setRealProfile(nickname, null, null, null, null, null, null)
                    }
                    .d {
                        Injection.getApiService()
                                .getRealUser(AppConfig.currentUser()?.id ?: "")

                    }

                    .f(ResponseMapper())
                    .f(Schedulers.aOT())
                    .e(AndroidSchedulers.mainThread())

                    .c { refer }
            val observer = object : DefaultObserver<RealUser>() {
                override fun onNext(t: RealUser) {
                    AppConfig.currentUser()?.let {
                        it.real = t
                        AppConfig.saveUser(it)
                    }

                    // Skipped while the fragment has no activity, in which case the flag is not
                    // written.
                    activity?.applicationContext?.let {
                        PrefsHelper.putBoolean(it,
                                "key_first_create_real", true)
                    }


                    SelfStore.dispatch(RealStatusChangedAction(false))
                    RealStore.dispatch(RealDetailAction(t.id))
                    AppStore.dispatch(RefreshUserAction())

                    activity?.run {
                        RxUtils.dismissLoading(this)
                    }

                    // Runs after the three dispatches and before dismiss(), receiving this
                    // fragment and the accepted nickname.
                    getNamingCallback()?.invoke(this@CreateRealNamingFragment, nickname)
                    dismiss()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    // Any error in the chain re-prompts, and this branch pre-fills commentNickname
                    // instead of lastNickname.
                    getQuestionAdapter().addQuestion(
                            Question(title, listOf(Answer(nickname, true))))
                    getQuestionAdapter().setNaming(
                            AppConfig.currentUser()?.commentNickname ?: "",
                            "名字不可用，再输入一次", R.drawable.ic_pop_left_red)
                }


            }
            // The observer is bound to this fragment's lifecycle before subscribing, so the
            // binding is in place before any emission.
            LifecycleUtils.bindLifecycle(observer, this)
            observable.subscribe(observer)
        }
    }
}
