/*
 * Stand-in for the Aliyun video player SDK (com.aliyun.sdk.android:AliyunPlayer), which no registry
 * serves: the player is a native renderer, so only its plain data types and listener interfaces
 * are here, holding what the app gives them.
 */
package com.aliyun.player.bean;

/** Kinds of player information. */
public enum InfoCode {
    Unknown, LoopingStart, BufferedPosition, CurrentPosition, AutoPlayStart, SwitchToSoftwareVideoDecoder
}
