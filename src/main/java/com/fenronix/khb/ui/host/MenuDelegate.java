/*
 * Binds the in-meeting menu views, turns their clicks into calls on a KhbMenuController, and
 * redraws buttons when the controller pushes state back through the public update methods. The
 * constructor runs initView and then initEvent, so the passed view must already contain every id
 * looked up there. Camera facing, camera on/off, loudspeaker and selected language side are held
 * as local booleans that are flipped before the controller is called. Microphone mute changes only
 * through updateMicroPhoneBtn, so a mic click sends a request and waits for that callback.
 * Recording state is an integer shared by the click handler and updateMeetRecordUI.
 */
package com.fenronix.khb.ui.host;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.jni.AudioRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.widget.TabBottom;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.TextUtils;

public class MenuDelegate implements View.OnClickListener {

    /**
     * Starts true to match the apply-speak icon and the unchecked checkbox set in initView; a mic
     * click sends the opposite of this value but never changes it itself.
     */
    private boolean mute = true;
    private KhbMenuController mControler;

    /**
     * 是否开启同传模式
     */
    public boolean isMultiMeetingOn = false;

    /**
     * 录制状态：1001 隐藏录制栏，1002 录制中，1003 已暂停
     */
    public int recordState = 1001;
    /**
     * Root searched for every child view; all the lookups in initView assume the ids exist in it.
     */
    private View mMenuView;
    private TextView mEndBtn;
    private TabBottom mMoreBtn;
    private TabBottom mUserBtn;
    private TabBottom mShareBtn;
    private TabBottom mSettingBtn;
    public LinearLayout mLl_meeting_record;
    private TextView mTv_meet_record_state;
    private ImageView mIv_meet_record_state;
    /**
     * Injected after construction; the share branch of onClick dereferences it, so it must be set
     * before the share button can be clicked.
     */
    private SharePresenter mSharePresenter;
    private TabBottom mSpeakBtn;

    /**
     * 是否说话
     */
    private boolean mIsSpeak = false;
    private ImageView mLouderSpeakImg;
    private TextView mLouderSpeakTv;
    private TextView mTitleView;
    private ImageView mSwitchCamera;
    private TabBottom mVideoEnableBtn;
    private ImageView mViewStyle;

    public void setSharePresenter(SharePresenter mSharePresenter) {
        this.mSharePresenter = mSharePresenter;
    }

    /**
     * Keeps the view and controller first, because initView reads mMenuView and installs lambdas
     * that call mControler.
     */
    public MenuDelegate(KhbMenuController controller, View view) {
        super();
        mMenuView = view;
        mControler = controller;
        initView();
        initEvent();
    }

    ///////////////////同传
    private View mSelectSrcLanguageLeft, mSelectSrcLanguageRight;
    private ImageView mArrowSrc;//原文，箭头
    private ImageView mArrowTarget;//译文，箭头
    public TextView mTv_original_language;//原文
    public TextView mTv_translate_language;//译文
    /**
     * Second mic control that shares the speak tab's click branch; updateMicroPhoneBtn keeps its
     * checked state in step with the tab.
     */
    private CheckBox mSpeakButton;
    private View mRl_language_layout;

