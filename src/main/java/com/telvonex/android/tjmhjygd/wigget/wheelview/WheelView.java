/*
 * Renders a vertical picker. A private LinearLayout of item views is never attached to the window;
 * it is measured and laid out by hand, then drawn translated so currentItem sits between two
 * divider lines. The position is currentItem plus scrollingOffset in pixels. doScroll adds to the
 * offset and moves currentItem as whole items pass, so the offset stays within about one item.
 * Drags call doScroll directly, while flings, scroll() and settling run a Scroller stepped by
 * MSG_STEP messages every FRAME_DELAY ms. When the scroller stops, justify animates to the nearest
 * item, and that animation's end tells the scroll listeners.
 */
package com.telvonex.android.tjmhjygd.wigget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.telvonex.android.tjmhjygd.wigget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The adapter's item views are stacked in an off-screen column that is
 * drawn with the current item centred between two lines; dragging or flinging moves the column
 * and the wheel comes to rest on the nearest item. Movement is animated on the main looper.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SCROLLING_DURATION = 400;
    private static final int FRAME_DELAY = 16;
    private static final int MSG_STEP = 1;
    private static final int MSG_JUSTIFY = 2;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight = 0;
    /**
     * Pixel shift from having currentItem centred. A positive value moves the column down,
     * bringing earlier items into view.
     */
    private int scrollingOffset = 0;

    private final LinearLayout itemsLayout;
    /**
     * Adapter index of the first child in itemsLayout. It is negative when fillers pad the start.
     */
    private int firstItem;
    /**
     * Set when the column must be rebuilt around currentItem before the next draw.
     */
    private boolean itemsDirty = true;
    /**
     * Views taken out of the column on a rebuild, handed back to the adapter as convertView.
     */
    private final List<View> recycled = new ArrayList<>();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position at the previous step, so each step feeds doScroll only the change since
     * then.
     */
    private int lastScrollY;
    /**
     * True between the started and finished notifications, so each is sent once per gesture or
     * animation.
     */
    private boolean scrollingPerformed;
    /**
     * Marks the running animation as the settle, so its end calls finishScrolling instead of
     * settling again.
     */
    private boolean justifying;
    /**
     * Set by onFling so that the ACTION_UP ending the fling does not also call justify on top of
     * the fling animation.
     */
    private boolean flingStarted;
    private final Handler animationHandler;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // A Handler on the main looper, so animation steps touch the view on the UI thread.
        animationHandler = new Handler(Looper.getMainLooper(), this::handleAnimation);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is positive when the finger moves up. Negated, a downward drag raises
                // the offset and shows earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flingStarted = true;
                lastScrollY = 0;
                // Flings from 0 with the negated velocity over an effectively unbounded range.
                // handleAnimation feeds the negated change in currY to doScroll, so the fling
                // moves the same way a drag would. lastScrollY 0 matches the start position.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                justifying = false;
                startScrolling();
                nextFrame();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A new adapter drops the old column and the recycled views, since those came from the
        // previous adapter.
        itemsLayout.removeAllViews();
        recycled.clear();
        scrollingOffset = 0;
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps index into range and drops any partial offset. Listeners hear only a real change, and
     * they are called over a copy so one may add others while it runs. With no adapter or no items
     * nothing happens.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The column is built around currentItem, so it has to be rebuilt.
            itemsDirty = true;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Moves the wheel by itemsToScroll items from where it stands (negative moves up), animated
     * over time ms (0 for the default duration). The scrolling listeners hear the start and, once
     * the wheel rests, the finish.
     */
    public void scroll(int itemsToScroll, int time) {
        // With the wheel at rest (offset 0) and itemHeight 40, scroll(2, 0) gives a distance of
        // 80. handleAnimation then feeds doScroll a total of -80, which moves currentItem two
        // items forward.
        int distance = itemsToScroll * itemHeight - scrollingOffset;
        scroller.forceFinished(true);
        // Drops any queued step or settle so that two animations never drive the wheel at once.
        animationHandler.removeCallbacksAndMessages(null);
        lastScrollY = 0;
        justifying = false;
        startScrolling();
        // Nothing to move. The settle still goes through the handler and ends with the finished
        // notification.
        if (distance == 0) {
            animationHandler.sendEmptyMessage(MSG_JUSTIFY);
            return;
        }
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        nextFrame();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void nextFrame() {
        animationHandler.removeMessages(MSG_STEP);
        // Replaces any queued step, so at most one MSG_STEP is pending.
        animationHandler.sendEmptyMessageDelayed(MSG_STEP, FRAME_DELAY);
    }

    private boolean handleAnimation(Message msg) {
        if (msg.what == MSG_JUSTIFY) {
            justify();
            return true;
        }
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        // The scroller moves from 0 toward its target, and the wheel moves by the negated change.
        int delta = lastScrollY - currY;
        lastScrollY = currY;
        if (delta != 0) {
            doScroll(delta);
        }
        // Within a pixel of the end counts as done, so rounding does not leave one last tiny step.
        if (Math.abs(currY - scroller.getFinalY()) < 1) {
            scroller.forceFinished(true);
        }
        // Three outcomes: still moving, so queue the next frame; main move over, so settle; settle
        // over, so notify finish.
        if (!scroller.isFinished()) {
            nextFrame();
        } else if (!justifying) {
            justify();
        } else {
            finishScrolling();
        }
        return true;
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Settles on the nearest item: past half an item the wheel goes on to the next one.
     */
    private void justify() {
        justifying = true;
        int offset = scrollingOffset;
        int count = itemsCount();
        // Crosses to the neighbouring item only when one exists on that side and more than half an
        // item is showing. Example: itemHeight 40 with offset 25 and an earlier item present.
        // Since 25 > 20, the offset becomes -15, and the animation adds 15 to reach 40, which
        // doScroll turns into the earlier item. With offset 15 the animation brings it back to 0
        // instead.
        if (itemHeight > 0 && (offset > 0 ? currentItem > 0 : currentItem < count - 1)
                && Math.abs(offset) > itemHeight / 2) {
            offset += offset > 0 ? -itemHeight : itemHeight;
        }
        // An offset of one pixel or less is zeroed without animating.
        if (Math.abs(offset) > 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            nextFrame();
        } else {
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        if (itemHeight == 0) {
            invalidate();
            return;
        }
        int count = itemsCount();
        // Integer division truncates toward zero, so only whole items passed move currentItem.
        // Example: itemHeight 40, currentItem 5 and offset -95 give shift -2 and pos 7, leaving an
        // offset of -95 + 80 = -15.
        int shift = scrollingOffset / itemHeight;
        int pos = currentItem - shift;
        // Past either end, currentItem stops at that end and the extra offset is kept, to be
        // limited below.
        if (pos < 0) {
            shift = currentItem;
            pos = 0;
        } else if (pos >= count) {
            shift = currentItem - count + 1;
            pos = count - 1;
        }
        // Saved because setCurrentItem zeroes scrollingOffset.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            // This also tells the changing listeners mid-drag and marks the column for rebuild.
            setCurrentItem(pos);
        }
        scrollingOffset = offset - shift * itemHeight;
        // At either end the wheel may be pulled at most one item further.
        if (pos == 0 && scrollingOffset > itemHeight) {
            scrollingOffset = itemHeight;
        } else if (pos == count - 1 && scrollingOffset < -itemHeight) {
            scrollingOffset = -itemHeight;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels return false and take no part in the gesture.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        // A new touch stops any animation where it stands and keeps the parent from intercepting
        // the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flingStarted = false;
            scroller.forceFinished(true);
            animationHandler.removeCallbacksAndMessages(null);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A drag or a tap ends by settling at once. After a fling, the fling animation settles
        // when it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flingStarted) {
            justify();
        }
        return true;
    }

    /**
     * Fills the item column with the items around the current one (empty fillers past the ends).
     */
    private void buildItems() {
        // Children are added in reverse and taken back from the end, so they return in their old
        // order.
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            recycled.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        // One item beyond half the visible count on each side, so the column still covers the view
        // while it moves by up to an item. Example: 5 visible items and currentItem 0 give
        // firstItem -3 and indices -3 to 3, which is three fillers and then items 0 to 3.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = firstItem; i <= currentItem + half; i++) {
            View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View view = null;
            if (viewAdapter != null) {
                view = i >= 0 && i < itemsCount()
                        ? viewAdapter.getItem(i, convert, itemsLayout)
                        : viewAdapter.getEmptyItem(convert, itemsLayout);
            }
            if (view == null) {
                view = new View(getContext());
            }
            // An adapter may return a view that still has a parent. It must be detached before it
            // can be added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        itemsDirty = false;
    }

    private void layoutItems(int width) {
        // Exact width and unbounded height. Since itemsLayout is never attached, it has to be
        // measured and laid out here before it can draw.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // Item height is taken from the first child, which may be a filler, and every row is
            // treated as this tall.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilds the column on each measure so the item height is known. The wanted height is
        // visibleItems times that height, plus padding.
        buildItems();
        int padH = getPaddingLeft() + getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST lets the widest item set the wheel's width within the space offered.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH), MeasureSpec.AT_MOST);
        itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        int width = resolveSize(Math.max(itemsLayout.getMeasuredWidth() + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Rebuilds only when marked, and lays the column out again when it asks for layout or the
        // content width has changed since measuring.
        if (itemsDirty || itemsLayout.isLayoutRequested() || itemsLayout.getWidth() != width) {
            if (itemsDirty) {
                buildItems();
            }
            layoutItems(width);
        }
        // Example: itemHeight 40, view height 200, currentItem 10 and firstItem 6 give top = 4 ×
        // 40 + (40 − 200) / 2 = 80. After translating by -80, the current item's top is at y 80,
        // between the lines at 80 and 120.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.save();
        canvas.translate(getPaddingLeft(), -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the scroller and queued messages so no step runs after detaching. The flags are
        // reset so the next gesture sends a started notification again.
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        animationHandler.removeCallbacksAndMessages(null);
        scrollingPerformed = false;
        justifying = false;
    }
}
