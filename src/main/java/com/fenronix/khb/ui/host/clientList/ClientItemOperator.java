/*
 * Builds and shows the action sheet for a tapped video device in the host client list, then turns
 * the chosen entry into conference instructions. showItemOption stores the device and its client
 * in fields and picks one of three sheets: the user's own device, another client's device when the
 * user is chair, or another client's device otherwise. Each sheet's click listener reads the vd
 * and client fields at click time, so showItemOption must set them before any sheet is shown.
 * Video, live and broadcast requests go through openOrCloseVd, startOrCancelLive and
 * broadOrCancelVideo; the first and last finish by calling OperateListener.update so the list
 * redraws.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.ConditionManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.kotlin.data.ConfStatusManager;
import com.kotlin.data.VideoInstructManager;
import com.kotlin.data.VideoOperationManager;

class ClientItemOperator {
    /**
     * ARGB colours passed to upDateText to mark a sheet entry as unusable or usable; the label
     * stays clickable either way, so click handlers repeat the checks.
     */
    private static final int UNABLE_COLOR = 0xFF808080;
    private static final int ABLE_COLOR = 0xFF44A2FF;

    /**
     * Looked up from Holder by the tapped device's client id on every showItemOption; listeners
     * read its id and sound state when an entry is clicked.
     */
    public Client client;
    private Context mContext;
    private Holder mHolder;
    /**
     * The three sheets and the tips dialog are created lazily on first use and reused for later
     * taps, so per-tap state must be reapplied each time they are shown.
     */
    private SheetDialog mChairOtherSheet;
    private SheetDialog mSelfVdSheet;
    private NormalDialog mTipsDialog;
    private VideoController mVideoController;
    private SheetDialog mOtherNormalSheet;
    /**
     * Told to refresh the list: update(true) after a video or broadcast change, update(false)
     * after the self mute toggle.
     */
    private OperateListener mOperateListener;

    ClientItemOperator(Context context, OperateListener listener) {
        mContext = context;
        mOperateListener = listener;
        // Same singleton that other methods reach through Holder.getInstance().
        mHolder = Holder.getInstance();
    }

    void setUserControlListener(VideoController listener) {
        this.mVideoController = listener;
    }

    /**
     * Last tapped device; the sheet listeners and openOrCloseVd act on this field rather than on a
     * parameter.
     */
    private VideoDevice vd;

    /**
     * 显示选项
     */
    public void showItemOption(VideoDevice vd) {
        // A null device returns without touching client or vd, so any sheet shown earlier keeps
        // its old target.
        if (null == vd) {
            return;
        }
        long clientId = vd.getClientId();
        client = mHolder.getClient(clientId);
        this.vd = vd;
        // Own device goes to the self sheet; for another client's device the chair gets the
        // management sheet and everyone else the reduced sheet.
        if (mHolder.isSelf(clientId)) {
            showSelfSheet();
        } else {
            if (mHolder.selfIsChair()) {
                onSelfChairShowOther();
            } else {
                if (!mHolder.selfIsChair() || mHolder.selfIsSharing()) {
                    selfNormalShowOther();
                }
            }

        }
    }

    /**
     * 普通人在点别人的时候 显示的内容
     */
    private void selfNormalShowOther() {
        // Created with a single entry; its contents and click listener are replaced on every call
        // below.
        if (mOtherNormalSheet == null) {
            String[] mConList = {mContext.getString(R.string.open_video)};
            mOtherNormalSheet = new SheetDialog(mContext, mConList, null);
            mOtherNormalSheet.widthScale(0.5f);
            mOtherNormalSheet.heightScale(0f);
        }
        // A sharer in BROADCAST mode gets two entries: position 0 toggles broadcast, position 1
        // opens or closes the video.
        if (mHolder.selfIsSharing() && mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
            String[] mConList = {mContext.getString(R.string.select_video_broadcast), mContext.getString(R.string.open_video)};
            mOtherNormalSheet.setContents(mConList);
            mOtherNormalSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mOtherNormalSheet.dismiss();
                    if (position == 0) {
                        broadOrCancelVideo(vd);
                    } else if (position == 1) {
                        /*
                         * 同屏模式
                         *   1. 主持人具有完全操作权限
                         *
                         * 同步模式
                         *   1. 主持人为共享人的时候,具有完全操作权限
                         *
                         * 广播模式
                         *    1. 只有共享人具有操作权限
                         */
                        if (vdIsRemoteControl()) {
                            // vdIsRemoteControl is true in SYNC and BROADCAST modes, and then only
                            // the sharer may go on to toggle the video.
                            if (!mHolder.selfIsSharing()) {
                                return;
                            }
                        }

                        openOrCloseVd();
                    }
                }
            });
        } else {
            // Every other case has just one entry, the open/close toggle at position 0.
            String[] mConList = {mContext.getString(R.string.open_video)};
            mOtherNormalSheet.setContents(mConList);
            mOtherNormalSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mOtherNormalSheet.dismiss();
                    if (position == 0) {
                        if (vdIsRemoteControl()) {
                            if (!mHolder.selfIsSharing()) {
                                return;
                            }
                        }
                        openOrCloseVd();
                    }
                }
            });
        }
        // A disabled camera gets the camera_disable message and no sheet; the contents and
        // listener set above stay for the next show.
        if (vd.isDisable()) {
            T.showShort(mContext, mContext.getString(R.string.camera_disable));
            return;
        }
        // The open/close label follows the device's current state: an opened device offers
        // close_video, a closed one open_video.
        if (vd.isOpened()) {
            // For a sharer in BROADCAST mode the open/close entry is expected at index 1, behind
            // the broadcast entry.
            int opreIndex = 0;
            if (mHolder.selfIsSharing() && mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
                opreIndex = 1;
            }
            mOtherNormalSheet.updateText(mContext.getString(R.string.close_video), opreIndex);
        } else {
            int opreIndex = 0;
            if (mHolder.selfIsSharing() && mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
                opreIndex = 1;
            }
            mOtherNormalSheet.updateText(mContext.getString(R.string.open_video), opreIndex);
        }
        mOtherNormalSheet.isTitleShow(false).show();
    }

    private void onSelfChairShowOther() {
        // When canCompereWield is false the chair gets the following_share_man message and no
        // sheet.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(mContext, mContext.getString(R.string.following_share_man));
            return;
        }
        // Default six-entry layout: share, speak, video, live, hand-over, remove.
        String[] mOtherItems = {
                mContext.getString(R.string.allow_share),
                mContext.getString(R.string.allow_speak),
                mContext.getString(R.string.open_video),
                mContext.getString(R.string.select_video_live),
                mContext.getString(R.string.enable_to_presenter),
                mContext.getString(R.string.remove),
        };

        // The listener and contents are replaced on each call, so only the size settings are fixed
        // at creation.
        if (mChairOtherSheet == null) {
            mChairOtherSheet = new SheetDialog(mContext, mOtherItems, null);
            mChairOtherSheet.widthScale(0.5f);
            mChairOtherSheet.heightScale(0.8f);
        }

        // BROADCAST mode inserts the broadcast entry at position 4, moving hand-over to 5 and
        // remove to 6; the switch below must match this array position for position.
        if (Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
            mOtherItems = new String[]{
                    mContext.getString(R.string.allow_share),
                    mContext.getString(R.string.allow_speak),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live),
                    mContext.getString(R.string.select_video_broadcast),
                    mContext.getString(R.string.enable_to_presenter),
                    mContext.getString(R.string.remove),
            };
            mChairOtherSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChairOtherSheet.dismiss();
                    // Chair status is checked again at click time because it can change between
                    // showing the sheet and the click.
                    if (!mHolder.selfIsChair()) {
                        T.showShort(mContext, mContext.getString(R.string.you_lose_presenter));
                        return;
                    }
                    switch (position) {
                        case 0: //允许共享
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.GRANTED);
                            break;
                        case 1://允许发言
                            // Toggle: a client whose sound is OPENED is set back to NORMAL for the
                            // speak permission, any other state is GRANTED.
                            if (client.getSoundState() == SoundStateEnum.OPENED) {
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.NORMAL);
                            } else {
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
                            }

                            break;
                        case 2:// 打开视频
                            openOrCloseVd();
                            return;
                        case 3:
                            // Reads the vd field, so this acts on the device that was tapped last.
                            startOrCancelLive(vd);
                            break;
                        case 4: //广播此画面
                            broadOrCancelVideo(vd);
                            break;
                        case 5://移交主持
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
                            break;
                        case 6: //移出会议
                            InstructManager.kickClient(client.getId());
                            break;
                    }
                }
            });
        } else {
            // Non-broadcast layout: hand-over at 4 and remove at 5, matching the six-entry default
            // array.
            mChairOtherSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChairOtherSheet.dismiss();
                    if (!mHolder.selfIsChair()) {
                        T.showShort(mContext, mContext.getString(R.string.you_lose_presenter));
                        return;
                    }
                    switch (position) {
                        case 0: //允许共享
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.GRANTED);
                            break;
                        case 1://允许发言
                            if (client.getSoundState() == SoundStateEnum.OPENED) {
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.NORMAL);
                            } else {
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
                            }
                            break;
                        case 2:// 打开视频
                            openOrCloseVd();
                            return;
                        case 3:
                            startOrCancelLive(vd);
                            break;
                        case 4://移交主持
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
                            break;
                        case 5: //移出会议
                            InstructManager.kickClient(client.getId());
                            break;
                    }
                }
            });
        }

        // Contents must be set before the updateText and upDateText calls below, which address
        // entries by position.
        mChairOtherSheet.setContents(mOtherItems);
        /*
         * 主持可以控制其他人共享或停止共享
         */
        if (mHolder.isSharing(client.getId())) {
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_share), 0);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_share), 0);
        }

        /*
         * 主持控制发言；
         */
        if (client.getSoundState() == SoundStateEnum.OPENED) {
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_speak), 1);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_speak), 1);
        }

        // Position 3 offers close_live only when this device is the conference's current live
        // device.
        if (vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())) {
            mChairOtherSheet.updateText(mContext.getString(R.string.close_live), 3);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.select_video_to_live), 3);
        }

        // Index 2 is open/close video, 3 is live, and 4 is the fifth entry (broadcast or
        // hand-over, depending on mode). Calls for the same index run in order and the last one
        // wins. The opened check below keeps a disabled device's entries unusable, and index 4 is
        // finally set to ABLE_COLOR, except for a disabled device's broadcast entry.
        if (vd.isDisable()) {
            // A disabled device keeps the open_video label at 2 and shows positions 2 to 4 as
            // unusable.
            mChairOtherSheet.upDateText(UNABLE_COLOR, 2);
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video), 2);
            mChairOtherSheet.upDateText(UNABLE_COLOR, 3);
            mChairOtherSheet.upDateText(UNABLE_COLOR, 4);
        } else {
            mChairOtherSheet.upDateText(ABLE_COLOR, 2);
            mChairOtherSheet.upDateText(ABLE_COLOR, 3);
            mChairOtherSheet.upDateText(ABLE_COLOR, 4);

            if (vd.isOpened()) {
                mChairOtherSheet.updateText(mContext.getString(R.string.close_video), 2);
            } else {
                mChairOtherSheet.updateText(mContext.getString(R.string.open_video), 2);
            }
        }
        if (vd.isOpened() && !vd.isDisable()) {
            mChairOtherSheet.updateText(mContext.getString(R.string.close_video), 2);
            mChairOtherSheet.upDateText(ABLE_COLOR, 3);
            mChairOtherSheet.upDateText(ABLE_COLOR, 4);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video), 2);
            mChairOtherSheet.upDateText(UNABLE_COLOR, 3);
            mChairOtherSheet.upDateText(UNABLE_COLOR, 4);
        }
        // In BROADCAST mode position 4 is the broadcast entry, labelled by whether this device is
        // already broadcasting.
        if (Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
            if (vd.isBroadCast()) {
                mChairOtherSheet.updateText(mContext.getString(R.string.close_this_broadcast), 4);
            } else {
                mChairOtherSheet.updateText(mContext.getString(R.string.select_video_broadcast), 4);
            }

        }
        // Example: a closed, enabled device in BROADCAST mode gets UNABLE_COLOR at 4 from the
        // opened check, then ABLE_COLOR here, so its broadcast entry looks usable.
        mChairOtherSheet.upDateText(vd.isDisable()
                && Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST
                ? UNABLE_COLOR : ABLE_COLOR, 4);

        mChairOtherSheet.isTitleShow(false).show();
    }

    /**
     * 开启或关闭直播
     */
    private void startOrCancelLive(VideoDevice vd) {
        // Three outcomes: stop the live if this device is live, ask to stop another device's live,
        // or start this device.
        if (vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())) { //直播中
            InstructManager.stopLiveVd();
        } else {//开始直播
            // With another live running only the stop prompt is shown; this device is not started,
            // even if the user agrees.
            if (Holder.getInstance().isCurrentLiving()) { //当前有直播
                showLiveTipDialog();
            } else {//当前无直播
                // A live can start only from an opened device; otherwise the please_open_video
                // message is shown.
                if (!vd.isOpened()) {
                    T.showShort(mContext, mContext.getString(R.string.please_open_video));
                    return;
                }
                // The saved live resolution type is mapped to a pair whose first and second values
                // are passed to liveVd.
                Pair<Integer, Integer> resolutionFromType = AppDataUtils.getResolutionFromType(SPUtil.getLiveResolution(mContext.getApplicationContext()));
                InstructManager.liveVd(mContext, vd.getClientId(), Holder.getInstance().getConf().getId(), vd.getId(), resolutionFromType.first, resolutionFromType.second);
            }
        }
    }

    /**
     * 当前会议已经在直播，是否停止直播
     */
    private void showLiveTipDialog() {
        // Built once; the button listeners and colours set here are kept for every later show.
        if (null == mTipsDialog) {
            mTipsDialog = new NormalDialog(mContext);
            mTipsDialog.content(mContext.getString(R.string.is_stop_current_live))
                    .style(1)
                    .titleTextSize(20)
                    .title(mContext.getString(R.string.tip))
                    .widthScale(0.50f)
                    .heightScale(0.5f);
            // The first listener only dismisses; the second dismisses and stops the current live.
            mTipsDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mTipsDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mTipsDialog.dismiss();
                    InstructManager.stopLiveVd();
                }
            });
            mTipsDialog.titleTextColor(mContext.getResources().getColor(R.color.dialog_title_color));
            mTipsDialog.btnTextColor(mContext.getResources().getColor(R.color.dialog_left_btn_color), mContext.getResources().getColor(R.color.dialog_right_btn_color));
        }
        mTipsDialog.show();
    }

    private void broadOrCancelVideo(VideoDevice vd) {
        // A null device gets the app_unknown message and no update call.
        if (null == vd) {
            T.showShort(mContext, mContext.getString(R.string.app_unknown));
            return;
        }

        if (vd.isDisable()) {
            T.showShort(mContext, mContext.getString(R.string.video_device_disable));
            return;
        }
        // Outside BROADCAST mode this returns silently, without sending anything or refreshing the
        // list.
        if (Holder.getInstance().getConf().getConfDesc().getVideoMode() != VideoModeEnum.BROADCAST) {
            return;
        }
        // A device already broadcasting is closed on the synced layout and its local flag is
        // cleared right away.
        if (vd.isBroadCast()) {
            VideoInstructManager.Companion.getInstance().syncCloseVideo(vd.getClientId(), vd.getId());
            vd.setBroadCast(false);
        } else {
            //广播的时候先打开未打开的视频；
            if (!vd.isOpened()) {
                // A closed device is opened locally first, so the broadcast shows a running video.
                if (mHolder != null) {
                    VideoOperationManager.Companion.getInstance(mContext)
                            .openVideoDev(mHolder.getConf().getId(), vd.getClientId(), vd.getId(),
                                    mHolder.isSelf(vd.getClientId()));
                }
            }
            // The third argument here is the count of opened videos, where openOrCloseVd passes
            // the wrapper's position.
            VideoInstructManager.Companion.getInstance().syncOpenVideo(vd.getClientId(), vd.getId(), mHolder.getHasOpenVdSize());
            vd.setBroadCast(true);
        }
        // Reached only after a broadcast toggle; the early returns above skip the refresh.
        mOperateListener.update(true);
    }

    private void showSelfSheet() {

        // Base three-entry layout; the broadcast entry is added below only for a chair in
        // BROADCAST mode.
        String[] mConList = new String[]{
                mContext.getString(R.string.keep_slience),
                mContext.getString(R.string.open_video),
                mContext.getString(R.string.select_video_live),
        };

        // The listener is attached once at creation and still works for later taps because it
        // reads the client and vd fields at click time. Position 3 exists only in the four-entry
        // layout.
        if (mSelfVdSheet == null) {
            mSelfVdSheet = new SheetDialog(mContext, mConList, null);
            mSelfVdSheet.widthScale(0.5f);
            mSelfVdSheet.heightScale(0f);
            mSelfVdSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelfVdSheet.dismiss();
                    switch (position) {
                        case 0: //静音
                            // Mute toggle: OPENED releases the speak permission and sets NORMAL
                            // locally, any other state applies for it and sets OPENED.
                            if (client.getSoundState() == SoundStateEnum.OPENED) {
                                client.setMute(true);
                                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.NORMAL);
                            } else {
                                client.setMute(false);
                                InstructManager.applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.OPENED);
                            }
                            // update(false) marks a sound change, unlike the video paths that pass
                            // true.
                            mOperateListener.update(false);
                            break;
                        case 1:
                            /*
                             * 同屏模式
                             *   1. 主持人具有完全操作权限
                             *
                             * 同步模式
                             *   1. 主持人为共享人的时候,具有完全操作权限
                             *
                             * 广播模式
                             *    1. 只有共享人具有操作权限
                             */
                            if (!mHolder.selfIsChair()) {
                                if (vdIsRemoteControl()) {
                                    if (!mHolder.selfIsSharing()) {
                                        return;
                                    }
                                }
                            }

                            openOrCloseVd();
                            break;
                        case 2://开始直播
                            // Only the chair may start or stop a live, matching the grey colour
                            // given to this entry below.
                            if (!mHolder.selfIsChair()) {
                                T.showShort(mContext, R.string.only_presenter_can_live_video);
                                return;
                            }
                            startOrCancelLive(vd);
                            break;
                        case 3://广播此画面
                            broadOrCancelVideo(vd);
                            break;
                    }
                }
            });
        }
        String[] menuList;
        // Same condition as the label update at position 3 below, so the fourth entry is labelled
        // only when it exists.
        if (Holder.getInstance().selfIsChair() && Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
            menuList = new String[]{
                    mContext.getString(R.string.keep_slience),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live),
                    mContext.getString(R.string.select_video_broadcast),
            };
        } else {
            menuList = mConList;
        }
        mSelfVdSheet.setContents(menuList);

        // Position 0 offers relieve_slience while the sound state is NORMAL, keep_slience in any
        // other state.
        if (client.getSoundState() == SoundStateEnum.NORMAL) {
            // 正常
            mSelfVdSheet.updateText(mContext.getString(R.string.relieve_slience), 0);
        } else {
            // 静音中
            mSelfVdSheet.updateText(mContext.getString(R.string.keep_slience), 0);
        }
        if (vd.isOpened()) {
            mSelfVdSheet.updateText(mContext.getString(R.string.close_video), 1);
        } else {
            mSelfVdSheet.updateText(mContext.getString(R.string.open_video), 1);
        }
        if (Holder.getInstance().selfIsChair() && Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
            if (vd.isBroadCast()) {
                mSelfVdSheet.updateText(mContext.getString(R.string.close_this_broadcast), 3);
            } else {
                mSelfVdSheet.updateText(mContext.getString(R.string.select_video_broadcast), 3);
            }
        }
        if (vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())) {
            mSelfVdSheet.updateText(mContext.getString(R.string.close_live), 2);
        } else {
            mSelfVdSheet.updateText(mContext.getString(R.string.select_video_live), 2);
        }
        // The live entry is grey for a non-chair; the click handler refuses them anyway.
        if (mHolder.selfIsChair()) {
            mSelfVdSheet.upDateText(ABLE_COLOR, 2);
        } else {
            mSelfVdSheet.upDateText(UNABLE_COLOR, 2);
        }
        mSelfVdSheet.isTitleShow(false).show();
    }


    /**
     * close or open video
     */
    private void openOrCloseVd() {
        // A disabled camera gets the user_camera_disable message, and the list is not refreshed.
        if (vd.isDisable()) {
            T.showShort(mContext, mContext.getString(R.string.user_camera_disable));
            return;
        }
        if (vd.isOpened()) {
            //广播的时候，关闭视频就需要更新广播的状态
            if (vd.isBroadCast()) {
                VideoInstructManager.Companion.getInstance().syncCloseVideo(vd.getClientId(), vd.getId());
                vd.setBroadCast(false);
            }
            //同步的时候，关闭视频就需要更新同步的状态
            if (ConfStatusManager.Companion.getInstance(mContext).isSyncVideo()) {
                VideoInstructManager.Companion.getInstance().syncCloseVideo(vd.getClientId(), vd.getId());
            }
            VideoOperationManager.Companion.getInstance(mContext).closeOneVideo(vd.getClientId(), vd.getId());
        } else {
            // Opening is refused once the maximum number of videos is open, with the
            // toast_video_num_max message.
            if (VideoOperationManager.Companion.getInstance(mContext).isMaxVideo()) {
                T.showShort(mContext, mContext.getString(R.string.toast_video_num_max));
                return;
            }
            RenderViewWrapper wrapper = VideoOperationManager.Companion.getInstance(mContext)
                    .openVideoDev(mHolder.getConf().getId(), vd.getClientId(), vd.getId(),
                            mHolder.isSelf(vd.getClientId()));

            // The synced open is sent only when a render wrapper came back, using that wrapper's
            // position.
            if (ConfStatusManager.Companion.getInstance(mContext).isSyncVideo() && wrapper != null) {
                VideoInstructManager.Companion.getInstance().syncOpenVideo(vd.getClientId(),vd.getId(),wrapper.getPos());
            }

        }
        mOperateListener.update(true);
    }

    /**
     * Returns true for SYNC and BROADCAST modes and false for every other mode; for a non-sharer
     * it also shows the mode's hint, and callers then check selfIsSharing to decide.
     */
    private boolean vdIsRemoteControl() {
        VideoModeEnum videoMode = mHolder.getConf().getConfDesc().getVideoMode();
        switch (videoMode) {
            case SYNC://同步
                if (!mHolder.selfIsSharing()) {
                    T.showShort(mContext, mContext.getString(R.string.sync_operator_video_tips));
                }
                return true;
            case BROADCAST:
                if (!mHolder.selfIsSharing()) {
                    T.showShort(mContext, mContext.getString(R.string.broadCast_operator_vd_tips));
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 通知列表更新
     */
    interface OperateListener {
        /**
         * true after a video or broadcast change, false after the self mute toggle.
         */
        void update(boolean v);
    }
}
