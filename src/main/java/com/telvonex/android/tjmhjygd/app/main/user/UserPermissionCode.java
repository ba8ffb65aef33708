/*
 * Holds module codes that are passed to UserMgr.getUserPermission and compared as strings against
 * the moduleCode list stored in UserInfo.
 */
package com.telvonex.android.tjmhjygd.app.main.user;

public class UserPermissionCode {
    /**
     * 主页
     */
    public static String HOME = "11401";
    /**
     * 工作台
     */
    public static String WORKSPACE = "11402";
    /**
     * 消息
     */
    public static String MESSAGE = "11406";
    /**
     * 通讯录
     */
    public static String ADDRESS = "11404";
    /**
     * 我的
     */
    public static String MINE = "11405";
    /**
     * 常用应用
     */
    public static String CYYY = "1140104";
    /**
     * 待办事项
     */
    public static String DBSX = "1140105";
    /**
     * 分支管理
     */
    public static String FZGL = "1140202";
    /** 参建分支*/
    public static String CJFZ = "1140203";
}
