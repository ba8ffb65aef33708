/*
 * Carries an imid and a goods information string, both nullable and defaulting to null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity

data class GotoChatParam(var imid: String? = null, var goodsInfomation: String? = null)
