package com.hl.utils

import android.net.Uri

object UrlParamUtil {

    /** Decoded value of the query parameter [key] in [url], or "" when it is absent. */
    fun getOneParameter(url: String, key: String): String = Uri.parse(url).getQueryParameter(key) ?: ""
}
