/*
 * Fills one diary's detail header from a Diary and wires its taps to navigation, chat, deep links,
 * the event bus, the store and analytics. Every branch sets visibility in both directions, because
 * a recycled holder would otherwise keep the previous diary's views. The vote widget's callback
 * sends the new counts into DiaryDetailStore after a delay, so the store follows the widget's
 * change. The two bitmap getters read whatever the last bind drew into the photo grid and avatar,
 * so they assume bind has already run.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewholders

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.LoadDiaryAction
import club.zenvotor.yiguan.plugin.diarydetail.ui.CreateCommentEvent
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.ImageViewerHelper
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.toMillis
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diary_detail.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DiaryViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bind(item: Diary) {
    // Navigation happens only when the album has an id, but the click is tracked either way.
    album.setOnClickListener {
      val albumId = item.album?.id
      if (albumId != null) {
        itemView.findNavController()?.navigate(AppDirections.toAlbum(albumId, item, 0))
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    layPic.setOnImageClickListener { imageView, images, position ->
      ImageViewerHelper.showPhotos(imageView, images, position)
    }
    layGroup.setOnClickListener {
      val groupId = item.group?.id
      if (groupId != null) {
        ChatNavigator.openChat(itemView.context, groupId, 4)
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    // The text is set only through the non-null result of visibleIf, so an empty location leaves
    // the view hidden with its old text.
    tvIp.visibleIf { !item.ipLocation.isNullOrEmpty() }?.let { it.text = item.ipLocation ?: "" }

    if (item.tag != null) {
      tag.text = "#${item.tag?.name}"
      tag.visibility = View.VISIBLE
      tag.setOnClickListener {
        itemView.findNavController()?.also { navController ->
          navController.navigate(AppDirections.toTagDiary(item.tag!!.id.toString(), item.mood?.id, null))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    } else {
      tag.visibility = View.GONE
    }

    content.text = item.text
    // The callback's Boolean is the result handed back to the vote widget: false when the user
    // must log in first, otherwise the new myVote.
    voteView.bind(item.voteUserNum, item.vote, item.myVote, "diary_detail") { vote, myVote ->
      if (!LoginChecker.isLoggedIn(itemView)) {
        return@bind false
      }

      // The vote is dispatched to the store after a short delay
      Observable.timer(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // The store gets the diary id with the new count and own-vote flag, so its copy of the
            // diary matches what the widget shows.
            DiaryDetailStore.dispatch(
              LoadDiaryAction(
                id = item.id,
                voteCount = vote,
                isMyVote = myVote
              )
            )
          },
          Throwable::printStackTrace
        )
      return@bind myVote
    }

    layPic.setPhotos(item.photos, 0)

    // The button appears only for notices with non-empty btnText, and a tap with no btnScheme is
    // still tracked.
    if (item.isNotice()) {
      if (item.btnText.isNullOrEmpty()) {
        scheme.visibility = View.GONE
      } else {
        scheme.setOnClickListener {
          item.btnScheme?.let { btnScheme -> DeepLinker.openDeepLinkFromView(itemView, btnScheme) }

          SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        scheme.text = item.btnText
        scheme.visibility = View.VISIBLE
      }
    } else {
      scheme.visibility = View.GONE
    }

    if (item.album != null) {
      album.visibility = View.VISIBLE
      album.text = item.album?.title
    } else {
      album.visibility = View.GONE
    }

    // An empty or missing mood label falls back to the default word, so likedNum 3 reads "喜欢 3"
    // and likedNum 0 reads just "喜欢". Comment counts follow the same rule.
    val likeText = item.mood?.likeText?.takeIf { t -> t.isNotEmpty() } ?: "喜欢"
    likeCount.text = if (item.likedNum > 0) "$likeText ${item.likedNum}" else likeText

    commentLine.visibility = View.VISIBLE
    commentCount.text = if (item.commentedNum > 0) "评论 ${item.commentedNum}" else "评论"

    // The preference defaults to true when unset, so the tip shows whenever there is at least one
    // comment until the key is stored as false.
    val tipUnread = PrefsHelper.getBoolean(itemView.context, "key_tip_comment_report", true)
    tip.visibility = if (tipUnread && (item.commentedNum > 0)) View.VISIBLE else View.GONE

    if (item.group != null) {
      layGroup.visibility = View.VISIBLE
      groupText.text = "群聊：${item.group!!.name}"
      groupContent.setData(item.group?.messages ?: emptyList())
    } else {
      layGroup.visibility = View.GONE
      // Clearing the message list stops a reused holder from showing another diary's group chat.
      groupContent.setData(emptyList())
    }

    // Reset here and shown again below only for unpublished diaries.
    locked.visibility = View.GONE

    // Every tap is tracked, with selection "1" for a real user and "0" otherwise. Only real users
    // with an id open a profile, and all others get a toast.
    layTop.setOnClickListener {
      Tracker.from(itemView.context)
        .event("diary_detail_view_user_click")
        .applyContent {
          setContentId(item.id)
          setContentType(ContentType.DIARY)
          setSelection(if (item.user?.isReal == true) "1" else "0")
          setContentRefId(item.user?.id ?: "")
        }
        .track()

      if (item.user?.isReal == true) {
        val userId = item.user?.id
        if (userId != null) {
          itemView.findNavController()?.navigate(AppDirections.toReal(userId))
        }
      } else {
        ToastUtils.show("无法查看分身用户的个人主页")
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    avatar.visibility = View.VISIBLE
    nickname.visibility = View.VISIBLE
    avatar.bind(item.user?.avatar?.displayUrl, item.user?.gender)
    nickname.text = item.user?.nickname
    avatar.tag = item

    // Unpublished diaries show the locked mark and replace the nickname with "我".
    if (!item.isPublish) {
      locked.visibility = View.VISIBLE
      nickname.text = "我"
    }

    // createTime is converted to epoch millis and formatted with the resource pattern in the
    // device's default locale.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = item.createTime.toMillis()
    val dateFormat = SimpleDateFormat(itemView.context.getString(R.string.rd_date_pattern), Locale.getDefault())
    time.text = dateFormat.format(calendar.time)

    // The inline comment prompt shows only when there are no comments yet and commenting is open.
    // Tapping it posts CreateCommentEvent rather than opening an editor here.
    tempComment.visibility =
      if ((item.commentedNum > 0) || !item.isCommentOpen) View.GONE else View.VISIBLE
    // Without a real profile, the prompt avatar falls back to no image with the current user's
    // gender.
    val realMe = AppConfig.currentUser()?.real
    if (realMe != null) {
      tempCommentAvatar.bind(realMe.avatar?.displayUrl, realMe.gender)
    } else {
      tempCommentAvatar.bind(null, AppConfig.currentUser()?.gender)
    }
    tempComment.setOnClickListener {
      EventBus.getDefault().post(CreateCommentEvent())
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    audioView.bind(item.audio, item.id)
  }

  /**
   * Returns null when the grid is not visible or no drawing cache is available. Otherwise it
   * copies the cache into a new bitmap before caching is switched off.
   */
  fun getPicturesBitmap(): Bitmap? {
    layPic.let {
      if (it.visibility != View.VISIBLE) {
        return null
      }

      it.isDrawingCacheEnabled = true
      val drawingCache = it.drawingCache ?: return null
      val bitmap = Bitmap.createBitmap(drawingCache)
      it.isDrawingCacheEnabled = false
      return bitmap
    }
  }

  /**
   * Works like getPicturesBitmap but skips the visibility check, so it captures the avatar even
   * while it is hidden.
   */
  fun getAvatarBitmap(): Bitmap? {
    avatar.let {
      it.isDrawingCacheEnabled = true
      val drawingCache = it.drawingCache ?: return null
      val bitmap = Bitmap.createBitmap(drawingCache)
      it.isDrawingCacheEnabled = false
      return bitmap
    }
  }
}
