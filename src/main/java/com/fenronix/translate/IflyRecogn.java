/*
 * Wraps a single speech recognizer that turns audio pushed in through sendData into text, then
 * publishes that text to the conference and the subtitle translator. The call order is get, then
 * init (which becomes usable only after the asynchronous init callback reports success), then
 * start. While the stop flag is false, the recognizer restarts itself after each end of speech and
 * after a no-speech timeout, so listening runs until stop, switchLanguage or destory is called.
 * Each recognition result is joined, sent as audio text, passed to translation and posted as an
 * internal message.
 */
package com.fenronix.translate;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.utils.T;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IflyRecogn {
    /**
     * Static singleton set by get and cleared by destory, so the next get after destory builds a
     * fresh recognizer wrapper.
     */
    public static IflyRecogn Instance;

    private static final String TAG = "IflyRecogn";
    private SpeechRecognizer mIat;
    private boolean isMicMode = false;
    private String mEngineType = "cloud";
    /**
     * 是否开启同声传译功能
     */
    private boolean mTranslateEnable = false;
    /**
     * Partial results keyed by their sn field; the LinkedHashMap keeps them in arrival order when
     * they are joined.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Set only by a successful init callback and cleared in destory. startCollector does nothing
     * while it is false.
     */
    private boolean init = false;
    /**
     * A nonzero init code shows a toast with that code and leaves init false, so later start calls
     * do nothing.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                T.showShort(mContext.get(), "\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + code);
            }else {
                init = true;
            }
        }
    };

    private int ret = 0; // 函数调用返回值

    /**
     * 识别语言，默认中文
     */
    private String mCurrentLanguage = "zh_cn";

    private boolean stop = true;

    /**
     * Drives the restart loop: each session ends on an end of speech or an error, and the listener
     * decides whether to start the next one.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            Log.e(TAG, "\u5f00\u59cb\u8bf4\u8bdd");
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Log.e(TAG, error.getPlainDescription(true) + "\n\u8bf7\u786e\u8ba4\u662f\u5426\u5df2\u5f00\u901a\u7ffb\u8bd1\u529f\u80fd");
            } else {
                Log.e(TAG, error.getPlainDescription(true));
            }
            // 10118: no speech came before the silence timeout; recognition goes on as after an
            // end of speech. Other errors do not clear by themselves, so they stop it.
            if (!stop && error.getErrorCode() == 10118){
                startCollector();
            }
        }

        @Override
        public void onEndOfSpeech() {
            Log.e(TAG, "\u7ed3\u675f\u8bf4\u8bdd");
            // Starts the next session only if stop has not been requested, which keeps recognition
            // running continuously.
            if (!stop){
                startCollector();
            }
        }

        // Results are handed to printResult only when translation is disabled; setParam sets that
        // flag before every session.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            if (!mTranslateEnable) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Held weakly so the singleton does not keep the context from being garbage collected.
     */
    private WeakReference<Context> mContext;
    private IflyRecogn(Context context) {
        this.mContext = new WeakReference<Context>(context);
    }

    public static IflyRecogn get(Context context) {
        if (Instance == null) {
            Instance = new IflyRecogn(context);
        }
        return Instance;
    }

    /**
     * Must run before start; the recognizer is ready only after the InitListener reports code 0.
     */
    public void init() {
        Log.e(TAG, "init: " );
        mIat = SpeechRecognizer.createRecognizer(mContext.get(), mInitListener);
    }


    /**
     * Clears the stop flag before starting, because the listener callbacks check it to decide
     * whether to restart.
     */
    public void start() {
        stop = false;
        startCollector();
    }

    /**
     * Applies the parameters again on every session, so a language changed by switchLanguage takes
     * effect at the next restart. Outside mic mode, audio_source "-1" makes the recognizer take
     * its audio from writeAudio calls (see sendData) instead of the microphone.
     */
    private void startCollector() {
        if (!init){
            return;
        }
        if (isMicMode) {
            FlowerCollector.onEvent(mContext.get(), "iat_recognize");
        }
        setParam();
        if (!isMicMode) {
            mIat.setParameter("audio_source", "-1");
        }
        // A nonzero return code means the session did not start; it shows a toast with that code,
        // and no retry is made.
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            T.showShort(mContext.get(), "\u542c\u5199\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + ret);
        }else {
            Log.e(TAG, "start collector " );
        }
    }

    /**
     * Clears all earlier parameters first, so every value that matters is set again below on each
     * call.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎

        mIat.setParameter("engine_type", mEngineType);
        mIat.setParameter("result_type", "json");
        // 是否开启同声传译功能
        mTranslateEnable = false;
        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }
        String lag = mCurrentLanguage;
        // Only "en_us" selects English. Any other code selects Mandarin, and the code itself is
        // passed as the accent.
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);
            if (mTranslateEnable) {
                mIat.setParameter("orilang", "en");
                mIat.setParameter("translang", "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);
            if (mTranslateEnable) {
                mIat.setParameter("orilang", "cn");
                mIat.setParameter("translang", "en");
            }

        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "6000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "4000");

        // 设置标点符号
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // Saves each session's audio as a WAV file under external storage; the file path is fixed.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+ "/msc/iat.wav");
    }

    /**
     * Each result is keyed by its sn value (null if the JSON fails to parse) and then joined. The
     * map is cleared at the end, so each call sends only the text of the result it was given.
     * Empty text is not sent anywhere.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e(TAG, "printResult: "+resultBuffer.toString() );
        if (!TextUtils.isEmpty(resultBuffer.toString())) {

            //是录音发送获得的文本
            sendTrans(resultBuffer.toString(), SubtitleTranslator.MODE_COMPLETE);


            //发送录音获得的文本出去,如果不为空
            InnerMsgManager.sendRecMsg(""+Holder.getInstance().getSelf().getId(),resultBuffer.toString(), MessageType.XF_MSG);



        }
        mIatResults.clear();
    }


    /**
     * Reads the source and target languages from stored settings and maps each one through
     * transSrcLanguage. It sends the text with its UTF-8 byte length (not its char count) as final
     * audio text, then asks the subtitle translator to translate it under the own user id.
     */
    private void sendTrans(final String content,final int mode) {

        String inLanguage = SPUtil.getMultiLanguages(Holder.getInstance().getContext().getApplicationContext());
        String outLanguage = SPUtil.getMultiTargetLanguages(Holder.getInstance().getContext().getApplicationContext());


        inLanguage = AppDataUtils.transSrcLanguage(inLanguage);
        outLanguage = AppDataUtils.transSrcLanguage(outLanguage);

        try {
            ConfRequest.getInstance().SendAudioText(0, inLanguage, false, content, content.getBytes("utf-8").length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SubtitleTranslator.getInstance().translate(mode,inLanguage, outLanguage, false, false, content, Holder.getInstance().getSelf().getId() + "");

    }

    /**
     * Setting stop first keeps the listener callbacks from restarting a session while it is being
     * cancelled.
     */
    public void stop() {
        stop = true;
        if (null != mIat) {
            mIat.cancel();
            mIat.stopListening();
        }
    }

    /**
     * Does nothing past stop when the recognizer is already null. Otherwise it releases the
     * recognizer and clears the singleton, so init must run again on a new instance before use.
     */
    public void destory() {
        stop();
        // 退出时释放连接
        if (null != mIat) {
            init = false;
            mIat.cancel();
            mIat.destroy();
            mIat = null;
            Instance = null;
        }
    }

    public boolean isStop() {
        return stop;
    }

    /**
     * Drops audio silently while stopped or before init; each frame is written whole, from offset
     * 0.
     */
    public void sendData(MAudioRawData data) {
        if (mIat != null&&data!=null && !isStop()) {
            Log.i(TAG, " send data = "+data.toString());
            mIat.writeAudio(data.getPframe(), 0, data.getPframe().length);
        }
    }

    /**
     * Null or empty codes are ignored. A valid code stops recognition, and the new language is
     * applied when start is next called.
     */
    public void switchLanguage(String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        stop();
        mCurrentLanguage = language;
    }
}
