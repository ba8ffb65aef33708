/*
 * Shows a bottom popup that lists the given strings, one row each, with a cancel view below.
 * Tapping a row calls onSelectAction with the popup and that string, and the cancel view calls
 * onCancelAction. Both default to dismissing the popup. Either can be reassigned before the popup
 * is created.
 */
package com.telvonex.android.tjmhjygd.xpop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.R
import com.hl.arch.adapters.BaseAbstractAdapter
import com.hl.arch.utils.getColorByRes
import com.hl.arch.utils.getPxByRes
import com.hl.uikit.onClick
import com.hl.uikit.recyclerview.decoration.RecyclerViewDividerDecoration
import com.hl.utils.setItemDecoration
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class BottomListPop(context: Context, val data: List<String>) : BottomPopupView(context) {

    /**
     * A replacement must dismiss the popup itself if the popup should close after a choice.
     */
    var onSelectAction: (BasePopupView, String) -> Unit = { popupView, _ ->
        popupView.dismiss()
    }

    var onCancelAction: (BasePopupView) -> Unit = {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val menuRecyclerView = findViewById<RecyclerView>(R.id.menu_recycler_view)
        initMenuRecyclerView(menuRecyclerView, data)
        findViewById<TextView>(R.id.cancel_action).onClick {
            onCancelAction(this)
        }
    }

    private fun initMenuRecyclerView(menuRecyclerView: RecyclerView, data: List<String>) {


        // The adapter gets a new mutable copy, so later changes to data do not show in the list.
        menuRecyclerView.adapter = object : BaseAbstractAdapter<String>(data.toMutableList()) {

            override val itemLayout: Int = R.layout.item_pop_bottom_list_menu

            override fun onItemBind(viewHolder: ViewHolder, itemData: String?) {
                itemData ?: return
                val itemMenu = viewHolder.getView(R.id.item_menu) as TextView?
                itemMenu?.text = itemData
            }

            override fun onItemInit(
                viewHolder: ViewHolder,
                position: Int,
                itemData: String?,
            ) {
                // Null items get no click handler, so they cannot be selected.
                itemData ?: return
                viewHolder.itemView.onClick {
                    onSelectAction(this@BottomListPop, itemData)
                }
            }
        }

        menuRecyclerView.setItemDecoration(
            RecyclerViewDividerDecoration().apply {
                setColor(getColorByRes(context, R.color._E5E5E5))
                setDividerSpace(getPxByRes(context, R.dimen.dp_0_5))
            }
        )
    }

    /**
     * The layout must contain menu_recycler_view and cancel_action, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_list
    }
}
