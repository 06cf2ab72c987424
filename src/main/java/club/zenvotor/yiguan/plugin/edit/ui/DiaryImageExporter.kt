/*
 * Renders a diary as one long image and saves it to the device gallery. export inflates an
 * off-screen layout and fills its header and body from the Diary. It then captures the ScrollView
 * root at screen width and full content height, first through the drawing cache and, if that
 * yields nothing, by drawing into a new bitmap. The bitmap is saved through QrImageScanner in an
 * Rx chain that shows a success or failure toast. After saving, it broadcasts a media scan so the
 * file shows up in the gallery.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.diarydetail.ui.widgets.VoteView
import club.zenvotor.yiguan.ui.widgets.AudioView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.QrImageScanner
import club.zenvotor.yiguan.utils.toMillis
import io.reactivex.Observable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DiaryImageExporter {

    fun export(context: Context?, diary: Diary, qrBitmap: Bitmap?, avatar: Bitmap?) {
            // A null context ends the export silently, with no toast.
            val exportContext = context ?: return
            val contentView = LayoutInflater.from(exportContext)
                    .inflate(R.layout.layout_capture_diary_detail, null)
            bindHeader(contentView, diary, avatar)
            bindBody(contentView, diary, qrBitmap)

            // The layout root must be a ScrollView; the cast throws otherwise.
            val captureView = contentView as ScrollView
            // The drawing-cache capture is tried first, and its null result falls through to
            // drawing by hand. The failure toast appears only when both return null.
            val bitmap = captureFromCache(captureView) ?: captureByDraw(captureView) ?: run {
                ToastUtils.show("图片生成失败")
                return
            }
            bitmaps(bitmap)
    }

    private fun bitmaps(bitmap: Bitmap) {
        // No schedulers are set here, so the save, the toasts and the scan run on whatever thread
        // the Observable from saveBitmapToFile emits on. On error, doOnError shows the toast and
        // the subscriber only prints the trace, so the error is not rethrown.
        Observable.just(bitmap)
                .flatMap { QrImageScanner.saveBitmapToFile(it) }
                .doOnNext { onSaveSuccess(it) }
                .doOnError { onSaveError(it) }
                .subscribe({ scanMediaFile(it) }, { it.printStackTrace() })
    }

    private fun onSaveSuccess(file: File) {
        ToastUtils.show("已将罐头长图保存到相册")
    }

    private fun onSaveError(throwable: Throwable) {
        ToastUtils.show("图片生成失败")
    }

    private fun scanMediaFile(file: File) {
        AppConfig.getAppContext()
                .sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(file.path))))
    }

    //长截图可用
    private fun captureFromCache(scrollView: ScrollView): Bitmap? {
        try {
            // 开启视图的缓存，截图后关闭
            scrollView.isDrawingCacheEnabled = true
            // EXACTLY at screen width fixes the width, while an UNSPECIFIED height lets the
            // ScrollView measure to the full height of its content instead of one screen, which
            // makes the capture a long image.
            scrollView.measure(
                    View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED))
            scrollView.layout(0, 0, scrollView.measuredWidth, scrollView.measuredHeight)

            //getDrawingCache() returns a bitmap representing this view's drawing cache.
            val bitmap = scrollView.drawingCache ?: return null
            // The bitmap is built while the cache is still enabled, because switching the cache
            // off on the next line destroys the cached bitmap.
            val bitmap1 = Bitmap.createBitmap(bitmap)
            scrollView.isDrawingCacheEnabled = false
            return bitmap1
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //备用
    private fun captureByDraw(scrollView: ScrollView): Bitmap? {
        return try {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            scrollView.measure(widthSpec, heightSpec)
            scrollView.layout(0, 0, scrollView.measuredWidth, scrollView.measuredHeight)

            // RGB_565 takes 2 bytes per pixel and has no alpha, so any area the layout leaves
            // transparent stays black. A 1080 x 6000 capture needs 1080*6000*2 = 12,960,000 bytes,
            // about 12.4 MB.
            val bitmap = Bitmap.createBitmap(
                    scrollView.measuredWidth,
                    scrollView.measuredHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            scrollView.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun bindHeader(contentView: View, diary: Diary, avatar: Bitmap?) {
        val avatarView: ImageView = contentView.findViewById(R.id.avatar)
        val timeView: TextView = contentView.findViewById(R.id.time)
        val nicknameView: TextView = contentView.findViewById(R.id.nickname)
        // Unpublished diaries hide the avatar and nickname. Published ones show them, and a null
        // avatar bitmap leaves the image view empty.
        if (!diary.isPublish) {
            avatarView.visibility = View.GONE
            nicknameView.visibility = View.GONE
        } else {
            avatarView.visibility = View.VISIBLE
            nicknameView.visibility = View.VISIBLE
            avatarView.setImageBitmap(avatar)
            nicknameView.text = diary.user?.nickname
        }

        // The creation time, turned into epoch milliseconds by toMillis, is formatted with the
        // pattern from the string resource in the device's default locale.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = diary.createTime.toMillis()
        val date = calendar.time
        val pattern = contentView.context.getString(R.string.rd_date_pattern)
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        timeView.text = format.format(date)
    }

    private fun bindBody(contentView: View, diary: Diary, image: Bitmap?) {
        val tag: TextView = contentView.findViewById(R.id.atmosphere)
        val content: TextView = contentView.findViewById(R.id.content)
        val vote: VoteView = contentView.findViewById(R.id.vote)
        val qrCode: ImageView = contentView.findViewById(R.id.qrCode)
        val button: TextView = contentView.findViewById(R.id.button)
        val albumName: TextView = contentView.findViewById(R.id.albumName)
        val groupLayout: View = contentView.findViewById(R.id.groupLayout)
        val groupName: TextView = contentView.findViewById(R.id.groupName)
        val groupNickname: TextView = contentView.findViewById(R.id.groupNickname)
        val audio: AudioView = contentView.findViewById(R.id.audio)

        val tag1: Tag? = diary.tag
        // A tag named travel shows as #travel; without a tag the label is hidden.
        if (tag1 != null) {
            tag.text = "#" + tag1.name
            tag.visibility = View.VISIBLE
        } else {
            tag.visibility = View.GONE
        }
        content.text = diary.text

        //投票
        vote.bind(diary.voteUserNum, diary.vote, diary.myVote, "diary_capture")

        // The QR image is optional; without one its view is removed from the layout and the
        // capture gets shorter.
        if (image == null) {
            qrCode.visibility = View.GONE
        } else {
            qrCode.setImageBitmap(image)
            qrCode.visibility = View.VISIBLE
        }

        //按钮
        if (diary.isNotice()) {//正在通知中,显示标题
            // A notice diary shows its button only when btnText is non-empty.
            if (!diary.btnText.isNullOrEmpty()) {
                button.text = diary.btnText
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        } else {//结束了,按钮不显示
            button.visibility = View.GONE
        }

        val album = diary.album
        if (album != null) {
            albumName.visibility = View.VISIBLE
            // Titles longer than 16 characters keep only their first 16, so a 20-character title
            // loses its last 4. Length counts UTF-16 units, so a character outside the basic plane
            // counts as two.
            val title = if (album.title.length > 16) album.title.substring(0, 16) else album.title
            albumName.text = title
            albumName.setCompoundDrawables(DisplayUtils.getDrawable(R.drawable.ic_home_icon_tag_album_blue), null, null, null)
        } else {
            albumName.visibility = View.GONE
        }
        val group = diary.group
        // The group block appears only when the diary belongs to a group, showing the group's name
        // and its first message.
        if (group != null) {
            groupName.text = "群聊：" + group.name
            // No messages leave the group nickname empty.
            groupNickname.text = group.messages.firstOrNull() ?: ""
            groupLayout.visibility = View.VISIBLE
        } else {
            groupLayout.visibility = View.GONE
        }

        //语音条
        audio.bind(diary.audio, diary.id)
    }
}
