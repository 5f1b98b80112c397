/*
 * Acts as the single public entry point of the conferencing SDK. The first getInstance call builds
 * one shared instance that installs crash and file logging, stores the application context in
 * Holder, loads the native libraries, initializes the request singletons and caches the IM,
 * conference, video, doc and chat agent singletons. Public methods then forward to ImAgent for
 * login, logout and the server address, or to ConfAgent for entering, exiting and inviting to
 * conferences, fetching the agent again if release has cleared it. Conference records are read and
 * deleted through DBControllerData using the context kept in Holder. release drops the cached IM
 * and conference agents and the shared instance, so the next getInstance call repeats the full
 * setup.
 */
package com.fenronix.khb.agent;

import android.content.Context;
import android.support.annotation.Nullable;

import com.XunLiu.jni.NativeInitializer;
import com.fenronix.eclibrary.tools.CrashHandler;
import com.fenronix.eclibrary.tools.LogToFile;
import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.ChatRequest;
import com.fenronix.jni.ConfRequest;
import com.fenronix.jni.ConfigRequest;
import com.fenronix.jni.ImRequest;
import com.fenronix.jni.VideoRequest;
import com.fenronix.jni.WBRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.ConfRecordsItem;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnCancelInviteJoinConfListener;
import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.callback.OnRecvConfInviteListener;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.InviteJoinConf;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.utils.DBUtils.DBControllerData;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.Utils;
import com.iflytek.cloud.SpeechUtility;

import java.util.List;

/**
 * API入口
 *
 */

public class KhbAgent {


    /**
     * Shared instance, created by the first getInstance call and set back to null by release.
     */
    private static KhbAgent mAgent;
    private ImAgent mImAgent;

    private ConfAgent mConfAgent;

    private VideoAgent mVideoAgent;
    private DocAgent mDocAgent;

    private ChatAgent mChatAgent;
    /**
     * Built with the object, unlike the other request fields, so initNativeLibs can set the
     * storage path on it during construction.
     */
    private ConfigRequest mConfigRequest = new ConfigRequest();
    /**
     * The request fields below stay null until init() fills them, and init() runs inside
     * initNativeLibs while the object is being built.
     */
    private ImRequest imRequest;
    private ChatRequest chatRequest;
    private ConfRequest confRequest;
    private VideoRequest videoRequest;
    private WBRequest wbRequest;
    private AudioRequest audioRequest;



    /**
     * 构造
     */
    private KhbAgent(Context context) {

        // Crash handling and file logging are set up only for a non-null context, and always from
        // the application context; a null context skips them, yet the native setup below still
        // receives it.
        if (context != null) {
            CrashHandler.getInstance().init(context.getApplicationContext());
            LogToFile.init(context.getApplicationContext());
        }

        // Holder's context is what the record methods read later; if it stays unset, those methods
        // return null or do nothing.
        if (context != null) {
            Holder.getInstance().setContext(context.getApplicationContext());
        }

        // Native setup runs before initAgent, so the agent singletons are fetched only after the
        // libraries and request objects are set up.
        initNativeLibs(context);

        initAgent();

    }

    private void initAgent() {
        mImAgent = ImAgent.getInstance();
        mConfAgent = ConfAgent.getInstance();
        mVideoAgent = VideoAgent.getInstance();
        mDocAgent = DocAgent.getInstance();
        mChatAgent = ChatAgent.getInstance();
    }


    /**
     * Uses double-checked creation under the class lock. Only the call that creates the instance
     * uses its context; later calls return the same object whatever context they pass.
     */
    public static KhbAgent getInstance(@Nullable Context context) {
        if (mAgent == null) {
            synchronized (KhbAgent.class) {
                if (mAgent == null) {
                    mAgent = new KhbAgent(context);
                }
            }
        }
        return mAgent;
    }

    private void initNativeLibs(Context context) {
        try {

            // Libraries load in this order. If one fails, the rest of the list is skipped, the
            // error is logged and setup continues with NativeInitializer and init regardless.
            System.loadLibrary("audiocore");
            System.loadLibrary("VideoCore");
            System.loadLibrary("Client");
            System.loadLibrary("android_platform");
            KhbLog.e(" load library success");
        } catch (UnsatisfiedLinkError e) {
            KhbLog.e("fenronix","SO init error");
        }
        NativeInitializer.getIntance(context).initialize(context);
        //初始化类
        init();


        // Appending an empty string turns a null root path into the text "null" instead of passing
        // null on.
        String appRootFile = Utils.getAppRootFile();
        mConfigRequest.setExtStoragePath(appRootFile+"");
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
    }


    /**
     * Fetches the singleton again when release has cleared the field, so forwarding methods keep
     * working on a reference kept after release.
     */
    private ImAgent getImAgent() {
        if (mImAgent == null) {
            mImAgent = ImAgent.getInstance();
        }
        return mImAgent;
    }

