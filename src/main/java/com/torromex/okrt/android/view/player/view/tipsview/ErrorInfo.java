package com.torromex.okrt.android.view.player.view.tipsview;

/** The state of the player's tips: no error, or why it cannot play. */
public enum ErrorInfo {
    Normal, UnConnectInternet, TrafficDataStatus, PlayError
}
