package com.hl.utils

/** Masks the middle of a phone number: 13812345678 -> 138****5678. */
fun String.coverPhoneNo(): String =
    if (length >= 7) replaceRange(3, length - 4, "****") else this

/** True for an http(s) address. */
fun String.isUrl(): Boolean = Regex("^https?://\\S+", RegexOption.IGNORE_CASE).matches(trim())
