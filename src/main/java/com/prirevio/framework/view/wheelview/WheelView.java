/*
 * Keeps one pixel offset, scrollPosition, and derives drawing, the current index and snapping from
 * it. Touches go through a GestureDetector: drags move the offset, flings start the OverScroller,
 * and a release without a fling snaps at once. computeScroll copies the scroller's position each
 * frame and steps through fling, settle and idle, so an uninterrupted fling ends in a snap to the
 * nearest item. The listener is told when that snap ends. When not cyclic, the offset is clamped
 * to the list's range.
 */
package com.prirevio.framework.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.prirevio.framework.view.wheelview.adapter.WheelAdapter;
import com.prirevio.framework.view.wheelview.listener.OnItemSelectedListener;

/**
 * Vertical wheel of text items; the item on the centre line is the current one. Drags and flings
 * scroll it, and it always comes to rest on an item, then reports that item to the listener.
 * When cyclic, the items repeat without end.
 */
public class WheelView extends View {

    /**
     * Rows the measured height holds; onDraw draws a few more rows above and below so partly
     * visible items appear.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING_MULTIPLIER = 1.6f;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    /**
     * The fling and settle states tell computeScroll what to do when the scroller stops: fling
     * leads to a snap, and settle leads to idle and a listener call.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SETTLE = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final float textBaselineOffset;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = true;
    /** Scroll position in pixels; item i is on the centre line at i * itemHeight. */
    private int scrollPosition;
    private int state = STATE_IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Item pitch is 1.6 times the text height; with ascent -40 and descent 10 it is (int)(1.6
        // * 50) = 80 px.
        itemHeight = (int) (LINE_SPACING_MULTIPLIER * (metrics.descent - metrics.ascent));
        // Centres the glyphs on a row's centre: with ascent -40 and descent 10 the baseline sits
        // 15 below the centre, so the text spans 25 above to 25 below it.
        textBaselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap, so the finger takes over from a running
                // animation.
                scroller.forceFinished(true);
                state = STATE_IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new y, so dragging up raises the offset and
                // brings later items to the centre.
                scrollPosition = clamp(scrollPosition + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In cyclic mode the bounds are half the int range each way, which leaves a fling
                // practically unbounded.
                int min = isCyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = isCyclic ? Integer.MAX_VALUE / 2 : maxScroll();
                // Velocity is negated for the same reason as in onScroll: an upward fling must
                // raise the offset.
                scroller.fling(0, scrollPosition, 0, (int) -velocityY, 0, 0, min, max);
                state = STATE_FLING;
                invalidate();
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Keeps the current position; on a shorter list it moves to the last item.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollPosition = clamp(scrollPosition);
        // The measured width depends on the widest item text, so a new adapter needs a new measure
        // pass.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        // Stops any animation and sets the offset directly without calling the listener; in cyclic
        // mode an index past the end is kept and shown modulo the count.
        scroller.forceFinished(true);
        state = STATE_IDLE;
        scrollPosition = clamp(currentItem * itemHeight);
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item; for example, offset 130 with pitch 80 gives 1.625, so index
        // 2.
        int index = Math.round((float) scrollPosition / itemHeight);
        if (isCyclic) {
            // Java's % keeps the sign, so the count is added back: index -1 with 5 items gives (-1
            // + 5) % 5 = 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxScroll() {
        return Math.max(0, itemCount() - 1) * itemHeight;
    }

    private int clamp(int position) {
        return isCyclic ? position : Math.max(0, Math.min(position, maxScroll()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = (int) maxTextWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two dividers frame the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        // Math.floor keeps negative cyclic offsets right, where int division would round toward
        // zero. For example, offset 250 with pitch 100 gives first = 2 - 3 - 1 = -2 and last = 7.
        int first = (int) Math.floor((float) scrollPosition / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (isCyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float itemCenterY = centerY + (i * itemHeight - scrollPosition);
            // Only the row within half a pitch of the centre line gets the dark colour.
            boolean isCenter = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            textPaint.setColor(isCenter ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, itemCenterY + textBaselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over a drag that started here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs after the detector, which sets STATE_FLING during this same up event when it sees a
        // fling, so only a release without a fling snaps here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && state == STATE_IDLE) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each call copies its position and asks for another animation
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (state == STATE_FLING) {
            settle();
        } else if (state == STATE_SETTLE) {
            state = STATE_IDLE;
            notifySelected();
        }
    }

    /**
     * Scrolls to the nearest item; once there the listener is told.
     */
    private void settle() {
        // Targets the nearest item; for example, offset 130 with pitch 100 moves by -30 over 200
        // ms.
        int target = Math.round((float) scrollPosition / itemHeight) * itemHeight;
        if (target == scrollPosition) {
            state = STATE_IDLE;
            notifySelected();
            return;
        }
        scroller.startScroll(0, scrollPosition, 0, target - scrollPosition, 200);
        state = STATE_SETTLE;
        postInvalidateOnAnimation();
    }

    private void notifySelected() {
        if (onItemSelectedListener != null) {
            // Posted, so the listener runs after the current touch or draw pass; the index is read
            // when the posted call runs.
            post(() -> onItemSelectedListener.onItemSelected(getCurrentItem()));
        }
    }
}
