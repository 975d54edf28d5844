/*
 * Handles JPush broadcasts by their action string. Registration, custom-message,
 * notification-received and connection-change broadcasts are only logged, while a notification tap
 * opens a screen. For a tap, the message extra holds JSON with a notifyTargetInfo string, which
 * Gson turns into a NotifyTargetInfo. Its target type picks the activity to open, and one of its
 * ids becomes that activity's extra. Before any branch runs, printBundle flattens the broadcast's
 * extras into a log line.
 */
package com.torromex.okrt.android.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.torromex.okrt.android.pojo.NotifyTargetInfo;
import com.torromex.okrt.android.ui.main.MainActivity;
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity;
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity;
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails;
import com.torromex.okrt.android.ui.task.TaskDetailsActivity;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception that escapes the branches, such as a null extras bundle reaching
        // printBundle, is caught below, and the broadcast is dropped without a log.
        try {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is read as an int, and getInt returns 0 when the key is
                // absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知" + bundle.getString("notifyTargetInfo"));
                try {
                    // The action extra only gates navigation: when it is null or empty, a tap
                    // opens nothing, and its value is not read any further.
                    String des = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
                    if (!TextUtils.isEmpty(des)) {
                        // The target info comes from the message extra parsed as a JSON object,
                        // not from the bundle key logged above. A missing or malformed value
                        // throws and falls to the catch that opens MainActivity.
                        JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.MESSAGE"));
                        String targetInfo = jsonObject.getString("notifyTargetInfo");
                        Gson gson = new Gson();
                        NotifyTargetInfo notifyTargetInfo = gson.fromJson(targetInfo, NotifyTargetInfo.class);
                        Intent intent1;
                        // For example, targetType 4 opens TaskDetailsActivity with TaskId set from
                        // getTaskId, while 5 opens the child task screen with TaskId set from
                        // getObjId. Types 2, 3 and any other value reach the default.
                        switch (notifyTargetInfo.getTargetType()) {
                            case 0:
                                //OKR 详情页
                                intent1 = new Intent(context, OKRDetailsActivity.class);
                                intent1.putExtra("targetId", notifyTargetInfo.getObjId());
                                // NEW_TASK is required because a receiver's context is not an
                                // activity, and Android rejects startActivity from such a context
                                // without this flag.
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                break;
                            case 1:
                                //邀请
                                intent1 = new Intent(context, AddAligTargetActivity.class);
                                intent1.putExtra("invitation", notifyTargetInfo.getObjId());
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                break;
                            case 4:
                                //任务详情
                                intent1 = new Intent(context, TaskDetailsActivity.class);
                                intent1.putExtra("TaskId", notifyTargetInfo.getTaskId());
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                break;
                            case 5:
                                //子任务详情
                                intent1 = new Intent(context, ActivityChildTaskDetails.class);
                                intent1.putExtra("TaskId", notifyTargetInfo.getObjId());
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                break;
                            default:
                                //默认首页
                                intent1 = new Intent(context, MainActivity.class);
                                // setFlags replaces any earlier flags. CLEAR_TOP combined with
                                // NEW_TASK brings an existing MainActivity forward and finishes
                                // the activities above it.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                break;
                        }
                    }
                } catch (Exception e) {
                    //应用置前
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    // Any parsing or navigation error still brings the app forward at
                    // MainActivity, so the tap does not go without effect.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the broadcast carries no connection extra.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Actions other than the five handled ones are only logged.
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds one log line per bundle key. Each known JPush key is read with its typed getter, and
     * every other key through the generic get.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds nothing to the log line, only an info message,
                // and the loop moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field becomes its own entry; for example, an extra of
                    // {"a":"1"} appends key:cn.jpush.android.EXTRA, value: [a - 1]. A JSON error
                    // leaves the extra out of the output but keeps the other keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

}
