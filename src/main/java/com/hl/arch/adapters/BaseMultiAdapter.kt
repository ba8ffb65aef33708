/*
 * Adapter for rows of several types. getItemViewType asks registerItemProvider for each position's
 * provider and caches it by its view type. onCreateViewHolder inflates that provider's layout, and
 * onBindViewHolder lets the provider bind the item and handle clicks.
 */
package com.hl.arch.adapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hl.arch.adapters.itemprovider.BaseItemProvider
import com.hl.arch.adapters.viewholder.BaseViewHolder

/**
 * A RecyclerView adapter whose rows are drawn by the BaseItemProvider chosen per item.
 */
abstract class BaseMultiAdapter<T>(data: MutableList<T>) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var data: MutableList<T> = data
        private set

    /**
     * Providers are keyed by itemViewType, and a later provider with the same type replaces the
     * earlier one.
     */
    private val providers = SparseArray<BaseItemProvider<T>>()

    /** The provider that draws itemData at position; its itemViewType is the row's view type. */
    abstract fun registerItemProvider(position: Int, itemData: T): BaseItemProvider<T>

    fun updateData(newData: List<T>) {
        data = newData.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * RecyclerView calls this before creating a holder for the position, which fills providers
     * before onCreateViewHolder reads it.
     */
    override fun getItemViewType(position: Int): Int {
        val provider = registerItemProvider(position, data[position])
        providers.put(provider.itemViewType, provider)
        return provider.itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // Uses the provider last cached for this view type.
        val view = LayoutInflater.from(parent.context).inflate(providers[viewType].layoutId, parent, false)
        return BaseViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val provider = providers[holder.itemViewType]
        provider.onItemBind(holder, data[position])
        // A new listener is set on every bind. The position is read at click time so that it
        // follows moves, and NO_POSITION, as reported for a row being removed, is ignored.
        holder.itemView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) provider.onItemClick(it, clicked, data[clicked])
        }
    }
}