    private void initView() {
        mEndBtn = (TextView) mMenuView.findViewById(R.id.id_end);

        mMoreBtn = (TabBottom) mMenuView.findViewById(R.id.id_more);
        mMoreBtn.setImageRes(R.mipmap.icon_more);
        mMoreBtn.setText(mMoreBtn.getContext().getString(R.string.setting));
        mMoreBtn.setOnClickListener(this);

        mUserBtn = mMenuView.findViewById(R.id.id_client_list);
        mUserBtn.setImageRes(R.mipmap.icon_client_list);
        mUserBtn.setText(mUserBtn.getContext().getString(R.string.user));
        mUserBtn.setOnClickListener(this);

        mShareBtn = (TabBottom) mMenuView.findViewById(R.id.id_share_btn);
        mShareBtn.setOnClickListener(this);

        mSettingBtn = (TabBottom) mMenuView.findViewById(R.id.id_setting);
        mSettingBtn.setImageRes(R.mipmap.ic_setting);
        mSettingBtn.setText("设置");
        mSettingBtn.setMarginMid(10);
        mSettingBtn.setMarginTop(15);
        mSettingBtn.setOnClickListener(this);

        mSpeakBtn = (TabBottom) mMenuView.findViewById(R.id.id_speak_btn);
        mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
        mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
        mSpeakBtn.setOnClickListener(this);

        mTitleView = (TextView) mMenuView.findViewById(R.id.id_title);

        mViewStyle = (ImageView) mMenuView.findViewById(R.id.iv_view_style);
        mViewStyle.setOnClickListener(this);

        mLouderSpeakTv = (TextView) mMenuView.findViewById(R.id.id_louder_switch_text);
        mLouderSpeakImg = (ImageView) mMenuView.findViewById(R.id.id_louder_switch);
        mLouderSpeakImg.setOnClickListener(this);
        mLouderSpeakTv.setOnClickListener(this);

        mSwitchCamera = (ImageView) mMenuView.findViewById(R.id.id_switch_camera);
        mSwitchCamera.setOnClickListener(this);

        mVideoEnableBtn = mMenuView.findViewById(R.id.id_enable_camera);
        mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
        mVideoEnableBtn.setOnClickListener(this);

        mRl_language_layout = mMenuView.findViewById(R.id.rl_language_layout);
        mTv_original_language = mMenuView.findViewById(R.id.tv_original_language);
        mTv_translate_language = mMenuView.findViewById(R.id.tv_translate_language);
        mSpeakButton = mMenuView.findViewById(R.id.cb_open_or_close_mic);
        mSpeakButton.setChecked(false);
        mSpeakButton.setOnClickListener(this);
        mSelectSrcLanguageLeft = mMenuView.findViewById(R.id.ll_menu_select_src_language_left);
        // The lambda also uses mSelectSrcLanguageRight and both arrows, which are assigned further
        // down; this works because it runs only on a click, after initView has finished. The early
        // return stops a repeat tap on the already selected side from notifying the controller
        // again.
        mSelectSrcLanguageLeft.setOnClickListener(v -> {
            if (mIsLeft)
                return;
            mSelectSrcLanguageLeft.setBackground(v.getContext().getResources().getDrawable(R.drawable.selector_multilingual_menu_language_src));//选中背景
            mSelectSrcLanguageRight.setBackground(v.getContext().getResources().getDrawable(R.drawable.selector_multilingual_menu_language_target));//还原背景

            mArrowSrc.setImageResource(R.drawable.icon_arroe_down);//选中向下箭头
            mArrowTarget.setImageResource(R.drawable.icon_arroe_down_blue);//还原向下箭头

            mTv_original_language.setTextColor(v.getContext().getResources().getColor(R.color.white));//选中颜色
            mTv_translate_language.setTextColor(v.getContext().getResources().getColor(R.color.blue_color));//还原颜色

            this.mIsLeft = true;//更换状态，左
            mControler.switchLanguage(this.mIsLeft);
        });
        mSelectSrcLanguageRight = mMenuView.findViewById(R.id.ll_menu_select_src_language_right);
        // Mirror of the left handler: swaps backgrounds, arrows and text colours, then reports
        // false to the controller.
        mSelectSrcLanguageRight.setOnClickListener(v -> {
            if (!mIsLeft)
                return;
            mSelectSrcLanguageRight.setBackground(v.getContext().getResources().getDrawable(R.drawable.selector_multilingual_menu_language_src));//选中背景
            mSelectSrcLanguageLeft.setBackground(v.getContext().getResources().getDrawable(R.drawable.selector_multilingual_menu_language_target));//还原背景

            mArrowSrc.setImageResource(R.drawable.icon_arroe_down_blue);//选中向下箭头
            mArrowTarget.setImageResource(R.drawable.icon_arroe_down);//还原向下箭头

            mTv_original_language.setTextColor(v.getContext().getResources().getColor(R.color.blue_color));//选中颜色
            mTv_translate_language.setTextColor(v.getContext().getResources().getColor(R.color.white));//还原颜色

            this.mIsLeft = false;//更换状态，右
            mControler.switchLanguage(this.mIsLeft);
        });
        mArrowSrc = mMenuView.findViewById(R.id.iv_original_language);
        // The original-language arrow passes true and the translate arrow passes false, along with
        // the text view whose label the chooser is for.
        mArrowSrc.setOnClickListener(v -> {
            mControler.showOriginalLanguageSelect(mTv_original_language, true);
        });
        mArrowTarget = mMenuView.findViewById(R.id.iv_translate_language);
        mArrowTarget.setOnClickListener(v -> {
            mControler.showTranslateLanguageSelect(mTv_translate_language, false);
        });

        mLl_meeting_record = mMenuView.findViewById(R.id.ll_meeting_record);
        mTv_meet_record_state = mMenuView.findViewById(R.id.tv_meet_record_state);
        mIv_meet_record_state = mMenuView.findViewById(R.id.iv_meet_record_state);
        mIv_meet_record_state.setOnClickListener(this);
        // recordState is still 1001 here, so this call hides the recording bar until the
        // controller changes the state.
        updateMeetRecordUI();

        // The view-style icon is set from the conference's graph mode only when both the
        // conference and its description exist; otherwise the layout's own image stays.
        Conf conf = Holder.getInstance().getConf();
        if (conf != null) {
            ConfDesc desc = conf.getConfDesc();
            if (desc != null) {
                updateViewStyle(desc.getGraphMode());
            }
        }
    }

