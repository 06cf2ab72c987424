package club.zenvotor.yiguan.ui.activities.feedback.base;

import android.view.View;

/** A tap on a letter of the feedback list. */
public interface FeedbackItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
