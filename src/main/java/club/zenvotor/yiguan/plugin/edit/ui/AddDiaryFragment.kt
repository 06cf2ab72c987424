/*
 * Builds the new-diary screen on a draft held by an activity-scoped EditDiaryViewModel. The text
 * box feeds lastInputText, the observed draft LiveData redraws the screen through show, and
 * loadDiary seeds the draft through EditDiaryStore. Taps open the tag, privacy and share pages,
 * the photo picker and the audio dialog, and each writes back through the view model. While
 * started, the fragment is registered on EventBus. On stop it writes the draft to disk unless
 * saving was turned off or it is in edit mode.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseResizeInputFragment
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.LoadMoodAndTagAction
import club.zenvotor.yiguan.plugin.edit.redux.SaveDraftToDeskAction
import club.zenvotor.yiguan.plugin.edit.ui.viewmodel.EditDiaryViewModel
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.utils.PhotoPicker
import club.zenvotor.yiguan.utils.SpannableBuilder
import kotlinx.android.synthetic.main.fragment_add_diary.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Writes a new diary: mood and hashtag, text, pictures, who may see it and whether it takes
 * comments, alias or real identity, a voice note (AudioDialog). The draft lives in EditDiaryStore (kept on disk between
 * visits); "publish" goes on to the share step (AddDiaryAlbumFragment), which names the writer,
 * may put the diary into an album and publishes it.
 */
open class AddDiaryFragment : GBaseResizeInputFragment() {

