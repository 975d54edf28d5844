/*
 * Keeps one process-wide list of listeners and passes each message to every registered listener in
 * registration order.
 */
package com.torromex.okrt.android.cimSocket;

import com.torromex.okrt.android.cimSocket.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * CIM 消息监听者管理：页面注册监听，收到消息时逐个通知
 */
public class CIMListenerManager {

    private static final List<CIMEventListener> listeners = new ArrayList<>();

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        // Registering the same listener again leaves a single entry, so it is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    public static void notifyOnMessageReceived(Message message) {
        List<CIMEventListener> copy;
        // Copying under the lock lets listeners register or remove themselves during a callback;
        // callbacks then run outside the lock on the caller's thread.
        synchronized (CIMListenerManager.class) {
            copy = new ArrayList<>(listeners);
        }
        for (CIMEventListener listener : copy) {
            listener.onMessageReceived(message);
        }
    }
}
