package com.torromex.okrt.android.view.player.view.tipsview;

/** Hears the back button of the player's tips. */
public interface OnTipsViewBackClickListener {
    void onBackClick();
}
