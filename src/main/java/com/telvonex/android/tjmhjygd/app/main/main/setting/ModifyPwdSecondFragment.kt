/*
 * Second step of a password change: the user types a new password twice and submits it,
 * RSA-encrypted, together with an SMS code taken from the fragment arguments. The public key is
 * fetched asynchronously and stored in publicKey, so a tap before it arrives shows a toast instead
 * of submitting. Every edit in either field runs notify2CommitEnable, which enables the button and
 * shows or hides the mismatch tip. A successful modifyPwd call returns the user to MainActivity.
 */
package com.telvonex.android.tjmhjygd.app.main.main.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.app.main.network.bean.ModifyPwdParam
import com.telvonex.android.tjmhjygd.app.main.viewmodels.ModifyPwdViewModel
import com.telvonex.android.tjmhjygd.app.main.viewmodels.RsaViewModel
import com.telvonex.android.tjmhjygd.databinding.FragmentModifyPwdSecondBinding
import com.hl.arch.mvvm.vm.viewModels
import com.hl.uikit.onClick
import com.hl.uikit.visibleOrGone
import com.hl.utils.attachDisplayPWCompoundButton
import com.hl.utils.dpInt
import com.hl.utils.encodeToRSA
import com.hl.utils.onceLastObserve
import com.hl.utils.text2String

class ModifyPwdSecondFragment : BaseFragment<FragmentModifyPwdSecondBinding>() {

    private val viewModel by viewModels<ModifyPwdViewModel>()

    private val rsaViewModel: RsaViewModel by viewModels()
    /**
     * Stays null until the key request delivers a value; doModifyPwd refuses to submit while it is
     * null or empty.
     */
    private var publicKey: String? = null
    /**
     * Read once when the view is created; it is null if the argument was never set, and is passed
     * on unchanged.
     */
    private var smsCode: String? = null

    companion object {
        const val SMS_CODE_KEY = "smsCodeKey"
    }

    override fun FragmentModifyPwdSecondBinding.onViewCreated(savedInstanceState: Bundle?) {
        //初始化公钥
        rsaViewModel.getRsaPublicKey().onceLastObserve(viewLifecycleOwner) { publicKey = it }
        //获取短信验证码
        smsCode = arguments?.getString(SMS_CODE_KEY)
        //设置输入监听
        stepTwoInputPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                notify2CommitEnable()
            }
        })
        stepTwoInputPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                notify2CommitEnable()
            }
        })
        // Grows the touch area of both inputs by 10dp so they are easier to tap.
        ClickUtils.expandClickArea(stepTwoInputPwd, 10.dpInt)
        ClickUtils.expandClickArea(stepTwoInputPwdAgain, 10.dpInt)

        //密码显示切换
        stepTwoInputPwd.attachDisplayPWCompoundButton(stepTwoPwdShow)
        stepTwoInputPwdAgain.attachDisplayPWCompoundButton(stepTwoPwdAgainShow)
        //完成
        stepTwoComplete.onClick {
            // Only the second field is read, because the button is enabled only while both fields
            // hold the same non-empty text.
            val pwd = stepTwoInputPwdAgain.text2String()
            doModifyPwd(pwd)
        }
    }

    /**
     * 启用或禁用提交按钮
     */
    private fun notify2CommitEnable() {
        // For example, "abc" and "abc" enable the button, while "abc" and "abd", or "abc" and an
        // empty field, disable it.
        val isCan = isCanCommit()
        viewBinding?.stepTwoComplete?.isEnabled = isCan
        // The tip appears only on a real mismatch, so it stays hidden while either field is empty,
        // and any edit also hides a server error shown by onCodeError.
        changeErrorTips(!isDisPlayError(), message = "两次密码不一致")
    }

    private fun changeErrorTips(hide: Boolean, message: String = "") {
        // requireView throws if the view is gone, so this must only run while the fragment's view
        // exists.
        val includeErrorTip = requireView().findViewById<LinearLayout>(R.id.include_error_tip)
        includeErrorTip.visibleOrGone(!hide)
        val errorTipsText = requireView().findViewById<TextView>(R.id.error_tip_text)
        errorTipsText.text = message
    }

    private fun isCanCommit(): Boolean {
        val inputPwd = viewBinding?.stepTwoInputPwd?.text2String()
        val inputPwdAgain = viewBinding?.stepTwoInputPwdAgain?.text2String()
        //两次输入的密码需一致，且都不能为空
        return inputPwd == inputPwdAgain && !inputPwd.isNullOrEmpty() && !inputPwdAgain.isNullOrEmpty()
    }

    private fun isDisPlayError(): Boolean {
        val inputPwd = viewBinding?.stepTwoInputPwd?.text2String()
        val inputPwdAgain = viewBinding?.stepTwoInputPwdAgain?.text2String()
        //两次输入的密码不一致，且都不为空时显示错误
        return inputPwd != inputPwdAgain && !inputPwd.isNullOrEmpty() && !inputPwdAgain.isNullOrEmpty()
    }

    /**
     * Server errors reuse the same tip area as the mismatch message.
     */
    override fun onCodeError(code: Int, msg: String) {
        changeErrorTips(false, msg)
    }

    /**
     * RSA加密新密码并提交修改
     */
    internal fun doModifyPwd(pwd: String) {
        if (publicKey.isNullOrEmpty()) {
            ToastUtils.showShort("获取RSA公钥出错，请重试")
            // Asks for the key again, but the user has to tap once more to submit.
            rsaViewModel.getRsaPublicKey()
            return
        }
        val data = ModifyPwdParam(smsCode, encodeToRSA(pwd, publicKey))
        viewModel.modifyPwd(data).onceLastObserve(viewLifecycleOwner) {
            // Finishes the activities above MainActivity and keeps MainActivity itself open.
            ActivityUtils.finishToActivity(MainActivity::class.java, false)
        }
    }
}
