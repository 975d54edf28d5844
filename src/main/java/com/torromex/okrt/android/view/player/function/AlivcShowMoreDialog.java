package com.torromex.okrt.android.view.player.function;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The sheet the player's extra panels (more settings, definitions) are shown in. */
public class AlivcShowMoreDialog extends BottomSheetDialog {
    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}
