/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: push is a sign-in service
 * of JiGuang's servers, so nothing is ever pushed; the calls the app makes do their local part
 * (notification settings, clearing notifications) and otherwise do nothing.
 */
package cn.jpush.android.api;

/** A notification the push service delivered. */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationContent;
    public String notificationTitle;
    public String notificationExtras;
    public String notificationBigText;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationContent='" + notificationContent + "', notificationTitle='" + notificationTitle
                + "', notificationExtras='" + notificationExtras + "', notificationBigText='" + notificationBigText + "'}";
    }
}
