/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: push is a sign-in service
 * of JiGuang's servers, so nothing is ever pushed; the calls the app makes do their local part
 * (notification settings, clearing notifications) and otherwise do nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Told when the SDK woke the app up; that never happens here. */
public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onWake(int wakeType) {
    }
}
