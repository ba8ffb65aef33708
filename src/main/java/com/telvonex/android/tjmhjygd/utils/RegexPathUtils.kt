package com.telvonex.android.tjmhjygd.utils

/**
 * Path helpers for download urls.
 */
object RegexPathUtils {

    private val lastSegment = Regex("([^/?#]+)/*(?:[?#].*)?$")

    /**
     * Last path segment of a url without query or fragment, e.g. "a/b/__UNI__12.wgt?v=1" gives
     * "__UNI__12.wgt"; "" when there is none.
     */
    fun getLastPathSegment(url: String): String {
        return lastSegment.find(url)?.groupValues?.get(1) ?: ""
    }
}
