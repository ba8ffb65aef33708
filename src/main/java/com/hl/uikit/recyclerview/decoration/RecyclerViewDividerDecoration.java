/*
 * Reserves and paints the gap after every item except the last in adapter order. A
 * LinearLayoutManager, or a subclass, with horizontal orientation puts the gap to the right of
 * each item; every other layout manager puts it below. getItemOffsets and onDraw share
 * hasDividerAfter, so drawn strips fall exactly in the reserved space.
 */
package com.hl.uikit.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves dividerSpace pixels between consecutive items (not after the last) and, when a colour is
 * set, fills that gap with it, inset by paddingStart/paddingEnd along the cross axis.
 */
public class RecyclerViewDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerSpace;
    /**
     * A value of 0 skips drawing and leaves only the empty space.
     */
    private int color;
    private int paddingStart;
    private int paddingEnd;
    /**
     * A single Paint is reused across draws; onDraw sets its colour each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int getDividerSpace() {
        return dividerSpace;
    }

    public void setDividerSpace(int dividerSpace) {
        // Changing the spacing does not request a layout by itself; the new value is read on the
        // next getItemOffsets.
        this.dividerSpace = dividerSpace;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any manager that is not a LinearLayoutManager is treated as vertical.
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean hasDividerAfter(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap and position 4 does not. Views without an
        // adapter position get none.
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDividerAfter(view, parent, state)) {
            // The last item and unpositioned views reserve nothing.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, dividerSpace);
        } else {
            outRect.set(0, 0, dividerSpace, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent colour or a zero or negative gap means there is nothing to paint.
        if (color == 0 || dividerSpace <= 0) {
            return;
        }
        paint.setColor(color);
        boolean vertical = isVertical(parent);
        // Only attached children are visited, so strips are drawn just for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAfter(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The strip starts below the bottom margin and follows the item's translationY
                // during animations, e.g. bottom 200, margin 8 and space 2 give a strip from 208
                // to 210.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's inner width, shortened by paddingStart on the left and
                // paddingEnd on the right.
                canvas.drawRect(parent.getPaddingLeft() + paddingStart, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingEnd, top + dividerSpace, paint);
            } else {
                // Horizontal counterpart: the strip starts right of the item's margin, and
                // paddingStart and paddingEnd inset it from the top and bottom.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop() + paddingStart,
                        left + dividerSpace, parent.getHeight() - parent.getPaddingBottom() - paddingEnd, paint);
            }
        }
    }
}
