/*
 * Row holder of a BaseMultiAdapter that keeps its adapter and finds child views by id through an
 * unchecked cast.
 */
package com.hl.arch.adapters.viewholder

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.hl.arch.adapters.BaseMultiAdapter

/**
 * Holder of a BaseMultiAdapter row; knows its adapter.
 */
class BaseViewHolder<T>(itemView: View, val adapter: BaseMultiAdapter<T>) : RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    fun <V : View?> getView(@IdRes id: Int): V? = itemView.findViewById<View>(id) as V?
}
