/*
 * Saves an image requested over JsBridge to the gallery and answers the page through the callback.
 * run reads SavePhotoToAlbumParam.fileUrl. An http(s) address is fetched with
 * BitmapUtil.getBitmapFromUrl; any other source must be a data URL containing "base64,". Each exit
 * answers once with onSuccess or onFail and sends the same message to impl.logReturn. run
 * suspends, so it must be launched from a coroutine.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.telvonex.android.tjmhjygd.utils.BitmapUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.SavePhotoToAlbumParam
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.BitmapUtil
import com.prirevio.framework.utils.android.ToastUtils

internal class SavePhotoToAlbumTask(
    val param: SavePhotoToAlbumParam,
    val impl: QfySdkImpl,
    val function: CallBackFunction,
    val handlerName: String,
) {
    suspend fun run() {
        // A null fileUrl is answered with a format error.
        val source = param.fileUrl ?: run {
            onFail(function, "图片地址格式不正确")
            impl.logReturn(handlerName, "图片地址格式不正确")
            return
        }
        impl.attachActivity.runOnUiThread {
            ToastUtils.showShort("开始保存")
        }
        // Not a web address: expect an inline base64 data URL
        if (!source.startsWith("https") && !source.startsWith("http")) {
            if (source.contains("base64,")) {
                // For "data:image/png;base64,AAAA", the split gives ["data:image/png;", "AAAA"],
                // so index 1 holds the payload. Text after a second "base64," would be dropped.
                val split = source.split("base64,")
                if (split.isNotEmpty()) {
                    val decode = Base64.decode(split[1], Base64.DEFAULT)
                    val decodeByteArray: Bitmap? = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    // If the bytes do not decode to an image, decodeByteArray returns null and
                    // the failure is reported through onFail.
                    decodeByteArray?.apply {
                        BitmapUtils.saveBmp2Gallery(
                            impl.attachActivity,
                            this,
                            "${System.currentTimeMillis()}.png"
                        )
                        onSuccess(function, "图片保存成功")
                        impl.logReturn(handlerName, "图片保存成功")
                    } ?: let {
                        onFail(function, "构建图片失败")
                        impl.logReturn(handlerName, "构建图片失败")
                        ToastUtils.showShort("构建图片失败")
                    }
                } else {
                    onFail(function, "图片地址格式不正确")
                    impl.logReturn(handlerName, "图片地址格式不正确")
                    ToastUtils.showShort("图片地址格式不正确")
                }
                return
            }
            // Reached when the source is neither an http(s) address nor contains "base64,".
            onFail(function, "图片地址格式不正确")
            impl.logReturn(handlerName, "图片地址格式不正确")
            ToastUtils.showShort("图片地址格式不正确")
            return
        }
        // A null bitmap from the download is reported with the same build-failure message as an
        // undecodable data URL.
        BitmapUtil.getBitmapFromUrl(source)?.apply {
            BitmapUtils.saveBmp2Gallery(impl.attachActivity, this, "${System.currentTimeMillis()}.png")
            onSuccess(function, "图片保存成功")
            impl.logReturn(handlerName, "图片保存成功")
        } ?: let {
            onFail(function, "构建图片失败")
            impl.logReturn(handlerName, "构建图片失败")
            ToastUtils.showShort("构建图片失败")
        }
    }
}
