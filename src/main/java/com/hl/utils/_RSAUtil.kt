package com.hl.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts [data] (UTF-8) with the server's RSA public key (base64 X.509) using
 * RSA/ECB/PKCS1Padding; returns the cipher text as single-line base64, or "" without a key.
 */
fun encodeToRSA(data: String, publicKey: String?): String {
    if (publicKey.isNullOrEmpty()) return ""
    val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
    val key = KeyFactory.getInstance("RSA").generatePublic(keySpec)
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
