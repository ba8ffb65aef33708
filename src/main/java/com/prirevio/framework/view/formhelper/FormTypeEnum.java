package com.prirevio.framework.view.formhelper;

/**
 * View的分类（分分类属性）
 */
public class FormTypeEnum {
    /**
     * 单选
     */
    public static final int RADIO_GROUP = 1;
    /**
     * 文本+Arrow
     */
    public static final int TEXT = 2;
    /**
     * 带单位 和左边Text文字 编辑框
     */
    public static final int EDIT = 3;
    /**
     * 输入框
     */
    public static final int INPUT = 4;
    /**
     * 标题
     */
    public static final int TITLE = 5;
    /**
     * 上传图片
     */
    public static final int UPLOAD_IMAGE = 6;
    /**
     * 自定义View模式
     */
    public static final int CUSTOM_VIEW = 7;
    /**
     * 签名
     */
    public static final int SIGN = 8;

}
