/*
 * Binds each Detail to a row holding a DetailCardView and a divider. It relays card clicks from
 * every row to one listener that the owning view sets.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prirevio.framework.R
import com.prirevio.framework.model.FileBean

class DetailCardHelperAdapter(ctx: Context) : BaseRecycleAdapter<Detail, DCHViewHolder>(ctx) {

    private var mDetailCardItemClickListener: DetailCardItemClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_view_detail_card_helper_adapter_item
    }

    override fun onBindView(vh: DCHViewHolder?, t: Detail, position: Int) {
        if (vh != null) {
            // A null t.data binds an empty list, so a recycled row does not keep the previous
            // item's cards.
            vh.mDetailCardView?.setDetailCard(t.data ?: arrayListOf())
            // The last item hides its divider
            if (position == data!!.size - 1) {
                vh.mDriver?.visibility = View.GONE
            } else {
                vh.mDriver?.visibility = View.VISIBLE
            }
            vh.mDetailCardView?.setDetailCardItemClickListener(object : DetailCardItemClickListener {
                override fun onDetailCardItemClick(card: DetailCard, fileBean: FileBean?) {
                    mDetailCardItemClickListener?.onDetailCardItemClick(card, fileBean)
                }
            })
        }
    }

    override fun onSetUpViewHolder(view: View?): RecyclerView.ViewHolder {
        return DCHViewHolder(view!!)
    }

    fun setDetailCardItemClickListener(detailCardItemClickListener: DetailCardItemClickListener) {
        this.mDetailCardItemClickListener = detailCardItemClickListener
    }

}
