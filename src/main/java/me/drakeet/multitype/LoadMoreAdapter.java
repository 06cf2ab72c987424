/*
 * Extends MultiTypeAdapter so that the list can show either one load-more footer row after the
 * data items or a single empty-view row in place of them. getItemCount and getItemViewType work
 * out from the flags and the item list which of these rows exist. Binding any position runs the
 * auto-load and load-more checks before data rows are passed on to the parent class. The footer
 * and empty rows skip the parent's lifecycle callbacks and take a full row in grid and staggered
 * layouts. The footer and data rows run item animations when attached.
 */
package me.drakeet.multitype;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Adapter with an optional load-more footer, an empty view and item animations.
 *
 * @see MultiTypeAdapter MultiTypeAdapter
 */
public class LoadMoreAdapter<T> extends MultiTypeAdapter {

    /**
     * View type of the load-more footer
     */
    private static final int TYPE_LOAD = 546;
    /**
     * View type of the empty view
     */
    private static final int TYPE_EMPTY = 1365;

    /**
     * Set again from the parent view on every onCreateViewHolder call, so it holds the most recent
     * parent's context.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private RecyclerView mRecyclerView;
    private FrameLayout emptyView;
    /**
     * Guards triggerLoadMore: the listener is called only while this is false, and it is set to
     * true just before the call.
     */
    private boolean loadingMore;
    private boolean loadMoreEnabled;
    private boolean loadFailed;
    private boolean showEmptyView;
    /**
     * Number of trailing adapter positions that count as near the end for load-more.
     */
    private int loadMoreThreshold;

    private boolean autoLoadEnabled;
    private int duration;
    /**
     * Layout position of the last animated row; with onlyAnimateNewItems set, only rows past it
     * are animated.
     */
    private int lastAnimatedPosition;
    private boolean onlyAnimateNewItems;
    private boolean animationEnabled;
    private int autoLoadThreshold;

    private LoadMoreListener loadMoreListener;
    private AutoLoadListener autoLoadListener;
    private SpanSizeProvider spanSizeProvider;

