/*
 * Edits one's own real profile. onCreate asks RealStore for the profile and the emotion tags. The
 * view then mirrors the profile from RealLiveData and keeps the latest copy to prefill the name
 * input. Every edit dispatches a RealEditAction that sets one field only. Photos come back through
 * onActivityResult, with pickingAvatar choosing the field. The name comes back as an EventBus
 * InputEvent while the fragment is started. The birthday comes from a date picker, and the emotion
 * tag from a list of all tags across groups.
 */
package club.zenvotor.yiguan.plugin.real.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.EmotionTagsLoadAction
import club.zenvotor.yiguan.plugin.real.redux.RealDetailAction
import club.zenvotor.yiguan.plugin.real.redux.RealEditAction
import club.zenvotor.yiguan.plugin.real.ui.viewmodels.RealEmotionTagListLiveData
import club.zenvotor.yiguan.plugin.real.ui.viewmodels.RealLiveData
import club.zenvotor.yiguan.ui.InputEvent
import club.zenvotor.yiguan.ui.fragments.TextInputFragment
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.TitleView
import club.zenvotor.yiguan.utils.PhotoPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Locale

/**
 * Editing one's own real profile (nav: editRealFragment): its name, birthday, emotion tag, avatar and
 * background (picked with PhotoPicker), each sent at once through RealStore (RealEditAction). Its
 * rows are bound by EditRealFragment_ViewBinding.
 */
class EditRealFragment : GBaseFragment() {

    /**
     * This is the real profile's id when the current user has one, else the user's own id. Being
     * lazy, it is read on first use in onCreate and kept for the fragment's life.
     */
    private val realId by lazy { AppConfig.currentUser()?.real?.id ?: AppConfig.currentUser()?.id.orEmpty() }
    /**
     * Made with the fragment, so one instance serves every view it creates.
     */
    private val emotionTags = RealEmotionTagListLiveData()
    /**
     * Null until the first profile arrives; only the name input's prefill reads it.
     */
    private var user: RealUser? = null
    /** Whether the picture being picked is the avatar, else the background. */
    private var pickingAvatar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are dispatched once per fragment, not per view, so coming back from the back stack
        // does not reload.
        RealStore.dispatch(RealDetailAction(realId))
        RealStore.dispatch(EmotionTagsLoadAction())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_real, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleView>(R.id.topTitle).apply {
            title = getString(R.string.people_edit_real)
            setBackClickListener { findNavController().popBackStack() }
        }
        // A new RealLiveData is made for each view, tied to that view's lifecycle.
        RealLiveData(realId).observe(viewLifecycleOwner) {
            user = it
            view.findViewById<AvatarView>(R.id.realAvatar).bind(it?.avatar?.displayUrl, it?.gender)
            view.findViewById<TextView>(R.id.realNameValue).text = it?.nickname
            view.findViewById<TextView>(R.id.ageValue).text = it?.birthday
            view.findViewById<TextView>(R.id.emotionValue).text = it?.emotionTag?.name
        }
        // The observer does nothing itself. It keeps emotionTags active while the view lives, and
        // its value is what onLayEmotionClick reads.
        emotionTags.observe(viewLifecycleOwner) { }
    }

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so subscribeInput only receives events while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun onBackgroundClick() = pick(false)

    fun onAvatarClick() = pick(true)

    private fun pick(avatar: Boolean) {
        // Set before the picker opens; onActivityResult reads it to decide which field the photo
        // goes to.
        pickingAvatar = avatar
        PhotoPicker.pick(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PhotoPicker decides from the request code whether this result is its own. A null or
        // empty result returns early, and only the first photo is used.
        val photo = PhotoPicker.parseResult(requestCode, resultCode, data)?.firstOrNull()?.let(Photo::from) ?: return
        // Only one of avatar and bgImg is set, so the other picture is left out of the edit.
        RealStore.dispatch(if (pickingAvatar) RealEditAction(realId, avatar = photo) else RealEditAction(realId, bgImg = photo))
    }

    /**
     * The input screen goes over the whole activity: the nav host holds no android.R.id.content. While it shows it is
     * the primary navigation fragment, so back closes it instead of popping the nav host.
     */
    fun onRealNameClick() {
        // The input is prefilled with the current nickname, or empty before the profile has
        // loaded.
        val input = TextInputFragment.create(getString(R.string.people_real_name), user?.nickname.orEmpty(), 10, "")
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, input)
            .setPrimaryNavigationFragment(input)
            .addToBackStack("tag_text_input")
            .commit()
    }

    /** The name typed in TextInputFragment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeInput(event: InputEvent) {
        // Any InputEvent received while started becomes a name edit; the event does not say which
        // input sent it.
        RealStore.dispatch(RealEditAction(realId, name = event.text))
    }

    fun onLayAgeClick() {
        // The picker opens at today's date minus twenty years.
        val c = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        // The picker's month is zero-based, hence m + 1, so month index 0 is written as 01.
        // Locale.US keeps the digits ASCII, and the pattern pads the year to four digits and month
        // and day to two.
        DatePickerDialog(requireContext(), { _, y, m, d ->
            RealStore.dispatch(RealEditAction(realId, birthday = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)))
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun onLayEmotionClick() {
        // Tags from all groups are flattened in group order, so dialog index i maps straight to
        // tags[i].
        val tags = emotionTags.value.orEmpty().flatMap { it.list }
        // Nothing opens until the tags have loaded.
        if (tags.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setItems(tags.map { it.name }.toTypedArray()) { _, i -> RealStore.dispatch(RealEditAction(realId, emotionTagId = tags[i].id)) }
            .show()
    }
}
