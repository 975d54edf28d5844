/*
 * Stand-in for the HMS Scan Kit (com.huawei.hms:scan) and HMS framework, which no registry serves
 * here: building a code bitmap is done with ZXing core; the camera scanner (a device) is not here.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/** Colours and margin of a built code bitmap. */
public class HmsBuildBitmapOption {
    public final int bitmapMargin;
    public final int bitmapColor;
    public final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapMargin = creator.margin;
        bitmapColor = creator.color;
        bitmapBackgroundColor = creator.backgroundColor;
    }

    public static class Creator {
        private int margin = 1;
        private int color = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
