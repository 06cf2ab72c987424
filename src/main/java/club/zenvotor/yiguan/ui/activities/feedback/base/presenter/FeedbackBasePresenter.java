package club.zenvotor.yiguan.ui.activities.feedback.base.presenter;

import android.os.Bundle;

import club.zenvotor.yiguan.domain.interactor.UseCase;
import club.zenvotor.yiguan.ui.activities.feedback.FeedBackActivity;

/**
 * Base of the feedback presenter: holds its screen until onDestroy and the use case that loads the
 * letters, and shows or ends the screen's loading and pull states.
 */
public abstract class FeedbackBasePresenter<V extends FeedBackActivity> {
    protected V activity;
    protected UseCase loadUseCase;

    public FeedbackBasePresenter(V activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedState) {
    }

    public void onDestroy() {
        if (loadUseCase != null) {
            loadUseCase.dispose();
        }
        activity = null;
    }

    protected void showLoading(boolean cancelable) {
        if (activity != null) {
            activity.showLoadingView();
        }
    }

    protected void finishRefresh() {
        if (activity != null) {
            activity.finishRefresh();
        }
    }
}
