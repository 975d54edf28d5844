/*
 * Stand-in for GsonFactory (com.github.getActivity:GsonFactory), which no registry serves: a
 * shared Gson whose type adapters tolerate JSON values of the wrong type (they skip the value,
 * leave the field at its default and tell the JsonCallback) instead of failing the whole parse.
 */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Told when a JSON value does not fit the declared type of its field. */
public interface JsonCallback {

    /**
     * @param typeToken the declared type
     * @param fieldName the JSON name of the field (or array index), from the reader's path
     * @param jsonToken the kind of value the JSON held
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
