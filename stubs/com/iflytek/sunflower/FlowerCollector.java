// Stand-in for iFlytek's usage statistics collector (vendor jar, not served): events are only logged.
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
        Log.d("FlowerCollector", eventId);
    }
}