    private void initEvent() {
        mEndBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids matching no branch are ignored.
        int vid = v.getId();
        if (vid == R.id.id_end) {
            mControler.showExitConfirm();
        } else if (vid == R.id.id_client_list) {
            mControler.openUserLayout();
        } else if (vid == R.id.id_more) {
            mControler.showMoreLayout();
        } else if (vid == R.id.id_share_btn) {
            mControler.ShareMenuClick(mSharePresenter.getShareBtnType());
        } else if (vid == R.id.id_setting) {// 打开设置界面
            mControler.openSettingPanel();
        } else if (vid == R.id.id_switch_camera) {
            // Flips before the call, so the first tap sends false (rear) because isFront starts
            // true.
            isFront = !isFront;
            mControler.switchCamera(isFront);
        } else if (vid == R.id.id_enable_camera) {
            // Flips, then sends the inverse as the controller's isClose: starting from true, the
            // first tap sets false and calls changeCameraEnable(true). The label is not changed
            // here; setVideoEnableBtn does that.
            isCameraEnable = !isCameraEnable;
            mControler.changeCameraEnable(!isCameraEnable);
        } else if (vid == R.id.id_speak_btn || vid == R.id.cb_open_or_close_mic) {
            // With mute true this calls setMuteMicrophone(false). Because mute stays unchanged
            // until updateMicroPhoneBtn runs, two taps before that callback send the same request
            // twice.
            mControler.setMuteMicrophone(!mute);
        } else if (vid == R.id.id_louder_switch_text || vid == R.id.id_louder_switch) {
            // isLouder true means the speaker is on, so the tap mutes it and shows the off label
            // before the flag flips. Both the Holder conference and self must be non-null here, or
            // getId throws.
            if (isLouder) {
                AudioRequest.getInstance().MuteSpeaker(Holder.getInstance().getConf().getId(), Holder.getInstance().getSelf().getId(), true);
                mLouderSpeakTv.setText(mLouderSpeakTv.getContext().getString(R.string.off));
            } else {
                AudioRequest.getInstance().MuteSpeaker(Holder.getInstance().getConf().getId(), Holder.getInstance().getSelf().getId(), false);
                mLouderSpeakTv.setText(mLouderSpeakTv.getContext().getString(R.string.on));
            }
            isLouder = !isLouder;
        } else if (vid == R.id.tv_language_set) { // 语言设置
            mControler.showLanguageSetDialog();
        } else if (vid == R.id.tv_original_language || vid == R.id.iv_language_switch
                || vid == R.id.tv_translate_language) {
            // 不处理
        } else if (vid == R.id.tv_language_start) {
            // Inverts the flag and passes the new value, so a tap while off starts the mode with
            // true.
            if (isMultiMeetingOn) {
                isMultiMeetingOn = false;
                mControler.startOrStopMultiMeeting(isMultiMeetingOn);
            } else {
                isMultiMeetingOn = true;
                mControler.startOrStopMultiMeeting(isMultiMeetingOn);
            }
        } else if (vid == R.id.iv_meet_record_state) {
            // Only 1002 and 1003 swap; at 1001 the state stays 1001, yet the UI refresh and the
            // controller call still run with 1001.
            if (recordState == 1002) {
                recordState = 1003;
            } else if (recordState == 1003) {
                recordState = 1002;
            }
            updateMeetRecordUI();
            mControler.meetRecordStateChange(recordState);
        } else if (vid == R.id.iv_view_style) { // 选择模式
            mControler.selectViewStyle();
        }
    }

