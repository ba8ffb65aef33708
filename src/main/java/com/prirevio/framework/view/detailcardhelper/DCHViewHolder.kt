/*
 * Holder that looks up a text view, a DetailCardView and a linear layout once from the item view,
 * so binding code reads fields instead of searching again; any field is null when the layout lacks
 * that id.
 */
package com.prirevio.framework.view.detailcardhelper

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.framework.R

/**
 * 详情使用 DetailCardViewHelper 的 ViewHolder
 *
 */
class DCHViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mDriver: TextView? = itemView.findViewById(R.id.detail_card_helper_item_driver)
    var mDetailCardView: DetailCardView? = itemView.findViewById(R.id.detail_card_helper_item_detail_card_view)
    var mDCVLayout: LinearLayout? = itemView.findViewById(R.id.detail_card_helper_item_detail_card_view_layout)

}
