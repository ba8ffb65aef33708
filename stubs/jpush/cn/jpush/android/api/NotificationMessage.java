// Stand-in for JPush's NotificationMessage (cn.jpush.android.api): a notification push; the
// extras arrive as a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