    /**
     * 摄像头状态
     */
    private boolean isCameraEnable = true;
    /**
     * Starts true, matching the front camera being reported as active.
     */
    private boolean isFront = true;
    /**
     * True means the loudspeaker is on, matching the first tap muting it.
     */
    private boolean isLouder = true;
    /**
     * True while the left (original) side is selected; both side handlers return early when their
     * side is already chosen.
     */
    private boolean mIsLeft = true;

    /**
     * True shows the enable-video label with the no-camera icon; false restores the disable-video
     * look set in initView. isCameraEnable is not touched here.
     */
    public void setVideoEnableBtn(boolean isEnabled) {
        if (isEnabled) {
            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.enable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.no_enable_camera);
        } else {
            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        }
    }

    /**
     * The label is reset to share first, so only APPLY_RED ends with a different label. Unlisted
     * types keep the previous icon, and a null type throws NullPointerException at the switch.
     */
    public void setShareBtn(SharePresenter.ShareBtnType type) {
        mShareBtn.setText(mShareBtn.getContext().getString(R.string.share));
        switch (type) {
            case NORMAL_GREEN:
                mShareBtn.setImageRes(R.mipmap.share_normal);
                break;
            case SHARING_GREEN:
                mShareBtn.setImageRes(R.mipmap.shareing_free_apply);
                break;
            case CLOSE_RED:
                mShareBtn.setImageRes(R.mipmap.share_close);
                KhbLog.e("close");
                break;
            case APPLY_RED:// 申请共享
                mShareBtn.setImageRes(R.mipmap.share_apply);
                mShareBtn.setText(mShareBtn.getContext().getString(R.string.apply_share));
                break;
            case APPLY_BLUE:// 正在申请共享
                mShareBtn.setImageRes(R.mipmap.share_applying);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the state so the next mic click sends its opposite, then sets both the tab and the
     * checkbox, checked meaning the mic is open.
     */
    public void updateMicroPhoneBtn(boolean mute) {
        this.mute = mute;
        if (mute) {// 申请发言
            mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
            mSpeakButton.setChecked(false);
        } else {// 取消发言
            mSpeakBtn.setImageRes(R.mipmap.conf_can_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.disable_speak));
            mSpeakButton.setChecked(true);
        }
    }

    /**
     * The id is turned into its decimal string before TextUtils.addFlag, e.g. 12345 becomes
     * "12345".
     */
    public void setTitle(long id) {
        mTitleView.setText(TextUtils.addFlag(id + ""));
    }

    /**
     * 1001 hides the whole bar; 1002 shows the recording text with a pause icon; 1003 shows the
     * paused text with a start icon; any other value leaves the views as they are.
     */
    public void updateMeetRecordUI() {
        switch (recordState) {
            case 1001:
                mLl_meeting_record.setVisibility(View.GONE);
                break;
            case 1002:
                mLl_meeting_record.setVisibility(View.VISIBLE);
                mTv_meet_record_state.setText(mTv_meet_record_state.getContext().getString(R.string.record_state_on));
                mIv_meet_record_state.setImageResource(R.drawable.icon_pause_record_white);
                break;
            case 1003:
                mLl_meeting_record.setVisibility(View.VISIBLE);
                mTv_meet_record_state.setText(mTv_meet_record_state.getContext().getString(R.string.record_state_pause));
                mIv_meet_record_state.setImageResource(R.drawable.icon_start_record_white);
                break;
            default:
                break;
        }
    }

    /**
     * Despite the parameter name, any View visibility constant is applied to the language bar as
     * given.
     */
    public void setMultiToolsVisibility(int gone) {
        mRl_language_layout.setVisibility(gone);
    }

    /**
     * Unlisted modes fall back to the thumbnail icon; a null mode throws NullPointerException at
     * the switch.
     */
    public void updateViewStyle(GraphModeEnum mode) {
        switch (mode) {
            case LECTURER:
                mViewStyle.setImageResource(R.mipmap.video_mode_speaker);
                break;
            case THUMBNAIL:
                mViewStyle.setImageResource(R.mipmap.video_mode_thumbnail);
                break;
            case GALLERY:
                mViewStyle.setImageResource(R.mipmap.video_mode_gallery);
                break;
            default:
                mViewStyle.setImageResource(R.mipmap.video_mode_thumbnail);
                break;
        }
    }

}