    /**
     * Also fills mVideoAgent when it is null, although only the conference agent is returned.
     */
    private ConfAgent getConfAgent() {
        if (mConfAgent == null) {
            mConfAgent = ConfAgent.getInstance();
        }
        if (mVideoAgent == null) {
            mVideoAgent = VideoAgent.getInstance();
        }
        return mConfAgent;
    }

    //----------------------------------- ImAgent------------------------------------------


    //======================
    //登录相关


    /**
     * 注册下线监听
     *
     * @param listener
     */
    public void registerOffLineListener(OnForceLineListener listener) {
        getImAgent().registerForceLineListener(listener);
    }

    /**
     * 登录监听
     *
     * @param listener
     */
    public void registerLoginListener(LoginImListener listener) {
        getImAgent().registerListener(listener);
    }

    /**
     * 客户端登录信息
     *
     * @param siteId
     * @param name
     * @param os
     */
    public void clientInfo(long siteId, String name, String os) {
        getImAgent().clientInfo(siteId, name, os);
    }

    /**
     * 登录
     */
    public void loginIm(Context applicationContext) {
        getImAgent().login(applicationContext);
    }

    /**
     * 注销监听
     *
     * @param listener
     */
    public void registerLogoutListener(OnLogoutListener listener) {
        getImAgent().registerLogoutListener(listener);
    }

//--------------------------------ConfAgent---------------------------------------------

    //=======================
    //进入会议相关

    public void addEnterConfListener(EnterConfListener listener) {
        getConfAgent().addEnterConfListener(listener);
    }

    public void startEnterConf(long confId, String realName, String password) {
        getConfAgent().startEnterConf(confId, realName, password);
    }

    public void quickEnterConf(long confId, String nickName, String password){
        getConfAgent().quickEnterConf(confId, nickName, password);
    }


    //---------------------------------IMAgent-----------------------------------------------
    //=========================
    //设置服务器地址

    public void setSever(String serverIp, int port) {
        // This two-argument overload goes to ImAgent, while the four-argument overload below goes
        // to ConfAgent.
        getImAgent().setConfAddress(serverIp, port);
    }

//---------------------------ConfAgent ------------------------------------------

    //=============================
    //只设置直播地址，服务器地址与端口不使用

    public void setSever(String serverIp, int serverPort, String key, String port) {
        // Only key and port reach ConfAgent, so this has the same effect as setLiveAddress(key,
        // port).
        getConfAgent().setLiveAddress(key, port);
    }

    /**
     * 设置直播地址
     *
     * @param key
     * @param port
     */
    public void setLiveAddress(String key, String port) {
        getConfAgent().setLiveAddress(key, port);
    }


    /**
     * 设置会议图形模式，模式以枚举形式设置
     *
     * @param context
     * @param mode
     */
    public void setVideoGraphMode(Context context, GraphModeEnum mode) {
        // Stores only the integer from mode.asInt() through SPUtil and calls no agent. A null
        // context or mode throws NullPointerException here.
        SPUtil.setVideoMode(context.getApplicationContext(), mode.asInt());
    }


    //-----------------------------ImAgent-------------------------------------------
    /**
     * 注销
     */
    public void logout() {
        getImAgent().logout();
    }



//--------------------------------ConfAgent---------------------------------------------


    /**
     * 注册进会监听
     *
     * @param listener
     */
    public void registerConfListener(EnterConfListener listener) {
        getConfAgent().registerEnterConfListener(listener);
    }


    //------------------------------
    //SDK请求类
    private void init() {
        // Every request singleton is fetched before any Test method runs, so each of them finds
        // its field already set.
        imRequest = ImRequest.getInstance();

        chatRequest = ChatRequest.getInstance();

        confRequest = ConfRequest.getInstance();

        videoRequest = VideoRequest.getInstance();

        wbRequest = WBRequest.getInstance();

        audioRequest = AudioRequest.getInstance();

        // Initializes IM, chat, conference, video, whiteboard and audio in that order; a failure
        // in one is only logged and does not stop the rest.
        TestImRequest();
        TestChatRequest();
        TestConfRequest();
        TestVideoRequest();
        TestWBRequest();
        TestAudioRequest();
    }

    private void TestChatRequest(){
        // Each request object is passed to its own initialize; a false result is logged and
        // nothing else happens.
        if (!chatRequest.initialize(chatRequest)){
            KhbLog.e("fenronix","ChatRequest initialize failed");
        }
    }

    private void TestAudioRequest(){
        if (!audioRequest.initialize(audioRequest)){
            KhbLog.e("fenronix","AudioRequest initialize failed");

        }
    }

