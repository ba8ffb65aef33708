/*
 * Wraps three password-change service calls, requesting an SMS code, verifying that code and
 * submitting the new password, and hands each back as the LiveData returned by the base class's
 * createApiLaunchLiveData. Each method only forwards its parameter object to the matching service
 * method.
 */
package com.telvonex.android.tjmhjygd.app.main.viewmodels

import androidx.lifecycle.LiveData

import com.telvonex.android.tjmhjygd.app.main.base.BaseViewModel
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.ModifyPwdParam

class ModifyPwdViewModel : BaseViewModel() {

    fun getModifyPwdSmsCode( param: SmsCodeParam ): LiveData<Any> {
        return createApiLaunchLiveData(block = {
            service.getModifyPwdSmsCode( param )
        })
    }

    fun verifyModifyPwdSmsCode( param: CheckParam ): LiveData<Any> {
        return createApiLaunchLiveData(block = {
            service.verifyModifyPwdSmsCode( param )
        })
    }

    fun modifyPwd( param: ModifyPwdParam ): LiveData<Any> {
        return createApiLaunchLiveData(block = {
            service.modifyPwd( param )
        })
    }
}