    /**
     * Scoped to the activity, so the pages this screen navigates to within the same activity share
     * one draft.
     */
    private val viewModel: EditDiaryViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EditDiaryViewModel::class.java)
    }

    /**
     * When false, onStop skips writing the draft to disk.
     */
    private var shouldSaveDraft = true

    fun draftViewModel(): EditDiaryViewModel = viewModel

    fun setShouldSaveDraft(save: Boolean) {
        shouldSaveDraft = save
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_diary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds lastInputText with the current text, because the watcher below only reports later
        // changes.
        viewModel.lastInputText = input.text
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastInputText = s
            }
        })
        initView()
        // Tied to the view's lifecycle, so the observer goes away with the view; every draft
        // change redraws the screen through show.
        viewModel.draft.observe(viewLifecycleOwner, Observer { show(it) })
        loadDiary()
    }

    open fun initView() {
        topTitle.setBackClickListener { onBack() }
        // The publish menu exists only for a new diary.
        if (!isEditMode()) topTitle.setOnMenuClickListener("发布") { publish() }
        topTag.setOnClickListener { openMoodTag() }
        layMood.setOnClickListener { openMoodTag() }
        // Allows at most 9 pictures per pick; the result arrives in onActivityResult.
        photo.setOnClickListener { PhotoPicker.pick(this, 9) }
        audio.setOnClickListener { recordAudio() }
        privacy.setOnClickListener {
            // A draft without a key opens the state page on CommentOpened; the second argument is
            // 1 in edit mode and 0 otherwise.
            val state = viewModel.draft.value?.interactiveState() ?: InteractiveState.CommentOpened.key
            findNavController().navigate(AppDirections.toEditDiaryInteractiveState(state, if (isEditMode()) 1 else 0))
        }
        // Toggles the identity: null or false becomes true, and true becomes false.
        layReal.setOnClickListener { viewModel.setReal(viewModel.draft.value?.isReal != true) }
    }

    /** A voice note recorded in the audio dialog replaces the draft's audio. */
    private fun recordAudio() {
        AudioDialog.Builder(requireContext()).setHideSecondary(true)
            .setOnRecordFinish { file, duration -> viewModel.setAudio(listOf(Audio(url = file.absolutePath, duration = duration))) }
            .show()
    }

    private fun openMoodTag() {
        // setText runs before every departure from the screen (here, publish and subscribe), so
        // the typed text, tracked in lastInputText, is handed on before navigating.
        viewModel.setText()
        // With no mood chosen, the tag page gets an empty mood id.
        findNavController().navigate(AppDirections.toEditDiaryTag(viewModel.draft.value?.mid().orEmpty()))
    }

    private fun show(draft: Draft) {
        // Fills the box only while it is empty, so later draft updates never overwrite what the
        // user is typing.
        if (input.text.isEmpty() && !draft.text.isNullOrEmpty()) input.setText(draft.text)
        setMood(draft.mood)
        // Must run after setMood, because setTag appends to the text setMood just wrote. For
        // example, mood "Happy" with tag "cat" reads "Happy #cat".
        setTag(draft.tag)
        showPhotos(draft.imgItems)
        setReal(draft.isReal)
        setVote(draft.voteModel)
        audioView.bind(draft.audios()?.firstOrNull(), "draft")
        // Any key other than Private or CommentDisable, including null, shows the comment-opened
        // label.
        privacy.setText(when (draft.interactiveState()) {
            InteractiveState.Private.key -> R.string.edit_state_private
            InteractiveState.CommentDisable.key -> R.string.edit_state_comment_disable
            else -> R.string.edit_state_comment_opened
        })
    }

    /** A new diary starts from the mood or hashtag it was written under, or the default mood. */
    open fun loadDiary() {
        val args = requireArguments()
        EditDiaryStore.dispatch(LoadMoodAndTagAction(args.getString("mid"), args.getString("tid")))
    }

    open fun isEditMode(): Boolean = false

    /**
     * A missing draft or key counts as public.
     */
    open fun isPublic(): Boolean = viewModel.draft.value?.interactiveState() != InteractiveState.Private.key

    open fun showPhotos(list: List<Photo>?) {
        layPic.setPhotos(list, 0)
    }

    open fun setMood(mood: Mood?) {
        topTag.text = mood?.name ?: "选择频道"
    }

    open fun setTag(tag: Tag?) {
        if (tag != null) topTag.text = SpannableBuilder(topTag.text).append(" #").append(tag.name)
    }

    open fun setReal(b: Boolean?) {
        // Only true shows the real-identity label; null and false both show the alias label.
        layReal.text = if (b == true) "以真身发布" else "以分身发布"
    }

    open fun setVote(vote: VoteModel?) {
        voteView.bind(vote, true)
    }

    protected fun colorSpan(text: String?, color: Int) = ForegroundColorSpan(color)

    fun setSubmitEnabled(enabled: Boolean) {
        topTitle.isEnabled = enabled
    }

    fun setEditable(editable: Boolean) {
        input.isEnabled = editable
        layMenu.isEnabled = editable
    }

    fun close() {
        findNavController().popBackStack()
    }

    /** On to the share step with the diary as written; the draft keeps it until it is published. */
    private fun publish() {
        viewModel.setText()
        val draft = viewModel.draft.value ?: Draft()
        // Key 1 (CommentDisable), for example, gives isPublish true and isCommentOpen false; only
        // Private hides the diary, and only CommentOpened allows comments.
        val state = draft.interactiveState() ?: InteractiveState.CommentOpened.key
        // The id stays empty because the diary is not published yet; the text is read from the box
        // rather than from the draft.
        val diary = Diary(id = "", text = input.text.toString(), photos = draft.imgItems, audio = draft.audios()?.firstOrNull(),
            mood = draft.mood, tag = draft.tag, isPublish = state != InteractiveState.Private.key,
            isCommentOpen = state == InteractiveState.CommentOpened.key, group = draft.group)
        findNavController().navigate(AppDirections.toAddDiaryAlbum(diary, "type_share_diary_by_add"))
    }

    private fun onBack() {
        // Does not close the screen itself; subscribe handles the event on the main thread while
        // the fragment is registered.
        EventBus.getDefault().post(SubscribeEvent())
    }

    /** Back on this screen (IndexActivity posts the event): the text is kept in the draft and the screen closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SubscribeEvent) {
        viewModel.setText()
        // In edit mode the draft is cleared and not saved on leaving.
        if (isEditMode()) {
            setShouldSaveDraft(false)
            viewModel.clearDraft()
        }
        close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseResult gives null for results that are not the picker's, so nothing is added then.
        PhotoPicker.parseResult(requestCode, resultCode, data)?.let { items ->
            viewModel.addPhoto(items.map { Photo.from(it) })
        }
    }

    open fun registerReceivers() {
    }

    open fun unregisterReceivers() {
    }

    override fun onStart() {
        super.onStart()
        // Registered from onStart until onStop, so subscribe receives events only while the
        // fragment is started.
        EventBus.getDefault().register(this)
        registerReceivers()
    }

    override fun onStop() {
        unregisterReceivers()
        EventBus.getDefault().unregister(this)
        if (shouldSaveDraft && !isEditMode()) {
            // Saves the text as it stands in the box, which may be newer than the draft's text.
            viewModel.draft.value?.let { EditDiaryStore.dispatch(SaveDraftToDeskAction(it.copy(text = input.text.toString()))) }
        }
        super.onStop()
    }
}

/** The vote of a draft: one row for each option. */
class DraftVoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bind(vote: VoteModel?, editable: Boolean) {
        removeAllViews()
        // Hidden when there is no vote or it has no options; editable sets each row's enabled
        // state.
        visibility = if (vote == null || vote.votes.isEmpty()) View.GONE else View.VISIBLE
        vote?.votes?.forEach { addView(TextView(context).apply { text = it.option; isEnabled = editable }) }
    }
}
