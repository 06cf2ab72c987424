/*
 * Shows one flash card, looked up by the fid navigation argument, and lets the viewer edit, delete
 * or report it. onCreate dispatches FetchFlashCard to AppStore, and the activity-scoped
 * FlashCardViewModel later delivers the card and the delete request's loading state as LiveData.
 * The observers for both are set up in onViewCreated. bindFlashCard fills the views and picks
 * which menu entries show. Deleting runs through a confirm dialog and a DeleteFlashCard action,
 * and a SUCCEED load state pops the back stack. A receiver, registered from onStart to onStop,
 * also pops the back stack when a delete broadcast arrives.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.DeleteFlashCard
import club.zenvotor.yiguan.redux.actions.FetchFlashCard
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.actions.SetLoadingState
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.redux.utils.RequestType
import club.zenvotor.yiguan.ui.flashchat.viewmodels.FlashCardViewModel
import androidx.appcompat.app.AlertDialog
import club.zenvotor.yiguan.ui.widgets.question.ReportFlashCardQuestionFragment
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.utils.ImageViewerHelper
import club.zenvotor.yiguan.utils.toMillis
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_flash_card_detail.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FlashCardDetailFragment : GBaseFragment() {

    companion object

    /**
     * Scoped to the activity, not this fragment, so the same view model instance and its LiveData
     * are shared with other fragments of that activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(FlashCardViewModel::class.java)
    }

    private val fid by lazy {
        FlashCardDetailFragmentArgs.fromBundle(requireArguments()).fid
    }

    /**
     * The argument is an int, and any nonzero value counts as read-only: 1 gives true, 0 gives
     * false.
     */
    private val isReadOnly by lazy {
        FlashCardDetailFragmentArgs.fromBundle(requireArguments()).readOnly != 0
    }

    private var reportButton: TextView? = null
    private var editButton: TextView? = null
    private var deleteButton: TextView? = null

    /**
     * The last card delivered by the observer. Menu handlers read it and do nothing while it is
     * still null.
     */
    private var flashCard: FlashCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatched in onCreate, not onViewCreated, so a view recreated from the back stack does
        // not fetch again.
        fetchFlashCard()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flash_card_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerObserver()
    }

    private fun fetchFlashCard() {
        AppStore.dispatch(FetchFlashCard(fid))
    }

    private fun initViews() {
        topTitle.setMenus("修改|删除|举报")
        editButton = topTitle.addMenu("修改") { _ ->
            flashCard?.let {
                findNavController().navigate(AppDirections.toEditFlashCard(it))
            }
        }
        deleteButton = topTitle.addMenu("删除") { _ ->
            val id = flashCard?.id ?: return@addMenu
            AlertDialog.Builder(requireContext())
                .setMessage("确定删除这张卡片吗？")
                .setPositiveButton("删除") { _: DialogInterface?, _: Int ->
                    AppStore.dispatch(DeleteFlashCard(id))
                }
                .setNegativeButton("我再想想") { _: DialogInterface?, _: Int -> }
                .show()
        }
        reportButton = topTitle.addMenu("举报") { _ ->
            flashCard?.let { card ->
                ReportFlashCardQuestionFragment().also { dialog ->
                    dialog.setFlashCard(card)
                }.show(childFragmentManager)
            }
        }
        // All three entries stay hidden until bindFlashCard learns whether the card belongs to the
        // current user.
        editButton?.visibility = View.GONE
        deleteButton?.visibility = View.GONE
        reportButton?.visibility = View.GONE
        layPic.setOnImageClickListener { imageView, list, position ->
            ImageViewerHelper.showPhotos(imageView, list, position)
        }
    }

    override fun onDestroyView() {
        // Done before super so the click listener set in initViews is cleared while the views
        // still exist.
        topTitle.release()
        layPic.setOnImageClickListener(null)
        super.onDestroyView()
    }

    private fun registerObserver() {
        // Any state other than LOADING, null included, writes IDLE back to the store and
        // re-enables the button. Only SUCCEED leaves the page. Without the reset, a SUCCEED kept
        // in the store would pop the next detail page that observes it.
        viewModel.selfFlashCardDeleteLoadingState().observe(viewLifecycleOwner) {
            if (it?.refresh == LoadStatus.LOADING) {
                deleteButton?.isEnabled = false
                deleteButton?.alpha = 0.3f
            } else {
                val key = ReduxUtils.buildKey(RequestType.SelfFlashCardDelete, "")
                AppStore.dispatch(SetLoadingState(key, LoadStatus.IDLE))
                deleteButton?.isEnabled = true
                deleteButton?.alpha = 1.0f
                if (it?.refresh == LoadStatus.SUCCEED) {
                    findNavController().popBackStack()
                }
            }
        }
        viewModel.flashCard(fid).observe(viewLifecycleOwner) {
            this.bindFlashCard(it)
        }
    }

    private fun bindFlashCard(flashCard: FlashCard?) {
        // Stored even when null so the menu handlers never act on an older card.
        this.flashCard = flashCard
        if (flashCard == null) return
        // Own card and not read-only: edit and delete shown. Own card and read-only: nothing
        // shown. Someone else's card: report only.
        if (flashCard.isSelf) {
            editButton?.visibility = View.VISIBLE
            deleteButton?.visibility = View.VISIBLE
            reportButton?.visibility = View.GONE
            if (isReadOnly) {
                editButton?.visibility = View.GONE
                deleteButton?.visibility = View.GONE
            }
        } else {
            editButton?.visibility = View.GONE
            deleteButton?.visibility = View.GONE
            reportButton?.visibility = View.VISIBLE
        }
        this.input.text = flashCard.text
        layPic.setPhotos(flashCard.photos, 0)
        // Set again on each bind, so the listener captures the card from the latest emission.
        layTop.setOnClickListener {
            val user = flashCard.user
            // Only real users have a profile page to open
            if (user?.isReal == true) {
                user.id?.let { id ->
                    findNavController().navigate(AppDirections.toReal(id))
                }
            } else {
                ToastUtils.show("无法查看分身用户的个人主页")
            }
        }
        avatar.bind(flashCard.user?.avatar?.displayUrl, flashCard.user?.gender)
        nickname.text = flashCard.user?.nickname

        val calendar = Calendar.getInstance()
        // createTime goes through toMillis and is then formatted with the resource date pattern in
        // the device's default locale.
        calendar.timeInMillis = flashCard.createTime.toMillis()
        val date = calendar.time
        val dateFormat = SimpleDateFormat(getString(R.string.rd_date_pattern), Locale.getDefault())
        time.text = dateFormat.format(date)

        // A card with no id passes an empty string.
        audioView.bind(flashCard.audio, flashCard.id ?: "")
    }

    /**
     * Because the receiver is registered only between onStart and onStop, a broadcast sent while
     * the fragment is stopped is not seen.
     */
    private val deleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "flash_card_detail_deleted" -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        BroadcastHelper.register(requireContext(), deleteReceiver, "flash_card_detail_deleted")
    }

    override fun onStop() {
        super.onStop()
        BroadcastHelper.unregister(requireContext(), deleteReceiver)
    }

    override fun getPageName(): PageName {
        return PageName.SELF_FLASHCARD_DETAIL
    }

    /**
     * Reports the card id as the page parameter that goes with getPageName.
     */
    fun getPageParam(): String {
        return fid
    }

}
