/*
 * Drives the feedback chat screen: it loads pages of letters for channel 1, or channel 2 in black
 * mode, sends text, image and diary letters, and reacts to push and diary events from EventBus.
 * Paging state lives in lastScore and refreshing, which LettersObserver reads to decide whether a
 * page replaces the list or is appended to it. Only one send runs at a time, guarded by success,
 * which SendObserver sets back on every outcome. onCreate must run first, since it creates
 * loadUseCase and registers on EventBus; onDestroy undoes the registration and resets the global
 * AppState and AppConfig values.
 */
package club.zenvotor.yiguan.ui.activities.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import club.zenvotor.yiguan.R;
import club.zenvotor.yiguan.AppConfig;
import club.zenvotor.yiguan.push.AppState;
import club.zenvotor.yiguan.push.event.PushEvent;
import club.zenvotor.yiguan.data.net.model.LetterModel;
import club.zenvotor.yiguan.domain.interactor.DefaultObserver;
import club.zenvotor.yiguan.im.events.SendDiaryEvent;
import club.zenvotor.yiguan.library.util.CollectionUtil;
import club.zenvotor.yiguan.library.util.LogUtil;
import club.zenvotor.yiguan.library.util.ResourceCompat;
import club.zenvotor.yiguan.library.util.ToastUtils;
import club.zenvotor.yiguan.plugin.self.ui.chat.ChatSelfDiaryDialogFragment;
import club.zenvotor.yiguan.ui.activities.IMHelperActivity;
import club.zenvotor.yiguan.ui.activities.feedback.usecase.LoadLettersUseCase;
import club.zenvotor.yiguan.ui.activities.feedback.usecase.SendLetterUseCase;
import club.zenvotor.yiguan.ui.activities.feedback.base.FeedbackItemClickListener;
import club.zenvotor.yiguan.ui.activities.feedback.base.presenter.FeedbackBasePresenter;
import club.zenvotor.yiguan.ui.activities.feedback.model.LetterModelRight;
import club.zenvotor.yiguan.utils.DisplayUtils;
import club.zenvotor.yiguan.utils.ImageViewerHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.d;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedbackPresenter<T extends LetterModel> extends FeedbackBasePresenter<FeedBackActivity>
        implements View.OnClickListener, FeedbackItemClickListener<T>, d {
    /** dialog for choosing a diary to send */
    private ChatSelfDiaryDialogFragment diaryDialog;
    /**
     * Score of the last letter of the most recent non-empty page, sent as the paging cursor; null
     * asks for the first page.
     */
    private String lastScore;
    /**
     * Created lazily on the first send and reused for every later send.
     */
    private SendLetterUseCase sendUseCase;
    /**
     * blackMode picks channel 2 instead of 1 for both loading and sending. success is true while
     * no send is in flight; sendMessage clears it and SendObserver sets it again.
     */
    private boolean blackMode, success = true;

    /**
     * diarySendPending marks that the in-flight send came from the diary dialog, so the dialog is
     * dismissed on success. refreshing makes the next page replace the list. paused blocks the
     * diary dialog between onPause and onResume.
     */
    private boolean diarySendPending = false, refreshing = false, paused = false;

    public FeedbackPresenter(FeedBackActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Lets the presenter receive SendDiaryEvent and PushEvent; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // A fresh start always uses the normal channel, while a restored one keeps its mode from
        // the "black" key.
        if (savedState == null) {
            blackMode = false;
        } else {
            blackMode = savedState.getBoolean("black", false);
        }

        // Both globals are reset in onDestroy, so they hold only while this screen exists.
        AppState.feedbackOpen = true;
        // the feedback conversation uses sid "-1"
        AppConfig.currentSid = "-1";
        loadUseCase = new LoadLettersUseCase();

        activity.setTitleVisible(false);
        activity.setShowBack(true);
    }

    protected void onResume() {
        paused = false;
    }

    protected void onPause() {
        paused = true;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        loadLetters();
    }

    public void loadLetters() {
        // refreshing is left as it is, so the result is appended unless a pending reload set the
        // flag.
        loadUseCase.execute(
                new LettersObserver(),
                new LoadLettersUseCase.LoadParams(blackMode ? 2 : 1, lastScore));
    }

    @Subscribe
    public void onSendDiaryEvent(SendDiaryEvent event) {
        // A diary chosen in the dialog is sent as type 4, with its id as the content.
        sendMessage(4, event.getDiary().getId());
    }

    @Subscribe
    public void OnPushReceiverEvent(PushEvent event) {
        // Only pushes for the feedback conversation trigger a reload, and that reload skips the
        // loading view, so an open screen refreshes quietly.
        if (TextUtils.equals(event.sid, "-1")) {
            reloadLetters(false);
        }
    }

    public void reloadLetters(boolean showLoadingView) {
        // Clearing the cursor asks for the first page, and refreshing tells LettersObserver to
        // replace the shown letters instead of appending them.
        lastScore = null;
        refreshing = true;

        if (showLoadingView) {
            showLoading(false);
        }

        loadUseCase.execute(
                new LettersObserver(),
                new LoadLettersUseCase.LoadParams(blackMode ? 2 : 1, lastScore));
    }

    /**
     * send a letter to server
     *
     * @param type 1，text；2，image；4，diary
     */
    public void sendMessage(int type, String content) {
        if (sendUseCase == null) {
            sendUseCase = new SendLetterUseCase();
        }

        // While an earlier send is still running, the call returns without sending anything and
        // without telling anyone.
        if (!success) {
            return;
        }

        // Set only for requests that get past the guard, so a dropped diary send leaves the dialog
        // open.
        if (type == 4) {
            diarySendPending = true;
        }

        sendUseCase.execute(
                new SendObserver(),
                new SendLetterUseCase.SendParams(blackMode ? 2 : 1, type, content));
        // Cleared after execute, so every later call returns early until SendObserver sets it
        // back.
        success = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                if (activity != null) {
                    // The draft is saved before finish, so typed text is kept when the screen is
                    // left.
                    activity.saveDraft();
                    activity.finish();
                }
                break;
            case R.id.iv_choose_diary:
                showDiaryDialog();
                break;
            case R.id.iv_goto_gallery:
                // Opens the Matisse picker limited to image types, with camera capture enabled;
                // the picked result arrives outside this method.
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .et(false)
                        .eu(false)
                        .captureStrategy(
                                new CaptureStrategy(
                                        true,
                                        "com.zhihu.matisse.sample.fileprovider"))
                        .od(1)
                        .og(DisplayUtils.getScreenWidth() / 4)
                        .oe(1)
                        .thumbnailScale(0.85f)
                        .oh(1);
                break;
            case R.id.layout_send_msg:
                if (activity != null) {
                    // Trimmed, so input made only of whitespace counts as empty and gets the toast
                    // instead of being sent.
                    String content = activity.getText().trim();

                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(ResourceCompat.getString(R.string.please_input_content));
                        break;
                    }
                    sendMessage(1, content);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including clicks that matched no case and clicks stopped at the
        // empty-content check.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showDiaryDialog() {
        if (activity != null) {
            // Showing is skipped when the dialog is already up, when the screen is paused, or when
            // the fragment manager has saved its state or been destroyed; in those last cases
            // showing a DialogFragment would fail with IllegalStateException.
            if (diaryDialog != null && diaryDialog.isVisible()) {
                return;
            }
            if (paused) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm == null || fm.isStateSaved() || fm.isDestroyed()) {
                return;
            }

            // One dialog instance, created with chat mode off, is kept and shown again on later
            // calls.
            if (diaryDialog == null) {
                diaryDialog = new ChatSelfDiaryDialogFragment();
                diaryDialog.setChatMode(false);
            }
            diaryDialog.show(
                    activity.getSupportFragmentManager(), diaryDialog.getTag());
        }
    }

    @Override
    public void onItemClick(View view, int position, T data) {
        // Type 2 letters show their image, and types 3 and 4 open the linked diary unless it is
        // deleted; any other type does nothing.
        if (data.getType() == 2) {
            showImage(view, data);
        } else if ((data.getType() == 4 || data.getType() == 3) && !data.getDiary().isDeleted()) {
            IMHelperActivity.Companion.open(view.getContext(), data.getDiary().getId());
        }
    }

    private void showImage(View view, T data) {
        // For image letters the content holds the image address, and an empty one is ignored.
        if (TextUtils.isEmpty(data.getContent())) {
            return;
        }
        String imageUrl = data.getContent();

        ImageView v = view.findViewById(R.id.iv_content);

        // Shows a one-image list starting at index 0, anchored on the iv_content view found inside
        // the clicked item.
        ImageViewerHelper.INSTANCE.showImages(
                v, Collections.singletonList(imageUrl), 0);
    }

    private void hideLoading() {
        if (activity != null) {
            activity.hideLoadingView();
        }
    }

    /**
     * handle the chosen photo
     *
     * @param paths image path
     */
    public void onImagesChosen(List<String> paths) {
        // Null or empty results are ignored; only the first path is sent, as a type 2 letter.
        if (CollectionUtil.isEmpty(paths)) {
            return;
        }
        LogUtil.d("onChosenImg", "path---" + paths.get(0));
        sendMessage(2, paths.get(0));
    }

    private void scrollToBottom() {
        if (activity != null) {
            activity.scrollListToBottom();
        }
    }

    public boolean isBlackMode() {
        return blackMode;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Resets the globals set in onCreate, so other code no longer sees the feedback
        // conversation as open and current.
        AppState.feedbackOpen = false;
        AppConfig.currentSid = "";
        super.onDestroy();
    }

    /**
     * Handles one page of letters for both loadLetters and reloadLetters, which the refreshing
     * flag tells apart.
     */
    private class LettersObserver extends DefaultObserver<List<LetterModel>> {
        @Override
        public void onNext(List<LetterModel> letters) {
            super.onNext(letters);
            if (activity != null) {
                // An empty page keeps lastScore, so a later pull asks past the same letter again.
                lastScore =
                        CollectionUtil.isEmpty(letters)
                                ? lastScore
                                : letters.get(letters.size() - 1).getScore();
                // A reload replaces the list and clears the flag, so the pages that follow are
                // appended.
                if (refreshing) {
                    activity.showLetters(letters);
                    refreshing = false;
                } else {
                    activity.appendLetters(letters);
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Completion and error both hide the loading view and stop the refresh indicator, so
            // neither stays visible after a request ends.
            hideLoading();
            finishRefresh();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            hideLoading();
            // Clearing the flag on failure means the next page is appended rather than replacing
            // the list.
            if (refreshing) {
                refreshing = false;
            }
            finishRefresh();
        }
    }

    /**
     * Handles the result of one send; success, completion and error all set success back to true,
     * so the next sendMessage can run.
     */
    private class SendObserver extends DefaultObserver {
        @Override
        public void onNext(Object letter) {
            handleSent((LetterModel) letter);
        }

        public void handleSent(LetterModel letter) {
            super.onNext(letter);
            // The diary dialog closes only after a diary send succeeds, so a failed send leaves it
            // open for another try.
            if (diarySendPending) {
                diarySendPending = false;
                if (diaryDialog != null) {
                    diaryDialog.dismiss();
                }
            }

            // The list scrolls before the new letter is added; the server's LetterModel is then
            // shown wrapped in LetterModelRight.
            scrollToBottom();
            if (activity != null) {
                activity.addLetter(new LetterModelRight(letter));
            }
            success = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            success = true;
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // Reset on failure too, otherwise every later send would be dropped by the guard in
            // sendMessage.
            success = true;
        }
    }
}
