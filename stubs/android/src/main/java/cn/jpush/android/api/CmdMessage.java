/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: push is a sign-in service
 * of JiGuang's servers, so nothing is ever pushed; the calls the app makes do their local part
 * (notification settings, clearing notifications) and otherwise do nothing.
 */
package cn.jpush.android.api;

/** The result of a command sent to the push service. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
