/*
 * Rebuilds the label rows of an AutoWrapLayout from a Category list, allowing only one selected
 * label. A tap on a normal label clears every flag, marks that label, redraws the whole layout and
 * then notifies the observer. The more entry only calls onMore.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise

import android.view.View
import android.widget.TextView

import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category
import com.telvonex.android.tjmhjygd.wigget.AutoWrapLayout
import com.hl.uikit.onClick

/**
 * 刷新标签
 */
fun AutoWrapLayout.refresh(
    data: MutableList<Category>,
    observer: OnAutoLabelClickObserver? = null
) {
    // Clearing first keeps the number of child views equal to the size of data on every redraw.
    this.removeAllViews()
    for ((index, category) in data.withIndex()) {
        val view = View.inflate(context, R.layout.layout_item_wrap_category, null)
        val labelView = view.findViewById<TextView>(R.id.item_wrap_label)
        labelView.text = category.categoryName
        if (category.isMore) {
            // The more label is greyed out, but its isSelect flag is still applied below.
            labelView.setTextColor(resources.getColor(R.color.text_grey))
        }
        labelView.isSelected = category.isSelect
        view.onClick {
            // 选择
            if (category.isMore) {
                observer?.onMore()
            } else {
                // Tapping the label that is already selected does nothing: there is no redraw and
                // no callback.
                if (category.isSelect) {
                    return@onClick
                }
                for (label in data) {
                    label.isSelect = false
                }
                // The caller's list is changed in place; for example, tapping index 2 of three
                // labels leaves the flags false, false, true.
                data[index].isSelect = true
                refresh(data, observer)
                // The observer runs after the redraw, so the new selection is already on screen.
                observer?.onLabelClick(data[index])
            }
        }
        view.tag = index
        this.addView(view)
    }
}
