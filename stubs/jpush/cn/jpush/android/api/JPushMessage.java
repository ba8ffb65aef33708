// Stand-in for JPush's JPushMessage (cn.jpush.android.api): the result of a tag, alias or mobile
// number operation. The app only passes it on.
package cn.jpush.android.api;

public class JPushMessage {
}
