/*
 * A profile header that collapses as the page scrolls and shows either the real or the alternate
 * identity. Scroll offsets enter through onTransYChanged. Once onSizeChanged marks the size ready,
 * each offset moves the view, fades the underline, slides the menu, tip and switch icons, and
 * blends the background and icon tints between theme colors. setTab4IsShowReal (through
 * applyIdentity) and setRealUser fill in and show or hide the identity-specific parts. A
 * switch-icon tap goes through switchIdentityListener and dispatches RealStatusChangedAction to
 * SelfStore. The measured height always equals titleMaxHeight, which follows
 * AppConfig.tab4IsShowReal() rather than the local flag.
 */
package club.zenvotor.yiguan.plugin.self.ui

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.real.ui.RealAvatarHolder
import club.zenvotor.yiguan.plugin.real.ui.RealVerifyHolder
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RealStatusChangedAction
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowAdapter
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowLayout
import club.zenvotor.yiguan.ui.widgets.flowlayout.TagFlowLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.resolveAttributeData
import io.belvinor.android.immersive.ImmersiveHelper
import com.bumptech.glide.Glide
import io.belvinor.android.sdk.ktx.view.setSize
import io.belvinor.android.sdk.ktx.view.visibleIf
import org.greenrobot.eventbus.EventBus
import kotlin.math.max
import kotlin.math.min

class CollapsingTitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Stays false until the first onSizeChanged. Until then onTransYChanged only records the offset
   * and returns.
   */
  private var sizeReady = false
  private val settingIconDrawable =
    DisplayUtils.getDrawable(R.drawable.icon_20px_nav_setting)
  private val switchIconDrawable =
    DisplayUtils.getDrawable(R.drawable.icon_20px_nav_switch)
  /**
   * The last offset given to onTransYChanged. onSizeChanged replays it, so an offset reported
   * before layout still takes effect once the size is known.
   */
  private var lastTransY = 0f
  /**
   * These hold the wrappers most recently built by tintIcons; each tintIcons call replaces them.
   */
  private var tintedMenuIconDrawable: Drawable? = null
  private var tintedSwitchIconDrawable: Drawable? = null
  private val argbEvaluator = ArgbEvaluator()
  /**
   * Theme attributes are resolved lazily, on the first blend in onTransYChanged or tintIcons. The
   * two background colors are blended here; the two title colors below tint the icons.
   */
  private val expandedColor by lazy {
    context.resolveAttributeData(R.attr.indexTopExpandedColor)
  }
  private val collapsingColor by lazy {
    context.resolveAttributeData(R.attr.indexTopCollapsingColor)
  }
  private val indexTopExpandedTitleColor by lazy {
    context.resolveAttributeData(R.attr.indexTopExpandedTitleColor)
  }
  private val collapsingTitleColor by lazy {
    context.resolveAttributeData(R.attr.indexTitleColor)
  }

  /**
   * Invoked by applyIdentity after it resizes topRootContainer to titleMaxHeight, but only when
   * this view already has layout params.
   */
  var onTitleMaxHeightChanged: () -> Unit = {}

  /**
   * Receives the identity flag at the end of every applyIdentity call.
   */
  var onIdentityChanged: (isReal: Boolean) -> Unit = {}

  private var tab4IsShowReal: Boolean = false

  /**
   * Stores the flag that setRealUser and the click handlers read, then reapplies visibility and
   * the avatar for that identity.
   */
  fun setTab4IsShowReal(tab4IsShowReal: Boolean) {
    this.tab4IsShowReal = tab4IsShowReal
    applyIdentity(tab4IsShowReal)
  }

  /**
   * This is 0 when the context is not an Activity.
   */
  private val statusBarHeight: Int
    get() = (context as? Activity)?.let { ImmersiveHelper.getStatusBarHeight(it) } ?: 0

  // menuIcon、menuTip、switchIcon 在折叠态时的位移
  private val menuTranslateYRange: Float
    get() = (titleMaxHeight - titleMinHeight - DisplayUtils.dp2px(25) + (titleMinHeight - DisplayUtils.dp2px(40)) / 2).toFloat()

  /**
   * Example: at a density of 3 with a 72px status bar, this is 168 + 72 = 240px.
   */
  val titleMinHeight: Int
    get() = DisplayUtils.dp2px(56) + statusBarHeight

  /**
   * Read once at construction. It is the gender passed to the avatar whenever the alternate
   * identity is shown.
   */
  private val defaultGender = AppConfig.currentUser()?.gender ?: 0

  /**
   * Example: at a density of 3 this is 816px when AppConfig shows the real identity, and 450px
   * otherwise.
   */
  val titleMaxHeight: Int
    get() = DisplayUtils.dp2px(if (AppConfig.tab4IsShowReal()) 272 else 150)

  /**
   * The scroll distance over which the header goes from expanded to collapsed. With 816 and 240
   * from the examples above it is 576px.
   */
  val effectRange: Int
    get() = titleMaxHeight - titleMinHeight

  private var realUser: RealUser? = null

  /**
   * Fills every field from user. Whether IP, mask, real name, tags and the user's own avatar
   * appear depends on tab4IsShowReal at call time, so calling this before or after
   * setTab4IsShowReal changes what is shown. The switch icon is made visible here without the
   * real-profile check that applyIdentity uses.
   */
  fun setRealUser(user: RealUser) {
    realUser = user
    findViewById<TextView>(R.id.tvUid).text = "UID:${user.uid ?: ""}"
    findViewById<TextView>(R.id.tvIp).visibleIf {
      tab4IsShowReal && !user.ipLocation.isNullOrEmpty()
    }?.text = "IP属地：${user.ipLocation ?: ""}"
    findViewById<ImageView>(R.id.switchIcon).isVisible = true
    // With no background URL, or outside the real identity, the mask is hidden and the bundled
    // default illustration is shown. Otherwise Glide loads the URL over a transparent placeholder.
    if (user.bgImg?.displayUrl.isNullOrEmpty() || !tab4IsShowReal) {
      findViewById<View>(R.id.layMask).isVisible = false
      findViewById<ImageView>(R.id.cover).setImageResource(R.drawable.illustrations_me_default_bg)
    } else {
      findViewById<View>(R.id.layMask).isVisible = true
      findViewById<ImageView>(R.id.cover).let { Glide.with(it).load(user.bgImg?.displayUrl ?: "").placeholder(R.color.transparent).into(it) }
    }
    findViewById<TextView>(R.id.realName).isVisible = tab4IsShowReal
    findViewById<TextView>(R.id.realName).text = user.nickname
    // Gender 1 gets the male icon and 2 gets the female icon. Any other value, including null,
    // clears the end drawable.
    when (user.gender) {
      1 -> {
        findViewById<TextView>(R.id.realName).setCompoundDrawables(
          null,
          null,
          DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_male_white_14_16),
          null
        )
      }
      2 -> {
        findViewById<TextView>(R.id.realName).setCompoundDrawables(
          null,
          null,
          DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_female_white_14_16),
          null
        )
      }
      else -> {
        findViewById<TextView>(R.id.realName).setCompoundDrawables(
          null,
          null,
          null,
          null
        )
      }
    }
    val descList = user.desc.toMutableList()
    descList.addAll(user.activeInfo)
    setDesc(descList)
    findViewById<TagFlowLayout>(R.id.desc).isVisible = tab4IsShowReal
    // In the real identity the avatar uses the user's URL and gender. Otherwise it shows no image
    // and uses defaultGender.
    if (tab4IsShowReal) {
      findViewById<AvatarView>(R.id.avatar).bind(
        user.avatar?.displayUrl,
        user.gender
      )
    } else {
      findViewById<AvatarView>(R.id.avatar).bind(null, defaultGender)
    }
  }

  /**
   * Shows menuTip while true. While true, tintIcons also stops replacing the menuIcon image.
   */
  var feedbackMessage: Boolean = false
    set(value) {
      field = value
      if (value) {
        findViewById<TextView>(R.id.menuTip).isVisible = true
      } else {
        findViewById<TextView>(R.id.menuTip).isVisible = false
      }
    }

  /**
   * The listener gets a callback. The identity is switched only if the listener invokes that
   * callback.
   */
  var switchIdentityListener: (okCallback: () -> Unit) -> Unit = {}

  init {
    // Inflates the layout into this view. Every findViewById below depends on this having run
    // first.
    LayoutInflater.from(context).inflate(R.layout.view_index_profile_top_title, this)
    // An empty listener makes the header clickable, so it consumes taps instead of passing them to
    // views beneath it.
    setOnClickListener {}
    findViewById<ImageView>(R.id.switchIcon).setOnClickListener {
      // Records the current identity before switching: "1" for real, "0" otherwise.
      Tracker
        .from(context)
        .event("profile_switch_click")
        .applyContent {
          setSelection(if (tab4IsShowReal) "1" else "0")
        }
        .track()
      switchIdentityListener {
        // Dispatches the inverted flag to the store. This view's own flag is not changed here.
        SelfStore.dispatch(RealStatusChangedAction(!tab4IsShowReal))
      }
    }
    findViewById<ImageView>(R.id.menuIcon).scaleType = ImageView.ScaleType.CENTER
    findViewById<ImageView>(R.id.switchIcon).scaleType = ImageView.ScaleType.CENTER
    findViewById<ImageView>(R.id.menuIcon).setOnClickListener {
      // Opens settings only after LoginChecker.check passes.
      if (!LoginChecker.check(this)) return@setOnClickListener
      findNavController()?.navigate(
        AppDirections.actionGlobalSettingsDestination()
      )
    }
    // Always reports the long press as consumed, but only beta users navigate to the environment
    // switch.
    findViewById<ImageView>(R.id.menuIcon).setOnLongClickListener {
      if (AppConfig.isBetaUser()) {
        findNavController()?.navigate(
          AppDirections.actionGlobalSwitchEnv()
        )
      }
      true
    }
    findViewById<TextView>(R.id.tvEditProfile).setOnClickListener {

      Tracker
        .from(context)
        .event("profile_edit_click")
        .track()
      findNavController()?.navigate(
        AppDirections.actionGlobalEditProfileDestination()
      )
    }
    // The avatar, mask and cover post events only while the real identity is shown; in the other
    // identity they do nothing.
    findViewById<AvatarView>(R.id.avatar).setOnClickListener {
      if (tab4IsShowReal) {
        EventBus.getDefault().post(RealAvatarHolder())
      }
    }
    val bgClick: () -> Unit = {
      if (tab4IsShowReal) {
        EventBus.getDefault().post(RealVerifyHolder())
      }
    }
    findViewById<View>(R.id.layMask).setOnClickListener {
      bgClick()
    }
    findViewById<ImageView>(R.id.cover).setOnClickListener {
      bgClick()
    }
  }

  /**
   * Shows the switch icon only when the current user has a real profile. The remaining parts
   * follow isReal, and the avatar and cover are rebound from realUser, which may still be null.
   */
  private fun applyIdentity(isReal: Boolean) {
    findViewById<ImageView>(R.id.switchIcon).isVisible =
      AppConfig.currentUser()?.real != null
    findViewById<View>(R.id.layMask).isVisible =
      isReal && !realUser?.bgImg?.displayUrl.isNullOrEmpty()
    findViewById<ImageView>(R.id.cover).isVisible = isReal
    findViewById<TagFlowLayout>(R.id.desc).isVisible = isReal
    findViewById<TextView>(R.id.tvEditProfile).isVisible = isReal
    findViewById<TextView>(R.id.realName).isVisible = isReal
    findViewById<TextView>(R.id.tvUid).isVisible = isReal
    findViewById<TextView>(R.id.tvIp).isVisible = isReal
    if (isReal) {
      findViewById<TextView>(R.id.tvUserFlag).text = "真身"
      findViewById<TextView>(R.id.tvUserFlag).setTextColor(
        DisplayUtils.getColor(R.color.color_ffb854)
      )
      findViewById<AvatarView>(R.id.avatar).bind(
        realUser?.avatar?.displayUrl,
        realUser?.gender
      )
      if (realUser?.bgImg?.displayUrl.isNullOrEmpty()) {
        findViewById<ImageView>(R.id.cover).setImageResource(R.drawable.illustrations_me_default_bg)
      } else {
        findViewById<ImageView>(R.id.cover).let { Glide.with(it).load(realUser?.bgImg?.displayUrl ?: "").placeholder(R.color.transparent).into(it) }
      }
    } else {
      findViewById<TextView>(R.id.tvUserFlag).text = "分身"
      findViewById<TextView>(R.id.tvUserFlag).setTextColor(
        DisplayUtils.getColor(R.color.blue_active)
      )
      findViewById<AvatarView>(R.id.avatar).bind(null, defaultGender)
    }
    onIdentityChanged(isReal)
    // layoutParams is null until the view has been added to a parent. In that case the inner
    // container is not resized and no height callback fires.
    layoutParams?.let {
      findViewById<ConstraintLayout>(R.id.topRootContainer).setSize(
        height = titleMaxHeight
      )
      onTitleMaxHeightChanged()
    }
  }

  /**
   * Keeps the measured width but always forces the height to titleMaxHeight, whatever the spec
   * asks for.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(measuredWidth, titleMaxHeight)
  }

  /**
   * Does not call super. It marks the size ready and reapplies the last stored offset.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    sizeReady = true
    onTransYChanged(lastTransY)
  }

  // CollapsingTitle 的 height 固定
  fun onTransYChanged(transY: Float) {
    // transY is 0 when expanded and grows more negative as content scrolls up. It is stored before
    // the readiness check so onSizeChanged can replay it.
    lastTransY = transY
    if (!sizeReady) return
    // Shows or hides the parts that appear only when expanded. The real-only parts also require
    // AppConfig.tab4IsShowReal(), and the mask additionally needs a background URL.
    val showView = { visible: Boolean ->
      findViewById<AvatarView>(R.id.avatar).isVisible = visible
      findViewById<TextView>(R.id.tvUserFlag).isVisible = visible
      val showWithReal = visible && AppConfig.tab4IsShowReal()
      findViewById<View>(R.id.layMask).isVisible =
        showWithReal && !realUser?.bgImg?.displayUrl.isNullOrEmpty()
      findViewById<ImageView>(R.id.cover).isVisible = showWithReal
      findViewById<TextView>(R.id.realName).isVisible = showWithReal
      findViewById<TagFlowLayout>(R.id.desc).isVisible = showWithReal
      findViewById<TextView>(R.id.tvEditProfile).isVisible = showWithReal
      findViewById<TextView>(R.id.tvUid).isVisible = showWithReal
    }
    // Collapsed band. The view shifts down by the overshoot past effectRange. Example: with transY
    // = -700 and effectRange 576, translationY is 124, and the icons sit at their full offset.
    if (transY < -effectRange) {
      // 折叠态
      translationY = -transY - effectRange
      // 滑动距离超过全透明状态时
      findViewById<View>(R.id.underline).alpha = 1f
      findViewById<ImageView>(R.id.menuIcon).translationY = menuTranslateYRange
      findViewById<TextView>(R.id.menuTip).translationY = menuTranslateYRange
      findViewById<ImageView>(R.id.switchIcon).translationY = menuTranslateYRange
      tintIcons(1f)
      showView(false)
    } else if (transY >= 0) {
      // 全透明
      translationY = 0f
      findViewById<View>(R.id.underline).alpha = 0f
      findViewById<ImageView>(R.id.menuIcon).translationY = 0f
      findViewById<TextView>(R.id.menuTip).translationY = 0f
      findViewById<ImageView>(R.id.switchIcon).translationY = 0f
      showView(true)
      tintIcons(0f)
    } else {
      translationY = 0f
      // -effectRange <= transY < 0
      val factor = (0 - transY) / effectRange
      findViewById<View>(R.id.underline).alpha = factor
      findViewById<ImageView>(R.id.menuIcon).translationY = menuTranslateYRange * factor
      findViewById<TextView>(R.id.menuTip).translationY = menuTranslateYRange * factor
      findViewById<ImageView>(R.id.switchIcon).translationY = menuTranslateYRange * factor
      tintIcons(factor)
    }

    // Clamped to 0..1: positive transY gives 0, and anything past -effectRange gives 1. Using the
    // example above, -288 gives 0.5.
    val fraction = max(0f, min(transY / -effectRange, 1f))
    val bgColor =
      argbEvaluator.evaluate(fraction, expandedColor, collapsingColor) as Int
    setBackgroundColor(bgColor)
    // Below API 21 only the background color is applied. From API 21 on, the menuTip text takes
    // the background color and its background tint blends from white to blue.
    if (Build.VERSION.SDK_INT < 21) return
    findViewById<TextView>(R.id.menuTip).setTextColor(bgColor)
    val tipBgColor = argbEvaluator.evaluate(
      fraction,
      DisplayUtils.getColor(R.color.white),
      DisplayUtils.getColor(R.color.blue)
    ) as Int
    findViewById<TextView>(R.id.menuTip).backgroundTintList =
      ColorStateList.valueOf(tipBgColor)
  }

  /**
   * Wraps source with DrawableCompat and applies the given tint list to the wrapper.
   */
  private fun tintDrawable(
    source: Drawable,
    colorStateList: ColorStateList
  ): Drawable {
    val wrapped = DrawableCompat.wrap(source)
    DrawableCompat.setTintList(wrapped, colorStateList)
    return wrapped
  }

  /**
   * Rebuilds both tinted wrappers from the same source drawables on each call. A null source is
   * skipped. While feedbackMessage is true, menuIcon keeps its current image.
   */
  private fun tintIcons(fraction: Float) {
    settingIconDrawable?.let {
      val tint = argbEvaluator.evaluate(
        fraction, indexTopExpandedTitleColor, collapsingTitleColor
      ) as Int
      val stateList = ColorStateList.valueOf(tint)
      tintedMenuIconDrawable = tintDrawable(it, stateList)
      if (!feedbackMessage) {
        findViewById<ImageView>(R.id.menuIcon).setImageDrawable(tintedMenuIconDrawable)
      }
    }
    switchIconDrawable?.let {
      val tint = argbEvaluator.evaluate(
        fraction, indexTopExpandedTitleColor, collapsingTitleColor
      ) as Int
      val stateList = ColorStateList.valueOf(tint)
      tintedSwitchIconDrawable = tintDrawable(it, stateList)
      findViewById<ImageView>(R.id.switchIcon).setImageDrawable(tintedSwitchIconDrawable)
    }
  }

  /**
   * A null or empty list hides the tag layout and leaves the previous adapter in place. Otherwise
   * a new adapter replaces the old one.
   */
  private fun setDesc(list: List<String>?) {
    if (list.isNullOrEmpty()) {
      findViewById<TagFlowLayout>(R.id.desc).isVisible = false
      return
    }
    findViewById<TagFlowLayout>(R.id.desc).adapter = DescTagAdapter(list)
  }

  /**
   * Builds one white 12sp label per tag, with 8dp horizontal padding, a 24dp minimum height, and
   * 8dp right and 4dp bottom margins between chips.
   */
  class DescTagAdapter(desc: List<String>) :
    FlowAdapter<String>(desc) {
    override fun getView(
      parent: FlowLayout,
      position: Int,
      item: String
    ): View {
      val textView = TextView(parent.context).apply {
        setTextColor(DisplayUtils.getColor(R.color.white))
        setBackgroundResource(R.drawable.shape_real_desc)
        textSize = 12F
        includeFontPadding = false
        minHeight = DisplayUtils.dpToPx(24F).toInt()
        gravity = Gravity.CENTER_VERTICAL
        setPadding(DisplayUtils.dpToPx(8F).toInt(), 0, DisplayUtils.dpToPx(8F).toInt(), 0)
        layoutParams = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          setMargins(
            0,
            0,
            DisplayUtils.dp2px(8),
            DisplayUtils.dp2px(4)
          )
        }
      }
      textView.text = item
      return textView
    }
  }
}
