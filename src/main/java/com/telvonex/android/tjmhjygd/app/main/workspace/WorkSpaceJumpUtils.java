/*
 * Static helpers that open workspace screens from any Context by building an explicit Intent for
 * the target activity and starting it. Data travels as extras: app lists as Gson JSON strings,
 * GroupInfoParam and AppLib.App objects directly, and plain codes. The app-sort helper hands off
 * to AppSortActivity.start instead. Every helper catches and drops any Exception, so a launch that
 * throws returns silently with no sign to the caller.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Context;
import android.content.Intent;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam;
import com.google.gson.Gson;

import java.util.List;

public class WorkSpaceJumpUtils {


    /**
     * 全部应用-搜索页
     */
    public static void jumpToSearchActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SearchActivity.class);
            context.startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * 编辑常用应用
     */
    public static void jumpToAppEditorActivity(Context context, List<AppLib.App> usedApps, List<AppLib.App> otherApps) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, AppEditorActivity.class);
            // The lists go out as JSON strings under the keys "usedApp" and "otherApp", which the
            // receiver must read with the same names. A null list becomes the string "null".
            intent.putExtra("usedApp", new Gson().toJson(usedApps));
            intent.putExtra("otherApp", new Gson().toJson(otherApps));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 创建分组:动态、应用
     */
    public static void jumpToCreateGroupActivity(Context context, GroupInfoParam param, int groupFrom) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, CreateGroupActivity.class);
            // For putExtra to accept this object, GroupInfoParam must be Serializable or
            // Parcelable. groupFrom travels as an int under "GROUP_FROM".
            intent.putExtra("GroupInfoParam", param);
            intent.putExtra("GROUP_FROM", groupFrom);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 编辑分组管理
     */
    public static void jumpToGroupManagerActivity(Context context, AppLib.App appLib) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, GroupManagerActivity.class);
            // The app is passed as an object under the key "AppLib.App", so AppLib.App must be
            // Serializable or Parcelable.
            intent.putExtra("AppLib.App", appLib);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 分组排序
     */
    public static void jumpToGroupSortActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, AppGroupSortActivity.class);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 应用排序
     */
    public static void jumpToAppSortActivity(Context context, String appGroupCode) {
        try {
            // Intent building is left to AppSortActivity.start, and only exceptions are caught
            // here.
            AppSortActivity.start(context, appGroupCode);
        } catch (Exception ignored) {
        }
    }

    /**
     * 应用选择
     */
    public static void jumpToAppSelectActivity(Context context, String appGroupCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, AppSelectActivity.class);
            // Only the group code is passed, under "appGroupCode", so the receiver looks up the
            // group's apps itself.
            intent.putExtra("appGroupCode", appGroupCode);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
