/*
 * Receives HttpAsync results: string responses with their id, bitmaps, or an error message.
 */
package com.fenronix.network;

import android.graphics.Bitmap;

public interface NetCallBack {
    //回调函数只把结果返回来,具体的解析由各自的实现来做。
    public void resultStr(String id, String json);

    public void resultBitmap(Bitmap bm);

    public void erro(String str);
}
