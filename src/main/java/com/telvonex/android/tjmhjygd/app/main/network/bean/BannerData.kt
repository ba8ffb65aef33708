package com.telvonex.android.tjmhjygd.app.main.network.bean

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.hl.utils.GsonUtil

/**
 * 广告轮播图
 */
open class BannerData(

    // 轮播图主键 id --->    opBannerUuid
    // 轮播图片路径 --->    file
    // 轮播图跳转方式 --->    jumpMode        1 跳转 h5, 3 跳转 h5 应用商品详情页 , 4 跳转 h5 服务商品详情页 。 5 跳转 h5 硬件商品详情页 。
    // 轮播图跳转链接 --->    redirect        // 对应 jumpMode， 1 是 url 链接，3是商品id, 4是服务id, 5是硬件id
    // 轮播内页链接  --->     remark
    // 新建时间 --->   createTime
    var opBannerUuid: String? = null,
    var file: BannerFile? = null,
    var jumpMode: Int? = null,
    var redirect: String? = null,
    var remark: String? = null,
    var createTime: String? = null

) {

    /**
     * The text is the Gson JSON of all fields inside a wrapper.
     */
    override fun toString(): String {
        return "BannerData(${GsonUtil.toJson(this)})"
    }


    /**
     * 获取跳转的 url
     */
    fun getJumpUrl(context: Context): String {
        // A null jumpMode or any unlisted mode, such as 2, returns an empty string.
        var jumpUrl = ""

        when (jumpMode) {
            1 -> {
                jumpUrl = redirect ?: ""
            }
            3 -> {
                // redirect is inserted unchanged, so a null redirect appears as the text "null".
                jumpUrl = Constant.getH5Url(context, "/cloudmarket/appmarket/productdetail?appUuid=${redirect}")
            }
            4 -> {
                jumpUrl = Constant.getH5Url(context, "/cloudmarket/service/detail?serviceUuid=${redirect}")
            }
            5 -> {
                jumpUrl = Constant.getH5Url(context, "/cloudmarket/hardware/detail?spuUuid=${redirect}")
            }
        }
        return jumpUrl
    }


}
