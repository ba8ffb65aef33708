/*
 * A vertical list of DetailCard entries, shown through a RecyclerView and DetailCardViewAdapter
 * inflated into this LinearLayout. setDetailCard replaces the whole list at once. Clicks from the
 * adapter are forwarded to whichever DetailCardItemClickListener is set on this view when the
 * click happens.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prirevio.framework.R
import com.prirevio.framework.model.FileBean

class DetailCardView : LinearLayout {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: DetailCardViewAdapter
    private val data = mutableListOf<DetailCard>()
    private lateinit var mContext: Context
    private var mDetailCardItemClickListener: DetailCardItemClickListener? = null

    /**
     * Delegates with null attrs, so code-built instances follow the same setup path as XML ones.
     */
    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.DetailCardView)
        typeArr.recycle()
        this.init()
    }

    private fun init() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_view_detail_card, this)
        mRecyclerView = view.findViewById(R.id.custom_detail_card_recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DetailCardViewAdapter(mContext)
        mRecyclerView.adapter = mAdapter
        // The wrapper is attached once here and looks up mDetailCardItemClickListener on every
        // click, so replacing the listener later needs no re-registration.
        mAdapter.setDetailCardItemClickListener(object : DetailCardItemClickListener {
            override fun onDetailCardItemClick(card: DetailCard, fileBean: FileBean?) {
                mDetailCardItemClickListener?.onDetailCardItemClick(card, fileBean)
            }
        })
    }

    fun setDetailCard(data: List<DetailCard>) {
        // Copies the entries into data, so the adapter works on this view's own list rather than
        // the caller's.
        this.data.clear()
        this.data.addAll(data)
        mAdapter.refreshView(this.data)
    }

    fun setDetailCardItemClickListener(detailCardItemClickListener: DetailCardItemClickListener) {
        this.mDetailCardItemClickListener = detailCardItemClickListener
    }

}
