// Stand-in for JPush's CustomMessage (cn.jpush.android.api): a custom (pass-through) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
