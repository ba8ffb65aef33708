package com.hl.utils.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats the date with a SimpleDateFormat [pattern], e.g. "yyyy-MM-dd". */
fun Date.toFormatString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
