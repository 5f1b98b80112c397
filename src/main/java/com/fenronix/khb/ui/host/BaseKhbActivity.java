/*
 * Abstract meeting screen that shows a menu bar through MenuDelegate and hides it again 5 seconds
 * after each show, unless canHideMenuDelegate has been cleared. The camera and microphone
 * callbacks update the self entry in the Holder singleton, send the change through
 * InstructManager, and refresh the menu buttons. The user list, more layout, language windows,
 * multilingual dialog and view-style sheet are each built on first use and then reused. Language
 * choices are saved through SPUtil, and a subtitle switch message is sent only when
 * isMultiMeetingOpen returns true. EventBus handlers on the main thread open the chat panel and
 * apply incoming language changes. initView must run before showMenuDelegate, because it builds
 * the handler and the menu view.
 */
package com.fenronix.khb.ui.host;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.chat.ChatFragment;
import com.fenronix.khb.ui.host.clientList.UserLayout;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.widget.LanguageSelectWindow;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.data.bean.SwitchLanguageMsg;
import com.kotlin.dialog.MultilingualSettingDialog;
import com.kotlin.dialog.NewMoreLayout;
import com.kotlin.dialog.OnFinishClickListener;
import com.kotlin.utils.MultilingualTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseKhbActivity extends AbsKhbActivity implements KhbMenuController, SettingController, View.OnClickListener {
    /**
     * Bundle key for the boolean open or close flag that switchMutilingual sends.
     */
    public static final String MULTI_SWITCH = "multi_switch";
    public static final String MULTI_OPEN_WHICH = "multi_open_which";
    public static final String SUBTITLE_LANGUAGE_SWITCHER = "LanguageSwitcher";
    private View mRootView;
    /**
     * Set once in initView; its x value becomes the width of the user list popup.
     */
    private Point mScreenSize;


    /**
     * The what value of the auto-hide message; the delay below is 5 * 1000 = 5000 ms.
     */
    public static final int DELAYED_MSG_HINT_MENUDELEGATE = 1;
    public static final int DELAYED_MSG_HINT_MENUDELEGATE_DURATION = 5 * 1000;
    private Handler mDelayedHandler;
    /**
     * While false, the delayed hide message still arrives but is ignored, so the bar stays up.
     * Speaker modes 0 and 1 clear it; mode 2 and startOrStopMultiMeeting set it again.
     */
    private boolean canHideMenuDelegate = true;

    /**
     * Created by whichever of showMoreLayout or meetRecordStateChange runs first, with the same
     * two listeners either way.
     */
    private NewMoreLayout mNewMoreLayout;
    /**
     * One instance is shared by the more layout listener, showLanguageSetDialog and
     * meetRecordStateChange, so whichever path builds it first attaches its finish listener.
     */
    public MultilingualSettingDialog mNewMultilingualDialog;

    private boolean showOriginalText = false;//是否显示原文
    private boolean showTranslateText = false;//是否显示译文
    /**
     * Display names of the chosen languages, used to preselect the item in the selection windows;
     * they start as Chinese and English in initView.
     */
    protected String originalLanguage;//原文语言
    protected String translateLanguage;//译文语言

    @Override
    protected void initView() {
        super.initView();

        // Each meeting screen has its own handler, built only when absent; onDestroy drops it.
        if (mDelayedHandler == null) {
            // The no-argument Handler uses the Looper of the thread that calls initView, and it
            // handles only the auto-hide message.
            mDelayedHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case DELAYED_MSG_HINT_MENUDELEGATE:
                            if (canHideMenuDelegate) {
                                hideMenuDelegate();
                            }
                            break;
                    }
                }
            };
        }

        // Built before MenuDelegate so that it can be handed in; stopShareOnExitIfSelfSharing
        // later reads this same instance.
        mSharePresenter = new SharePresenter();

        mMenuView = findViewById(R.id.menu_view);
        mMenuDelegate = new MenuDelegate(this, mMenuView);
        mMenuDelegate.setSharePresenter(mSharePresenter);

        // The root view anchors the user list popup at the bottom of the screen.
        mRootView = findViewById(R.id.contain_view);
        mScreenSize = DensityUtil.getScreenSize(this);
        // Unlike showMenuDelegate, this line does not null-check getConf, so a conference must
        // already be held in Holder when initView runs.
        mMenuDelegate.setTitle(Holder.getInstance().getConf().getId());
        // A tap on the bar itself reaches onClick, which hides it at once.
        mMenuView.setOnClickListener(this);

        // Made once and reused by both openChatPanel and onConfigurationChanged.
        mChatFragment = new ChatFragment();


        originalLanguage = getString(R.string.language_china_simple);//默认原文为中文
        translateLanguage= getString(R.string.language_english);//默认译文为英文

        // The first show also schedules the first auto-hide, 5 seconds later.
        showMenuDelegate();

    }

    private SharePresenter mSharePresenter;

    @Override
    public void showExitConfirm() {
        showExitConfConfirm();
    }

    private UserLayout mUserLayout;


    @Override
    public void openUserLayout() {
        // Built on first request only; each later call shows the same window again at the bottom
        // of mRootView.
        if (mUserLayout == null) {
            initUserLayout();
        }
        mUserLayout.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);

    }

    private void initUserLayout() {
        // The width comes from the screen size read in initView; it is not read again here.
        mUserLayout = new UserLayout(this, mScreenSize.x);
        // mVideoController is inherited and is passed on so the list can control video.
        mUserLayout.setVideoController(mVideoController);

    }

    //语言切换
    private LanguageSelectWindow mOriginalLanguageSelectWindow;
    private LanguageSelectWindow mTranslateLanguageSelectWindow;

    //多语言会议对话框
    private MultilingualSettingDialog mMultilingualSettingDialog = null;

    @Override
    public void showMultiLanguageDialog() {
    }

    @Override
    public void showMoreLayout() {
        // The listeners are attached only when the layout is first created, not on each show.
        if (mNewMoreLayout == null) {
            mNewMoreLayout = new NewMoreLayout(this);
            //设置多语言会议监听事件
            mNewMoreLayout.setOnStartMultiMeetingClickListener(new NewMoreLayout.OnStartMultiMeetingClickListener() {
                @Override
                public void showMultiMeetingDialog() {
                    if (mNewMultilingualDialog == null) {
                        mNewMultilingualDialog = new MultilingualSettingDialog(BaseKhbActivity.this);
                        mNewMultilingualDialog.setKhbMenuController(BaseKhbActivity.this);

                        mNewMultilingualDialog.setOnFinishClickListener(new OnFinishClickListener() {
                            @Override
                            public void speakerModeChanged(int layoutState) {
                                // Modes 0 and 1 act the same: they pin the bar and show the
                                // multilingual tools. Mode 2 hides the tools and turns auto-hide
                                // back on. Every case calls showMenuDelegate, which restarts the
                                // 5-second timer; in modes 0 and 1 that message fires but is
                                // ignored.
                                switch (layoutState) {
                                    case 0:
                                        canHideMenuDelegate = false;
                                        mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                                        showMenuDelegate();
                                        break;
                                    case 1:
                                        canHideMenuDelegate = false;
                                        mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                                        showMenuDelegate();
                                        break;
                                    case 2:
                                        //隐藏多语言控制栏
                                        canHideMenuDelegate = true;//开启自动隐藏
                                        mMenuDelegate.setMultiToolsVisibility(View.GONE);
                                        showMenuDelegate();
                                        break;
                                }
                            }

                            @Override
                            public void clickFinish() {


                            }

                            @Override
                            public void originalTextChanged(boolean isChecked) {

                            }

                            @Override
                            public void translateTextChanged(boolean isChecked) {

                            }
                        });

                    }
                    mNewMultilingualDialog.show();
                }
            });
            //设置会议录制状态改变事件监听
            mNewMoreLayout.setOnMeetingRecordStateChangedListener(new NewMoreLayout.OnMeetingRecordStateChangedListener() {
                // A record state change reported by the more layout is copied into MenuDelegate,
                // and its record button is then redrawn.
                @Override
                public void meetRecordStateChanged(int recordState) {
                    //设置最新的录制状态
                    mMenuDelegate.recordState = recordState;
                    //更新会议录制按钮
                    mMenuDelegate.updateMeetRecordUI();
                }
            });
        }
        mNewMoreLayout.show();
    }

    /**
     * 翻转
     */
    @Override
    public void switchCamera(boolean isBackCamera) {
        super.switchCamera(isBackCamera);
    }

    /**
     * 改变摄像头状态
     */
    @Override
    public void changeCameraEnable(boolean enable) {
        Holder h = Holder.getInstance();
        // Looks up the self user's default video device; if none is found, the method returns
        // without sending anything or touching the UI.
        VideoDevice deviceVideo = h.findVd(h.getSelf().getId(), h.getSelf().getDefaultVdId());

        if (deviceVideo == null) {
            return;
        }
        // The instruction goes out first; the same flag is then written to the device record and
        // the menu button.
        InstructManager.setCameraEnable(deviceVideo.getId(), enable);


        deviceVideo.setDisable(enable);
        mMenuDelegate.setVideoEnableBtn(enable);
    }


    @Override
    public void setMuteMicrophone(boolean mute) {


        Holder h = Holder.getInstance();
        // Counts the clients whose sound state is OPENED. If 9 or more are already open and this
        // call would unmute, a toast is shown and nothing changes; for example, 9 open with
        // mute=false is blocked. A mute request always goes through.
        int clientListSize = h.getClientListSize();
        int unMuteNum = 0;
        for (int i = 0; i < clientListSize; i++) {
            if (h.getClient(i).getSoundState() == SoundStateEnum.OPENED) {
                unMuteNum++;
            }
        }
        if (unMuteNum >= 9 && !mute) {
            T.showShort(this, getString(R.string.cannot_exceed_nine));
            return;
        }
        // The steps run in order: the button is updated, the local self state is set (NORMAL and
        // muted, or OPENED and unmuted), then the instruction is sent.
        mMenuDelegate.updateMicroPhoneBtn(mute);
        if (mute) {
            h.getSelf().setSoundState(SoundStateEnum.NORMAL);
            h.getSelf().setMute(true);
        } else {
            h.getSelf().setSoundState(SoundStateEnum.OPENED);
            h.getSelf().setMute(false);
        }
        InstructManager.setMuteMicrophone(mute);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the menu bar is handled. Tapping it hides the bar and calls the subtitle-menu
            // hook, which does nothing here unless a subclass overrides it.
            case R.id.menu_view:
                hideMenuDelegate();
                closeMultilingualSubtitleMenu();
                break;
        }
    }


    public MenuDelegate mMenuDelegate;

    public void showMenuDelegate() {
        // Removing the pending hide restarts the timer on each call. A show at 0 s followed by
        // another at 3 s hides the bar at 8 s, not at 5 s. The handler is null before initView and
        // after onDestroy, so this must not be called then.
        mDelayedHandler.removeMessages(DELAYED_MSG_HINT_MENUDELEGATE);

        mMenuView.setVisibility(View.VISIBLE);

        // When the conference or its description is missing, only the style refresh is skipped;
        // the visibility change and the timer still apply.
        Conf conf = Holder.getInstance().getConf();
        if (conf != null) {
            ConfDesc confDesc = conf.getConfDesc();
            if (confDesc != null) {
                GraphModeEnum graphModeEnum = confDesc.getGraphMode();
                if (mMenuDelegate != null) {
                    mMenuDelegate.updateViewStyle(graphModeEnum);
                }
            }
        }

        mDelayedHandler.sendEmptyMessageDelayed(DELAYED_MSG_HINT_MENUDELEGATE, DELAYED_MSG_HINT_MENUDELEGATE_DURATION);
    }

    public void hideMenuDelegate() {
        mMenuView.setVisibility(View.GONE);
    }

    @Override
    public void stopShareOnExitIfSelfSharing() {
        // A null presenter means initView never ran. Sharing is stopped only when the share button
        // is in its CLOSE_RED state.
        if (mSharePresenter == null) {
            return;
        }
        if (mSharePresenter.getShareBtnType() == SharePresenter.ShareBtnType.CLOSE_RED) {
            InstructManager.stopShare();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup window is dismissed before the activity is destroyed, and the pending hide is
        // removed so it cannot run on a finished screen.
        if (mUserLayout != null && mUserLayout.isShowing()) {
            mUserLayout.dismiss();
        }
        if (mDelayedHandler != null) {
            mDelayedHandler.removeMessages(DELAYED_MSG_HINT_MENUDELEGATE);
            mDelayedHandler = null;
        }


        super.onDestroy();
    }

    private ChatFragment mChatFragment;


    /**
     * Set when a chat request arrives while the screen is not in portrait; onConfigurationChanged
     * consumes it.
     */
    private boolean isChatMsg = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openChatPanel(NormalMsg msg) {
        // Only type 24578 is acted on. Already in portrait, the chat opens at once; otherwise the
        // flag set here makes onConfigurationChanged open it once the forced portrait takes effect.
        if (msg.getMsgType() == MessageType.OPEN_CHAT_PANEL) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mChatFragment.show(getSupportFragmentManager(), "chatFragment");
            } else {
                isChatMsg = true;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void closeMultilingualSubtitleMenu() {
    }

    /**
     * Returns false here, so the language paths save preferences but never send a switch message
     * unless a subclass overrides this.
     */
    protected boolean isMultiMeetingOpen() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // The flag is cleared before the chat is shown, so one request opens the chat once
            // even if more portrait changes follow.
            if (isChatMsg) {
                isChatMsg = false;
                mChatFragment.show(getSupportFragmentManager(), "chatFragment");
            }
        }
    }

    //多语言会议Dialog
    @Override
    public void showLanguageSetDialog() {
        // When the translate switch in AppDataUtils is off, this method does nothing.
        if (!AppDataUtils.SWITCH_TRANSLATE) {
            return;
        }
        if (mNewMultilingualDialog == null) {
            mNewMultilingualDialog = new MultilingualSettingDialog(this);
            mNewMultilingualDialog.setKhbMenuController(this);
            mNewMultilingualDialog.setOnFinishClickListener(new OnFinishClickListener() {
                @Override
                public void speakerModeChanged(int layoutState) {
                    switch (layoutState) {
                        case 0:
                            canHideMenuDelegate = false;
                            mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                            showMenuDelegate();
                            break;
                        case 1:
                            canHideMenuDelegate = false;
                            mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                            showMenuDelegate();
                            break;
                        case 2:
                            //隐藏多语言控制栏
                            canHideMenuDelegate = true;//开启自动隐藏
                            mMenuDelegate.setMultiToolsVisibility(View.GONE);
                            showMenuDelegate();
                            break;
                    }
                }

                @Override
                public void clickFinish() {

                }

                @Override
                public void originalTextChanged(boolean isChecked) {

                }

                @Override
                public void translateTextChanged(boolean isChecked) {

                }
            });

        }
        mNewMultilingualDialog.show();
    }

    //选择原文语言
    @Override
    public void showOriginalLanguageSelect(View view, boolean isShowAll) {
        if (mOriginalLanguageSelectWindow == null) {
            // The window is built with the isShowAll value of the first call; isShowAll values
            // passed later are ignored.
            mOriginalLanguageSelectWindow = new LanguageSelectWindow(this, isShowAll);

            mOriginalLanguageSelectWindow.setOnLanguageItemClickListener(new LanguageSelectWindow.OnLanguageItemClickListener() {
                @Override
                public void clickLanguageItem(String selectLanguage) {
                    mMenuDelegate.mTv_original_language.setText(selectLanguage);

                    // mMultiIsLeft decides where this choice is saved. When true (the default), it
                    // becomes the source language preference and may trigger a switch. Otherwise
                    // it is saved as the target language with no switch. originalLanguage is
                    // updated in both cases.
                    if (mMultiIsLeft) {
                        originalLanguage = selectLanguage;
                        String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), selectLanguage);
                        SPUtil.setMultiLanguages(getApplicationContext(), dealWithLanguage);

                        if (!isMultiMeetingOpen()) {
                            return;//多语言会议未开启，则不进行任何语言之间的切换
                        }
                        exeswitchLanguage();
                    } else {
                        originalLanguage = selectLanguage;
                        String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), selectLanguage);
                        SPUtil.setMultiTargetLanguages(mContext.getApplicationContext(), dealWithLanguage);

                    }
                }
            });
        }

        //设置当前选中的语言
        mOriginalLanguageSelectWindow.mLanguageSelectAdapter.setSelectItem(originalLanguage);


        int[] Image_Location = new int[2];
        view.getLocationOnScreen(Image_Location);
        // The x value centres the window under the anchor, and the y value puts it below the
        // anchor plus one sixth of its height. For example, an anchor at (100, 200) of size 120x60
        // with a 200-wide window gives x = 100 + 60 - 100 = 60 and y = 200 + 60 + 10 = 270.
        mOriginalLanguageSelectWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                Image_Location[0] + view.getWidth() / 2 - mOriginalLanguageSelectWindow.getWidth() / 2,
                Image_Location[1] + view.getHeight() + view.getHeight() / 6);

    }

    //选择译文语言
    @Override
    public void showTranslateLanguageSelect(View view, boolean isShowAll) {
        if (mTranslateLanguageSelectWindow == null) {
            mTranslateLanguageSelectWindow = new LanguageSelectWindow(this, isShowAll);

            mTranslateLanguageSelectWindow.setOnLanguageItemClickListener(new LanguageSelectWindow.OnLanguageItemClickListener() {
                @Override
                public void clickLanguageItem(String selectLanguage) {
                    mMenuDelegate.mTv_translate_language.setText(selectLanguage);

                    // This mirrors the original-language window. When mMultiIsLeft is false, the
                    // translation choice is saved as the source language and may trigger a switch;
                    // otherwise it is saved as the target.
                    if (!mMultiIsLeft) {
                        translateLanguage = selectLanguage;
                        String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), selectLanguage);
                        SPUtil.setMultiLanguages(getApplicationContext(), dealWithLanguage);

                        if (!isMultiMeetingOpen()) {
                            return;//多语言会议未开启，则不进行任何语言之间的切换
                        }
                        exeswitchLanguage();
                    } else {
                        translateLanguage = selectLanguage;
                        String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), selectLanguage);
                        SPUtil.setMultiTargetLanguages(mContext.getApplicationContext(), dealWithLanguage);

                    }
                }
            });
        }

        //设置当前选中的语言
        mTranslateLanguageSelectWindow.mLanguageSelectAdapter.setSelectItem(translateLanguage);

        int[] Image_Location = new int[2];
        view.getLocationOnScreen(Image_Location);
        mTranslateLanguageSelectWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                Image_Location[0] + view.getWidth() / 2 - mTranslateLanguageSelectWindow.getWidth() / 2,
                Image_Location[1] + view.getHeight() + view.getHeight() / 6);

    }

    @Override
    public void startOrStopMultiMeeting(boolean isOpen) {
        //开启退出多语言会议
        switchMutilingual(isOpen);

        canHideMenuDelegate = true;//开启自动隐藏
        showMenuDelegate();
    }

    /**
     * 开启或关闭多语言会议
     */
    private void switchMutilingual(boolean isOpen) {//是否开启多语言会议
        Bundle bundle = new Bundle();
        // The origin value tells the receiver that the request came from the multilingual mode and
        // not from recording.
        bundle.putBoolean(MULTI_SWITCH, isOpen);
        bundle.putInt(MULTI_SWITCH_FROM_WHERE, MULTI_SWITCH_FROM_WHERE_MULTI);
        InnerMsgManager.sendMessage(MessageType.MULTI__SWITCH, bundle, false);
    }

    /**
     * Values for MULTI_SWITCH_FROM_WHERE; this class sends only the multilingual one.
     */
    public static final String MULTI_SWITCH_FROM_WHERE = "multi_switch_from_where";//开启/关闭多语言会议层级模式切换
    public static final int MULTI_SWITCH_FROM_WHERE_MULTI = 1001;//多语言会议模式
    public static final int MULTI_SWITCH_FROM_WHERE_RECORD = 1002;//录制模式


    private void exeswitchLanguage() {
        //有一个改变 都代表需要切换 须知原文和译文  源文和目标文
        if (!isMultiMeetingOpen()) {
            return;//多语言会议未开启，则不进行任何语言之间的切换
        }

        // The bundle is empty, so the message carries no languages; the current pair is whatever
        // SPUtil holds at that moment.
        Bundle bundle = new Bundle();
        InnerMsgManager.sendMessage(MessageType.SUBTITLE_LANGUAGE_SWITCHER, bundle, false);
    }

    /**
     * 语言切换
     * 点击源文按钮, 或者点击源文
     */
    @Override
    public void switchLanguage(boolean isLeft) {
        mMultiIsLeft = isLeft;

        // Swaps the stored pair: the new source comes from the old target through toSrcLanguage,
        // and the new target comes from the old source through toTargetLanguage. For source X and
        // target Y, the result is source toSrcLanguage(Y) and target toTargetLanguage(X).
        String oldSrcLang = SPUtil.getMultiLanguages(getApplicationContext());
        String oldTargetLang = SPUtil.getMultiTargetLanguages(getApplicationContext());

        String newSrc = MultilingualTools.Companion.toSrcLanguage(oldTargetLang);
        String newTarget = MultilingualTools.Companion.toTargetLanguage(oldSrcLang);

        XviewLog.ai("BaseKhbActivity switchLanguage newSrc = " + newSrc + "  newTarget = " + newTarget
                + "   oldSrc = " + oldSrcLang + "   oldTarget = " + oldTargetLang);//原文语言和译文语言

        // Both preferences are written before the meeting check, so the swap is kept even when the
        // multilingual meeting is closed.
        SPUtil.setMultiLanguages(getApplicationContext(), newSrc);//切换原文语言
        SPUtil.setMultiTargetLanguages(getApplicationContext(), newTarget);//切换译文语言

        if (!isMultiMeetingOpen()) {
            return;//多语言会议未开启，则不进行任何语言之间的切换
        }

        exeswitchLanguage();
    }

    /**
     * Written only by switchLanguage(boolean) and read by both language selection windows.
     */
    private boolean mMultiIsLeft = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLanguage(SwitchLanguageMsg msg) {
        if (msg == null) {
            return;
        }
        // Only MULTI_SWITCH_LANGUAGE is handled. An empty field is skipped, so either language can
        // change on its own.
        if (msg.getType() == MessageType.MULTI_SWITCH_LANGUAGE) {
            String srcLanguage = msg.getSrc();
            String tranLanguage = msg.getTranslate();

            if (!TextUtils.isEmpty(srcLanguage)) {
                originalLanguage = srcLanguage;
                mMenuDelegate.mTv_original_language.setText(originalLanguage);

                // A source change is converted, saved and may trigger a switch. If both fields are
                // set, that switch message is sent before the target preference below is written.
                String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), srcLanguage);
                SPUtil.setMultiLanguages(getApplicationContext(), dealWithLanguage);//切换原文语言

                if (isMultiMeetingOpen()) {//多语言会议未开启，则不进行任何语言之间的切换
                    exeswitchLanguage();
                }
            }
            if (!TextUtils.isEmpty(tranLanguage)) {
                translateLanguage = tranLanguage;
                mMenuDelegate.mTv_translate_language.setText(translateLanguage);

                // The translation goes through toDealWithLanguage and then toTargetLanguage before
                // it is saved as the target, and saving it never triggers a switch.
                String dealWithLanguage = MultilingualTools.Companion.toDealWithLanguage(getApplicationContext(), tranLanguage);
                String targetLanguage = MultilingualTools.Companion.toTargetLanguage(dealWithLanguage);
                SPUtil.setMultiTargetLanguages(getApplicationContext(), targetLanguage);//切换译文语言
            }
        }
    }

    //选择会议录制状态改变
    @Override
    public void meetRecordStateChange(int recordState) {
        // If the more layout does not exist yet, it is built here with the same listeners but is
        // not shown; only its record state and record UI are updated.
        if (mNewMoreLayout == null) {
            mNewMoreLayout = new NewMoreLayout(this);
            //设置多语言会议监听事件
            mNewMoreLayout.setOnStartMultiMeetingClickListener(new NewMoreLayout.OnStartMultiMeetingClickListener() {
                @Override
                public void showMultiMeetingDialog() {
                    if (mNewMultilingualDialog == null) {
                        mNewMultilingualDialog = new MultilingualSettingDialog(BaseKhbActivity.this);
                        mNewMultilingualDialog.setKhbMenuController(BaseKhbActivity.this);

                        mNewMultilingualDialog.setOnFinishClickListener(new OnFinishClickListener() {
                            @Override
                            public void speakerModeChanged(int layoutState) {
                                switch (layoutState) {
                                    case 0:
                                        canHideMenuDelegate = false;
                                        mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                                        showMenuDelegate();
                                        break;
                                    case 1:
                                        canHideMenuDelegate = false;
                                        mMenuDelegate.setMultiToolsVisibility(View.VISIBLE);
                                        showMenuDelegate();
                                        break;
                                    case 2:
                                        //隐藏多语言控制栏
                                        canHideMenuDelegate = true;//开启自动隐藏
                                        mMenuDelegate.setMultiToolsVisibility(View.GONE);
                                        showMenuDelegate();
                                        break;
                                }
                            }

                            @Override
                            public void clickFinish() {


                            }

                            @Override
                            public void originalTextChanged(boolean isChecked) {

                            }

                            @Override
                            public void translateTextChanged(boolean isChecked) {

                            }
                        });

                    }
                    mNewMultilingualDialog.show();
                }
            });
            //设置会议录制状态改变事件监听
            mNewMoreLayout.setOnMeetingRecordStateChangedListener(new NewMoreLayout.OnMeetingRecordStateChangedListener() {
                @Override
                public void meetRecordStateChanged(int recordState) {
                    //设置最新的录制状态
                    mMenuDelegate.recordState = recordState;
                    //更新会议录制按钮
                    mMenuDelegate.updateMeetRecordUI();
                }
            });

        }
        //设置录制状态
        mNewMoreLayout.setRecordState(recordState);
        //更新录制状态
        mNewMoreLayout.updateMeetingRecordUI();
    }

    private SheetDialog mSelectViewStyleDialog;

    @Override
    public void selectViewStyle() {
        if (null == mSelectViewStyleDialog) {
            mSelectViewStyleDialog = new SheetDialog(this, new String[]{getApplicationContext().getResources().getString(R.string.view_style_gallery_view),
                    getApplicationContext().getResources().getString(R.string.view_style_speak_view),
                    getApplicationContext().getResources().getString(R.string.view_style_thumbnail_view)}, null);

            mSelectViewStyleDialog.setOnOperItemClickL((parent, view, position, id) -> {
                // THUMBNAIL is the fallback for any position outside 0 to 2. The items map in
                // order to gallery, speaker and thumbnail.
                GraphModeEnum graphModeEnum = GraphModeEnum.THUMBNAIL;

                switch (position) {
                    case 0:
                        graphModeEnum = GraphModeEnum.GALLERY;//画廊
                        break;
                    case 1:
                        graphModeEnum = GraphModeEnum.LECTURER;//发言人
                        break;
                    case 2:
                        graphModeEnum = GraphModeEnum.THUMBNAIL;//缩略图
                        break;
                }
                // The chosen mode is sent through InnerMsgManager with 0 as the second argument,
                // and the sheet then closes.
                InnerMsgManager.sendGraphSyncMode(graphModeEnum, 0);
                mSelectViewStyleDialog.dismiss();
            });
        }
        float width = 0.85f;
        // The width is 0.85 of the screen in portrait and 0.5 otherwise, based on the orientation
        // stored in Holder rather than the current resources configuration.
        if (Holder.getInstance().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {

        } else {
            width = 0.5f;
        }
        // A title is set, but isTitleShow(false) keeps it hidden.
        mSelectViewStyleDialog.setTitle(getApplicationContext().getResources().getString(R.string.view_style_gallery_view));
        mSelectViewStyleDialog.isTitleShow(false).widthScale(width)
                .show();
    }
}
