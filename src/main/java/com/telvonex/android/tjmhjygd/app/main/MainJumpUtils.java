/*
 * Starts the app's screens from a Context. Each method builds an explicit Intent for one activity,
 * puts its arguments in as extras under IntentCode keys and calls startActivity. Web pages are the
 * exception and go through MyWebViewFragmentKt.navigateToWeb. Every call is wrapped in a try that
 * drops any exception, so a failed start leaves the caller on its screen with no error. Callers
 * should pass an Activity: no intent here sets FLAG_ACTIVITY_NEW_TASK, which the platform requires
 * for other contexts, and the resulting exception would be dropped.
 */
package com.telvonex.android.tjmhjygd.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.app.main.main.message.MessageDetailActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.MyInfoActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editname.EditNameActivity;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone.OldPhoneActivity;
import com.telvonex.android.tjmhjygd.app.main.main.myproject.MyProjectActivity;
import com.telvonex.android.tjmhjygd.app.main.web.MyWebViewFragmentKt;
import com.telvonex.android.tjmhjygd.app.main.web.map.MapViewActivity;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;

/**
 * 跳转至主界面相关页面
 */
public class MainJumpUtils {

    /**
     * 跳转主页
     */
    public static void jumpMain(Context context) {
        // An empty catch, so any failure here is ignored, including an activity that cannot be
        // found.
        try {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转登录页
     */
    public static void jumpToLoginActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 打开网页。type 1 (the app's own H5 pages) opens with the right button shown, 0 (scanned links) without.
     */
    public static void jumpToBridgeActivity(Context context, String title, String url, int type) {
        try {
            // Only type 1 shows the right button; any other value, not just 0, is treated like 0.
            MyWebViewFragmentKt.navigateToWeb(context, url, title, type == 1);
        } catch (Exception e) {
        }
    }

    /**
     * Shortcut for a link with an empty title, opened as type 0, so the right button is hidden.
     */
    public static void jumpToBridgeActivity(Context context, String url) {
        jumpToBridgeActivity(context, "", url, 0);
    }

    /**
     * 消息详情
     */
    public static void jumpToMessageDetailActivity(Context context, String appUuid, String appName) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MessageDetailActivity.class);
            // MessageDetailActivity reads the app uuid from "id".
            intent.putExtra(IntentCode.MESSAGE.ID, appUuid);
            intent.putExtra(IntentCode.MESSAGE.TITLE, appName);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 个人资料
     */
    public static void jumpToMyInfoActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MyInfoActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 修改姓名（isEditName 为 true）或手机号
     */
    public static void jumpToEditNameActivity(Context context, boolean isEditName, String value) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, EditNameActivity.class);
            // The flag and the current value always travel together; the value goes under
            // MINE_EDIT_NAME_VALUE whichever field the flag picks.
            intent.putExtra(IntentCode.MINE_IS_EDIT_NAME, isEditName);
            intent.putExtra(IntentCode.MINE_EDIT_NAME_VALUE, value);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 修改手机号：先验证原手机
     */
    public static void jumpToOldPhoneActivity(Context context, String phone) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, OldPhoneActivity.class);
            intent.putExtra(IntentCode.MINE_EDIT_PHONE_OLD, phone);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 地图，bundle 中带 map_lat、map_lng、map_address
     */
    public static void jumpToMapViewActivity(Context context, Bundle bundle) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MapViewActivity.class);
            // Copies the bundle's entries into the intent's own extras, so map_lat, map_lng and
            // map_address sit at the top level of the extras.
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 我的项目
     */
    public static void jumpToMyProjectActivity(Context context, String token, String projectId, String projectName) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MyProjectActivity.class);
            // Three separate extras; a null value is stored as null rather than left out.
            intent.putExtra(IntentCode.BUSINESS_TOKEN, token);
            intent.putExtra(IntentCode.PROJECT_ID, projectId);
            intent.putExtra(IntentCode.PROJECT_NAME, projectName);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
