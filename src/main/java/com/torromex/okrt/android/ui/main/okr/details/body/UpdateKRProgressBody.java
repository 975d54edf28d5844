/*
 * Mutable holder of three strings, explain, keyId and rate, each null until its setter runs; rate
 * is kept as text, so any numeric format is left to the caller.
 */
package com.torromex.okrt.android.ui.main.okr.details.body;

public class UpdateKRProgressBody {

    private String explain;
    private String keyId;
    private String rate;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
