/*
 * Thin wrappers around a fresh Gson instance: one parses a JSON object, one parses a JSON array
 * into a typed list, and one serializes any object.
 */
package com.lanbelio.androidapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    public static <T> T parseJsonWithGson(String jsonData, Class<T> T) {
        Gson gson = new Gson();
        T t = gson.fromJson(jsonData, T);
        return t;
    }

    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> T) {
        Gson gson = new Gson();
        // getParameterized builds the List-of-element type at runtime, so the entries come back as
        // instances of the given class rather than Gson's default maps.
        List<T> list = gson.fromJson(jsonData,
                TypeToken.getParameterized(List.class, T).getType());
        return list;
    }

    public static <T> String toJson(T target) {
        Gson gson = new Gson();
        String json = gson.toJson(target);
        return json;
    }
}
