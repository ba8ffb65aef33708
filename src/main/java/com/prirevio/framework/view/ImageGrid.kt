package com.prirevio.framework.view

/**
 * One grid cell: either an image with a URL or the add-image button.
 */
data class ImageGrid(
    var imageUrl: String? = null, //图片 url display = isCamera == true 不显示
    var isCanDelete: Boolean = false, // 是否可以删除按钮
    var isCamera: Boolean = false // 是否是添加图片按钮
)
