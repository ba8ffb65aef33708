/*
 * Static helpers that start the enterprise screens with explicit Intents and carry any needed data
 * as extras. The first two catch and discard every exception, so a failed start does nothing; the
 * other three let exceptions reach the caller.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Context;
import android.content.Intent;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Origin;

/**
 * 跳转至企业相关页面
 */

public class EnterpriseJumpUtils {

    /**
     * 跳转至待加入企业列表界面
     *
     * @param activity 上下文对象
     */
    public static void jumpToEnterpriseBeingActivity(Context activity) {
        // Any exception from starting the activity is caught and dropped, so callers get no signal
        // of failure.
        try {
            Intent intent = new Intent();
            intent.setClass(activity, EnterpriseBeingActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转至申请加入企业界面
     * 1.扫码加入 2.邀请加入，enterprise对象有企业的详情
     *
     * @param activity   上下文对象
     * @param origin     类别
     * @param enterprise 企业详情
     */
    public static void jumpToJoinEnterpriseActivity(Context activity, Origin origin, EnterpriseInto enterprise) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, JoinEnterpriseActivity.class);
            // The keys "origin" and "enterpriseInfo" must match what
            // JoinEnterpriseActivity.getData reads back as Serializable extras.
            intent.putExtra("origin", origin);
            intent.putExtra("enterpriseInfo", enterprise);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转至创建企业界面
     */
    public static void jumpToEnterpriseCreateActivity(Context activity) {
        activity.startActivity(new Intent(activity, EnterpriseCreateActivity.class));
    }

    /**
     * 跳转至选择行业界面
     */
    public static void jumpToSelectIndustryActivity(Context activity) {
        activity.startActivity(new Intent(activity, SelectIndustryActivity.class));
    }

    /**
     * 跳转至推荐应用界面
     *
     * @param industryUuid 所选二级行业
     */
    public static void jumpToAppInstallActivity(Context activity, String industryUuid) {
        // Passes the selected industry id under the key "industryUuid".
        activity.startActivity(new Intent(activity, AppInstallActivity.class).putExtra("industryUuid", industryUuid));
    }
}
