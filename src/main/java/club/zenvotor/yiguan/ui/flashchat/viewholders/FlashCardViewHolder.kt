/*
 * Binds a flash card to a feed row that starts collapsed, showing two lines of text with line
 * breaks flattened, the plain card background, and the menu and more section hidden. The first tap
 * on the card expands it to its full text, reveals the menu and more section, and swaps the
 * background. A long press opens a report sheet, the menu starts a chat, and the avatar or
 * nickname opens the poster's page. Every handler captures the bound item and reports the tap to
 * analytics. Report and chat need a real login, and cards whose id starts with anim_1v1 skip
 * report, image viewing and chat.
 */
package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AudioView
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.PicturesLayout
import club.zenvotor.yiguan.ui.widgets.question.ReportFlashCardQuestionFragment
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImageViewerHelper
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.sdk.ktx.view.visibleIf
import kotlinx.android.extensions.LayoutContainer

class FlashCardViewHolder(
  override val containerView: View,
  private val getFragmentManager: () -> FragmentManager
) : BaseViewHolder(containerView), LayoutContainer {

  // Views looked up by id, kept after the first lookup
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  private val maxContentLines = 2

  /**
   * This is the last bound card, read only by trackExposure for the event's content id. It is null
   * before the first bind.
   */
  private var flashCard: FlashCard? = null

  private val menu: FrameLayout get() = findCachedViewById(R.id.menu) as FrameLayout
  private val more: ConstraintLayout get() = findCachedViewById(R.id.more) as ConstraintLayout
  private val tvIp: TextView get() = findCachedViewById(R.id.tvIp) as TextView
  private val layPic: PicturesLayout get() = findCachedViewById(R.id.layPic) as PicturesLayout
  private val avatar: AvatarView get() = findCachedViewById(R.id.avatar) as AvatarView
  private val nickname: TextView get() = findCachedViewById(R.id.nickname) as TextView
  private val desc: TextView get() = findCachedViewById(R.id.desc) as TextView
  private val content: TextView get() = findCachedViewById(R.id.content) as TextView
  private val audioView: AudioView get() = findCachedViewById(R.id.audioView) as AudioView

  // Cards whose id starts with "anim_1v1" ignore reports, image clicks and chat
  private val FlashCard.isAnim1v1 get() = id?.startsWith("anim_1v1") == true

  fun bind(item: FlashCard) {
    flashCard = item
    // Holders are recycled, so bind resets the expanded flag together with the collapsed
    // background, line limit and hidden sections.
    expanded = false
    itemView.setBackgroundResource(R.drawable.card)
    menu.isGone = true
    more.isGone = true
    // The ?.run block fills in the text only when visibleIf hands back the view.
    tvIp.visibleIf { !item.ipLocation.isNullOrEmpty() }?.run {
      text = item.ipLocation.orEmpty()
    }
    // Listeners are replaced on each bind and capture this item, so taps never act on a previously
    // bound card.
    itemView.setOnLongClickListener { onLongClick(item, it) }
    itemView.setOnClickListener {
      onCardClick(item, it)
    }
    layPic.setOnImageClickListener { views, images, idx ->
      if (item.isAnim1v1) return@setOnImageClickListener
      ImageViewerHelper.showPhotos(views, images, idx)
    }
    menu.setOnClickListener { onMenuClick(item, it) }
    val userClickListener = View.OnClickListener { onUserClick(item, it) }
    avatar.setOnClickListener(userClickListener)
    nickname.setOnClickListener(userClickListener)

    avatar.bind(item.user?.avatar?.displayUrl, item.user?.gender)
    nickname.text = item.user?.nickname
    // The tags are joined with a middle dot, so ["a", "b"] shows as "a · b". A null user or tag
    // list leaves the text null.
    desc.text = item.user?.desc?.joinToString(" · ")
    content.run {
      maxLines = maxContentLines
      // Each \n or \r becomes two spaces, so "a\r\nb" shows as "a" and "b" separated by four
      // spaces. expand later restores the raw text.
      text = item.text.replace("[\n\r]".toRegex(), "  ")
    }
    layPic.setPhotos(item.photos, 2)

    (content.layoutParams as? ConstraintLayout.LayoutParams)?.goneBottomMargin =
      DisplayUtils.dp2px(15) + if (menu.visibility != View.VISIBLE) DisplayUtils.dp2px(5) else 0

    // The audio is keyed by the card id, or by an empty string when the id is null.
    audioView.bind(item.audio, item.id.orEmpty())
  }

  /**
   * expand sets this flag and bind clears it. The card click expands only while it is false, so
   * later taps just track.
   */
  private var expanded = false

  /**
   * Always consumes the long press, even when no sheet is shown. The fragment manager is fetched
   * through the lambda only when the sheet is about to be shown.
   */
  private fun onLongClick(item: FlashCard, view: View): Boolean {
    if (item.isAnim1v1) return true
    if (!LoginChecker.checkRealLogin(itemView)) return true
    val reportFlashCardFragment = ReportFlashCardQuestionFragment()
    reportFlashCardFragment.setFlashCard(item)
    reportFlashCardFragment.show(getFragmentManager())
    return true
  }

  /**
   * The click event is tracked on every tap, before and after expansion.
   */
  private fun onCardClick(item: FlashCard, view: View) {
    Tracker.from(itemView.context)
      .clickEvent("flashcard_card_click")
      .applyContent {
        setContentId(item.id)
        setContentType(ContentType.FLASHCARD)
      }
      .track()
    if (!expanded) expand(item)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * The chat event is tracked before any check, so it is recorded even when chat is skipped for
   * anim_1v1 cards, users without a real login, or alias logins. Each exit still reports the view
   * click.
   */
  private fun onMenuClick(item: FlashCard, view: View) {
    Tracker.from(itemView.context)
      .clickEvent("flashcard_chat_click")
      .applyContent {
        setContentId(item.id)
        setContentType(ContentType.FLASHCARD)
      }
      .track()
    if (item.isAnim1v1) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
      return
    }
    if (!LoginChecker.checkRealLogin(itemView)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
      return
    }
    if (LoginChecker.isAliasLogin(itemView)) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
      return
    }
    ChatNavigator.startChat(menu.context, item)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Only users flagged real with a non-null id lead to their page, tagged with selection "1". A
   * real user with no id returns before tracker.track(), so no event is sent. Any other user gets
   * a toast, with selection "0".
   */
  private fun onUserClick(item: FlashCard, view: View) {
    val tracker = Tracker.from(itemView.context)
      .clickEvent("flashcard_view_user_click")
    if (item.user?.isReal == true) {
      val realId = item.user?.id ?: kotlin.run {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        return
      }
      tracker.applyContent {
        setContentRefId(realId)
        setSelection("1")
        setContentId(item.id)
        setContentType(ContentType.FLASHCARD)
      }
      val direction = AppDirections.toReal(realId)
      // Navigation happens only when a controller is found for the row.
      itemView.findNavController()?.navigate(direction)
    } else {
      tracker.applyContent {
        setSelection("0")
        setContentId(item.id)
        setContentType(ContentType.FLASHCARD)
      }
      ToastUtils.show("无法查看分身用户的个人主页")
    }
    tracker.track()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Switches the row to its expanded look. onCardClick checks the flag, so this runs at most once
   * per bind.
   */
  private fun expand(item: FlashCard) {
    expanded = true
    itemView.setBackgroundResource(R.drawable.flash_card)
    content.maxLines = Int.MAX_VALUE
    content.text = item.text
    menu.isVisible = true
    more.isVisible = true
  }

  /**
   * Reports the card last passed to bind, with a null id if nothing has been bound yet.
   */
  override fun trackExposure() {
    Tracker.from(itemView.context)
      .viewEvent("flashcard_card_view")
      .applyContent {
        setContentId(flashCard?.id)
        setContentType(ContentType.FLASHCARD)
      }
      .track()
  }

  override fun isTrackable(): Boolean = true

  /**
   * The lookup is cached per holder, and only views that are found get stored.
   */
  fun findCachedViewById(id: Int): View? {
    var view = viewCache[id]
    if (view == null) {
      view = containerView.findViewById<View>(id) ?: return null
      viewCache[id] = view
    }
    return view
  }
}
