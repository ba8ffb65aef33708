package com.hl.utils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Applies the builder settings of [block] to [pop] and returns it, not yet shown. */
fun <T : BasePopupView> createPop(pop: T, block: XPopup.Builder.() -> Unit = {}): T {
    XPopup.Builder(pop.context).apply(block).asCustom(pop)
    return pop
}

/** Shows this popup with the builder settings of [block]. */
fun <T : BasePopupView> T.showPop(block: XPopup.Builder.() -> Unit = {}): T {
    createPop(this, block).show()
    return this
}
