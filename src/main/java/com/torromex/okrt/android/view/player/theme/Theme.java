package com.torromex.okrt.android.view.player.theme;

/** The colour of the player's controls. */
public enum Theme {
    Blue, Green, Orange, Red
}
