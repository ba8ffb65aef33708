/*
 * Turns a RecyclerView adapter's items into the pages of a ViewFlipper. Setting adapter rebuilds
 * every page at once, and setting orientation swaps the slide animations. Nothing is recycled:
 * each item gets its own view holder, created and bound once.
 */
package com.telvonex.android.tjmhjygd.wigget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewFlipper whose pages come from a RecyclerView adapter: one page per item, built and bound
 * when the adapter is set. orientation picks the flip direction (0 horizontal, 1 vertical).
 */
class RecyclerFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            populate()
        }

    var orientation: Int = 0
        set(value) {
            field = value
            applyAnimations()
        }

    init {
        applyAnimations()
    }

    @Suppress("UNCHECKED_CAST")
    private fun populate() {
        // Stops flipping and removes the old pages before rebuilding. A null adapter leaves the
        // flipper empty.
        stopFlipping()
        removeAllViews()
        val adapter = adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        for (position in 0 until adapter.itemCount) {
            // Going through createViewHolder and bindViewHolder runs the adapter's own create and
            // bind code for the item's view type.
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            addView(holder.itemView)
        }
    }

    private fun applyAnimations() {
        val vertical = orientation == 1
        // Offsets are fractions of the parent. The new page comes in from one width to the right,
        // or one height below when vertical. The old page leaves one width to the left, or one
        // height up.
        inAnimation = slide(if (vertical) 0f else 1f, if (vertical) 1f else 0f, 0f, 0f)
        outAnimation = slide(0f, 0f, if (vertical) 0f else -1f, if (vertical) -1f else 0f)
    }

    private fun slide(fromX: Float, fromY: Float, toX: Float, toY: Float): Animation {
        val type = Animation.RELATIVE_TO_PARENT
        // Each slide lasts 500 ms.
        return TranslateAnimation(type, fromX, type, toX, type, fromY, type, toY).apply { duration = 500 }
    }
}
