package com.telvonex.android.tjmhjygd.app.main.login.common;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;

/**
 * description 包含了图形验证码、短信验证码等的响应刷新处理
 */
public interface BaseCodeView extends BaseUserView {

    /**
     * 图片验证码请求后的处理结果
     *
     * @param imageCode
     */
    void onImageCodeResult(ImageCode imageCode);

    /**
     * 短信请求后的处理结果
     */
    void onSmsCodeResult();
}
