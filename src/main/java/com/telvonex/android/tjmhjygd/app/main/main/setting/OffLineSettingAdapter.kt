/*
 * Displays a list of option labels and draws the check mark only on the row at checkPoi. Setting
 * checkPoi redraws the whole list, so a single assignment moves the mark.
 */
package com.telvonex.android.tjmhjygd.app.main.main.setting

import android.content.Context
import android.view.View
import com.telvonex.android.tjmhjygd.R
import com.hl.uikit.visibleOrGone
import com.prirevio.framework.view.recyclerview.BaseRVAdapter
import com.prirevio.framework.view.recyclerview.BaseViewHolder

class OffLineSettingAdapter : BaseRVAdapter<String>{
    /**
     * A value of -1 matches no row, so no mark is shown until a selection is set.
     */
    var checkPoi: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    constructor(context: Context, dataList: List<String>) : super(context, dataList) {}

    override fun bindData(holder: BaseViewHolder, data: String, position: Int) {
        holder.setText(R.id.tvName, data)
        holder.getView<View>(R.id.ivCheck).visibleOrGone(checkPoi == position)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_offline_setting
    }
}
