/*
 * Gathers app-wide Kotlin helpers. Navigation lookup walks up the view tree for a NavController
 * stored in a view tag. The rest cover clipboard, theme attributes, MD5 hashing, delayed Rx
 * emission, RecyclerView scrolling, beta-only console logging, input filtering and timestamp
 * conversion. The only shared state is the module-level logger and input filter.
 */
package club.zenvotor.yiguan.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.Logger
import io.belvinor.android.sdk.console.ConsoleData
import io.belvinor.android.sdk.console.ConsoleManager
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okio.ByteString.Companion.encodeUtf8

private val logger = Logger("extensions")

fun getLogger(): Logger = logger

/**
 * 通过 View 获取路由 Controller 实例
 */
fun View.findNavController(): NavController? {
  // Climbs from this view through its parents and returns the first tagged controller, stopping
  // when a parent is not a View.
  var temp: View? = this
  while (temp != null) {
    checkNavController(temp)?.also {
      return it
    }
    val parent = temp.parent
    temp = (parent as? View)
  }
  return null
}

/**
 * 通过 Activity 获取路由 Controller 实例
 */
fun Activity.findNavController(@IdRes contentViewId: Int): NavController? {
  return findViewById<View>(contentViewId)?.findNavController()
}

private fun checkNavController(view: View): NavController? {
  val tag = view.getTag(R.id.nav_controller_view_tag)
  return when {
    // A cleared WeakReference yields null here, so the search carries on upward.
    tag is WeakReference<*> -> tag.get() as NavController?
    tag is NavController -> tag
    else -> null
  }
}

/**
 * 剪贴板功能
 */
fun String.copyToClipboard(context: Context) {
  val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  val data = ClipData.newPlainText("text", this)
  manager.setPrimaryClip(data)
}

/**
 * 解析 theme 属性值
 */
fun Context.resolveAttributeResourceId(@AttrRes attrRes: Int): Int {
  val typedValue = TypedValue()
  // resolveRefs true follows attribute references, and resourceId stays 0 when the attribute is
  // missing or is not a resource reference.
  this.theme.resolveAttribute(attrRes, typedValue, true)
  return typedValue.resourceId
}

/**
 * 解析 theme 属性值
 */
fun Context.resolveAttributeData(@AttrRes attrRes: Int): Int {
  val typedValue = TypedValue()
  this.theme.resolveAttribute(attrRes, typedValue, true)
  return typedValue.data
}

fun String.md5Hex(): String {
  return this.encodeUtf8().md5().hex()
}

/**
 * 与计时器合并，数据至少在指定时长之后才会发出
 */
fun <T> Observable<T>.withTimeout(
  time: Long,
  unit: TimeUnit
): Observable<T> {
  // The timer emits once, so the zipped stream emits at most one item: the source's first, no
  // earlier than the given time after subscription.
  return Observable.zip(
    listOf(this, Observable.timer(time, unit))
  ) {
    it[0] as T
  }
}

/**
 * 平滑滚动到指定位置，目标已在可见范围内时滚动到其顶部
 */
fun smoothScrollToPositionSafely(
  recyclerView: RecyclerView,
  targetPosition: Int
) {
  // With no laid-out children there are no visible positions to compare against.
  if (recyclerView.childCount == 0) {
    recyclerView.smoothScrollToPosition(targetPosition)
    return
  }
  val firstVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
  val lastVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))

  if (targetPosition < firstVisibleIndex) {
    recyclerView.smoothScrollToPosition(targetPosition)
  } else if (targetPosition <= lastVisibleIndex) {
    // Child index is the offset from the first visible position: with first 10 and target 12 the
    // child is 2. Scrolling by its top brings it to the list's top edge.
    val targetView = recyclerView.getChildAt(targetPosition - firstVisibleIndex)
    if (targetView != null) {
      recyclerView.smoothScrollBy(0, targetView.top)
    }
  } else {
    recyclerView.smoothScrollToPosition(targetPosition)
  }
}

fun logToConsole(content: String, type: String) {
  // Only beta users log, and runCatching discards any console failure.
  if (!AppConfig.isBetaUser()) return
  runCatching {
    ConsoleManager.log(ConsoleData(content, type))
  }
}

private val filter = InputFilter { source, _, _, _, _, _ ->
  val regex = "[a-zA-Z0-9|\u4e00-\u9fa5]+"
  val pattern = Pattern.compile(regex)
  val matcher = pattern.matcher(source.toString())
  if (matcher.matches()) {
    null
  } else {
    ""
  }
}

fun getInputFilter(): InputFilter = filter

/**
 * extension function of [TextView] which shows
 * itself if passed text is not empty string and
 * hides itself unless it
 */
fun TextView.setTextOrHide(content: String?) {
  visibleIf { !content.isNullOrEmpty() }?.text = content
}

/**
 * 秒级时间戳转换为毫秒，已是毫秒的原样返回
 */
fun Long.toMillis(): Long {
  // Second timestamps stay far below 1e12 while millisecond ones exceed it, so 1_700_000_000
  // becomes 1_700_000_000_000.
  return if (this > 1e12) this else this * 1000
}
