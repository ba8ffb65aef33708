/*
 * Provides the first step of changing the password: the user confirms it by SMS code sent to the
 * signed-in mobile number. The number comes from UserMgr and is shown masked. Tapping the get-code
 * button requests a code, hides the error tip and starts a countdown on the button. When the code
 * view reports a complete code, that code is verified; on success, ModifyPwdSecondFragment opens
 * in a FragmentContainerActivity carrying the code. Server errors arrive through onCodeError and
 * are shown in an included error-tip layout.
 */
package com.telvonex.android.tjmhjygd.app.main.main.setting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.viewmodels.ModifyPwdViewModel
import com.telvonex.android.tjmhjygd.databinding.FragmentModifyPwdFirstBinding
import com.telvonex.android.tjmhjygd.wigget.CustomCodeView
import com.hl.arch.base.FragmentContainerActivity
import com.hl.arch.base.startFragment
import com.hl.arch.mvvm.vm.viewModels
import com.hl.uikit.onClick
import com.hl.uikit.visibleOrGone
import com.hl.utils.coverPhoneNo
import com.hl.utils.onceLastObserve
import com.hl.utils.verifyCodeCountDown

//修改密码
class ModifyPwdFirstFragment : BaseFragment<FragmentModifyPwdFirstBinding>() {
    private val viewModel: ModifyPwdViewModel by viewModels()

    override fun FragmentModifyPwdFirstBinding.onViewCreated(savedInstanceState: Bundle?) {
        // The number is read once when the view is created; the masked form is only for display,
        // and the SMS request sends this raw value.
        val phoneNumber = UserMgr.getInstance().userInfo.userMobile
        userPhone.text = phoneNumber.coverPhoneNo()
        customCodeView.setOnVerificationCodeCompleteListener(object : CustomCodeView.OnVerificationCodeCompleteListener {
            override fun verificationCodeComplete(verificationCode: String) {
                // Verification runs as soon as the code view reports a full code, with no separate
                // submit step.
                doVerifyModifyPwdSmsCode(verificationCode)
            }

            // Partial input triggers nothing, so any error tip shown earlier stays visible while
            // the user types.
            override fun verificationCodeIncomplete(verificationCode: String?) {

            }
        })
        this.pwdSetToGetCode.onClick {
            doGetModifyPwdSmsCode(phoneNumber)
        }
    }

    private fun doGetModifyPwdSmsCode(phoneNumber: String) {
        //发送验证码请求
        val param = SmsCodeParam().apply {
            this.userMobile = phoneNumber
        }
        viewModel.getModifyPwdSmsCode(param).onceLastObserve(viewLifecycleOwner) {
            // A successful send clears the previous error tip before the countdown starts.
            changeErrorTips(true)
            // viewBinding is nullable here because the view may be gone when the response arrives;
            // the two strings are the in-progress label with its %s slot and the label shown when
            // the countdown ends.
            viewBinding?.pwdSetToGetCode?.verifyCodeCountDown(lifecycleScope, "重新获取(%s)", "重新获取")
        }
    }

    private fun doVerifyModifyPwdSmsCode(verificationCode: String?) {
        val checkParam = CheckParam()
        checkParam.smsCode = verificationCode
        viewModel.verifyModifyPwdSmsCode(checkParam).onceLastObserve(viewLifecycleOwner) {
            val bundle = bundleOf()
            // The next screen receives the entered code under "smsCodeKey", so both screens must
            // use the same key string.
            bundle.putString("smsCodeKey", verificationCode)
            startFragment(requireActivity(), ModifyPwdSecondFragment::class.java, FragmentContainerActivity::class.java, bundle)
        }
    }

    /**
     * isHidden true hides the tip layout, and the default empty errorTips clears the old text;
     * requireView throws if the view is not yet created or already destroyed.
     */
    private fun changeErrorTips(isHidden: Boolean, errorTips: String = "") {
        val errorLayout = requireView().findViewById<LinearLayout>(com.telvonex.android.tjmhjygd.R.id.include_error_tip)
        errorLayout.visibleOrGone(!isHidden)
        val errorTipText = requireView().findViewById<TextView>(com.telvonex.android.tjmhjygd.R.id.error_tip_text)
        errorTipText.text = errorTips
    }

    override fun onCodeError(code: Int, msg: String) {
        // Only the message is shown; the error code is not used to choose different handling.
        changeErrorTips(false, msg)
    }
}
