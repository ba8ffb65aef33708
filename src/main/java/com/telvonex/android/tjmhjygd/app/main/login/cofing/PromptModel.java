package com.telvonex.android.tjmhjygd.app.main.login.cofing;

/**
 * description 手机/邮箱输入框模式
 */
public enum PromptModel {
    /**
     * These are the phone/email input modes, each with its own prompt text and validation rules.
     */
    NORMAL, //普通模式的提示和检验规则
    BRACKETS, //无文字后面带有括号模式的提示和检验规则
    CUSTOM, //自定义模式自由发挥，主要是文案定义好即可
}
