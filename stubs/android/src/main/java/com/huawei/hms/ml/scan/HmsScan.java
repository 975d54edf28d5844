/*
 * Stand-in for the HMS Scan Kit (com.huawei.hms:scan) and HMS framework, which no registry serves
 * here: building a code bitmap is done with ZXing core; the camera scanner (a device) is not here.
 */
package com.huawei.hms.ml.scan;

/** Code formats. */
public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
}
