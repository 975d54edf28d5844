/*
 * Stand-in for MMKV (com.tencent:mmkv): the served library needs its native (.so) store, which does
 * not run on the JVM here, so this class keeps the same key-value store on SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** A key-value store: the default store is the SharedPreferences file "mmkv.mmap_id". */
public class MMKV {
    private static final String DEFAULT_ID = "mmap_id";
    private static Context sContext;
    private static String sRootDir;

    private final SharedPreferences prefs;

    private MMKV(String id) {
        this.prefs = sContext.getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE);
    }

    /** Must be called before any store is used; returns the root folder. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sRootDir = new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
        return sRootDir;
    }

    private static void checkInitialized() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
    }

    public static MMKV defaultMMKV() {
        checkInitialized();
        return new MMKV(DEFAULT_ID);
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        if (value == null) return prefs.edit().remove(key).commit();
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        try {
            return prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
}
