package club.zenvotor.yiguan.utils

import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.widgets.CustomConfirmDialog

/** The user's props, used from links. */
object PropHelper {

    /** Asks, then uses one cure (POST /prop/cure); the server's refusal reaches DefaultObserver. */
    fun openCure(activity: FragmentActivity) {
        CustomConfirmDialog().apply {
            setTitle(activity.getString(R.string.prop_cure_title))
            setContent(activity.getString(R.string.prop_cure_content))
            setOnConfirm {
                Injection.provideAPIService().useCureProp()
                    .subscribeOnIO()
                    .observeOnMain()
                    .compose(ResponseTransformer())
                    .doOnNext { ToastUtils.show(R.string.prop_cure_done) }
                    .subscribe(DefaultObserver())
            }
        }.show(activity.supportFragmentManager)
    }
}
