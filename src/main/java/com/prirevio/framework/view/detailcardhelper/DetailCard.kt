/*
 * Data for one detail row: a type, a key label with an optional key image, and a value given as
 * text, image URLs or a file list, plus an optional colour resource. Every secondary constructor
 * fixes keyImage at -1. The image-URL constructor always sets IMAGE, and the file-list constructor
 * always sets FILE whatever type argument is passed.
 */
package com.prirevio.framework.view.detailcardhelper

import com.prirevio.framework.model.FileBean

/**
 * DetailCardView 的数据模型
 *
 */
data class DetailCard(
        var type: Int = 0,
        var key: String? = null,
        var keyImage: Int = -1,
        var value: String? = null,
        var imageUrls: List<String>? = null,
        var imageFiles: List<FileBean>? = null,
        var colorResId: Int = 0

) {

    constructor(type: Int, key: String?, value: String?) : this(type, key, keyImage = -1, value = value)
    // 文件列表
    constructor(type: Int?, key: String?, imageFiles: List<FileBean>?) : this(DetailCardTypeEnum.FILE, key, keyImage = -1, imageFiles = imageFiles)

    constructor(key: String?, value: String?) : this(keyImage = -1, key = key, value = value)

    //有一个颜色指示点的详情条目
    constructor(key: String?, value: String?, colorResId: Int) : this(keyImage = -1, key = key, value = value, colorResId = colorResId)

    // 图片列表
    constructor(key: String?, imageUrls: List<String>?) : this(type = DetailCardTypeEnum.IMAGE, keyImage = -1, key = key, imageUrls = imageUrls)
}
