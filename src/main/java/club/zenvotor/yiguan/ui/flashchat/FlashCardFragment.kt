/*
 * Shows a paged, filterable list of flash cards and a button that starts a random flash chat.
 * FlashCardViewModel and AppViewModel are both scoped to the activity, so filter values and
 * location are shared with anything else using that activity. onCreate asks for cards, and
 * onViewCreated sets up the title, list, pull-to-refresh and LiveData observers that redraw the
 * list, empty label and shimmer. Applying a filter stores the arguments in the view model and then
 * reloads. The same-city filter goes through a location-permission step before the location-based
 * request.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.GBaseListFragment
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.data.net.model.SystemConfig
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.utils.RequestType
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.services.NameService
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.flashchat.adapters.FlashCardAdapter
import club.zenvotor.yiguan.ui.flashchat.viewmodels.FlashCardViewModel
import club.zenvotor.yiguan.ui.viewmodels.AppViewModel
import club.zenvotor.yiguan.ui.widgets.CustomConfirmDialog
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import club.zenvotor.yiguan.ui.widgets.TitleView
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import club.zenvotor.yiguan.utils.ListUtils

import com.ralrero.onecan.proto.PageName
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FlashCardFragment : GBaseListFragment() {

    companion object {
        /**
         * The embedded_in_tab flag set here is read in onViewCreated to hide the back button. A
         * fragment built with the plain constructor has no such argument and keeps the back
         * button.
         */
        fun newInstance(): FlashCardFragment {
            val args = Bundle()
            args.putBoolean("embedded_in_tab", true)
            val fragment = FlashCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy and activity-scoped, so the first access must happen while the fragment is attached,
     * because requireActivity throws otherwise.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(AppViewModel::class.java)
    }

    private val flashCardViewModel: FlashCardViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(FlashCardViewModel::class.java)
    }

    private val adapter by lazy { FlashCardAdapter() }

    fun getLoadDelay(): Long = 300

    override fun getPageName(): PageName = PageName.FEED_FLASHCARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists. Results arrive later through flashCardList, and LiveData
        // hands its latest value to the observer added in observeData.
        loadFlashCards()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flash_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so when the view is recreated the filter returns to
        // whatever the view model treats as its defaults.
        flashCardViewModel.resetFilterArgs()

        requireView().findViewById<TitleView>(R.id.topTitle).title = "闪聊"
        if (arguments?.getBoolean("embedded_in_tab", false) == true) {
            requireView().findViewById<TitleView>(R.id.topTitle).findViewById<View>(R.id.back)?.visibility = View.GONE
        }
        requireView().findViewById<TitleView>(R.id.topTitle).setTvRightClick {
            // When checkLogin returns false, the click ends here and no navigation happens.
            if (!LoginChecker.checkLogin(this)) {
                return@setTvRightClick
            }
            findNavController().navigate(AppDirections.toSelfFlashCard())
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(view.context)
        // With no item animator, diffs from submitList are applied without change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // These references point at this view's child manager and at the fragment. onDestroyView
        // nulls them because the lazy adapter outlives the view.
        adapter.fragmentManager = childFragmentManager
        adapter.filterCallback = {
            showFilterDialog()
        }

        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.pull_refresh)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this::onRefresh)

        // Every location emission sends a location-based request. Because LiveData replays its
        // value, an already-known location triggers a request as soon as the view is created.
        appViewModel.locationLiveData.observe(viewLifecycleOwner, flashCardViewModel::requestFlashCardByLocation)
        appViewModel.locationStateLiveData.observe(viewLifecycleOwner, Observer(this::updateCityLoading))
        appViewModel.systemConfigLiveData.observe(viewLifecycleOwner, Observer(this::applyRandomText))

        requireView().findViewById<TextView>(R.id.submit).setOnClickListener {
            // When shouldIntercept returns true, the click is dropped before any tracking or
            // launch.
            if (LoginChecker.shouldIntercept(this)) return@setOnClickListener

            Tracker.from(this).event("flashcard_random_click").track()
            // If real is null and no name is saved, a naming dialog saves the name and then
            // launches with it. If a name is saved, it launches with that name. If real is
            // non-null, it launches without a name argument.
            if (AppConfig.currentUser()?.real == null) {
                val name = NameService.getSavedName()
                if (TextUtils.isEmpty(name)) {
                    val namingFragment = NamingFragment()
                    namingFragment.setTitle("为此刻的自己取一个名字，每次分身都可以取新名字")
                    namingFragment.setOnNameConfirmed { _, callbackResult ->
                        NameService.saveName(callbackResult)
                        // The context comes from the naming dialog because this callback runs from
                        // that dialog.
                        FlashCardRandomActivity.launch(namingFragment.requireContext(), flashCardViewModel.city, ListUtils.toParam(flashCardViewModel.gender), ListUtils.toParam(flashCardViewModel.age), flashCardViewModel.sameCity, callbackResult)
                    }
                    namingFragment.showDialog(childFragmentManager)
                } else {
                    FlashCardRandomActivity.launch(requireContext(), flashCardViewModel.city, ListUtils.toParam(flashCardViewModel.gender), ListUtils.toParam(flashCardViewModel.age), flashCardViewModel.sameCity, name)
                }
            } else {
                FlashCardRandomActivity.launch(requireContext(), flashCardViewModel.city, ListUtils.toParam(flashCardViewModel.gender), ListUtils.toParam(flashCardViewModel.age), flashCardViewModel.sameCity)
            }
        }
        observeData()
    }

    private fun applyRandomText(systemConfig: SystemConfig?) {
        val randomText = systemConfig?.flashChat?.randomText
        // A null or empty configured text leaves the label from the layout unchanged.
        if (!randomText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.submit).text = randomText
        }
    }

    private fun updateCityLoading(status: LoadStatus?) {
        requireView().findViewById<MaterialProgressView>(R.id.cityLoading).apply {
            if (status == LoadStatus.LOADING) start() else stop()
        }
    }

    private fun onRefresh() {
        loadFlashCards()

        // The spinner stops on a fixed 600 ms timer, not when the reload actually finishes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).postDelayed({
            stopRefreshing()
        }, 600)
    }

    private fun stopRefreshing() {
        // The delayed runnable can fire after the fragment is detached or its view is gone, so
        // both are checked before touching the layout.
        if (isAdded) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        }
    }

    private fun loadFlashCards() {
        flashCardViewModel.requestFlashCard()
    }

    private fun observeData() {
        flashCardViewModel.flashCardList.observe(viewLifecycleOwner, Observer<PagedList<ItemWrapper>>(this::updateList))
        flashCardViewModel.indexFlashCardLoading.observe(viewLifecycleOwner, Observer(this::updateRequestState))
    }

    private fun updateList(list: PagedList<ItemWrapper>) {
        adapter.submitList(list)

        // A list of 0 or 1 items counts as empty. For example, size 1 shows the label and size 2
        // hides it.
        requireView().findViewById<TextView>(R.id.empty).visibility = if (list.size < 2) View.VISIBLE else View.GONE

        // Once the shimmer is GONE this check is skipped. Before that, it is hidden as soon as any
        // item carries a card or the empty label is showing.
        if (requireView().findViewById<View>(R.id.shimmerLayout).visibility != View.GONE) {
            val hasCard = list.any { it.flashCard != null }
            if (hasCard || requireView().findViewById<TextView>(R.id.empty).visibility != View.GONE) {
                // 加载完成
                requireView().findViewById<View>(R.id.shimmerLayout).visibility = View.GONE
            }
        }

        if (list.isEmpty()) {
            val appState = AppStore.store.state as AppState
            val status = appState.loadingState[ReduxUtils.buildKey(RequestType.FlashCard, "")]?.refresh
            if (status == LoadStatus.SUCCEED && status != LoadStatus.FAILED) {
            }
        }
    }

    private fun updateRequestState(loadingState: LoadingState?) {
        // LOADING hides the empty label. SUCCEED shows it when the adapter holds fewer than 2
        // items. A failed or null status leaves the label as it is.
        val loadStatus = loadingState?.refresh
        if (loadStatus == LoadStatus.LOADING) {
            requireView().findViewById<TextView>(R.id.empty).visibility = View.GONE
        } else if (loadStatus == LoadStatus.SUCCEED) {
            if (adapter.itemCount < 2) {
                requireView().findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
            }
        }
    }

    private fun showFilterDialog() {
        // Filtering requires login, and the dialog opens with the view model's current selection.
        if (!LoginChecker.checkLogin(this)) {
            return
        }
        FilterDialog.FilterDialogBuilder(requireContext())
                .withSelection(flashCardViewModel.gender, flashCardViewModel.age, flashCardViewModel.sameCity)
                .withCallback { dialog, gender, age, sameCityUser ->
                    dialog.dismiss()
                    flashCardViewModel.updateFilterArgs(gender, age, sameCityUser)
                    // The filter arguments are stored before requestFlashCard runs, so the
                    // same-city branch reads the new sameCity value.
                    requestFlashCard()
                }
                .create()
                .show()
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter holds no child manager or callback for a view that
        // no longer exists.
        adapter.fragmentManager = null
        adapter.filterCallback = null
        super.onDestroyView()
    }

    private fun requestFlashCard() {
        // sameCity is nullable. Only true takes the location path, while false or null does a
        // plain reload.
        if (flashCardViewModel.sameCity == true) {
            requestLocationIfAdded()
        } else {
            loadFlashCards()
        }
    }

    private fun requestLocationIfAdded() {
        // A null context means the fragment is not attached, so no permission dialog or request is
        // started.
        if (context == null) {
            return
        }
        requestLocation()
    }

    private fun requestLocation() {
        val fm = fragmentManager
        // After the state is saved, fragment transactions such as showing a dialog are not
        // allowed, so the request is dropped in that case.
        if (fm == null || fm.isStateSaved) {
            return
        }
        // The runtime permission request is deferred until the user confirms the explanation
        // dialog. The subscription is tied to this fragment through bindToLifecycle.
        val callback: () -> Disposable = { RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(Consumer {
                    if (it) {
                        // This loads with the last known location first and then asks for a fresh
                        // one. A fresh value reaches locationLiveData, whose observer requests the
                        // cards again.
                        loadFlashCardsByLocation()
                        appViewModel.requestLocation()
                    } else {
                        ToastUtils.show("同城功能需要使用定位权限，请到系统设置开启后使用")
                    }
                }, Consumer {
                    it.printStackTrace()
                })
                .bindToLifecycle(this)
        }
        val permissions = RxPermissions(requireActivity())
        // When the permission is already granted, the explanation dialog and runtime request are
        // skipped.
        if (!permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val dialog = CustomConfirmDialog()
            dialog.setTitle("权限获取声明")
            dialog.setContent("筛选同城用户功能需要使用定位权限，以获取地理位置信息，未授予权限时将无法使用筛选同城用户功能。")
            dialog.setOnConfirm {
                callback()
            }
            dialog.show(childFragmentManager)
        } else {
            loadFlashCardsByLocation()
            appViewModel.requestLocation()
        }
    }

    private fun loadFlashCardsByLocation() {
        val location = appViewModel.locationLiveData.value
        // With no location yet, nothing loads here, and the request waits for the locationLiveData
        // observer.
        if (location != null) {
            flashCardViewModel.requestFlashCardByLocation(location)
        }
    }
}
