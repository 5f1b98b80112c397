/*
 * Read-only holder that Gson fills by field name from the service's answer; only parsing sets the
 * values.
 */
package com.fenronix.network;

import java.util.List;

/**
 * Answer of the translation service:
 * {@code {"srcText": "...", "targetResults": [{"targetText": "..."}]}}.
 */
public class TranslateModel {

    private String srcText;

    /**
     * Null, not empty, when the answer lacks the key or could not be parsed.
     */
    private List<TargetResultsBean> targetResults;

    public String getSrcText() {
        return srcText;
    }

    public List<TargetResultsBean> getTargetResults() {
        return targetResults;
    }

    public static class TargetResultsBean {

        private String targetText;

        public String getTargetText() {
            return targetText;
        }
    }
}