    private void TestVideoRequest(){
        if (!videoRequest.initialize(videoRequest)){
            KhbLog.e("fenronix","VideoRequest initialize failed");
        }
    }

    private void TestWBRequest(){
        if (!wbRequest.initialize(wbRequest)){
            KhbLog.e("fenronix","WBRequest initialize failed");
        }
    }

    private void TestImRequest(){
        if (!imRequest.initialize(imRequest)){
            KhbLog.e("fenronix","ImRequest initialize failed");
        }
    }

    private void TestConfRequest(){
        if (!confRequest.initialize(confRequest)){
            KhbLog.e("fenronix","ConfRequest initialize failed");
        }
    }

    /**
     * 调用此方法释放
     */
    public void release() {

        // Only the IM and conference agents are released and cleared here; the video, doc and chat
        // agents and the request objects stay in their fields.
        if(mImAgent != null) {
            mImAgent.release();
            mImAgent = null;
        }


        if(mConfAgent != null) {
            mConfAgent.release();
            mConfAgent = null;
        }

        // Clearing the static instance makes the next getInstance build a new object, which reruns
        // the crash, log, native and request setup.
        mAgent = null;
        // This only asks the runtime for a collection, and the runtime may ignore it.
        System.gc();
    }



    //======================================================================
    //-------------------------------------------------------------------
    //ConfAgent


    /**
     * 邀请加入会议
     */
    public void inviteJoinConf(InviteJoinConf inviteJoinConf) {
        getConfAgent().inviteJoinConf(inviteJoinConf);
    }

    /**
     * 收到会议邀请监听
     *
     * @param onRecvConfInviteListener
     */
    public void setOnRecvConfInviteListener(OnRecvConfInviteListener onRecvConfInviteListener) {
        getConfAgent().addRecvConfInviteListener(onRecvConfInviteListener);

    }

    /**
     * 回应会议邀请
     */
    public void responseConfInvite(long confId, int reason, long peerGID) {
        getConfAgent().responseConfInvite(confId, reason, peerGID);

    }

    /**
     * 邀请对方回应监听
     */
    public void setOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener onInviteJoinConfResponseListener) {

        getConfAgent().addOnInviteJoinConfResponseListener(onInviteJoinConfResponseListener);


    }

    /**
     * 退出会议
     */
    public void exitConf() {
        getConfAgent().exitConf();
    }

    /**
     * 退出会议监听
     */
    public void setOnExitConfListener(OnExitConfListener onExitConfListener) {
        getConfAgent().addOnExitConfListener(onExitConfListener);
    }


    /**
     * 当前会议信息
     */
    public Conf getConfInfo() {
        // Returns null only when Holder has no instance; otherwise it returns whatever conference
        // Holder currently holds, which may itself be null.
        if(Holder.getInstance()!=null){
            return Holder.getInstance().getConf();
        }
        return null;
    }

    /**
     * 取消邀请
     * @param cancelJoinConf  bean
     */
    public void cancelInviteJoinConf(CancelJoinConf cancelJoinConf){
        getConfAgent().cancelInviteJoinConf(cancelJoinConf);
    }

    /**
     *  取消邀请监听
     */
    public void setOnCancelInviteListener( OnCancelInviteJoinConfListener onCancelInviteListener ){
        getConfAgent().addOnCancelInviteJoinConfListener( onCancelInviteListener );
    }

    /**
     *  获取所有的会议记录
     */
    public List<ConfRecordsItem> getConfRecordList( ){
        // Reads the context stored in Holder rather than taking one as a parameter. It is null if
        // the first getInstance call passed null and nothing else set it, and then null is
        // returned rather than an empty list.
        Context ctx = Holder.getInstance().getContext();
        List<ConfRecordsItem > itemAll = null ;
        if(ctx!=null){
            itemAll = DBControllerData.getInstance(ctx).searchRecordsItemAll();
        }
        return itemAll;
    }

    /**
     *  获取会议记录详情
     */
    public List<ConfRecords > getConfRecordsDetail( String where ){
        Context ctx = Holder.getInstance().getContext();
        List<ConfRecords > itemByWhere = null ;
        if(ctx!=null){
            // The where text is passed unchanged to searchRecordsByWhere; the result is null when
            // no context is stored.
            itemByWhere = DBControllerData.getInstance(ctx).searchRecordsByWhere(where);
        }
        return itemByWhere;
    }

    /**
     *  删除该会议记录
     */
    public void deleteRecords(ConfRecordsItem confRecordsItem){
        Context ctx = Holder.getInstance().getContext();
        if(ctx!=null){
            // With no stored context nothing is deleted, and the caller gets no signal of that.
            DBControllerData.getInstance(ctx).delete(confRecordsItem);
        }
    }
}
