package com.hl.utils

import androidx.recyclerview.widget.RecyclerView

/** Replaces every item decoration of the RecyclerView with [decoration]. */
fun RecyclerView.setItemDecoration(decoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(decoration)
}
