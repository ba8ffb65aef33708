/*
 * Wraps an optional H5Location as the result of a location request.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class getLocationReturn(var location: H5Location? = null)
