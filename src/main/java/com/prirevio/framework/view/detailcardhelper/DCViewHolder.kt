/*
 * Holder for a detail card row that looks up its key and value texts, key image, image grid, star
 * view and nested file list once each. Any of these fields is null when the inflated layout has no
 * view with that id, so code that binds the row must check before use.
 */
package com.prirevio.framework.view.detailcardhelper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.framework.R
import com.prirevio.framework.view.ImageGridHelper
import com.prirevio.framework.view.Star

/**
 * 普通 DetailCardView 的ViewHolder
 *
 */
class DCViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mCardKey: TextView? = itemView.findViewById(R.id.detail_card_item_key)
    var mCardValue: TextView? = itemView.findViewById(R.id.detail_card_item_value)
    var mImageHelper: ImageGridHelper? = itemView.findViewById(R.id.detail_card_item_image_helper)
    var mCardImage: ImageView? = itemView.findViewById(R.id.detail_card_item_key_image)
    var mStarView: Star? = itemView.findViewById(R.id.detail_card_item_star)
    var mRvFile: RecyclerView? = itemView.findViewById(R.id.detail_card_item_file)


}
