/*
 * Turns broadcasts carrying a pushed Message into calls to a subclass hook and ignores every other
 * broadcast.
 */
package com.torromex.okrt.android.cimSocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torromex.okrt.android.cimSocket.model.Message;

/**
 * CIM 消息广播接收器：收到 {@link #ACTION_MESSAGE_RECEIVED} 广播时，取出其中的消息交给子类处理
 */
public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "com.torromex.okrt.android.cim.MESSAGE_RECEIVED";

    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action returns without calling the hook.
        if (intent == null || !ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        // A missing extra, or one that is not a Message, is ignored; the intent is passed along so
        // subclasses can read its other extras.
        if (message instanceof Message) {
            onMessageReceived((Message) message, intent);
        }
    }

    public abstract void onMessageReceived(Message message, Intent intent);
}
