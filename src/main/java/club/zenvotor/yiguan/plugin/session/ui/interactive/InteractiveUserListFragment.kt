/*
 * Lists the users linked to one message and shows a hint counting the extra anonymous users. The
 * message id and type come from the navigation arguments. Each load fires two independent
 * requests: one fills the adapter and the other returns the anonymous count. Both run on an IO
 * thread, deliver on the main thread and are bound to the fragment lifecycle. The count is kept in
 * a field so that a view created after it arrives can still show it.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.MessageInfo
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.utils.DisplayUtils
import kotlinx.android.synthetic.main.fragment_interactive_user_list.*

class InteractiveUserListFragment : GBaseFragment() {

    // This is read lazily from the arguments, so requireArguments throws if the fragment was
    // created without them.
    private val messageId: String by lazy {
        val args = InteractiveUserListFragmentArgs.fromBundle(requireArguments())
        args.messageId
    }

    // The type picks both the title and the wording of the anonymous hint.
    private val type: Int by lazy {
        val args = InteractiveUserListFragmentArgs.fromBundle(requireArguments())
        args.type
    }

    // Stays null until the count request answers. It lives on the fragment, so it survives when
    // the view is recreated.
    private var maskCount: Int? = null
    private val adapter: InteractiveUserAdapter by lazy {
        InteractiveUserAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_interactive_user_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Type 1 gets 喜欢, types 7 and 8 both get 关注, and any other type gets an empty title.
        topTitle.title = (when (type) {
            1 -> "喜欢"
            7 -> "关注"
            8 -> "关注"
            else -> ""
        })
        // Shows a count that may have arrived before the view existed; a null count hides the
        // hint.
        showMaskHint(maskCount)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.clipChildren = false
        recyclerView.setPadding(0, 0, 0, DisplayUtils.dp2px(20))
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.setFragmentManager(childFragmentManager)
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener {
            loadData()
            // The spinner is hidden as soon as the requests start, without waiting for their
            // results.
            refreshLayout?.isRefreshing = false
        }
    }

    private fun loadData() {
        // 获取消息提醒相关用户列表
        Injection.provideAPIService()
            .listRealFollowMessages(messageId)
            .map(ResponseMapper<List<RealUser>>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : DefaultObserver<List<RealUser>>(){
                override fun onNext(t: List<RealUser>) {
                    // The isAdded check skips results that arrive after the fragment has left its
                    // activity.
                    if (isAdded) {
                        adapter.set(t)
                    }
                }
            }.also { it.bindToLifecycle(this) })

        // 获取消息元数据（匿名数）
        Injection.provideAPIService()
            .getFollowMaskCount(messageId)
            .map(ResponseMapper<MessageInfo>())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : DefaultObserver<MessageInfo>(){
                override fun onNext(t: MessageInfo) {
                    if (isAdded) {
                        maskCount = t.maskCount
                        // If the count arrives before onViewCreated, only the field is set here,
                        // and onViewCreated shows it later.
                        if (view != null) {
                            showMaskHint(maskCount)
                        }
                    }
                }
            }.also { it.bindToLifecycle(this) })
    }

    private fun showMaskHint(count: Int?) {
        // A null, zero or negative count hides the row. For example, a count of 3 with type 7
        // shows 还有 3 个匿名用户关注了你的专辑.
        if (count != null && count > 0) {
            desc.text = "还有 $maskCount 个匿名用户${when (type) {
                1 -> "喜欢了你的罐头"
                7 -> "关注了你的专辑"
                8 -> "关注了你的真身"
                else -> "..."
            }}"
            layMask.visibility = View.VISIBLE
        } else {
            layMask.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        refreshLayout.setOnRefreshListener(null)
        adapter.setFragmentManager(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Analytics is off while this screen is started and is restored in onStop.
        AnalyticsService.setEnable(false)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsService.setEnable(true)
    }
}
