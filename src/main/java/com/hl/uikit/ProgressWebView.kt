/*
 * Drives a horizontal ProgressBar pinned at the top-left of the web view from the page-load
 * progress that a WebChromeClient reports, and hides it once loading reaches 100.
 */
package com.hl.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import com.github.lzyzsd.jsbridge.BridgeWebView

/** Bridge web view with a thin loading progress bar along its top edge. */
@Suppress("DEPRECATION")
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BridgeWebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    init {
        // 2dp rounded to whole pixels, e.g. density 2.75 gives 5.5 + 0.5 = 6 px.
        val height = (2 * resources.displayMetrics.density + 0.5f).toInt()
        addView(progressBar, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0))
        // Assigning webChromeClient anywhere else replaces this one, and the bar stops updating.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Any value below 100 shows the bar again, so the next page load brings it back.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
