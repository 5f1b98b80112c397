/*
 * Hosts the conference screen and joins three flows driven mostly by EventBus messages: data
 * sharing, speech recognition with translated subtitles, and recording of subtitle text into a
 * local database. The share button state from SharePresenter decides what a share action does. In
 * NORMAL_GREEN a whiteboard, document, cloud document or image share starts at once. In
 * SHARING_GREEN the choice is stored in pending fields and only replayed when the user confirms
 * the take-over dialog. For subtitles, two flags track whether the multilingual bar or record
 * translation turned speech on, and switchTranslater starts or stops the recognizers. Recognized
 * and translated text reaches SubtitleManager, and final text can also become a ConfRecords row.
 */
package com.fenronix.khb.ui.host;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenronix.callbackimp.audioimpl.iml.AudioRawDataCallback;
import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.ui.host.setting.SettingLayout;
import com.fenronix.khb.ui.host.share.CloudDocListDialogFragment;
import com.fenronix.khb.ui.host.share.DocListDialogFragment;
import com.fenronix.khb.ui.host.share.ShareFragment;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.widget.MultilingualDialog;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomInEnter;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomOutExit;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.DBUtils.DBControllerData;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.translate.mananger.SpeechDataManager;
import com.fenronix.translate.microsoft.ISpeechAsyncDataHelper;
import com.fenronix.translate.microsoft.ISpeechAsyncEventsIml;
import com.fenronix.translate.microsoft.ISpeechSettings;
import com.fenronix.translate.microsoft.OnRecognizerStatusListener;
import com.fenronix.translate.microsoft.SpeechInstruct;
import com.fenronix.translate.translator.CompleteTransCallBackImpl;
import com.fenronix.translate.translator.PartTransCallBackImpl;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.data.bean.RecordControlMsg;
import com.kotlin.manager.SubtitleManager;
import com.kotlin.manager.SubtitleShowMode;
import com.kotlin.manager.SubtitleStatus;
import com.kotlin.parameters.ControlVar;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the recognizer status listener: onStartSpeech is the callback that dismisses the
 * loading view shown while a WHICH_TRANSLATER_MS recognizer starts.
 */
public class KhbActivity extends BaseKhbActivity implements OnRecognizerStatusListener {

    /**
     * Request code for the gallery pick. It is reused in mCurrentResultCode to mark an image share
     * that is waiting for confirmation.
     */
    private static final int RESULT_LOAD_IMAGE = 0x300;
    private static final int SHARE_CLOUD_DOC_REQUEST = 0x201;
    private static final int SHAER_WB_REQUEST = 0x202;

    /**
     * The codes below are never sent to another activity. They only tag which share is waiting in
     * mCurrentResultCode while the take-over dialog is open.
     */
    private static final int SHARE_CURRENT_DOC = 0x200;
    private MultilingualDialog multilingualDialog;
    private SheetDialog mShareMenu;
    private ShareFragment mDocFragment;
    private DocListDialogFragment mDocListDialogFragment;
    private CloudDocListDialogFragment mCloudDocListDialogFragment;
    /**
     * Share id and page last reported by an ACTIVE_PAGE_MSG. initCore and DATA_SHARE_START reopen
     * the panel there. Until a message arrives they stay "" and 0.
     */
    private String currentShareId = "";
    /**
     * True while a ShareFragment is added to doc_container. openSharePanel reuses the fragment
     * when this is set, and closeSharePanel clears it together with mDocFragment.
     */
    private boolean panelShow = false;
    private int currentPage = 0;
    private DocShare mCurrentDoc;
    private CloudDoc mCurrentCloudDoc;
    private SettingLayout mSettingLayout;
    private Holder mHolder;
    private NormalDialog mShareTipsDialog;
    /**
     * Which pending share the confirm button replays. It is set just before each lootShareRight
     * call and is read only when the button is clicked, so the most recent choice wins.
     */
    private int mCurrentResultCode;
    /**
     * Gallery result kept for a pending image share, used by imgShareRequest after confirmation.
     */
    private Intent mCurrentResultIntent;

    private SharePresenter mPresenter;
    /**
     * Target board and share type for a pending whiteboard or document share. onCloudOpenShare
     * also sets intentType to DOC.
     */
    private String wbIdStr;
    private DataTypeEnum intentType;

    /**
     * Bundle keys read by onTranslateContent for both final and partial translation messages.
     */
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_UID = "multi_languages_subtitle_update_uid";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT = "multi_languages_subtitle_update_srctext";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT = "multi_languages_subtitle_update_targettext";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND = "multi_languages_subtitle_update_sound";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID = "multi_languages_subtitle_update_fileid";

    private DBControllerData mConfRecordUtils = null;

    //不同类型的翻译引擎，0表示科大讯飞，1表示微软的
    public  static final int WHICH_TRANSLATER_XF = 0;
    /**
     * switchTranslater compares the which value with these two constants. Any other value starts
     * nothing when opening.
     */
    public  static final int WHICH_TRANSLATER_MS = 1;

    private IflyRecogn mIflyRecon;

    /**
     * Set only by the RecordControlMsg handler. When true, each final translation in
     * onTranslateContent is also written to the conference records table.
     */
    private boolean mIsOpenRecord = false;
    private boolean mIsOpenRecordTranslate = false;//是否开启会议录音的翻译

