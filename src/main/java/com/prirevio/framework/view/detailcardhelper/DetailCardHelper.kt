/*
 * A header-plus-body card view. The header holds an icon, a description, right-hand text, an
 * urgency icon and two count badges. The body is either a single DetailCardView or a RecyclerView
 * of Detail items. setCard and setListCard switch bodies only by toggling visibility, so whichever
 * ran last decides what shows. Clicks from both bodies funnel into one DetailCardItemClickListener
 * held here, which is read only when a click happens.
 */
package com.prirevio.framework.view.detailcardhelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prirevio.framework.R
import com.prirevio.framework.model.FileBean
import com.prirevio.framework.utils.StringUtils

class DetailCardHelper : LinearLayout {

    private var cardDesc: String = ""
    private lateinit var mDriver: View
    private lateinit var mDescImage: ImageView
    private lateinit var mDescText: TextView
    private lateinit var ivUrgent: ImageView
    private lateinit var rlBack: RelativeLayout
    private lateinit var tvBackCount: TextView
    private lateinit var rlOver: RelativeLayout
    private lateinit var tvOverCount: TextView

    private lateinit var mDescRightText: TextView
    /**
     * Code-built instances keep this label icon. The XML constructor overwrites it with -1 when
     * the attribute is missing, which init turns into a hidden icon.
     */
    private var cardDescImg: Int = R.mipmap.ic_label
    /**
     * Picks the header style in init: 0 is plain white, 1 is white with mDriver shown, and 2 uses
     * the custom content background. Any other value leaves the inflated layout as it is.
     */
    private var cardSeg: Int = 0
    private var cardLimit: Int = 3
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mDetailCardView: DetailCardView
    private lateinit var mAdapter: DetailCardHelperAdapter
    /**
     * Private copy of the list given to setListCard, so the adapter never holds the caller's own
     * list object.
     */
    private val data = mutableListOf<Detail>()
    private lateinit var mContent: RelativeLayout
    private lateinit var mContext: Context
    private var mDetailCardItemClickListener: DetailCardItemClickListener? = null

