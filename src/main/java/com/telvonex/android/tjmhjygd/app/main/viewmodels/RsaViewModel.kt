/*
 * Requests the RSA public key through serviceLaunch and, on success, posts it to one LiveData
 * field. Each getRsaPublicKey call starts a new request but returns that same instance.
 */
package com.telvonex.android.tjmhjygd.app.main.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvonex.android.tjmhjygd.app.main.base.BaseViewModel
import com.hl.utils.setSafeValue

class RsaViewModel : BaseViewModel() {
    private val rsaPublicKeyLiveData = MutableLiveData<String>()


    /**
     * 获取rsa公钥
     */
    fun getRsaPublicKey(): MutableLiveData<String> {
        serviceLaunch(reqBlock = {
            it.getRsaPublicKey()
        }, onSuccess = { data ->
            rsaPublicKeyLiveData.setSafeValue(data)
        })

        return rsaPublicKeyLiveData
    }
}
