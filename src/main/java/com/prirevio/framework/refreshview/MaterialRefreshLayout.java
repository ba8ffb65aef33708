package com.prirevio.framework.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.prirevio.framework.R;

/**
 * Pull-to-refresh container around one content view. Pulling down at the top of the content past
 * the trigger height starts a refresh; with load-more on, pulling up at its end starts a load-more.
 * The content stays moved aside, with a spinner in the gap, until finishRefresh or
 * finishRefreshLoadMore is called.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int DRAG_RATE = 2;
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int triggerHeight;
    private final int maxDragHeight;
    private final int progressSize;
    private final int touchSlop;

    private View childView;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private MaterialRefreshListener refreshListener;

    private boolean isLoadMore;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private float downY;
    private int pullDirection = PULL_NONE;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialRefreshLayout, defStyleAttr, 0);
        isLoadMore = typedArray.getBoolean(R.styleable.MaterialRefreshLayout_isLoadMore, false);
        typedArray.recycle();
        float density = getResources().getDisplayMetrics().density;
        triggerHeight = (int) (70 * density);
        maxDragHeight = (int) (140 * density);
        progressSize = (int) (36 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        childView = getChildAt(0);
        headerProgress = addProgress(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerProgress = addProgress(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addProgress(int gravity) {
        ProgressBar progressBar = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(progressSize, progressSize, gravity);
        params.topMargin = params.bottomMargin = (triggerHeight - progressSize) / 2;
        progressBar.setVisibility(GONE);
        addView(progressBar, params);
        return progressBar;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void finishRefresh() {
        isRefreshing = false;
        if (headerProgress != null) {
            headerProgress.setVisibility(GONE);
        }
        if (!isLoadingMore) {
            moveContent(0);
        }
    }

    public void finishRefreshLoadMore() {
        isLoadingMore = false;
        if (footerProgress != null) {
            footerProgress.setVisibility(GONE);
        }
        if (!isRefreshing) {
            moveContent(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (childView == null || isRefreshing || isLoadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = findPullDirection(ev.getY() - downY);
                if (pullDirection != PULL_NONE) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (childView == null || isRefreshing || isLoadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullDirection == PULL_NONE) {
                    pullDirection = findPullDirection(dy);
                    if (pullDirection == PULL_NONE) {
                        return true;
                    }
                }
                float offset = dy / DRAG_RATE;
                if (pullDirection == PULL_DOWN) {
                    childView.setTranslationY(Math.max(0, Math.min(offset, maxDragHeight)));
                    headerProgress.setVisibility(VISIBLE);
                } else {
                    childView.setTranslationY(Math.min(0, Math.max(offset, -maxDragHeight)));
                    footerProgress.setVisibility(VISIBLE);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = Math.abs(childView.getTranslationY());
                if (pullDirection == PULL_DOWN && moved >= triggerHeight) {
                    startRefresh();
                } else if (pullDirection == PULL_UP && moved >= triggerHeight) {
                    startLoadMore();
                } else {
                    headerProgress.setVisibility(GONE);
                    footerProgress.setVisibility(GONE);
                    moveContent(0);
                }
                pullDirection = PULL_NONE;
                return true;
            default:
                return true;
        }
    }

    private int findPullDirection(float dy) {
        if (dy > touchSlop && !canScroll(childView, -1)) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && isLoadMore && !canScroll(childView, 1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    private void startRefresh() {
        isRefreshing = true;
        headerProgress.setVisibility(VISIBLE);
        moveContent(triggerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        isLoadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        moveContent(-triggerHeight);
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    private void moveContent(float translationY) {
        if (childView != null) {
            childView.animate().translationY(translationY).setDuration(200).start();
        }
    }

    /**
     * Whether the view, or a visible view inside it, can still scroll in the direction.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
