/*
 * Draws one row type of a BaseMultiAdapter: itemViewType keys it, layoutId is inflated, and clicks
 * do nothing unless overridden.
 */
package com.hl.arch.adapters.itemprovider

import android.view.View
import com.hl.arch.adapters.viewholder.BaseViewHolder

/**
 * Renders one view type of a BaseMultiAdapter.
 */
abstract class BaseItemProvider<T> {

    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun onItemBind(holder: BaseViewHolder<T>, itemData: T)

    open fun onItemClick(itemView: View, position: Int, itemData: T) {}
}
