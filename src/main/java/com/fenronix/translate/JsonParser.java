package com.fenronix.translate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the dictation results of the iFlytek recognizer.
 */
public class JsonParser {

    /**
     * Joins the best candidate word of each segment of a dictation result
     * ({@code {"sn":1,"ls":false,"ws":[{"cw":[{"w":"word","sc":0}, ...]}, ...]}}); text that is no
     * such JSON gives what was read before the fault ("" at worst).
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                if (items.length() > 0) {
                    ret.append(items.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
