/*
 * Wraps an optional BusinessInfoBean, which is null unless set.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity

data class OpenOCRReturn(var businessInfo: BusinessInfoBean? = null)
