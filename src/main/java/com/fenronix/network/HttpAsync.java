/*
 * Runs one network request off the UI thread and delivers its result to a NetCallBack on the UI
 * thread. The first parameter picks a GET, a POST or a bitmap download, and the fourth is an id
 * that is echoed back with string results. The flag set in doInBackground tells onPostExecute
 * whether to cast the result to String or to Bitmap.
 */
package com.fenronix.network;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class HttpAsync extends AsyncTask<String, Void, Object> {
    HttpGetUtils getUtils = new HttpGetUtils();
    HttpPostUtils postUtils = new HttpPostUtils();
    HttpBitmapUtils bitmapUtils = new HttpBitmapUtils();
    private NetCallBack call;

    /**
     * True for GET and POST, whose results are strings; false for the bitmap branch.
     */
    private boolean flag = true;

    private String userId = "";

    public HttpAsync(NetCallBack call) {
        this.call = call;
    }


    //此方法运行在后台线程
    @Override
    protected Object doInBackground(String... params) {

        Object result = null;
        // params[3] is read before the method is chosen, so every call needs at least four
        // parameters, even a GET.
        userId = params[3];
        if (params[0].equals("GET")) {
            // 初始化get请求

            flag = true;
            result = getUtils.getStr(params[1]);

        } else if (params[0].equals("POST")) {
            //初始化post请求
            flag = true;
            result = postUtils.PostStr(params[1], params[2]);
        } else {
            //下载bitmap
            flag = false;
            result = bitmapUtils.downBitmap(params[1]);
        }

        return result;
    }


    //处理execute()运行的结果,此方法运行在UI线程
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (call == null) {
            return;
        }

        // A null result from any of the three utilities is reported as a single fixed error
        // message. No result callback is made in that case.
        if (result == null) {
            call.erro("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            return;
        }

        if (flag) {
            String result_http = (String) result;
            call.resultStr(userId, result_http);
        } else {
            Bitmap result_http_bm = (Bitmap) result;
            call.resultBitmap(result_http_bm);
        }

    }
}
