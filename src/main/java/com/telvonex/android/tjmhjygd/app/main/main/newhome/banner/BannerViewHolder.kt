/*
 * Base holder for banner slides. It inflates the given layout into the parent, and each subclass
 * fills its views in onBindView.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData

abstract class BannerViewHolder(parent: ViewGroup, @LayoutRes itemLayoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)) {

    /**
     * The view type is inferred by the caller, and the result is null when the id is not in this
     * layout.
     */
    fun <V : View> getView(viewId: Int): V? {
        return itemView.findViewById(viewId)
    }

    abstract fun onBindView(holder: BannerViewHolder, data: BannerData)
}
