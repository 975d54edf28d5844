/*
 * Converts between objects and JSON text with Jackson, building a fresh ObjectMapper on each call.
 * Every method logs failures and returns null instead of throwing. The parse methods also return
 * null for null or empty input. All but the TypeReference overload accept comments, unquoted field
 * names and single quotes, and omit null fields when writing.
 */
package com.torromex.okrt.android.util;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

public class JsonUtils {
    private static final String TAG = "JsonUtils";

    /**
     * 把obj转成json对象
     *
     * @return 异常返回null
     */
    public static String toJson(Object obj) {
        // A null object gives null rather than the JSON text null.
        if (null == obj) return null;
        String result = null;
        ObjectMapper om = new ObjectMapper();
        // Null-valued properties are left out; for example, an object with a = null and b = 1 is
        // written as {"b":1}.
        om.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //允许注释
        om.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        //允许字段名没有引号（一种非严格javascript标准）
        om.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        //允许字段名用单引号（一种非严格javascript标准）
        om.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        try {
            result = om.writeValueAsString(obj);
        } catch (Exception e) {
            Log.e(TAG, "obj to json", e);
        }
        return result;
    }

    /**
     * 把json转成obj对象
     *
     * @return 异常返回null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Null or empty text returns null before any mapper is built.
        if (TextUtils.isEmpty(json)) return null;
        T object = null;
        ObjectMapper om = new ObjectMapper();
        om.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        //允许注释
        om.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        //允许字段名没有引号（一种非严格javascript标准）
        om.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        //允许字段名用单引号（一种非严格javascript标准）
        om.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        try {
            // A parse or binding failure is logged and leaves object null, so callers get null for
            // bad input as well as empty input.
            object = om.readValue(json, cls);
        } catch (Exception e) {
            Log.e(TAG, "json to obj", e);
        }
        return object;
    }

    /**
     * 把json转成obj对象
     *
     * @return 异常返回null
     */
    public static <T> T fromJson(String json, TypeReference typeRef) {
        if (TextUtils.isEmpty(json)) return null;
        T object = null;
        // A default mapper is used here, so comments and unquoted or single-quoted names make
        // readValue throw, and the result is null.
        ObjectMapper om = new ObjectMapper();
        try {
            // The cast is unchecked, so the result is typed by the caller's assignment rather than
            // checked against typeRef.
            object = (T) om.readValue(json, typeRef);
        } catch (Exception e) {
            Log.e(TAG, "json to obj for TypeReference ", e);
        }
        return object;
    }

    /**
     * 把json转换成list
     *
     * @return 异常返回null
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        JavaType javaType = null;
        // Builds the type ArrayList<cls> so each element is bound to cls; for example, cls = Foo
        // gives ArrayList<Foo> rather than a list of maps.
        javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, cls);
        ArrayList<T> result = null;
        try {
            // Text whose top-level value is not a JSON array fails to bind here and returns null.
            result = mapper.readValue(json, javaType);
        } catch (Exception e) {
            Log.e(TAG, "json to obj list", e);
        }
        return result;
    }
}
