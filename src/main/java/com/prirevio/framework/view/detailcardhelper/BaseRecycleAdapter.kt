/*
 * Abstract RecyclerView adapter that keeps a mutable list, inflates one layout per item and hands
 * each item to a subclass to bind. Subclasses supply the layout id, build the holder from the
 * inflated view and fill it in onBindView. Callers set the list through refreshView and empty it
 * with clear. When the adapter is attached to a grid, it installs a span rule that widens the
 * first position.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.framework.utils.GlideUtil

/**
 * RecycleView 基类 Adapter
 *
 */
abstract class BaseRecycleAdapter<T, VH : RecyclerView.ViewHolder> internal constructor(protected var ctx: Context) : RecyclerView.Adapter<VH>() {
    protected var data: MutableList<T>? = null



    /**
     * A new lookup is built on each read, and every lookup it builds delegates to initSpanSize.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return initSpanSize(position)
            }
        }

    /**
     * 集合是否为空
     */
    private fun isEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Returns without notifying when the list is null or already empty, so no needless full
     * refresh runs.
     */
    fun clear() {
        if (isEmpty(data)) {
            return
        }
        data!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? {
        return data!![position]
    }

    override fun getItemCount(): Int {
        return if (isEmpty(data)) {
            0
        } else data!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    protected abstract fun getLayoutId(): Int

    /**
     * Returns 2 for position 0 and 1 otherwise, so in a two-span grid position 0 fills a row and
     * positions 1 and 2 share the next.
     */
    fun initSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }

    /**
     * 不同数据获取不一样
     *
     */
    protected abstract fun onBindView(vh: VH?, data: T, position: Int)

    fun loadImage(imageView: ImageView, imageUrl: String?, error: Int) {
        GlideUtil.load(imageView.context, imageUrl, imageView, error)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Only grid layout managers get the span rule; other layout managers keep their default
        // spans.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = spanSizeLookup
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, data!![position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        // The cast relies on onSetUpViewHolder returning an instance of VH.
        return onSetUpViewHolder(view) as VH
    }

    protected abstract fun onSetUpViewHolder(view: View?): RecyclerView.ViewHolder

    /**
     * 刷新view
     */
    fun refreshView(data: MutableList<T>?) {
        // Stores the caller's list reference itself, so a later clear empties that same list.
        this.data = data
        notifyDataSetChanged()
    }



}
