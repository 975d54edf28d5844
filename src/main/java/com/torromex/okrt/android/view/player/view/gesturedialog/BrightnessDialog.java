package com.torromex.okrt.android.view.player.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/** The brightness of a screen, as the player's brightness control reads it. */
public class BrightnessDialog {

    private BrightnessDialog() {
    }

    /**
     * The activity's window brightness in percent (0..100). A window that follows the system
     * gives the system brightness.
     */
    public static int getActivityBrightness(Activity activity) {
        if (activity == null) {
            return 0;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (params.screenBrightness >= 0) {
            return (int) (params.screenBrightness * 100);
        }
        try {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            return system * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
            return 50;
        }
    }
}
