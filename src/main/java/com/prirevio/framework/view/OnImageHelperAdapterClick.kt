/*
 * Callback for a tap on the grid's camera item.
 */
package com.prirevio.framework.view

interface OnImageHelperAdapterClick {

    fun takePic()
}
