package com.fenronix.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP POST of a JSON body; run it off the main thread (HttpAsync does).
 */
public class HttpPostUtils {

    /**
     * Posts body (UTF-8, application/json) and returns the response body, or null when the request
     * fails or the server answers with an error status.
     */
    public String PostStr(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(HttpGetUtils.TIMEOUT_MS);
            conn.setReadTimeout(HttpGetUtils.TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            try {
                out.write((body == null ? "" : body).getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return HttpGetUtils.readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
