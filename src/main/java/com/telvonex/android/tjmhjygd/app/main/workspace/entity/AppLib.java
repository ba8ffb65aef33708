/*
 * Holds one app-library category: a type code, its name and its apps. Each App mixes server
 * fields, kept mostly as strings, with view-state flags that list items use for layout, editing
 * and search. The helper methods turn the string flags into booleans, treating "0" as the active
 * value and choosing a fixed default when a flag is null. They also format the to-do count. clone
 * copies every field, so display flags can be changed on the copy without altering the original
 * entry.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 应用库实体类
 * */
public class AppLib implements Serializable {

    public String appTypeCode;

    public String appTypeName;

    /**
     * Apps in this category; nothing here initialises it, so it stays null until assigned.
     */
    public List<App> appList;

    /**
     * App and its nested AppCategory are both Serializable, so a whole AppLib graph can go through
     * Java serialization.
     */
    public static class App implements Serializable {
        /** 应用分类代码 */
        public String appCategoryCode;
        /** 应用类型代码 */
        public String appTypeCode;

        public String appUuid;
        /** 应用名称*/
        public String appName;
        /** 应用类型名称 */
        public String appTypeName;
        /** 应用图标*/
        public String appIcon;
        /** 应用新功能标示 */
        public String appNewFlag;

        /**
         * Read by isInstall, where null or "0" both count as installed.
         */
        public String installFlag;
        /** 启用标识 1禁用 0启用*/
        public String enabledFlag;
        /** 应用地址 */
        public String appJumpLink;
        /** 应用地址(PC） */
        public String pcJumpLink;
        /** 待办数量 */
        public int appTodoCount;
        /** 应用分类名称 */
        public String appCategoryName;
        /** 应用分类列表 */
        public List<AppCategory> appCategory;

        /** 是否为选择标题*/
        public boolean isEditorApp;
        /** item显示类型 */
        public int viewType;
        /** item增加布局管理*/
        public boolean isShowManager;
        /** item辅助数据 */
        public boolean isUsed;
        /** item辅助数据 */
        public boolean isAdd;
        /** 最后一行item显示分割线 */
        public boolean isShowLine;
        /** 专门为可用app服务 */
        public boolean isEnable = true;
        /** 添加到'常用应用'显示的名称 */
        public String appServiceCategoryName;
        /** 应用加载方式*/
        public String appShiroDescription;
        /** app应用顺序 */
        public String sort;
        /** 是否处于搜索范围*/
        public boolean isSearch;

        /**
         * Builds a new App and copies every field by hand instead of calling Object.clone. Strings
         * and the appCategory list are shared by reference, so changing that list's contents shows
         * through both objects. Reassigning a flag such as isUsed or viewType on the copy leaves
         * the original untouched.
         */
        @Override
        public App clone() {
            App app = new App();
            app.appUuid = this.appUuid;
            app.appName = this.appName;
            app.appIcon = this.appIcon;
            app.appNewFlag = this.appNewFlag;
            app.enabledFlag = this.enabledFlag;
            app.enabledFlag = this.enabledFlag;
            app.appCategoryCode = this.appCategoryCode;
            app.appCategoryName = this.appCategoryName;
            app.appJumpLink = this.appJumpLink;
            app.appTypeCode = this.appTypeCode;
            app.appTypeName = this.appTypeName;
            app.sort = this.sort;
            app.appServiceCategoryName = this.appServiceCategoryName;
            // Only the reference is copied, so the clone and the original hold the same
            // AppCategory list.
            app.appCategory = this.appCategory;
            app.installFlag = this.installFlag;
            app.appTodoCount = this.appTodoCount;
            app.pcJumpLink = this.pcJumpLink;
            app.appShiroDescription = this.appShiroDescription;
            app.viewType = this.viewType;
            app.isShowManager = this.isShowManager;
            app.isUsed = this.isUsed;
            app.isAdd = this.isAdd;
            app.isEditorApp = this.isEditorApp;
            app.isShowLine = this.isShowLine;
            app.isEnable = this.isEnable;
            app.isSearch = this.isSearch;

            return app;
        }

        /**
         * A null flag counts as enabled. Otherwise any value but "0" means disabled: "0" gives
         * false, and "1" or "2" give true.
         */
        public boolean isDisable() {
            if (enabledFlag == null) {
                return false;
            }
            return !TextUtils.equals("0", enabledFlag);
        }

        /**
         * Defaults to installed. Null and "0" return true, and any other value, such as "1",
         * returns false; this null default is the reverse of isNew's.
         */
        public boolean isInstall() {
            if (installFlag == null) {
                return true;
            }
            return TextUtils.equals("0", installFlag);
        }

        /**
         * Only an exact "0" marks the app as new; null or any other value returns false.
         */
        public boolean isNew() {
            if (appNewFlag == null) {
                return false;
            }
            return TextUtils.equals("0", appNewFlag);
        }

        /**
         * True only for a positive count; zero and negative values return false.
         */
        public boolean hasTodoCount() {
            return appTodoCount > 0;
        }

        /**
         * Caps the text at "99+": 120 gives "99+", 99 gives "99" and 7 gives "7". A count of 0
         * still yields "0", so this method does not hide an empty count by itself.
         */
        public String getTodoCountString() {
            return appTodoCount > 99 ? "99+" : String.valueOf(appTodoCount);
        }

        /**
         * A category entry held in App.appCategory, pairing a category code and name with a URL.
         */
        public static class AppCategory implements Serializable {
            public String appCategoryCode;
            public String appCategoryName;
            public String appUrl;
        }
    }
}
