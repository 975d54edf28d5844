/*
 * Stand-in for GsonFactory (com.github.getActivity:GsonFactory), which no registry serves: a
 * shared Gson whose type adapters tolerate JSON values of the wrong type (they skip the value,
 * leave the field at its default and tell the JsonCallback) instead of failing the whole parse.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/** The shared fault-tolerant Gson and the callback it reports type mismatches to. */
public final class GsonFactory {
    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
            }
        }
        return sGson;
    }

    private static void report(TypeToken<?> type, JsonReader in, JsonToken token) {
        JsonCallback callback = sJsonCallback;
        if (callback == null) return;
        String path = in.getPath();
        int dot = path.lastIndexOf('.');
        String field = dot >= 0 ? path.substring(dot + 1) : path;
        callback.onTypeException(type, field, token);
    }

    /** Wraps every adapter: a value of the wrong JSON kind is skipped and reported. */
    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final Kind kind = Kind.of(type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.STRING && (kind == Kind.NUMBER || kind == Kind.BOOLEAN)) {
                        JsonElement element = JsonParser.parseReader(in);
                        try {
                            return delegate.fromJsonTree(element);
                        } catch (RuntimeException e) {
                            report(type, in, token);
                            return null;
                        }
                    }
                    if (token == JsonToken.NULL || kind.accepts(token)) {
                        return delegate.read(in);
                    }
                    in.skipValue();
                    report(type, in, token);
                    return null;
                }
            };
        }
    }

    private enum Kind {
        STRING, NUMBER, BOOLEAN, ARRAY, OBJECT, ANY;

        static Kind of(TypeToken<?> type) {
            Class<?> raw = type.getRawType();
            if (raw == String.class || raw == CharSequence.class) return STRING;
            if (raw == boolean.class || raw == Boolean.class) return BOOLEAN;
            if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) return NUMBER;
            if (raw.isArray() || Collection.class.isAssignableFrom(raw)) return ARRAY;
            if (raw == Object.class || raw.isEnum() || raw.getName().startsWith("com.google.gson.")
                    || raw.getName().startsWith("java.")) {
                return ANY;
            }
            return OBJECT;
        }

        /** Whether the delegate can read the next value; strings holding numbers count as numbers. */
        boolean accepts(JsonToken token) {
            switch (this) {
                case STRING:
                    return token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN;
                case NUMBER:
                    return token == JsonToken.NUMBER || token == JsonToken.STRING;
                // A JSON number for a boolean field is not accepted here, so it is skipped,
                // reported and read as null. GsonFactory's own boolean adapter instead reads a
                // number, giving true for 1.
                case BOOLEAN:
                    return token == JsonToken.BOOLEAN || token == JsonToken.STRING;
                case ARRAY:
                    return token == JsonToken.BEGIN_ARRAY;
                case OBJECT:
                    return token == JsonToken.BEGIN_OBJECT;
                default:
                    return true;
            }
        }
    }
}
