package com.lanbelio.androidapp.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the fields of one request's req JSON. Values keep their type (numbers stay numbers,
 * JSONArray/JSONObject values stay nested), a null value is sent as null, and adding a key again
 * replaces its value.
 */
public class TGHttpParameters {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void add(String key, Object value) {
        params.put(key, value);
    }

    /**
     * req 字符串，如 {"UserName":"138...","TimeStamp":1690000000000}
     */
    public String getJson(TGHttpParameters parameters) {
        return parameters.getKaoShiJson(parameters).toString();
    }

    /**
     * The same fields as a JSONObject, to be nested in a JSONArray (e.g. LstTExamSubjects).
     */
    public JSONObject getKaoShiJson(TGHttpParameters parameters) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : parameters.params.entrySet()) {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException e) {
            // Only a NaN or infinite number is refused; that field is left out.
            e.printStackTrace();
        }
        return json;
    }

    public static JSONArray getJsonArray(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String item : list) {
                array.put(item);
            }
        }
        return array;
    }
}
