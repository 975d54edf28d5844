/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: push is a sign-in service
 * of JiGuang's servers, so nothing is ever pushed; the calls the app makes do their local part
 * (notification settings, clearing notifications) and otherwise do nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the push SDK keeps alive; nothing binds to it here. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