    /**
     * The flag is set by a MULTI__SWITCH message with whereCome 1001. A close from one source is
     * ignored while the other flag is still true.
     */
    private boolean mFromWhereMulti = false; //是从哪里开的多语言的开关
    private boolean mFromWhereRecord = false;//是从哪里开的录音的开关

    /**
     * Stays -1 until initData selects WHICH_TRANSLATER_MS. After that, every switchTranslater call
     * sets it, and it is the value passed when closing.
     */
    public int mCurrentTranslater = -1;//当前的翻译是哪个引擎


    private SubtitleManager mSubtitleManager;
    private AudioRawDataCallback mAudioRawDataCallback;
    /**
     * Whether the recognizers were last opened. It blocks a second open and is reported by
     * isMultiMeetingOpen.
     */
    private boolean mSpeechIsOpen = false;
    /**
     * Stores the last MULTI_PROFILES_UPDATE value. Only 0 and 1 change the subtitle mode.
     */
    private int mSpeakerMode = 0;//发言人模式：0默认，1 车载音箱

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_khb_layout;
    }

    @Override
    protected void initCore() {
        super.initCore();

        // Reopens the share panel if a document or whiteboard share is already running. The page
        // comes from the last sticky ACTIVE_PAGE_MSG.
        if (mHolder.isSharing()){
            if (mHolder.getConf().getConfDesc().getDataUiType() == DataTypeEnum.DOC || mHolder.getConf().getConfDesc().getDataUiType() == DataTypeEnum.WB) {
                System.out.println("initCore----");
                openSharePanel(currentShareId, currentPage);
            }
        }
        System.out.println("initCore----");
        Log.e("xiwen", "initCore: ");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVdRemove(DeviceMsg msg){
        // Only device removals are handled. Other DeviceMsg types and actions are ignored here.
        if (msg.getMsgType() == MessageType.DEVICE_UPDATE && msg.getActionType() == DeviceMsg.ActionType.REMOVE){
            XviewLog.ai("onVdRemove");
            // Shuts the video of the removed device for that client, passing true as the last
            // argument to closeVd.
            mVideoController.closeVd(msg.getClientId(),msg.getDeviceId(),true);
        }
    }


    /**
     * Sticky, so a share start or end that was posted before this subscriber existed is still
     * delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onSharingChange(NormalMsg msg){
        int msgType = msg.getMsgType();
        switch (msgType){
            case MessageType.DATA_SHARE_START:
                // A start message opens the panel only when the Holder confirms a share is
                // running.
                if(mHolder.isSharing()){
                    Log.e("xiwen", "onSharingChange: " );
                    openSharePanel(currentShareId,currentPage);
                    mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                }

                break;
            case MessageType.DATA_SHARE_END:
                closeSharePanel();
                break;
            // Scrolling is turned off when this client's own share is lost. The share button then
            // follows the new presenter state.
            case MessageType.SELF_DATA_SHARE_LOSE:
                if (mDocFragment != null) {
                    mDocFragment.setNoScroll(true);
                }
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                break;
        }

        // Removing the sticky copy keeps the same share event from being handled again.
        // onPageActive does not do this, so its last page stays available.
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // The Holder singleton stores the conference state read throughout this class. It must be
        // set before any handler or initCore runs.
        mHolder = Holder.getInstance();
        mConfRecordUtils = DBControllerData.getInstance(getApplicationContext());
        //初始化多语言的语言为 中文
        String multiIndexStr = AppDataUtils.multiLanguageIndexToStr(0);
        // Speech language starts as "zh-CN" with "en" as the target. With "zh-CN",
        // onMultilingualSwitch first picks WHICH_TRANSLATER_XF and language 0.
        SPUtil.setMultiLanguages(getApplicationContext(),"zh-CN");
        SPUtil.setMultiTargetLanguages(getApplicationContext(),"en");
        ConfRequest.getInstance().updateLangcode(multiIndexStr);
        Holder.getInstance().setKhbActivity(this);//将Activity引用传给Holder

        // The translator, both recognizers and, in initView, the SubtitleManager are created only
        // when SWITCH_TRANSLATE is on. Every subtitle handler checks mSubtitleManager for null
        // because of this.
        if (AppDataUtils.SWITCH_TRANSLATE) {
            PartTransCallBackImpl part = new PartTransCallBackImpl();
            CompleteTransCallBackImpl complete = new CompleteTransCallBackImpl();

            // Partial and complete translation callbacks are registered here and unregistered in
            // onDestroy.
            SubtitleTranslator.getInstance().rigister(part, complete);
            //初始化科大讯飞识别器
            mIflyRecon = IflyRecogn.get(this);
            mIflyRecon.init();
            //初始化微软识别器
            ISpeechSettings speechSettings = new ISpeechSettings();
            ISpeechAsyncEventsIml asyncEventsIml = new ISpeechAsyncEventsIml();
            speechSettings.setLanguage(SPUtil.getMultiLanguages(getApplicationContext()));
            speechSettings.setiSpeechRecognitionServerEvents(asyncEventsIml);
            // The activity listens to both the async events and the settings, so onStartSpeech can
            // reach it through either path.
            asyncEventsIml.setOnRecognizerStatusListener(this);
            speechSettings.setOnRecognizerStatusListener(this);
            speechSettings.setPrimaryKey("YOUR_SPEECH_PRIMARY_KEY");
            speechSettings.setSpeechRecognitionMode(SpeechRecognitionMode.LongDictation);

            ISpeechAsyncDataHelper.getInstance().init(this,speechSettings, true);

            // The WHICH_TRANSLATER_MS recognizer is selected at start, but no speech runs until
            // switchTranslater is called with isOpen true.
            mCurrentTranslater = WHICH_TRANSLATER_MS;
            SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.MICROSOFT);
        }

        //注册语音回调
        mAudioRawDataCallback = new AudioRawDataCallback();
        // Raw audio callback registered with AudioRequest. onDestroy removes this same instance.
        AudioRequest.getInstance().addCallback(mAudioRawDataCallback);
        XviewLog.ai(Environment.getExternalStorageDirectory()+"/AAAAAAAA.pcm");

    }


    /**
     * Sticky and never removed, so the latest active page is kept. Only ACTIVE_PAGE_MSG updates
     * the stored share id and page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onPageActive(ActiveWbMsg msg){
        int msgType = msg.getMsgType();
        int newPage = msg.getPage();
        String newShareId = msg.getShareId();
        if (msgType == MessageType.ACTIVE_PAGE_MSG){
            currentShareId = newShareId;
            currentPage = newPage;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ViewGroup subtitleParent = findViewById(R.id.fl_subtitle_layout);
        mPresenter = new SharePresenter();
        // The share button shows the presenter state from the moment the view is built.
        SharePresenter.ShareBtnType shareBtnType = mPresenter.getShareBtnType();
        mMenuDelegate.setShareBtn(shareBtnType);
        if (AppDataUtils.SWITCH_TRANSLATE) {
            // Subtitles are drawn inside fl_subtitle_layout.
            mSubtitleManager = new SubtitleManager(KhbActivity.this, subtitleParent);
        }
    }

    @Override
    public void ShareMenuClick(SharePresenter.ShareBtnType shareBtnType) {
        switch (shareBtnType){
            case NORMAL_GREEN:
                this.showShareMenu();
                break;
            case CLOSE_RED:
                // Closing the panel comes before the stop instruction. The button is then
                // refreshed from the presenter, which should now report the new state.
                this.closeSharePanel();
                // The inner share-end message is sent only for non-desktop shares. stopShare is
                // sent in both cases.
                if (!mHolder.isDeskTopShare()){
                    InnerMsgManager.shareActionEnd(true);
                }
                InstructManager.stopShare();
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                break;
            case SHARING_GREEN:
                //正在分享
                this.showShareMenu();
                break;
        }
    }

    /**
     * Builds the four-entry sheet once and reuses it. The positions map to whiteboard 0, current
     * document 1, cloud document 2 and image 3.
     */
    private void showShareMenu(){
        if (mShareMenu == null) {
            String[] items = new String[]{getString(R.string.blackBroad), getString(R.string.CurrentFile), getString(R.string.CloudFile),getString(R.string.ShareImage)};
            mShareMenu = new SheetDialog(mContext, items, null);
            mShareMenu.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mShareMenu.dismiss();
                    switch (position) {
                        case 0:
                            // When nothing is being shared, the whiteboard share starts right away
                            // on page 0 of the Holder whiteboard, and scrolling is enabled.
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN){
                                InstructManager.startShare(DataTypeEnum.WB);
                                InstructManager.activePage(mHolder.getSelf().getId(), mHolder.getWhiteBoard().getWBoardID(), 0);
                                openWhiteBoard(0);
                                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                if (mDocFragment != null){
                                    mDocFragment.setNoScroll(false);
                                }
                            }
                            // This is a second check rather than an else branch. After the
                            // NORMAL_GREEN branch refreshes the button, a resulting SHARING_GREEN
                            // state also stores a pending whiteboard share and shows the take-over
                            // dialog.
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN){
                                KhbActivity.this.wbIdStr = mHolder.getWhiteBoard().getWBoardID();
                                KhbActivity.this.intentType = DataTypeEnum.WB;
                                mCurrentResultCode = KhbActivity.SHAER_WB_REQUEST;
                                lootShareRight();
                            }
                            break;
                            //打开当前文档
                        case 1:
                            // The document list dialog and its listener are created once. The
                            // listener reads the button state at click time, not when the dialog
                            // is created.
                            if (mDocListDialogFragment == null) {
                                mDocListDialogFragment = new DocListDialogFragment();
                                mDocListDialogFragment.setOnDocItemClickListener(new DocListDialogFragment.DocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, DocShare docShare) {
                                        if (docShare == null) {
                                            return;
                                        }
                                        mCurrentDoc = docShare;
                                        String wBoardID = docShare.getWBoardID();
                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN){
                                            // The panel opens before startShare and activePage, so
                                            // the fragment exists when the page activation
                                            // follows.
                                            openSharePanel(wBoardID,0);

                                            InstructManager.startShare(DataTypeEnum.DOC);
                                            InstructManager.activePage(mHolder.getSelf().getId(),wBoardID,0);
                                            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                        }else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN){
                                            // While sharing is in progress, the choice is only
                                            // stored. lootShareRight replays it on confirm through
                                            // openSharePanel, startShare and activePage.
                                            mCurrentResultCode = KhbActivity.SHARE_CURRENT_DOC;
                                            KhbActivity.this.wbIdStr = wBoardID;
                                            KhbActivity.this.intentType = DataTypeEnum.DOC;
                                            lootShareRight();
                                        }
                                    }
                                });
                            }
                            mDocListDialogFragment.show(getSupportFragmentManager(), getClass().toString());
                            break;

                        case 2:
                            if (mCloudDocListDialogFragment == null) {
                                mCloudDocListDialogFragment = new CloudDocListDialogFragment();

                                mCloudDocListDialogFragment.setOnDocItemClickListener(new CloudDocListDialogFragment.CloudDocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, CloudDoc docShare) {
                                        if (docShare == null) {
                                            return;
                                        }
                                        mCurrentCloudDoc =  docShare;
                                        // The chosen cloud document is stored in the Holder and in
                                        // mCurrentCloudDoc. A confirmed take-over shares
                                        // mCurrentCloudDoc.
                                        Holder.getInstance().setmCurCloudDoc(docShare);

                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN){
                                            // A cloud share only sends a request here. The panel
                                            // opens later when a CLOUD_DOC_OPEN_SHARE_MSG reaches
                                            // onCloudOpenShare.
                                            cloudDocShareRequest(docShare);
                                        }else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN){
                                            mCurrentResultCode = KhbActivity.SHARE_CLOUD_DOC_REQUEST;
                                            lootShareRight();
                                        }
                                    }
                                });
                            }

                            mCloudDocListDialogFragment.show(getSupportFragmentManager(), getClass().toString());
                            break;

                        case 3:
                            //打开相册
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The result comes back in onActivityResult under RESULT_LOAD_IMAGE.
                            startActivityForResult(intent, RESULT_LOAD_IMAGE);
                            break;

                    }
                }
            });
        }
        // Shown at half the screen width with no title, whether the sheet was just built or
        // reused.
        mShareMenu.isTitleShow(false).widthScale(0.5f).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick with data goes on. A cancel or any other request code is
        // ignored.
        if (resultCode == RESULT_OK&& requestCode == RESULT_LOAD_IMAGE&& null != data) {

            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN){
                imgShareRequest(data);
            }else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                mCurrentResultCode = RESULT_LOAD_IMAGE;
                mCurrentResultIntent = data;
                lootShareRight();
            }

        }

    }


    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column of the
     * first row, then sends an image share for the current conference. Any exception, including an
     * empty result, is printed and no request is sent. The cursor is closed in every case.
     */
    private void imgShareRequest(Intent data) {
        Cursor cursor = null;
        try {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);

            Conf conf = Holder.getInstance().getConf();

            Log.d("Aoson","图片共享：groupId : "+ conf.getId() +"imgPath : " + picturePath);
            // The conference id comes from the Holder. The zeros, 2 and false are passed to
            // imgFileShareRequest as given.
            InstructManager.imgFileShareRequest(conf.getId(), 0, 0, picturePath, 2, false);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){cursor.close();}
        }
    }




    /**
     * Sends the cloud document fields for the current conference. A null conference skips the
     * request, but the share button is refreshed in both cases.
     */
    private void cloudDocShareRequest(CloudDoc docShare) {
        Conf conf = Holder.getInstance().getConf();
        if (conf != null) {
            InstructManager.cloudDocShareRequest(conf.getId(), 0, docShare.getFileId(), docShare.getFileName(),
                    docShare.getWhiteShowType(), docShare.getFileSize(), docShare.getPageCount(), docShare.getDownUrl());
        }
        mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
    }

    /**
     * Opens the Holder whiteboard at the given page. If no whiteboard exists, it logs and returns
     * without opening a panel.
     */
    private void openWhiteBoard(int pageId) {
        DocShare whiteBoard = mHolder.getWhiteBoard();
        if (whiteBoard == null) {
            KhbLog.e("start create white board");
            return;
        }
        openSharePanel(whiteBoard.getWBoardID(), pageId);
    }

    /**
     * Sends both inner share messages on every call, even when the panel is already visible. After
     * that it either moves the existing fragment to the page or creates the panel.
     */
    private void openSharePanel(String wbId, int pagePosition) {
        InnerMsgManager.shareActionBackupsVideo();
        InnerMsgManager.shareActionStart(true);
        if (panelShow) {//如果已经在显示了
            mDocFragment.activePage(wbId, pagePosition);
        } else {
            showWbPanel(wbId, pagePosition);
        }
    }

    private void showWbPanel(String wbId, int pagePosition) {
        newDocFragment(wbId, pagePosition);
        panelShow = true;
    }

    /**
     * Creates a fresh ShareFragment with the "shareId" and "pageId" arguments and adds it to
     * doc_container. A tap on its content shows the menu bar.
     */
    private void newDocFragment(String wbId, int pagePosition) {
        XviewLog.ai("newDocFragment");
        mDocFragment = new ShareFragment();
        Bundle data = new Bundle();
        data.putString("shareId", wbId);
        data.putInt("pageId", pagePosition);
        mDocFragment.setArguments(data);
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.add(R.id.doc_container, mDocFragment);
        mDocFragment.setListener(new onViewTapListener() {
            @Override
            public void tap(View view) {
                if (view != null) {
                    showMenuDelegate();
                }
            }
        });
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved. A share message that arrives while the screen is in the background then does
        // not throw.
        manager.commitAllowingStateLoss();
    }

    /**
     * Removes the fragment if one exists. panelShow is always reset, so the next openSharePanel
     * builds a new fragment.
     */
    private void closeSharePanel() {
        if (mDocFragment != null) {
            FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
            manager.remove(mDocFragment);
            manager.commitAllowingStateLoss();
            mDocFragment = null;
        }
        panelShow = false;
    }

    /**
     * Shows a confirmation dialog, built once, before taking over a share that is already running.
     * The first button only dismisses it. The second button replays the pending share named by
     * mCurrentResultCode, but only if the button state is still SHARING_GREEN when clicked.
     */
    private void lootShareRight(){
        if (mShareTipsDialog == null ){
            mShareTipsDialog = new NormalDialog(KhbActivity.this);
            mShareTipsDialog.content(getString(R.string.stop_share_tip))
                    .style(1)
                    .titleTextSize(20)
                    .title(getString(R.string.start_shared))
                    .showAnim(new ZoomInEnter())
                    .dismissAnim(new ZoomOutExit());

            mShareTipsDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mShareTipsDialog.dismiss();
                        }
                    }
                    ,new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mShareTipsDialog.dismiss();
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN){
                                // Whiteboard and document shares replay the same way, using the
                                // stored wbIdStr and intentType, always at page 0.
                                if (mCurrentResultCode == KhbActivity.SHARE_CURRENT_DOC || mCurrentResultCode == KhbActivity.SHAER_WB_REQUEST){
                                    openSharePanel(KhbActivity.this.wbIdStr, 0);
                                    InstructManager.startShare(KhbActivity.this.intentType);
                                    InstructManager.activePage(mHolder.getSelf().getId(), KhbActivity.this.wbIdStr, 0);
                                }else if (mCurrentResultCode == KhbActivity.SHARE_CLOUD_DOC_REQUEST){
                                    cloudDocShareRequest(mCurrentCloudDoc);
                                }else if (mCurrentResultCode == KhbActivity.RESULT_LOAD_IMAGE){
                                    imgShareRequest(mCurrentResultIntent);
                                }

                                // After the replay the button is refreshed and scrolling is
                                // enabled, in case a panel is showing.
                                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                if (mDocFragment != null) {
                                    mDocFragment.setNoScroll(false);
                                }
                            }
                        }
                    });
        }
        mShareTipsDialog.widthScale(0.5f).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onOffLine(NormalMsg msg) {
        int msgType = msg.getMsgType();
        if (msgType == MessageType.ON_FORCE_ONLINE){
            InstructManager.exitConf();
        }
    }


    /**
     * Receives every NormalMsg alongside the other NormalMsg subscribers. Each of them filters on
     * its own message types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onNetDisConnect(NormalMsg msg) {
        int msgType = msg.getMsgType();

        switch (msgType){
            case MessageType.DISCONNECT:
                T.showShort(this,getString(R.string.sever_offline));
                InstructManager.exitConf();
                break;
            case MessageType.CONF_MUTE:
                // A conference-wide mute marks this client muted and gives back its speak
                // permission.
                Holder.getInstance().getSelf().setMute(true);
                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                break;
            case MessageType.CONF_SPEAK_RIGHT_CHANGE:
                // The microphone button is updated with the client's current mute flag.
                if (Holder.getInstance().getSelf().isMute()){
                    mMenuDelegate.updateMicroPhoneBtn(true);
                }else {
                    mMenuDelegate.updateMicroPhoneBtn(false);
                }
                break;
        }
    }

    /**
     * Sticky, so a cloud-share confirmation sent before this subscriber existed still opens the
     * panel. It runs the same start sequence as a direct document share, taking the share id and
     * page from the message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloudOpenShare(ActiveWbMsg msg) {
        int msgType = msg.getMsgType();
        if(msgType == MessageType.CLOUD_DOC_OPEN_SHARE_MSG){
            Log.i("shareAoson","onCloudOpenShare");
            openSharePanel(msg.getShareId(),msg.getPage());

            intentType = DataTypeEnum.DOC;
            InstructManager.startShare(intentType);
            InstructManager.activePage(mHolder.getSelf().getId(),msg.getShareId(),msg.getPage());
            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
            // openSharePanel has just created or reused the fragment, so the fragment exists when
            // scrolling is enabled.
            mDocFragment.setNoScroll(false);

            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMultiLanguageUpdate(ExtrasMsg msg) {
        if (msg.getMsgType() == MessageType.MULTI_LANGUAGES_OUPDATE) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                long uid = extras.getLong("multi_language_update_uid", 0);
                String languages = extras.getString("multi_language_update_languages", "zh");
                if (Holder.getInstance().getConf() != null) {
                    Holder.getInstance().getConf().addMultiLanguageUser(uid, languages);
                }
                // The sticky copy is removed only when extras were present.
                EventBus.getDefault().removeStickyEvent(msg);
            }
        }
    }


    @Override
    public void onStartSpeech() {
        // Pairs with showLoading in switchTranslater: the loading view stays until the recognizer
        // reports that speech has started.
        this.dismissLoading();
    }

    /**
     * 多语言开关
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultilingualSwitch(ExtrasMsg msg) {
        // Two sources can turn speech on: 1001 (multilingual bar) and 1002 (record translation).
        // Speech opens on the first request and closes only when the other source is off. Trace:
        // bar on opens it; record on changes nothing; bar off keeps it because mFromWhereRecord is
        // true; record off then closes it.
        if (msg.getMsgType() == MessageType.MULTI__SWITCH) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                boolean multiSwitch = extras.getBoolean("multi_switch", false);
                int whereCome = extras.getInt("multi_switch_from_where", 1001);

                boolean isOpen = false;
                boolean isClose = false;
                if (multiSwitch){//打开
                    if (!mSpeechIsOpen){
                        isOpen = true;
                    }
                }else {//关闭
                    if (whereCome == 1001){//从多语言设置栏关闭的
                        if (!mFromWhereRecord){
                            isClose = true;
                        }
                    }else if(whereCome == 1002){//从录音翻译的关闭
                        if (!mFromWhereMulti){
                            isClose = true;
                        }
                    }
                }


                // The source flags are updated after the close decision. A whereCome other than
                // 1001 or 1002 never closes speech and changes no flag.
                if (whereCome == 1001) {
                    mFromWhereMulti = multiSwitch;
                }else if (whereCome == 1002){
                    mFromWhereRecord = multiSwitch;
                }


                String multiLanguages = SPUtil.getMultiLanguages(getApplicationContext());
                // "zh-CN" gives WHICH_TRANSLATER_XF with language 0. "en-us" gives
                // WHICH_TRANSLATER_MS with language 1. Any other code gives WHICH_TRANSLATER_MS
                // with language 0.
                int which = TextUtils.equals(multiLanguages, "zh-CN") ? WHICH_TRANSLATER_XF : WHICH_TRANSLATER_MS;
                // 0 为中文，1 为英文
                int language = TextUtils.equals(multiLanguages, "zh-CN") ? 0 :
                               TextUtils.equals(multiLanguages, "en-us") ? 1 : 0;

                if (mSubtitleManager != null) {
                    if (isOpen){
                        switchTranslater(true,which,language);
                    }
                    if (isClose){
                        // Closing passes the engine that was last opened, not the one chosen from
                        // the current language.
                        switchTranslater(false,mCurrentTranslater,language);
                    }
                }
            }
        }
    }

    /**
     * Records the open state and engine, then starts one recognizer and stops the other, or stops
     * both. This only runs when mSubtitleManager exists, which happens only when the recognizers
     * were created.
     */
    private void switchTranslater(boolean isOpen, int which, int language) {
        mSpeechIsOpen = isOpen;

        // When ControlVar reports recognizer 1001, the WHICH_TRANSLATER_XF engine is forced
        // whatever was requested.
        if (ControlVar.Companion.getWhichRecognizer() == 1001){
            which = 0;
        }

        mCurrentTranslater = which;

        if (isOpen) {
            // The I_FLY route is selected and the other recognizer is told to STOP before
            // IflyRecogn starts. Languages 0 and 1 map to "zh-cn" and "en_us". Any other value
            // keeps its current language.
            if (which == WHICH_TRANSLATER_XF) {
                SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.I_FLY);
                ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.STOP);
                if (language == 0) {
                    mIflyRecon.switchLanguage("zh-cn");
                } else if (language == 1) {
                    mIflyRecon.switchLanguage("en_us");
                }
                mIflyRecon.start();
                XviewLog.ai("讯飞识别器打开 which = " + which);
            } else if (which == WHICH_TRANSLATER_MS) {
                SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.MICROSOFT);
                // Loading is shown until onStartSpeech dismisses it. IflyRecogn is stopped first
                // if it is running, then a language instruction is sent. A language other than 0
                // or 1 sends none.
                showLoading(null);
                if (mIflyRecon != null && !mIflyRecon.isStop()) {
                    mIflyRecon.stop();
                }
                if (language == 0) {
                    ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.CHINESE);
                } else if (language == 1) {
                    ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.ENGLISH);
                }
                XviewLog.ai("微软识别器打开 which = " + which + " language = " + language);
            }

        } else {//关闭
            // On close, the DEFAULT route is selected first, then each recognizer that is running
            // is stopped.
            SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.DEFAULT);

            if (mIflyRecon != null && !mIflyRecon.isStop()) {
                IflyRecogn.Instance.stop();
                XviewLog.ai("讯飞识别器停止 which = " + which);
            }

            if (ISpeechAsyncDataHelper.getInstance().isStart()) {
                ISpeechAsyncDataHelper.getInstance().stop();
                XviewLog.ai("微软识别器停止 which = " + which);
            }
        }
    }

    //多语言字幕开关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultilingualSubtitleSwitch(ExtrasMsg msg) {
        // The subtitle status is passed straight to SubtitleManager. When the key is missing, the
        // status defaults to closed.
        if (msg.getMsgType() == MessageType.MULTI_LANGUAGES_SUBTITLE_SWITCH) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                int subtitle = extras.getInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_CLOSE() /*默认关闭*/);

                if (mSubtitleManager != null) {
                    mSubtitleManager.switchSubtitle(subtitle);
                }
            }
        }
    }

    @Override
    public void closeMultilingualSubtitleMenu() {
    }

    /**
     * 接收翻译数据回调
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateContent(ExtrasMsg msg) {
        // A final translation updates the cache and the translated line, and is recorded if
        // recording is on. A partial one only refreshes the translated line. In both cases an
        // empty translation falls back to the source text.
        if (msg.getMsgType() == MessageType.SUBTITLE_TRANSLATE_CONTENT) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                String srcText = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, "");
                String targetText = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, "");
                String uid = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_UID, "");
                String sound = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND, "");
                String fileId = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID, "");

                String nickName = "";
                // The uid is parsed as a long to find the speaker. An unknown client leaves the
                // nickname empty.
                Client client = Holder.getInstance().getClient(Long.parseLong(uid));
                if (client != null) {
                    nickName = nickName + client.getNickName();
                }

                if (TextUtils.isEmpty(targetText)) {
                    targetText = srcText;
                }
                //原文字幕进行更新
                MultilingualSubtitle multilingualSubtitle = new MultilingualSubtitle(uid, "" + nickName, "" + srcText, "" + targetText);
                mSubtitleManager.updateCancheSubtitle(multilingualSubtitle);

                //如果开启了会议录音，则将字幕添加到数据库中
                if (mHolder != null && mHolder.getConf() != null && mIsOpenRecord) {
                    String confId = "" + mHolder.getConf().getId();
                    if (mHolder.getSelf() != null) {
                        String userId = "" + mHolder.getSelf().getId();
                        long createTime = System.currentTimeMillis();//创建时间
                        ConfRecords confRecords = new ConfRecords();
                        confRecords.setConfId(confId);
                        confRecords.setUserId(userId);
                        confRecords.setCreateTime(createTime);
                        if (ControlVar.Companion.getRecordTime() != null) {
                            // The record name joins the conference id and the record time's
                            // seconds: id 42 and second 1700 give "42-1700". Without a record
                            // time, the current milliseconds are used instead.
                            confRecords.setRecordName(confId + "-" + ControlVar.Companion.getRecordTime().getSecond());
                        } else {
                            confRecords.setRecordName(confId + "-" + System.currentTimeMillis());
                        }
                        confRecords.setUserNickName("" + nickName);
                        confRecords.setOriginalContent(srcText);
                        // The translated text is stored only when record translation is on.
                        // Otherwise the row holds the original text alone.
                        if (mIsOpenRecordTranslate)
                            confRecords.setTransContent(targetText);

                        mConfRecordUtils.insertOrReplaceConfRecords(confRecords);
                        XviewLog.ai("KhbActivity  insertConfRecord " + "   id = " + confRecords.getId() + "    srcText = " + srcText + "   targetText = " + targetText);
                    }
                }
                // The translated line is updated after the database write, with true marking a
                // final result.
                mSubtitleManager.updateTransSubtitle(nickName, "" + targetText, true);
            }
        } else if (msg.getMsgType() == MessageType.SUBTITLE_TRANSLATE_CONTENT_PART) {
            //接收别人的翻译字幕，需要关心是哪个人
            Bundle extras = msg.getExtras();
            if (extras != null) {
                String uid = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_UID, "");


                String nickName = "";
                Client client = Holder.getInstance().getClient(Long.parseLong(uid));
                if (client != null) {
                    nickName = nickName + client.getNickName();
                }
                String srcText = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, "");
                String targetText = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, "");
                String sound = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND, "");
                String fileId = extras.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID, "");
                String translateText = targetText;
                if (TextUtils.isEmpty(targetText)) {
                    translateText = srcText;
                }
                if (mSubtitleManager != null) {
                    mSubtitleManager.updateTransSubtitle(nickName, "" + translateText, false);
                }
            }
        }
    }

    /**
     * 回调录音翻译是否打开
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerSoundToText(RecordControlMsg msg) {
        // Stores the recording and record-translation flags used by onTranslateContent. Only a
        // message with fromWhere 2 also copies the translation flag into ControlVar.
        mIsOpenRecord = msg.isOpen();
        mIsOpenRecordTranslate = msg.isOpenTrans();
        if (msg.getFromWhere() == 2) {
            ControlVar.Companion.setIsOpenRecordsTrans(mIsOpenRecordTranslate);
        }
    }

    /**
     * 接收原文回调
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerSoundToText(RecMsg msg) {
        // Local recognition (XF_MSG or MICROSOFT_MSG_All) with non-empty text updates the source
        // line as final. MICROSOFT_MSG_ONE text from another speaker is shown with false, with no
        // emptiness check.
        if (msg != null && (msg.msgType == MessageType.XF_MSG || msg.msgType == MessageType.MICROSOFT_MSG_All)) {
            //如果是本人，则展现语音识别部分的数据
            if (!TextUtils.isEmpty(msg.msg)) {
                Client client = Holder.getInstance().getClient(Long.parseLong(msg.uid));

                String nickName = "";
                if (client != null) {
                    nickName = "" + client.getNickName();
                }
                if (mSubtitleManager != null) {
                    mSubtitleManager.updateSrcSubtitle(nickName, "" + msg.msg, true);
                }
            }
        } else if (msg != null && msg.msgType == MessageType.MICROSOFT_MSG_ONE) {
            //接收别人的录音转换的数据
            Client client = Holder.getInstance().getClient(Long.parseLong(msg.uid));

            String nickName = "";
            if (client != null) {
                nickName = "" + client.getNickName();
            }
            if (mSubtitleManager != null) {
                mSubtitleManager.updateSrcSubtitle(nickName, "" + msg.msg, false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleBackground(ExtrasMsg msg) {
        // A missing "Subtitle_Background" key gives 0.
        if (msg.getMsgType() == MessageType.SUBTITLE_BACKGROUND && mSubtitleManager != null) {
            Bundle extras = msg.getExtras();
            int background = extras.getInt("Subtitle_Background", 0);
            mSubtitleManager.setSubtitleBackground(background);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleTextSize(NormalMsg msg) {
        if (msg.getMsgType() == MessageType.SUBTITLE_TEXT_SIZE_MSG && mSubtitleManager != null) {
            // The text size is read from Holder.subtitleTextSize, not from the message.
            mSubtitleManager.changeSubtitleTextSize(Holder.subtitleTextSize);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubtitleLanguageSwitcher(ExtrasMsg msg) {
        if (msg.getMsgType() == MessageType.SUBTITLE_LANGUAGE_SWITCHER && mSubtitleManager != null && msg != null && msg.getExtras() != null) {
            //如果使用的是微软的，临时采用不重启的情况去更改
            if (mFromWhereMulti ||mFromWhereRecord) {
                String multiLanguages = SPUtil.getMultiLanguages(getApplicationContext());
                int which = TextUtils.equals(multiLanguages, "zh-CN") ? WHICH_TRANSLATER_XF : WHICH_TRANSLATER_MS;
                int language = TextUtils.equals(multiLanguages, "zh-CN") ? 0 :
                        TextUtils.equals(multiLanguages, "en-us") ? 1 : 0;
                if (mSubtitleManager != null) {

                    // Closing first clears mSpeechIsOpen and stops both recognizers, so the open
                    // that follows starts cleanly on the new engine.
                    switchTranslater(false, which, language);
                    switchTranslater(true, which, language);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitlePos(ExtrasMsg msg) {
        if (msg.getMsgType() == MessageType.SUBTITLE_POS && mSubtitleManager != null && msg != null) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                // Position 0 is full centre, 1 (also the default) is full left, 2 is top scroll
                // and 3 is bottom scroll. Other values leave the mode unchanged.
                int which = extras.getInt("Subtitle_Pos", 1);
                switch (which) {
                    case 1:
                        mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_LEFT());
                        break;
                    case 0:
                        mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_CENTER());
                        break;
                    case 2:
                        mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_TOP_SCROLL());
                        break;
                    case 3:
                        mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_BOTTOM_SCROLL());
                        break;
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleAlign(ExtrasMsg msg) {
        if (msg.getMsgType() == MessageType.SUBTITLE_ALIGN && mSubtitleManager != null && msg != null) {
            Bundle extras = msg.getExtras();

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateProfiles(ExtrasMsg msg) {
        if (msg.getMsgType() == MessageType.MULTI_PROFILES_UPDATE && mSubtitleManager != null && msg != null) {
            Bundle extras = msg.getExtras();
            if (extras != null) {
                // Profile 0 calls changeSubtitleMode(true) and profile 1 calls
                // changeSubtitleMode(false). Other values are only stored.
                int which = extras.getInt("multi_profiles_update", 0);
                mSpeakerMode = which;
                if (mSpeakerMode == 0){
                    mSubtitleManager.changeSubtitleMode(true);
                }else if (mSpeakerMode == 1){
                    mSubtitleManager.changeSubtitleMode(false);
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMultilingual(NormalMsg msg) {
        // Shows the menu bar on request.
        if (msg.getMsgType() == MessageType.SHOW_STATUS_MENU_TOOLS) {
            showMenuDelegate();
        }
    }


    @Override
    public void onLanguageChange(String language) {
        //切换语言时，该回调被触发
    }

    /**
     * Reports whether speech was last opened by switchTranslater.
     */
    @Override
    protected boolean isMultiMeetingOpen() {
        //和多语言的状态一样
        return mSpeechIsOpen;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建录音计时
        ControlVar.Companion.createRecordTime();
    }

    @Override
    protected void onDestroy() {
        // The record timer and record-translation flag are reset, and the audio callback from
        // initData is removed before the base teardown.
        ControlVar.Companion.clearRecordTime();
        ControlVar.Companion.setIsOpenRecordsTrans(false);
        AudioRequest.getInstance().removeCallback(mAudioRawDataCallback);
        super.onDestroy();
        // The translator and recognizers are released only when SWITCH_TRANSLATE is on, the same
        // condition under which initData created them.
        if (AppDataUtils.SWITCH_TRANSLATE) {
            SubtitleTranslator.getInstance().unRigister();
            if (mIflyRecon != null) {
                mIflyRecon.destory();
            }
            ISpeechAsyncDataHelper.getInstance().release();
        }
    }

    @Override
    public void showMultiLanguageDialog() {
    }

    @Override
    public void openSettingPanel() {
        // The settings layout is created on first use and reused for later calls.
        if (mSettingLayout == null) {
            mSettingLayout = new SettingLayout(this, KhbActivity.this);
        }
        mSettingLayout.show();

    }
}
