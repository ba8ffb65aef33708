// Stand-in for JPush's CmdMessage (cn.jpush.android.api): the result of a push command. The app
// only logs it.
package cn.jpush.android.api;

public class CmdMessage {
}
