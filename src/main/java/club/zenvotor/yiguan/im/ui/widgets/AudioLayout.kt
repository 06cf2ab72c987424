/*
 * A voice-message recorder widget that drives the shared AudioPlayer through three states: idle,
 * recording, and a finished clip that can be played back, deleted or sent. One button's click
 * handler chooses the next action from AudioPlayer's flags. AudioPlayer reports progress back
 * through two listeners, which are registered only while the view is attached to a window. Posting
 * AudioInterceptEvent(true) when recording begins and AudioInterceptEvent(false) on reset or error
 * tells other UI to hold off playback in the meantime.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.events.AudioInterceptEvent
import club.zenvotor.yiguan.im.events.SendAudioEvent
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.widgets.CustomConfirmDialog
import club.zenvotor.yiguan.utils.AudioEventListener
import club.zenvotor.yiguan.utils.AudioInfo
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.AudioRecordingListener
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.layout_audio.view.*
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.TimeUnit

class AudioLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

  /**
   * Runs before the main button's own state handling on every click.
   */
  private var buttonClickCallback: (() -> Unit)? = null

  fun setButtonClickListener(listener: (() -> Unit)?) {
    buttonClickCallback = listener
  }

  private var deleteClickCallback: (() -> Unit)? = null

  fun setDeleteClickListener(listener: (() -> Unit)?) {
    deleteClickCallback = listener
  }

  /**
   * Non-null while a recording stream is subscribed; start() refuses to begin again until this is
   * cleared.
   */
  private var recordDisposable: Disposable? = null
  private var playDisposable: Disposable? = null

  private val logger by lazy {
    Logger(this::class.java.simpleName)
  }

  /**
   * AudioPlayer is shared, so these callbacks also fire for audio played elsewhere; only events
   * for the current recorded file reset the countdown and icon.
   */
  private val playingListener = object : AudioEventListener {

    override fun onAudioStart(audioInfo: AudioInfo) {
      logger.i("playingListener onStart $audioInfo")
    }

    override fun onAudioPause(audioInfo: AudioInfo) {
      logger.i("playingListener onCancel $audioInfo")

      if (isCurrentAudio(audioInfo)) {
        playDisposable?.dispose()
        playDisposable = null
        button?.setImageResource(R.drawable.ic_button_play)
      }
    }

    override fun onAudioStop(audioInfo: AudioInfo) {
      logger.i("playingListener onComplete $audioInfo")

      if (isCurrentAudio(audioInfo)) {
        playDisposable?.dispose()
        playDisposable = null
        button?.setImageResource(R.drawable.ic_button_play)
      }
    }
  }

  private val recordingListener = object : AudioRecordingListener {
    // The finished-clip UI (play icon, delete and send) is shown only here, after AudioPlayer
    // confirms completion, not when completeRecord() is called.
    override fun onComplete(file: File, duration: Int) {
      logger.i("recordingListener onComplete $duration $file")

      keepScreenOn = false
      visualizer.reset()
      button.setImageResource(R.drawable.ic_button_play)
      recordDisposable?.dispose()
      recordDisposable = null
      delete?.visibility = View.VISIBLE
      send?.visibility = View.VISIBLE
    }

    // Returns to idle and lifts the playback intercept that start() posted.
    override fun onError() {
      logger.i("recordingListener onError")

      keepScreenOn = false
      visualizer.reset()
      button.setImageResource(R.drawable.ic_button_voice)
      recordDisposable?.dispose()
      recordDisposable = null
      EventBus.getDefault()
        .post(AudioInterceptEvent(false))
      time?.text = "点击录音"
      time?.setTextColor(context.resolveAttributeData(R.attr.audioTimeTextColor))
    }
  }

  /**
   * Compared against the recording progress, which is shown with an "s" suffix, so this is a limit
   * of 60 seconds.
   */
  private val maxDuration: Int = 60

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_audio, this)
    logger.i("init")
    time.text = "点击录音"
    time.setTextColor(context.resolveAttributeData(R.attr.audioTimeTextColor))
    button.setOnClickListener {
      buttonClickCallback?.invoke()
      // Order matters: an active recording is finished first; with no recorded file a new one
      // starts; with a file, the click toggles playback.
      when {
        AudioPlayer.isRecording || AudioPlayer.currentFile == null -> {
          if (AudioPlayer.isRecording) {
            completeRecord()
          } else {
            start()
          }
        }

        AudioPlayer.isPlaying -> {
          stopPlay()
        }

        else -> {
          play()
        }
      }
    }
    delete.setOnClickListener {
      deleteClickCallback?.invoke()
      reset()
    }
    // send() posts the event before reset() clears the UI.
    send.setOnClickListener {
      send()
      reset()
    }
  }

  /**
   * Removes the handlers set in init so that clicks no longer reach AudioPlayer.
   */
  fun clearClickListeners() {
    button.setOnClickListener(null)
    delete.setOnClickListener(null)
    send.setOnClickListener(null)
  }

  private fun start() {
    logger.i("start $recordDisposable")

    // Guards against a second subscription, which would overwrite recordDisposable and leave the
    // first stream undisposed.
    if (recordDisposable != null) {
      logger.e("please invoke method `stop` first")
      return
    }

    if (AudioPlayer.isRecording) {
      // invoke method `stop` first
      return
    }

    // 禁止锁屏
    keepScreenOn = true

    // Stops any current playback before recording begins.
    AudioPlayer.stop()

    // 拦截 UI 中的播放操作
    EventBus.getDefault()
      .post(AudioInterceptEvent(true))
    // 权限获取
    val activity = context as? FragmentActivity?
    if (activity != null) {
      // Deferred so it can run either right away or only after the user confirms the permission
      // dialog; if the context is not a FragmentActivity, nothing after the intercept event runs.
      val callback = {
        val recording = AudioPlayer.recordAudio(activity)
          .doOnNext { allow ->
            if (!allow) { // 拒绝权限，提示用户
              logger.e("createAudioFile permission deny")
              ToastUtils.show("该功能需要使用录音权限，请到系统设置开启后使用")
              reset()
            }
          }
          .filter { it }
          .flatMap<Pair<Int, Int>> {
            // Each emitted pair is (amplitude, elapsed seconds), and it drives the visualizer and
            // the label.
            AudioPlayer.createAudioFile()
          }
          .doOnNext { pair ->
            button.setImageResource(R.drawable.ic_button_stop)
            val amplitude = pair.first
            val progress = pair.second
            logger.i("amplitude $amplitude , progress $progress")
            visualizer.receive(amplitude)
            time.text = "${progress}s"
            // 达到最长录音时长后自动结束录音
            if (progress >= maxDuration) {
              // With maxDuration 60, the tick where progress reaches 60 finishes the recording,
              // and the UI then waits for onComplete.
              completeRecord()
            }
          }
        recording.subscribe(
          DefaultObserver<Pair<Int, Int>>().also {
            // Stored before subscribe runs, so stopRecord() can dispose the stream even if the
            // first emission comes at once.
            recordDisposable = it
          }
        )
      }
      val rxPermissions = RxPermissions(activity)
      var hasPermission = false
      // Both storage and microphone permissions must already be granted to skip the explanatory
      // dialog.
      if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(
          Manifest.permission.RECORD_AUDIO
        )
      ) {
        hasPermission = true
      }
      if (!hasPermission) {
        CustomConfirmDialog().apply {
          setTitle("权限获取声明")
          setContent("语音功能需要使用录音和储存权限，录音权限用于获取语音，存储权限用于保存录音缓存以完成上传，未授予权限时将无法使用语音功能。")
          setOnConfirm {
            callback()
          }
        }.show(activity.supportFragmentManager)
      } else {
        callback()
      }
    }
  }

  /**
   * Only asks AudioPlayer to finish; the text colour changes now, and the remaining UI waits for
   * recordingListener.onComplete.
   */
  private fun completeRecord() {
    logger.i("completeRecord $recordDisposable")
    time.setTextColor(context.resolveAttributeData(R.attr.audioTimeCompleteTextColor))
    AudioPlayer.completeRecord()
  }

  /**
   * Disposes the progress stream before telling AudioPlayer to stop, so that no late tick updates
   * the UI.
   */
  private fun stopRecord() {
    logger.i("stopRecord")
    keepScreenOn = false
    recordDisposable?.dispose()
    recordDisposable = null
    AudioPlayer.stopRecord()
  }

  private fun play() {
    logger.i("play ${AudioPlayer.currentFile} ")

    val file = AudioPlayer.currentFile
    val duration = AudioPlayer.currentDuration

    // Both values must be set by a finished recording; otherwise there is nothing to play.
    if (file == null || duration == null) {
      logger.e("please invoke method `start` first")
      return
    }

    if (AudioPlayer.isPlaying) {
      return
    }

    keepScreenOn = true
    button.setImageResource(R.drawable.ic_button_stop)
    AudioPlayer.play(AudioInfo(file.absolutePath))
    // Counts down from the clip length once per second on the main thread; it is disposed by
    // stopPlay or by the playing listener.
    playDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // The tick index starts at 0, so a 5-second clip shows 5s, 4s, … 0s, and the clamp keeps
          // later ticks at 0s.
          val value = duration.toLong() - it.toLong()
          time.text = "${if (value < 0) 0 else value}s"
        },
        Throwable::printStackTrace
      )
  }

  private fun stopPlay() {
    logger.i("stopPlay")
    keepScreenOn = false
    AudioPlayer.stop()
    playDisposable?.dispose()
    playDisposable = null
    // Puts back the full clip length that the countdown had replaced.
    AudioPlayer.currentDuration?.let { duration ->
      time.text = "${duration}s"
    }
    button?.setImageResource(R.drawable.ic_button_play)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // Becoming INVISIBLE or GONE discards any recording or clip in progress.
    if (visibility != View.VISIBLE) {
      reset()
    }
  }

  private fun reset() {
    logger.i("reset")
    // 解除拦截 UI 中的播放操作
    EventBus.getDefault()
      .post(AudioInterceptEvent(false))
    // Recording is stopped before playback, and both are cleared before the buttons are hidden and
    // the idle label comes back.
    stopRecord()
    stopPlay()
    delete.visibility = View.GONE
    send.visibility = View.GONE
    button.setImageResource(R.drawable.ic_button_voice)
    time.text = "点击录音"
    time.setTextColor(context.resolveAttributeData(R.attr.audioTimeTextColor))
  }

  private fun send() {
    logger.i("send ${AudioPlayer.currentFile}  ${AudioPlayer.currentDuration}")
    val file = AudioPlayer.currentFile
    val duration = AudioPlayer.currentDuration

    if (file == null || duration == null) {
      logger.e("please invoke method `start` first")
      return
    }
    // The recorded file and duration go to subscribers, and this view does not upload the file.
    EventBus.getDefault()
      .post(SendAudioEvent(file, duration))
  }

  // 判断回调的音频是否为当前录制的文件
  private fun isCurrentAudio(audioInfo: AudioInfo): Boolean {
    // Matched by absolute path, because AudioInfo carries only a url string.
    return audioInfo.url == AudioPlayer.currentFile?.absolutePath
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    logger.i("onAttachedToWindow")
    // Paired with the removals in onDetachedFromWindow so that the shared AudioPlayer does not
    // keep this view after detach.
    AudioPlayer.addListener(playingListener)
    AudioPlayer.addRecordingListener(recordingListener)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    logger.i("onDetachedFromWindow")
    AudioPlayer.removeListener(playingListener)
    AudioPlayer.removeRecordingListener(recordingListener)
  }

}
