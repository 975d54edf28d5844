/*
 * Callback for each Message that CIMListenerManager.notifyOnMessageReceived dispatches.
 */
package com.torromex.okrt.android.cimSocket;

import com.torromex.okrt.android.cimSocket.model.Message;

/**
 * CIM 消息监听
 */
public interface CIMEventListener {

    void onMessageReceived(Message message);
}
