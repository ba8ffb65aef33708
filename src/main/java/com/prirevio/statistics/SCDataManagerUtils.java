package com.prirevio.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors Analytics calls of the apps. Until init has started the SDK, the SDK answers every call
 * with its empty implementation, so nothing is recorded.
 */
public class SCDataManagerUtils {

    /** String resource holding the Sensors Analytics receiving URL. */
    private static final String SERVER_URL_RESOURCE = "sensors_server_url";
    private static final String EVENT_CUSTOM_CLICK = "CustomClick";

    /**
     * Starts the SDK with the URL of the string resource "sensors_server_url"; without that
     * resource, or with an empty value, the SDK is not started.
     */
    public static void init(Context context) {
        int resId = context.getResources().getIdentifier(SERVER_URL_RESOURCE, "string", context.getPackageName());
        String serverUrl = resId == 0 ? null : context.getString(resId);
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN);
        SensorsDataAPI.startWithConfigOptions(context, options);
    }

    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public static void loginOut() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Records a click on an element: its platform, its page and its name.
     */
    public static void trackCustomScData(String platform, String page, String name) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", platform);
            properties.put("page", page);
            properties.put("name", name);
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(EVENT_CUSTOM_CLICK, properties);
    }
}
