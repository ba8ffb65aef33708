/*
 * A centered popup that shows the consent text for the user agreement and privacy policy, with
 * agree and disagree buttons. onCreate builds the text one append at a time in a
 * SpannableStringBuilder, turning each title into a tappable link that opens a web page, then
 * wires up the two buttons. Each button notifies the observer passed to setObserver and then
 * dismisses the popup. If no observer has been set, the callback is skipped and the popup still
 * closes.
 */
package com.telvonex.android.tjmhjygd.app.main.login

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AgreementPop(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until setObserver is called. The button handlers call it through ?. so that a
     * null observer is skipped.
     */
    private var observer: OnAgreementPopObserver? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_agreement
    }

    override fun onCreate() {
        super.onCreate()
        val agreementContent = findViewById<TextView>(R.id.agreement_content)
        val agreementDisagree = findViewById<TextView>(R.id.agreement_disagree)
        val agreementAgree = findViewById<TextView>(R.id.agreement_agree)

        // Parts are appended strictly in order. Each title's size span is placed using the
        // builder's current length, so the titles must be appended right before their setSpan
        // calls.
        val style = SpannableStringBuilder()

        val agreementTitle = "《用户协议》"
        val privacyTitle = "《隐私政策》"

        val introText = "欢迎使用“" + resources.getString(R.string.app_name) + "APP”，" +
            "我们非常重视用户的个人信息和隐私保护，在您使用本APP之前，请您仔细阅读"
        style.append(introText)
        // This append overload attaches the ClickableSpan to the appended title alone. The chained
        // setSpan resizes the same range, from style.length minus the title length up to
        // style.length. For example, if the builder is 50 chars long after this append, the
        // six-char title covers 44..50.
        style.append(agreementTitle, object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToWeb(
                    webHost = this@AgreementPop,
                    h5Url = "https://cdn.example/app/xieyi/yyd_agreement.html",
                    title = "用户协议", showRightBtn = true
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            // Overrides the default link look: uses the main color and removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_14)),
                style.length - agreementTitle.length, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        style.append("和")
        // Uses the same pattern as the first title. The span range is taken right after this
        // append, so it covers only the privacy title and not the "和" before it.
        style.append(privacyTitle, object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToWeb(
                    webHost = this@AgreementPop,
                    h5Url = "https://cdn.example/app/xieyi/yyd_privacy.html",
                    title = "隐私政策", showRightBtn = false
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_14)),
                style.length - privacyTitle.length, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        val closingText = "，我们将按照您同意的条款使用您的个人信息，以便为您提供服务。"

        style.append(closingText)

        agreementContent.text = style
        // Without LinkMovementMethod, tapping a span does not call the ClickableSpan's onClick.
        agreementContent.movementMethod = LinkMovementMethod.getInstance()
        agreementContent.highlightColor = Color.parseColor("#00000000")//去除背景色

        agreementDisagree.setOnClickListener {
            // The observer is notified before the popup is dismissed.
            observer?.onDisagree()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        agreementAgree.setOnClickListener {
            observer?.onAgree()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Returns this so the call can be chained when the popup is built.
     */
    fun setObserver(observer: OnAgreementPopObserver): AgreementPop {
        this.observer = observer
        return this
    }

    interface OnAgreementPopObserver {
        fun onAgree()
        fun onDisagree()
    }

}