    private Interpolator mInterpolator;
    private me.drakeet.multitype.a.a_2 defaultAnimation;
    private me.drakeet.multitype.a.a_2 customAnimation;


    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    /**
     * Fires auto load if autoLoad is enabled and the bound position is within the threshold
     *
     * @param dataItemPosition the adapter position being bound
     */
    private void maybeAutoLoad(int dataItemPosition) {
        // Fires for positions at or below the threshold, so near the top of the list. With a
        // threshold of 2, binding positions 0, 1 or 2 calls the listener. No flag blocks repeats,
        // so every such bind calls it again.
        if (isAutoLoadEnabled() && !isLoadFailed() && dataItemPosition <= autoLoadThreshold) {
            if (autoLoadListener != null) {
                autoLoadListener.onAutoLoad();
            }
        }
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * Gets the load more views count of recyclerView.
     *
     * @return 0(empty) or 1(load more)
     */
    public int getLoadMoreCount() {
        // No footer without a listener or while disabled, and none for an empty list, where the
        // empty view may apply instead.
        if (loadMoreListener == null || !loadMoreEnabled) {
            return 0;
        }
        if (getItems().size() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Determines whether fires the load more event.
     */
    private void triggerLoadMore(int dataItemPosition) {
        if (getLoadMoreCount() == 0) {
            return;
        }
        // Fires only within the last loadMoreThreshold positions. For example, 10 items plus a
        // footer gives a count of 11, and with a threshold of 3 only positions 8, 9 and 10 pass.
        if (dataItemPosition < getItemCount() - loadMoreThreshold) {
            return;
        }
        if (!loadingMore) {
            loadingMore = true;
            if (getRecyclerView() != null) {
                // Posting defers onLoadMore until after the current bind, so the listener does not
                // change the adapter's data during layout.
                getRecyclerView().post(new Runnable() {
                    @Override public void run() {
                        loadMoreListener.onLoadMore();
                    }
                });
            } else {
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Gets the empty view count of recyclerView.
     *
     * @return 0(not empty) or 1(empty)
     */
    public int getEmptyViewCount() {
        // The empty row needs a container that has at least one child, the showEmptyView flag set,
        // and no items.
        if (emptyView == null || emptyView.getChildCount() == 0 || !showEmptyView) {
            return 0;
        }
        if (getItems().size() != 0) {
            return 0;
        }
        return 1;
    }

    @Override public int getItemCount() {
        int count;
        // An empty row replaces everything, so the count is 1. Otherwise it is the items plus an
        // optional footer, for example 10 + 1 = 11.
        if (getEmptyViewCount() == 1) {
            count = 1;
        } else {
            count = getItems().size() + getLoadMoreCount();
        }
        return count;
    }

    @Override public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return TYPE_EMPTY;
        } else {
            // Any position past the data, such as position 10 with 10 items, is the footer.
            if (position < getItems().size()) {
                return super.getItemViewType(position);
            } else {
                return TYPE_LOAD;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case TYPE_LOAD:
                return null;
            case TYPE_EMPTY:
                return createFooterViewHolder(emptyView);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position,
                                           List<Object> payloads) {
        // Both checks run before the type test, so binding the footer or empty row also counts
        // toward loading.
        maybeAutoLoad(position);
        triggerLoadMore(position);
        int viewType = holder.getItemViewType();
        // Extra rows have no data to bind, so the parent class never sees them.
        if (viewType == TYPE_LOAD || viewType == TYPE_EMPTY) {
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Creates the holder for the empty view. Override this method to change it.
     *
     * @param view the view to be held
     * @return new created view holder
     */
    protected a_2 createFooterViewHolder(View view) {
        return new a_2(view);
    }

    /**
     * Extra rows span the full width in staggered grids. The empty row is never animated, while
     * the footer and data rows are.
     */
    @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY || viewType == TYPE_LOAD) {
            setFullSpanIfStaggered(holder);
            if (viewType == TYPE_LOAD) {
                startItemAnimation(holder);
            }
        } else {
            super.onViewAttachedToWindow(holder);
            startItemAnimation(holder);
        }
    }

    @Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // Only data holders reach the parent's detach handling.
        if (viewType == TYPE_EMPTY || viewType == TYPE_LOAD) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY || viewType == TYPE_LOAD) {
            return;
        }
        super.onViewRecycled(holder);
    }

    @Override public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY || viewType == TYPE_LOAD) {
            // Returning false tells RecyclerView not to recycle these extra views.
            return false;
        }
        return super.onFailedToRecycleView(holder);
    }

    /**
     * Sets the staggered grid position span to full.
     *
     * @param holder the holder whose layout params are updated
     */
    protected void setFullSpanIfStaggered(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams())
                    .setFullSpan(true);
        }
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets this lookup, and it replaces any
        // lookup set before. Extra rows take every span; with 3 spans the footer fills the row.
        // Data rows take 1 span unless a provider gives their size.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (spanSizeProvider == null) {
                        return isExtraViewType(type) ? gridManager.getSpanCount() : 1;
                    } else {
                        if (isExtraViewType(type)) {
                            return gridManager.getSpanCount();
                        } else {
                            return spanSizeProvider.getSpanSize2(gridManager, position);
                        }
                    }
                }
            });
        }
    }

    private void startItemAnimation(RecyclerView.ViewHolder holder) {
        // With onlyAnimateNewItems set, a row animates only past the last animated position. If
        // that was 5, scrolling back to 4 does nothing.
        if (animationEnabled &&
                (!onlyAnimateNewItems || holder.getLayoutPosition() > lastAnimatedPosition)) {
            // A custom animation, when set, is used instead of the default one.
            Animator[] animators = (customAnimation == null
                                    ? defaultAnimation
                                    : customAnimation).cH(holder.itemView);
            for (Animator anim : animators) {
                startAnimator(anim, holder.getLayoutPosition());
            }
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnimator(Animator anim, int positon) {
        // Each animator gets the shared duration before it starts.
        anim.setDuration(duration).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Matches the empty and load-more types, which differ from every data type the parent class
     * gives.
     */
    protected boolean isExtraViewType(int viewType) {
        return viewType == TYPE_EMPTY || viewType == TYPE_LOAD;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationType {

    }


    public interface SpanSizeProvider {

        /**
         * Returns the span size of the data item at the given position.
         */
        int getSpanSize2(GridLayoutManager gridManager, int position);
    }


    public interface LoadMoreListener {

        void onLoadMore();
    }


    public interface AutoLoadListener {

        void onAutoLoad();
    }

}
