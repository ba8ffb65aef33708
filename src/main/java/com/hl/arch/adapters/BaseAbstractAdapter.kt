/*
 * A RecyclerView adapter for lists that use a single row layout. Each row is inflated from
 * itemLayout, and on every bind onItemInit and then onItemBind receive the row's item.
 */
package com.hl.arch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A single-layout RecyclerView adapter: onItemInit sets up a row (listeners), onItemBind fills it.
 */
abstract class BaseAbstractAdapter<T>(data: List<T>?) : RecyclerView.Adapter<BaseAbstractAdapter.ViewHolder>() {

    /**
     * This copies the constructor list, so later changes to the caller's list are not shown; a
     * null list gives an empty adapter.
     */
    private var data: MutableList<T> = data?.toMutableList() ?: mutableListOf()

    abstract val itemLayout: Int

    abstract fun onItemInit(viewHolder: ViewHolder, position: Int, itemData: T?)

    abstract fun onItemBind(viewHolder: ViewHolder, itemData: T?)

    /**
     * Replaces the whole list and redraws every row, with no per-item animation.
     */
    fun updateData(newData: List<T>) {
        data = newData.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull yields null instead of throwing when position is outside the list.
        val itemData = data.getOrNull(position)
        onItemInit(holder, position, itemData)
        onItemBind(holder, itemData)
    }

    /**
     * getView returns null for an id that is not in the row; a wrong V type fails only where the
     * caller uses the result.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Suppress("UNCHECKED_CAST")
        fun <V : View?> getView(@IdRes id: Int): V? = itemView.findViewById<View>(id) as V?
    }
}
