package com.hl.arch.web.bean

import java.io.Serializable

/**
 * Parameter of the page's callPhone call.
 */
class H5CallParam(var phone: String? = null) : Serializable
