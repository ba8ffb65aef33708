/*
 * Binds each DetailCard to a recycled DCViewHolder row. The key text and optional key image are
 * always set, then at most one value area is shown according to the card type: text, an image
 * list, a star mark or a file list. Every bind first hides all value views, so a recycled row
 * keeps nothing from its previous card, and then the matching branch reveals its own view. Taps on
 * a text value or a file entry go to the single DetailCardItemClickListener registered through the
 * setter, with a file passed only for file taps.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.framework.R
import com.prirevio.framework.model.FileBean
import com.prirevio.framework.utils.ListUtils
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.view.recyclerview.BaseRVAdapter

class DetailCardViewAdapter(ctx: Context) : BaseRecycleAdapter<DetailCard, DCViewHolder>(ctx) {
    /**
     * Null until setDetailCardItemClickListener is called; taps before that do nothing because
     * every call site uses a safe call.
     */
    private var mDetailCardItemClickListener: DetailCardItemClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_view_detail_card_item
    }

    override fun onBindView(vh: DCViewHolder?, t: DetailCard, position: Int) {
        if (vh != null) {
            // -1 marks a card with no key image; any other value is used as a drawable resource
            // id.
            if (t.keyImage == -1) {
                vh.mCardImage?.visibility = View.GONE
            } else {
                vh.mCardImage?.visibility = View.VISIBLE
                vh.mCardImage?.setBackgroundResource(t.keyImage)
            }

            vh.mCardKey?.text = StringUtils.nullToBar(t.key)
            //文字显示
            vh.mCardValue?.visibility = View.GONE
            // Cleared so that a row which was a text card stops firing clicks when it is rebound
            // as another type.
            vh.mCardValue?.setOnClickListener(null)
            //图片显示
            vh.mImageHelper?.visibility = View.GONE
            //打分
            vh.mStarView?.visibility = View.GONE
            //附件列表
            vh.mRvFile?.visibility = View.GONE
            //只读态，为了兼容评分，不可点击
            vh.mStarView?.isEnabled = false
            // 文字
            if (t.type == DetailCardTypeEnum.TEXT) {
                vh.mCardValue?.visibility = View.VISIBLE
                vh.mCardValue?.text = StringUtils.nullToBar(t.value)
                //设置了颜色时显示文字颜色
                if (t.colorResId != 0) {
                    vh.mCardValue?.setTextColor(ctx.resources.getColor(t.colorResId))
                }
                // Text taps report the card with a null file, which tells them apart from the file
                // taps below.
                vh.mCardValue?.setOnClickListener { _ ->
                    mDetailCardItemClickListener?.onDetailCardItemClick(t, null)
                }
            }
            //图片
            if (t.type == DetailCardTypeEnum.IMAGE) {
                vh.mImageHelper?.visibility = View.VISIBLE
                vh.mImageHelper?.setImageList(t.imageUrls)
            }
            //评分
            if (t.type == DetailCardTypeEnum.STAR) {
                vh.mStarView?.visibility = View.VISIBLE
                // A null or empty value shows zero stars; otherwise the string is parsed as an
                // integer, so "4" gives a mark of 4.
                if (StringUtils.isEmpty(t.value)) {
                    vh.mStarView?.setMark(0)
                } else {
                    vh.mStarView?.setMark(t.value!!.toInt())
                }
            }
            //文件
            if (t.type == DetailCardTypeEnum.FILE) {
                // With no files, the text view is reused to show "-" in place of the list.
                if (ListUtils.isEmpty(t.imageFiles)) {
                    vh.mCardValue?.visibility = View.VISIBLE
                    vh.mCardValue?.text = "-"
                } else {
                    vh.mRvFile?.visibility = View.VISIBLE
                    vh.mRvFile?.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                    // A new adapter and layout manager are created on every bind of a file card.
                    var adapter: BaseRVAdapter<FileBean> = DetailCardFileAdapter(ctx, t.imageFiles!!)
                    vh.mRvFile?.adapter = adapter
                    adapter.setOnItemClickListner(object:BaseRVAdapter.OnItemClickListner2<FileBean>{
                        override fun onItemClickListner(v: View?, i: Int, fileBean: FileBean) {
                            mDetailCardItemClickListener?.onDetailCardItemClick(t, fileBean)
                        }
                    })
                }
            }
        }
    }


    override fun onSetUpViewHolder(view: View?): RecyclerView.ViewHolder {
        return DCViewHolder(view!!)
    }



    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setDetailCardItemClickListener(detailCardItemClickListener: DetailCardItemClickListener) {
        mDetailCardItemClickListener = detailCardItemClickListener
    }

}
