package com.prirevio.framework.view.detailcardhelper

/**
 * Description: 详情 adapter 的数据模型
 */
data class Detail(
        var data: List<DetailCard>? = null
)
