/*
 * Lets the grid's owner learn of deletes and the remaining data.
 */
package com.prirevio.framework.view

interface OnImageHelperObserver {

    fun onDelete(data: MutableList<ImageGrid>?)

}
