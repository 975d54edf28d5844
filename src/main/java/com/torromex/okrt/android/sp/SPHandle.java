/*
 * Wraps one SharedPreferences file, the default one or a named one, with typed getters and
 * putters, JSON reading through Gson, and object storage as Base64 text of Java serialization.
 * Each put opens its own editor and applies it, so every write is a separate, asynchronous commit.
 * Objects saved with saveOAuth are read back with readOAuth, while getModel parses JSON text
 * stored as a string under the key.
 */
package com.torromex.okrt.android.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences 读写封装
 */
public class SPHandle {

    /**
     * 未指定文件名时使用的默认文件
     */
    public static final String DEFAULT_NAME = "okr_sp";

    private final SharedPreferences sp;

    private SPHandle(Context context, String name) {
        // The application context is used, so an SPHandle never keeps an Activity alive;
        // MODE_PRIVATE limits the file to this app.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPHandle newInstance(Context context) {
        return new SPHandle(context, DEFAULT_NAME);
    }

    public static SPHandle newInstance(Context context, String name) {
        return new SPHandle(context, name);
    }

    public void remove(String key) {
        // apply writes to disk in the background, but a read straight afterwards already sees the
        // change in memory.
        sp.edit().remove(key).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * 读取以 JSON 保存的对象，没有保存过时返回 null
     */
    public <T> T getModel(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // A missing key and an empty string both return null without reaching Gson.
        if (TextUtils.isEmpty(json)) return null;
        // A new Gson is made on each call; text that does not match the class throws from
        // fromJson, and nothing here catches it.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * 以 Java 序列化（Base64 文本）保存对象
     */
    public void saveOAuth(String key, Serializable obj) {
        try {
            // Any failure, including an object that can't be serialized, is printed, and nothing
            // is saved.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.close();
            // Base64 turns the bytes into text that a String preference can hold; DEFAULT inserts
            // line breaks, which Base64.decode accepts.
            sp.edit().putString(key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveOAuth 保存的对象，没有保存过或无法读取时返回 null
     */
    public Object readOAuth(String key) {
        String value = sp.getString(key, null);
        if (TextUtils.isEmpty(value)) return null;
        try {
            // Any failure to decode or deserialize, such as a changed class, prints the stack
            // trace and returns null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
