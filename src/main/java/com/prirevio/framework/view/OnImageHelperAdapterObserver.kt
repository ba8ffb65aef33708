/*
 * Lets the adapter report a delete along with its remaining data.
 */
package com.prirevio.framework.view

interface OnImageHelperAdapterObserver {

    fun onDelete(data: MutableList<ImageGrid>?)


}
