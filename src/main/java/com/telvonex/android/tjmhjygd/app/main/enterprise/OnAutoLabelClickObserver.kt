/*
 * Receives taps on refreshed label rows: either a picked Category or the more entry.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category

/**
 * 标签点击监听
 */
interface OnAutoLabelClickObserver {
    fun onLabelClick(t: Category)

    fun onMore()
}