    constructor(context: Context) : super(context, null) {
        this.mContext = context
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.DetailCardHelper)
        // A missing cardDesc attribute becomes an empty header text instead of null.
        this.cardDesc = typeArr.getString(R.styleable.DetailCardHelper_cardDesc) ?: ""
        this.cardDescImg = typeArr.getResourceId(R.styleable.DetailCardHelper_cardDescImg, -1)
        this.cardSeg = typeArr.getInt(R.styleable.DetailCardHelper_cardSeg, 0)
        this.cardLimit = typeArr.getInt(R.styleable.DetailCardHelper_cardLimit, this.cardLimit)
        typeArr.recycle()
        // init runs after the attributes are read so it styles the header from them. The
        // one-argument constructor reaches it with the field defaults.
        this.init()
    }

    private fun init() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_detail_card_helper, this)
        mDescImage = view.findViewById(R.id.detail_card_helper_desc_img)
        mDescText = view.findViewById(R.id.detail_card_helper_desc)
        mDescRightText = view.findViewById(R.id.detail_card_helper_right)
        ivUrgent = view.findViewById(R.id.ivUrgent)
        rlBack = view.findViewById(R.id.rlBack)
        tvBackCount = view.findViewById(R.id.tvBackCount)
        rlOver = view.findViewById(R.id.rlOver)
        tvOverCount = view.findViewById(R.id.tvOverCount)
        mDriver = view.findViewById(R.id.detail_card_helper_driver)
        mContent = view.findViewById(R.id.detail_card_helper_content)
        mDetailCardView = view.findViewById(R.id.detail_card_helper_detail_card)
        mRecyclerView = view.findViewById(R.id.detail_card_helper_recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DetailCardHelperAdapter(mContext)
        mRecyclerView.adapter = mAdapter
        // The wrapper looks up mDetailCardItemClickListener on each click, so a listener set later
        // through setDetailCardItemClickListener still gets list clicks.
        mAdapter.setDetailCardItemClickListener(object : DetailCardItemClickListener {
            override fun onDetailCardItemClick(card: DetailCard, fileBean: FileBean?) {
                mDetailCardItemClickListener?.onDetailCardItemClick(card, fileBean)
            }
        })
        // -1 is the getResourceId fallback used when cardDescImg is absent in XML.
        if (cardDescImg == -1) {
            mDescImage.visibility = View.GONE
        } else {
            mDescImage.visibility = View.VISIBLE
            mDescImage.setImageResource(cardDescImg)
        }
        mDescText.text = cardDesc
        when (cardSeg) {
            0 -> {
                mDriver.visibility = View.INVISIBLE
                mContent.setBackgroundResource(R.color.white)
            }
            1 -> {
                mDriver.visibility = View.VISIBLE
                mContent.setBackgroundResource(R.color.white)
            }
            2 -> {
                mDriver.visibility = View.INVISIBLE
                mContent.setBackgroundResource(R.drawable.shape_custom_view_content_bg)
            }
            else -> {
            }
        }
    }

    fun setCard(data: List<DetailCard>) {
        // Shows the single-card body and hides the list. setListCard does the reverse.
        mContent.visibility = View.VISIBLE
        mRecyclerView.visibility = View.GONE
        mDetailCardView.setDetailCard(data)
        // Registered here because init gives mDetailCardView no listener, so single-card clicks
        // reach the caller only once setCard has run.
        mDetailCardView.setDetailCardItemClickListener(object : DetailCardItemClickListener {
            override fun onDetailCardItemClick(card: DetailCard, fileBean: FileBean?) {
                mDetailCardItemClickListener?.onDetailCardItemClick(card, fileBean)
            }
        })
    }

    fun setDescText(cardDesc: String) {
        this.mDescText.text = cardDesc
    }

    fun setDetailCardItemClickListener(detailCardItemClickListener: DetailCardItemClickListener) {
        this.mDetailCardItemClickListener = detailCardItemClickListener
    }

    fun setListCard(data: List<Detail>) {
        this.data.clear()
        this.data.addAll(data)
        mContent.visibility = View.GONE
        mRecyclerView.visibility = View.VISIBLE
        mAdapter.refreshView(this.data)
    }

    fun setRightText(str: String) {
        setRightTextAndColor(str, R.color.textColor)
    }

    fun setRightTextAndColor(str: String, colorResId: Int) {
        // An empty string hides the right text outright rather than leaving a blank slot.
        mDescRightText.visibility = if (StringUtils.isNotEmpty(str)) View.VISIBLE else View.GONE
        this.mDescRightText.text = str
        // colorResId must be a colour resource id, not a colour value, since it is resolved
        // through the context's resources.
        mDescRightText.setTextColor(mContext.resources.getColor(colorResId))
    }

    /**
     * Always shows the back container. The badge appears only for a non-empty count other than
     * "0": "3" shows 3, while "" or "0" shows the container alone.
     */
    fun showBackView(count: String){
        rlBack.visibility = View.VISIBLE
        if (StringUtils.isNotEmpty(count) && !StringUtils.equalsStr(count, "0")){
            tvBackCount.text = count
            tvBackCount.visibility = View.VISIBLE
        } else {
            tvBackCount.visibility = View.GONE
        }
    }

    /**
     * Same rule as showBackView: "0" or an empty count hides only the badge, never rlOver.
     */
    fun showOverView(count: String){
        rlOver.visibility = View.VISIBLE
        if (StringUtils.isNotEmpty(count) && !StringUtils.equalsStr(count, "0")){
            tvOverCount.text = count
            tvOverCount.visibility = View.VISIBLE
        } else {
            tvOverCount.visibility = View.GONE
        }
    }

    /**
     * The urgency icon is only ever switched on. No method in this class hides it.
     */
    fun showUrgencyView() {
        ivUrgent.visibility = View.VISIBLE
    }

}
