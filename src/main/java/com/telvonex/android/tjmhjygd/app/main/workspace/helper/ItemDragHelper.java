/*
 * Lets a RecyclerView reorder its rows by dragging. getMovementFlags grants four-way drags when
 * the list uses a GridLayoutManager and only up/down drags otherwise, and it grants no swipe
 * directions. Each onMove step reorders the caller's list in place and then tells the adapter what
 * moved. The row background is cleared to transparent while a row is dragged and again when it is
 * released.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;

import java.util.Collections;
import java.util.List;

public class ItemDragHelper<T> extends ItemTouchHelper.Callback {

    private WorkSpaceAdapter mAdapter;

    /**
     * The caller's list, held by reference and reordered in place, so any other holder of the same
     * list sees the new order.
     */
    private List<T> data;

    public ItemDragHelper(WorkSpaceAdapter adapter, List<T> data) {
        mAdapter = adapter;
        this.data = data;
    }

    /**
     * 拖拽的方向事件控制
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid rows sit beside each other, so sideways drags are needed there; in a linear list,
        // vertical moves are enough.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // A swipe mask of 0 disables swiping, so onSwiped is not expected to be called.
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    /**
     * 拖拽过程中的回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps carry the dragged item step by step: moving from 1 to 4 swaps (1,2),
        // (2,3), (3,4), so the item ends at 4 and the old items 2 to 4 each shift up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i+1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i-1);
            }
        }
        // notifyItemMoved animates the move; the range call then rebinds every row between the two
        // ends, for example start 1 and count 4 for a move from 1 to 4, so position-dependent
        // content is refreshed.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        mAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged row at its new position.
        return true;
    }

    /**
     * Left empty because no swipe directions are granted.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Keeps the base behaviour, which starts a drag on long press.
        return super.isLongPressDragEnabled();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state (drag or swipe) sets the selected row's background to 0, which is
        // fully transparent ARGB.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(0);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called when the drag ends, so the row's background is also left transparent after it is
        // dropped.
        viewHolder.itemView.setBackgroundColor(0);
    }
}
