/*
 * Report dialog for a one-to-one conversation, built on ReportQuestionFragment. The getters read
 * the SessionRecord passed to setSession, so it must be set before they are used. Submitting sends
 * the chosen reason for the session id to the API service. On success, SessionManager marks the
 * session reported and ChatNavigator reopens it. Views found by id are cached until onDestroyView
 * clears them.
 */
package club.zenvotor.yiguan.im.ui.fragments.c2c

import android.view.View
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.ReportQuestionFragment

class ReportC2CQuestionFragment : ReportQuestionFragment() {

    private var session: SessionRecord? = null
    
    // 缓存视图引用
    private val cachedViews = mutableMapOf<Int, View>()

    fun setSession(session: SessionRecord?) {
        this.session = session
    }

    override fun getGenderIcon(): Int? {
        // Gender 1 gives the male icon and 2 the female icon; any other value, or a missing
        // session or peer, gives no icon.
        return when (session?.other?.gender) {
            1 -> R.drawable.ic_user_sex_icon_male_blue_10_11
            2 -> R.drawable.ic_user_sex_icon_female_pink_10_11
            else -> null
        }
    }

    override fun getNickname(): String? {
        return session?.other?.nickname
    }

    override fun getContent(): String {
        return "${session?.self?.nickname}与${session?.other?.nickname}的对话"
    }

    override fun getReportAnswers(text: CharSequence?): List<String> {

        // The last option cancels the report. submitAnswer matches this exact string, so the two must
        // stay in sync.
        return listOf("性骚扰", "强烈冒犯性的内容", "垃圾、广告与欺诈", "我再想想")
    }

    override fun submitAnswer(question: Question) {
        val answer = question.answers.firstOrNull { it.select }?.answer
        // Choosing the cancel option only dismisses, with no request, and so does a missing
        // session or a detached context.
        if (answer != "我再想想") {
            session?.let { currentSession ->
                context?.let { ctx ->
                    val sid = currentSession.id
                    // 提交举报内容
                    RxUtils.applySchedulers(
                            Injection.provideAPIService()
                                    .reportConversation(sid, answer)
                                    .compose(ResponseTransformer())
                    ).doOnNext {
                        // Runs only for values that pass ResponseTransformer, and the reopen waits
                        // for the update's callback.
                        SessionManager.updateReported(sid, true) {
                            ChatNavigator.openSession(ctx, sid, 0)
                        }
                    }.subscribe(DefaultObserver())
                }
            }
        }

        // Dismisses straight away, without waiting for the request.
        dismiss()
    }
    
    /**
     * 查找缓存的视图
     */
    fun findCachedView(id: Int): View? {
        // A hit skips findViewById; a miss is cached only when the view is found, so a null view
        // or an unknown id caches nothing.
        return cachedViews[id] ?: view?.findViewById<View>(id)?.also {
            cachedViews[id] = it
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // 清除缓存的视图引用
        clearViewCache()
    }
    
    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        cachedViews.clear()
    }
    
    /**
     * 此处不提供额外数据
     */
    override fun getExtraData(): Any? {
        return null
    }
}
