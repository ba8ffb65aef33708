/*
 * A plain View that shows a divider through its background colour and measures to a fixed default
 * height.
 */
package com.hl.uikit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A thin divider line: 1px high unless the layout gives it an exact height. */
class UIKitDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // The View constructor has already applied any background from the layout, so a colour set
        // in the layout is kept.
        if (background == null) {
            setBackgroundColor(Color.parseColor("#E4E8EB"))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // AT_MOST and UNSPECIFIED both give 1 px, as with wrap_content.
            1
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
