package com.hl.uikit.image.pictureselector

/** Options for [PickImageUtil.startPictureSelect]. */
class PictureSelectionModel internal constructor() {
    internal var showCamera = true
    internal var maxCount = 1

    /** Whether the picker also offers taking a new photo. */
    fun isDisplayCamera(displayCamera: Boolean): PictureSelectionModel = apply { showCamera = displayCamera }

    fun setMaxSelectNum(maxSelectNum: Int): PictureSelectionModel = apply { maxCount = maxSelectNum }
}
