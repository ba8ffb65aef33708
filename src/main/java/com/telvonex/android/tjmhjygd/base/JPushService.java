/*
 * Receives callbacks from the push SDK. A custom message is rebroadcast with its text. An opened
 * notification is handled by parsing its JSON extras for a route URL, which is opened right away
 * when the user is logged in; otherwise the login screen is launched and the URL is posted as an
 * event for use after login. On registration the device id is saved to shared preferences and a
 * broadcast is sent. The other callbacks only log or defer to the SDK's default handling.
 */
package com.telvonex.android.tjmhjygd.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.network.bean.NotificationExtrasEntity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.utils.JPushJumpUtils;
import com.elvishew.xlog.XLog;
import com.hl.utils.GsonUtil;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class JPushService extends JPushMessageService {
    /**
     * Prefix for every log line written by this service.
     */
    private static final String TAG = "PushMessageService";

  /**
   * 自定义消息
   */
  @Override
  public void onMessage(Context context, CustomMessage customMessage) {
    XLog.i(TAG + " [onMessage] " + customMessage);
    // Components that listen for this action receive the message text under the "msg" extra.
    Intent intent = new Intent("com.jiguang.demo.message");
    intent.putExtra("msg", customMessage.message);
    context.sendBroadcast(intent);
  }

  /**
   * 通知回调(通知已点击)
   */
  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    XLog.i(TAG + " [onNotifyMessageOpened] " + message);
    // Extras arrive as a JSON string chosen by the sender; an empty string means there is nothing
    // to route to.
    String extra = message.notificationExtras;
    /**
     * 收到通知时在携带的附加参数中添加通知跳转链接路由，通知点击的时候拿出来再跳转
     * */
    if (!TextUtils.isEmpty(extra)) {
      NotificationExtrasEntity notificationBean = GsonUtil.fromJson(extra, NotificationExtrasEntity.class);
      // A null parse result or an empty route ends handling, so nothing is opened.
      if (notificationBean != null && !TextUtils.isEmpty(notificationBean.getRouteUrl())) {
        if (UserMgr.getInstance().isLogin()) {
          /**
           * 已经登录的状况下直接跳转
           * */
          JPushJumpUtils.openUrl(context, notificationBean.getRouteUrl(), true);
        } else {
          /**
           * 未登录的时候跳转登录页面并带上跳转链接，登录结束后跳转
           * */
          Intent loginIntent = new Intent(context, LoginActivity.class);
          // Required because the context here is not an Activity, and Android rejects starting an
          // activity from such a context without a new task.
          loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(loginIntent);
          // post delivers only to subscribers registered at that moment, so the login flow must
          // already be listening to receive the route it should open after sign-in.
          EventBus.getDefault().post(new EventMessage<>(EventBusTag.RECEIVE_PUSH_LOGIN_TURN, notificationBean.getRouteUrl()));
        }
      }
    }
  }

  /**
   * 通知回调(按钮已点击)
   */
  @Override
  public void onMultiActionClicked(Context context, Intent intent) {
    XLog.i(TAG + " [onMultiActionClicked] " + "用户点击了通知栏按钮");

    // The extra's value names which notification button was pressed; the three known values are
    // only logged.
    String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    // A missing extra is logged and the rest is skipped.
    if (nActionExtra == null) {
      XLog.i(TAG + " ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
      return;
    }
    if (nActionExtra.equals("my_extra1")) {
      XLog.i(TAG + " [onMultiActionClicked] 用户点击通知栏按钮一");
    } else if (nActionExtra.equals("my_extra2")) {
      XLog.i(TAG + " [onMultiActionClicked] 用户点击通知栏按钮二");
    } else if (nActionExtra.equals("my_extra3")) {
      XLog.i(TAG + " [onMultiActionClicked] 用户点击通知栏按钮三");
    } else {
      XLog.i(TAG + " [onMultiActionClicked] 用户点击通知栏按钮未定义");
    }
  }

  /**
   * 通知触达(接收推送)
   */
  @Override
  public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    XLog.i(TAG + " [onNotifyMessageArrived] " + message);
  }

  /**
   * 通知删除
   */
  @Override
  public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    XLog.i(TAG + " [onNotifyMessageDismiss] " + message);
  }

  /**
   * 注册成功
   */
  @Override
  public void onRegister(Context context, String registrationId) {
    XLog.i(TAG + " [onRegister] " + registrationId);
    // Saved under "registrationId" so other code can read the id later from preferences.
    SharedPreferencesUtils.getInstance().set("registrationId", registrationId);
    // The broadcast carries no extras; receivers read the id from preferences.
    Intent intent = new Intent("com.jiguang.demo.register");
    context.sendBroadcast(intent);
  }

  /**
   * 接受自定子消息和通知栏消息的SDK当前连接状态(网络连接)
   */
  @Override
  public void onConnected(Context context, boolean connected) {
    XLog.i(TAG + " [onConnected] " + connected);
  }

  /**
   * 标签、别名等的调用结果
   */
  @Override
  public void onCommandResult(Context context, CmdMessage cmdMessage) {
    XLog.i(TAG + " [onCommandResult] " + cmdMessage);
  }

  /**
   * 标签操作结果反馈
   */
  @Override
  public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    // These operator-result callbacks only pass through to the SDK's default handling.
    super.onTagOperatorResult(context, jPushMessage);
  }

  /**
   * 校验标签操作结果反馈
   */
  @Override
  public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onCheckTagOperatorResult(context, jPushMessage);
  }

  /**
   * 别名操作结果反馈
   */
  @Override
  public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onAliasOperatorResult(context, jPushMessage);
  }

  /**
   * 手机号码操作结果反馈
   */
  @Override
  public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    super.onMobileNumberOperatorResult(context, jPushMessage);
  }

  /**
   * 通知开启关闭判断
   */
  @Override
  public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    super.onNotificationSettingsCheck(context, isOn, source);
    XLog.i(TAG + " [onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + source);
  }
}
