package com.fenronix.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses the translation service's answers.
 */
public class JSONUtils {

    /**
     * Returns the parsed answer; text that is no such JSON object gives an empty model (no source
     * text, no results), so callers post no target text.
     */
    public TranslateModel parseJsonStr(String json) {
        TranslateModel model = null;
        try {
            model = new Gson().fromJson(json, TranslateModel.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return model != null ? model : new TranslateModel();
    }
}
