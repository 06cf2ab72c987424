/*
 * Runs a short chat-style questionnaire for gender, then age range, then confirmation, stacked in
 * a bottom-anchored RecyclerView. QuestionAdapter reports each answered question to
 * onQuestionAnswered, which records the chosen value and pushes the next question through
 * appendQuestion. Confirming calls submitInfo, which sends gender and ageRange on an io thread
 * and, on success, stores an updated current user, opens IndexActivity and finishes the host
 * activity. Choosing to modify restarts at the gender question, and later answers overwrite the
 * earlier values.
 */
package club.zenvotor.yiguan.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.services.PushService
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.adapters.QuestionAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FillInfoFragment : GBaseFragment() {
    private lateinit var recyclerView: RecyclerView

    private var isRequesting = false

    /**
     * Set to 1 or 2 by the first or second gender option and sent to the server as is, so it is
     * null until that question is answered.
     */
    var gender: Int? = null
        private set
    /**
     * Holds a short code such as "85+" mapped from the chosen age option, or null if no age option
     * has been picked yet.
     */
    var ageRange: String? = null
        private set


    /**
     * The lazy adapter is first touched in onViewCreated, so it is built only once the view
     * exists.
     */
    private val adapter by lazy {
        QuestionAdapter(false, { question: Question ->
            onQuestionAnswered(question)
        })
    }
    /**
     * These titles also identify questions: onQuestionAnswered picks its branch by comparing
     * q.title with them, so two questions sharing a title could not be told apart.
     */
    private val genderQuestion: String = "你需要填写少量的个人信息，通过智能匹配，遇见有同感的人。你的性别是？"

    private val ageQuestion: String = "你的年龄是？"

    private val confirmQuestion: String = "确认后，你的个人信息无法修改？"

    private fun createGenderQuestion(): Question {
        // Option texts must match the when branches in onQuestionAnswered exactly, or the answer
        // sets no value while the flow still moves on.
        val options: MutableList<Answer> = mutableListOf()
        options.add(Answer("男"))
        options.add(Answer("女"))
        return Question(genderQuestion, options)
    }

    private fun createAgeQuestion(): Question {
        val options: MutableList<Answer> = mutableListOf()
        options.add(Answer("80 前"))
        options.add(Answer("80 后"))
        options.add(Answer("85 后"))
        options.add(Answer("90 后"))
        options.add(Answer("95 后"))
        options.add(Answer("00 后"))
        options.add(Answer("05 后"))
        return Question(ageQuestion, options)
    }

    private fun createConfirmQuestion(): Question {
        val options: MutableList<Answer> = mutableListOf()
        options.add(Answer("确认"))
        options.add(Answer("修改信息"))
        return Question(confirmQuestion, options)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        //root view
        val container = FrameLayout(inflater.context)
        // consume all touches so they do not reach views underneath
        container.setOnTouchListener(ConsumeTouchListener);
        recyclerView = RecyclerView(inflater.context)
        // WRAP_CONTENT height with bottom gravity keeps a short list pinned to the bottom of the
        // screen.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM
        recyclerView.setLayoutParams(lp)
        // With reverse layout, adapter position 0 is drawn at the bottom, which is where
        // appendQuestion scrolls after adding a question at the top of the adapter.
        recyclerView.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, true)
        container.addView(recyclerView)

        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        adapter.setQuestion(getFirstQuestion()) // 添加第一个问题
    }


    private fun getFirstQuestion(): Question {
        return createGenderQuestion()
    }

    private fun appendQuestion(q: Question) {
        adapter.addQuestionAtTop(q)
        recyclerView.smoothScrollToPosition(0)
    }

    fun onQuestionAnswered(q: Question) {
        if (q.title == genderQuestion) {
            // If no answer is selected, gender keeps its previous value, but the age question is
            // still appended.
            q.answers.firstOrNull { it.select }?.apply {
                when (answer) {
                    "男" -> gender = 1
                    "女" -> gender = 2
                }
            }
            appendQuestion(createAgeQuestion())
        } else if (q.title == ageQuestion) {
            q.answers.firstOrNull { it.select }?.apply {
                when (answer) {
                    "80 前" -> ageRange = "80-"
                    "80 后" -> ageRange = "80+"
                    "85 后" -> ageRange = "85+"
                    "90 后" -> ageRange = "90+"
                    "95 后" -> ageRange = "95+"
                    "00 后" -> ageRange = "00+"
                    "05 后" -> ageRange = "05+"
                }
            }
            appendQuestion(createConfirmQuestion())
        } else if (q.title == confirmQuestion) {
            // Only the confirm option submits; the other option appends a fresh gender question,
            // so the whole sequence repeats.
            q.answers.firstOrNull { it.select }?.apply {
                when (answer) {
                    "确认" -> {
                        // 提交用户数据到服务器
                        submitInfo()
                    }
                    "修改信息"  -> {
                        appendQuestion(createGenderQuestion())
                    }
                }
            }
        }
    }

    private fun submitInfo() {
        // Once state is saved, the confirm tap is dropped without feedback, and the user must
        // confirm again to submit.
        if (isStateSaved){
            return
        }
        // Blocks a second submit while one is in flight; the flag is cleared in onNext or onError.
        if (isRequesting) {
            ToastUtils.show("请求中，请稍等")
            return
        }
        isRequesting = true
        val observable = Injection.provideAPIService()
                .editUserProfile(gender, ageRange)
                .compose(ResponseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DefaultObserver<ApiResponse<*>>() {
            override fun onNext(t: ApiResponse<*>) {
                // Without a current user nothing is saved and no navigation happens, though the
                // flag is still reset.
                AppConfig.currentUser()?.let {
                    // The saved copy holds ageRange in age and gender in gender, using 0 when
                    // gender is null.
                    onUserSaved(it.copy(age = ageRange, gender = gender ?: 0))
                }
                isRequesting = false
            }
            override fun onError(exception: Throwable) {
                super.onError(exception)
                isRequesting = false
            }
        }
        // dispose the request together with this fragment's lifecycle
        LifecycleUtils.bindLifecycle(observer, this)
        observable.subscribe(observer)
    }

    override fun onStart() {
        super.onStart()
        // The active flag on PushService follows this fragment's visible span, from onStart to
        // onStop.
        PushService.setActive(true)
    }

    override fun onStop() {
        super.onStop()
        PushService.setActive(false)
    }

    private fun onUserSaved(user: User) {
        // If the fragment is already detached, the user is neither saved nor navigated.
        activity?.also {
            AppConfig.saveUser(user)
            it.startActivity(Intent(it, IndexActivity::class.java))
            it.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object ConsumeTouchListener : View.OnTouchListener {
        /**
         * Returning true marks every touch as handled, so the root FrameLayout stops all touches
         * from passing through it.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }
}
