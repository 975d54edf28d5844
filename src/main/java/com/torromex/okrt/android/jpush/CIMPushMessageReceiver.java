/*
 * Receives CIM socket messages, forwards each one to the listeners registered with
 * CIMListenerManager, and logs it as JSON.
 */
package com.torromex.okrt.android.jpush;

import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torromex.okrt.android.application.MyApplication;
import com.torromex.okrt.android.cimSocket.CIMEventBroadcastReceiver;
import com.torromex.okrt.android.cimSocket.CIMListenerManager;
import com.torromex.okrt.android.cimSocket.model.Message;
import com.torromex.okrt.android.util.ActivityUtils;
import com.google.gson.Gson;

/**
 * @describe 对于 CIM 消息的回调通知
 */
public final class CIMPushMessageReceiver extends CIMEventBroadcastReceiver {


    @Override
    public void onMessageReceived(Message message, Intent intent) {

        CIMListenerManager.notifyOnMessageReceived(message);
        Log.e("CIMMessage", new Gson().toJson(message));
        // Only while the app is in the background is the message also passed to
        // showMessageNotification. In the foreground the registered listeners alone handle it.
        if (ActivityUtils.INSTANCE.isAppInBackground()) {//APP处于后台时显示消息通知
            showMessageNotification(message);
        }
    }

    private void showMessageNotification(Message message) {
        // Both the notification manager and the builder come from the application context, using
        // the channel id the application defines.
        NotificationManager notificationManager = ContextCompat.getSystemService(MyApplication.getInstance(), NotificationManager.class);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(MyApplication.getInstance(), MyApplication.NOTIFICATION_CHANNEL_ID);
    }

}
