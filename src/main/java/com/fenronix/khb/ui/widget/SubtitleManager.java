/*
 * Shows live original and translated subtitles over a host view. One inflated view holds a
 * single-line layout and a full-screen layout with a scrolling history list. Callers feed text
 * through two routes chosen by mCurrentProfiles: updateProfilesWS* when it is 1, and
 * updateOriginalSubtitle/updateTransSubtitle when it is 2. History entries go in through
 * updateCancheSubtitle. A main-thread Handler drives the timed steps: placeholder text after
 * silence, hiding the menu, and ending the short lock block. In full-screen mode, new entries
 * either auto-scroll the list or raise an unread counter when the reader has scrolled up.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.ui.adapter.MultiItemTypeAdapter;
import com.fenronix.khb.ui.adapter.MultilingualSubtitleAdapter;
import com.fenronix.khb.utils.PackageUtils;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.DensityUtil;
import com.fenronix.xview.utils.SPUtil;

import java.util.ArrayList;

public class SubtitleManager {
    private Context mContext;
    private boolean mIsOpen;
    private ViewGroup mHostView;
    private ViewGroup mSubtitleView;

    /**
     * 当前控件展示时长
     */
    private int DURATION_SINGLE_LINE_DEFULT = 8000;
    /**
     * Time in milliseconds the tap-to-show menu stays visible before MSG_SUBTITLE_MENU_DISMISS
     * hides it.
     */
    private int DURATION_SUBTITLE_MENU_DISMISS = 5000;

    /**
     * Set for 2000 ms after the unread badge is tapped, so the smooth scroll it starts cannot trip
     * showLockView while the list is still moving.
     */
    private boolean forbidLock = false;
    /**
     * True while the full-screen list is held away from the bottom and new entries only bump the
     * unread count instead of scrolling.
     */
    private boolean isLock = false;

    /**
     * Guards the out-animation of the badge; isLock and visibility are only cleared when that
     * animation ends.
     */
    private boolean isHidingLockView = false;

    private Handler mHandler;
    /**
     * Output route selector: 1 lets updateProfilesWS* write to the views, 2 lets
     * updateOriginalSubtitle/updateTransSubtitle do so; initView sets it to 2 through
     * updateProfiles.
     */
    private int mCurrentProfiles = 2;


    public static int MODE_DISPLAY_SINGLE_LINE = 1, MODE_DISPLAY_MULTI_LINE = 2, MODE_DISPLAY_FULL_SCREEN = 3;

    public static int POS_NOT_FULL_SUBTITLE_TOP = 1, POS_NOT_FULL_SUBTITLE_BOTTOM = 2, ALIGNMENT_FULL_SUBTITLE_LEFT = 1, ALIGNMENT_FULL_SUBTITLE_CENTER = 2;


    private ViewGroup mLayoutSingleLine, mLayoutFull;

    //非全屏布局
    private View mLLMenu, mLayoutSingleLineContent, mIBSubtitleMenu;
    private SubtitleSwitcher mSingleLineOriginalView, mSingleLineTransView;
    private View mIVXYLogo;

    private TextView mTvSrcSubUid, mTvTargetSubUid;//原文译文名称
    //全屏布局
    private SubtitleSwitcher mFullOriginalView, mFullTransView;
    private TextView mTvFullSrcSubUid, mTvFullTargetSubUid;
    private RecyclerView mRLVFullScreenListView;
    private ArrayList<MultilingualSubtitle> mMultilingualSubtitleList;
    private MultilingualSubtitleAdapter mMultilingualSubtitleAdapter;

    /**
     * Handler message codes; they only need to differ from one another.
     */
    private int MSG_UPDATE_ORIGINAL_DURATION = 1, MSG_UPDATE_TRANS_DURATION = 2, MSG_SUBTITLE_MENU_DISMISS = 3, CANCLE_LOCK = 4;
    private int ORIGINAL_TRANS_TEXT_SIZE_DIFF = 5;//原文和译文的字号差
    private int SUBUID_TEXT_SIZE_DIFF = 3;//原文和译文的名称 相对于原文和译文的字号差
    private TextView mSwitchSubtitleMode, lockView, tv_lock;
    private ImageView mIBSubtitleClose;
    private LayoutInflater mLayoutInflater;
    private String mCurrentSrcSubUid = "", mCurrentTrargetSubUid = "";
    /**
     * Only MODE_DISPLAY_FULL_SCREEN is tested against this, by the mode toggle button.
     */
    private int displayMode = MODE_DISPLAY_SINGLE_LINE;//主要用來標記全屏

    private boolean mMenuStaus;

    private MultilingualSubtitle mLatestSubtitle;

    public SubtitleManager(Context context, ViewGroup hostView) {
        // The application context is kept, so the manager does not hold an Activity; layout
        // inflation and resources come from it.
        mContext = context.getApplicationContext();
        mHostView = hostView;
        init();
    }

    private void init() {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The no-argument Handler binds to the Looper of the constructing thread, so the manager
        // must be built on the thread that owns the views.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == MSG_UPDATE_ORIGINAL_DURATION) {
                    updateOriginalSubtitle("", false);
                } else if (msg.what == MSG_UPDATE_TRANS_DURATION) {
                    updateTransSubtitle("", false);
                } else if (msg.what == MSG_SUBTITLE_MENU_DISMISS) {
                    switchMenu(false);
                } else if (msg.what == CANCLE_LOCK) {
                    forbidLock = false;
                }
            }
        };
        initView();
    }

    /**
     * Count of full-screen entries that arrived while locked; showLockView starts it at 1 and
     * hideLockView resets it to 0.
     */
    private int unRead;

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated without a parent; it is attached to the host further down with its own
        // RelativeLayout params.
        mSubtitleView = (ViewGroup) mLayoutInflater.inflate(R.layout.layout_subtitle_multilingual, null);
        mLayoutSingleLine = mSubtitleView.findViewById(R.id.layout_single_line);
        mLayoutFull = mSubtitleView.findViewById(R.id.layout_full);
        mLLMenu = mSubtitleView.findViewById(R.id.ll_menu);
        mSwitchSubtitleMode = mSubtitleView.findViewById(R.id.tv_switch_subtitle_mode);
        mIBSubtitleMenu = mSubtitleView.findViewById(R.id.ib_subtitle_menu);
        mIBSubtitleClose = mSubtitleView.findViewById(R.id.ib_subtitle_close);
        mSingleLineOriginalView = mLayoutSingleLine.findViewById(R.id.ss_single_line_original);
        mSingleLineTransView = mLayoutSingleLine.findViewById(R.id.ss_single_line_trans);
        mTvSrcSubUid = mLayoutSingleLine.findViewById(R.id.tv_src_sub_uid);
        mTvTargetSubUid = mLayoutSingleLine.findViewById(R.id.tv_target_sub_uid);
        lockView = mLayoutFull.findViewById(R.id.tv_un_read_num);
        // Tapping the unread badge jumps to the newest entry; forbidLock stays set until
        // CANCLE_LOCK arrives 2000 ms later.
        lockView.setOnClickListener(v -> {
            // Taps during the hide animation are ignored, so a second tap cannot restart it.
            if (isHidingLockView) {
                return;
            }
            forbidLock = true;
            hideLockView();
            mHandler.sendEmptyMessageDelayed(CANCLE_LOCK,2000);
            mRLVFullScreenListView.smoothScrollToPosition(mMultilingualSubtitleAdapter.getItemCount() - 1);
        });
        mFullOriginalView = (SubtitleSwitcher) mLayoutFull.findViewById(R.id.ss_full_temp_original);
        mFullTransView = (SubtitleSwitcher) mLayoutFull.findViewById(R.id.ss_full_temp_trans);
        mTvFullSrcSubUid = (TextView) mLayoutFull.findViewById(R.id.tv_full_src_sub_uid);
        mTvFullTargetSubUid = (TextView) mLayoutFull.findViewById(R.id.tv_full_target_sub_uid);
        mSingleLineOriginalView.useDefultFactory();
        mSingleLineTransView.useDefultFactory();
        mFullOriginalView.useDefultFactory();
        mFullTransView.useDefultFactory();
        mSingleLineOriginalView.useDefultAnimation();
        mSingleLineTransView.useDefultAnimation();
        mFullOriginalView.useDefultAnimation();
        mFullTransView.useDefultAnimation();
        // Text sizes are applied before the list is set up; changeSubtitleTextSize only touches
        // the four switchers and four name labels.
        changeSubtitleTextSize(Holder.subtitleTextSize);

        //全屏
        mRLVFullScreenListView = (RecyclerView) mLayoutFull.findViewById(R.id.rlv_full_screen_subtitle_list);
        mIVXYLogo = mLayoutFull.findViewById(R.id.iv_xy_logo);
        // The logo stays in layout space but hidden for one app, is shown for one other package,
        // and keeps its layout default otherwise.
        if(PackageUtils.isKHBApp(mContext.getApplicationContext())) {
            mIVXYLogo.setVisibility(View.INVISIBLE);
        }else if(PackageUtils.isWhichApp("com.ralnoren.khbxy", mContext.getApplicationContext())){
            mIVXYLogo.setVisibility(View.VISIBLE);
        }

        mRLVFullScreenListView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        mRLVFullScreenListView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRLVFullScreenListView.setItemAnimator(new DefaultItemAnimator());
        mRLVFullScreenListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no attached children there is no last view to inspect.
                if (recyclerView.getLayoutManager().getChildCount() == 0) {
                    return;
                }
                //当前加载视图为最加载的第n个（n，不是position）
                View finalChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int pos = recyclerView.getLayoutManager().getPosition(finalChild);
                // Reaching the newest entry by hand ends the lock, the same as tapping the badge.
                if (isLock && pos == recyclerView.getLayoutManager().getItemCount() - 1&&!isHidingLockView) {//锁定状态，滑动到最后一条，取消锁定
                    hideLockView();
                }
            }
        });
        ((LinearLayoutManager) mRLVFullScreenListView.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
        mMultilingualSubtitleList = new ArrayList<MultilingualSubtitle>();
        mMultilingualSubtitleAdapter = new MultilingualSubtitleAdapter(mContext, R.layout.item_subtitle_multilingual_full_screen, mMultilingualSubtitleList);
        mRLVFullScreenListView.setAdapter(mMultilingualSubtitleAdapter);
        // These are RelativeLayout params, so the host view is expected to be a RelativeLayout;
        // the subtitle view is pinned to its bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mHostView.addView(mSubtitleView, params);
        // Starts in single-line mode with the menu hidden.
        selectSubtitleMode(MODE_DISPLAY_SINGLE_LINE);
        //多语言字幕菜单
        switchMenu(false);
        mIBSubtitleClose.setOnClickListener(v -> switchSubtitle(false));
        mIBSubtitleMenu.setOnClickListener(v -> showMultilingualDialog());
        mSwitchSubtitleMode.setOnClickListener(v -> {
            // The button toggles only between single-line and full-screen.
            if (displayMode == MODE_DISPLAY_FULL_SCREEN) {
                selectSubtitleMode(MODE_DISPLAY_SINGLE_LINE);
            } else {
                selectSubtitleMode(MODE_DISPLAY_FULL_SCREEN);
            }
        });
        // Tapping any subtitle text in either layout shows the menu and restarts its 5000 ms
        // dismiss timer.
        mSingleLineOriginalView.setOnClickListener(v -> {
            switchMenu(true);
        });
        mSingleLineTransView.setOnClickListener(v -> {
            switchMenu(true);
        });
        mMultilingualSubtitleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switchMenu(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mFullOriginalView.setOnClickListener(v -> {
            switchMenu(true);
        });
        mFullTransView.setOnClickListener(v -> {
            switchMenu(true);
        });

        // Consuming every touch keeps taps on the full-screen layout from reaching views behind
        // it.
        mLayoutFull.setOnTouchListener((v, event) -> true);
        // Initial state: original uses language mode 1, output profile 2, centred full-screen
        // text, and subtitles closed. Closing also writes false through SPUtil, so building a
        // manager resets the stored switch.
        setSubtitleLanguageMode(1);
        updateProfiles(2);
        updateSubtitleContentAlignment(ALIGNMENT_FULL_SUBTITLE_CENTER);
        switchSubtitle(false);
    }

    /**
     * Called on the first entry that lands while the list cannot show it, so the count starts at 1
     * rather than 0.
     */
    private void showLockView() {
        isLock = true;
        unRead = 1;
        lockView.setText(mContext.getResources().getString(R.string.unread_msg, unRead + ""));
        lockView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.lockview_bottom_in);
        lockView.startAnimation(animation);
    }
    /**
     * unRead is zeroed at once, but isLock only clears when the out-animation ends; until then
     * refreshFullScreenListView still takes the locked branch.
     */
    public void hideLockView() {
        if (lockView != null) {
            isHidingLockView = true;
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.lockview_bottom_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lockView.setVisibility(View.GONE);
                    isLock = false;
                    isHidingLockView = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            lockView.startAnimation(animation);
        }
        unRead = 0;
    }

    public void updateLockView() {
        // The count grows even when the label is not refreshed, so the next visible update shows
        // the full total.
        unRead += 1;
        if (AppDataUtils.isNotUpdaptable() || isHidingLockView) {
            return;
        }
        if (lockView != null) {
            // Caps the label: 1000 unread entries display as "999+", while 999 still shows as
            // "999".
            if (unRead > 999){
                lockView.setText(mContext.getResources().getString(R.string.unread_msg, "999+"));
            }else {
                lockView.setText(mContext.getResources().getString(R.string.unread_msg, unRead + ""));
            }
        }
    }

    /**
     * directReset rebinds the whole list and jumps to the last row (row 0 when empty); it is used
     * when full-screen mode opens. Otherwise one appended row is announced, and only while the
     * full layout is visible. Rows added in single-line mode wait for the next full-screen reset.
     */
    private void refreshFullScreenListView(boolean directReset) {
        if (directReset) {
            mMultilingualSubtitleAdapter.notifyDataSetChanged();
            mRLVFullScreenListView.scrollToPosition(mMultilingualSubtitleAdapter.getItemCount() == 0 ? 0 : (mMultilingualSubtitleAdapter.getItemCount() - 1));
        } else {
            if (mLayoutFull != null && mLayoutFull.getVisibility() == View.VISIBLE && mMultilingualSubtitleList.size() > 0 && mRLVFullScreenListView != null) {
                // The caller has already appended to mMultilingualSubtitleList, so the new row is
                // at size - 1.
                mMultilingualSubtitleAdapter.notifyItemInserted(mMultilingualSubtitleList.size() - 1);
                if (!isLock) {//未锁定
                    // canScrollVertically(1) means content lies below the viewport, i.e. the
                    // reader has scrolled up. The list then locks instead of yanking them down,
                    // unless the badge tap is still scrolling.
                    if (mRLVFullScreenListView.canScrollVertically(1) && !forbidLock) {//上滑方向可以滑动
                        showLockView();
                    } else {
                        if(mMultilingualSubtitleAdapter.getItemCount() != 0) {
                            // At the bottom, or within the forbidLock window, the list follows the
                            // newest entry.
                            mRLVFullScreenListView.scrollToPosition(mMultilingualSubtitleAdapter.getItemCount() - 1);
                        }else {
                            mMultilingualSubtitleAdapter.notifyDataSetChanged();
                        }
                    }
                } else {//锁定
                    updateLockView();
                }
            }
        }
    }

    /**
     * 切换非全屏字幕菜单状态
     *
     * @param show
     */
    public void switchMenu(boolean show) {
        mMenuStaus = show;
        // Dropping any pending dismiss first makes each show restart the timer: taps at 0 s and 3
        // s hide the menu at 8 s.
        mHandler.removeMessages(MSG_SUBTITLE_MENU_DISMISS);
        if (mMenuStaus) {
            mLLMenu.setVisibility(View.VISIBLE);
        } else {
            mLLMenu.setVisibility(View.GONE);
        }
        if (show) {
            mHandler.sendEmptyMessageDelayed(MSG_SUBTITLE_MENU_DISMISS, DURATION_SUBTITLE_MENU_DISMISS);
        }
    }

    /**
     * 设置字幕显示模式，选择非全屏模式
     */
    private void selectSubtitleMode(int mode) {
        displayMode = mode;
        // Every mode change hides the menu and cancels its pending dismiss.
        switchMenu(false);
        if (mode == MODE_DISPLAY_SINGLE_LINE) {
            mSwitchSubtitleMode.setText("全屏字幕");
            mLayoutSingleLine.setVisibility(View.VISIBLE);
            mLayoutFull.setVisibility(View.GONE);
            mIBSubtitleMenu.setVisibility(View.GONE);
        } else if (mode == MODE_DISPLAY_MULTI_LINE) {

        } else if (mode == MODE_DISPLAY_FULL_SCREEN) {
            mSwitchSubtitleMode.setText("退出全屏");
            mLayoutSingleLine.setVisibility(View.GONE);
            mLayoutFull.setVisibility(View.VISIBLE);
            mIBSubtitleMenu.setVisibility(View.VISIBLE);
            // Rows added while the full layout was hidden were never announced, so full-screen
            // entry rebinds the whole list.
            refreshFullScreenListView(true);
        }
        // Replays the last profile-1 text into the layout that is now visible; the replay only
        // reaches the views when mCurrentProfiles is 1.
        if (!TextUtils.isEmpty(mCurrentOriginalContent)) {
            updateProfilesWSOriginal(mCurrentOriginalContent);
        }
        if (!TextUtils.isEmpty(mCurrentTransContent)) {
            updateProfilesWSTrans(mCurrentTransContent);
        }
        // Cleared after the replay, which itself re-stored the values. A second mode change with
        // no new text in between therefore replays nothing.
        mCurrentOriginalContent = null;
        mCurrentTransContent = null;
    }

    /**
     * 设置字幕显示模式
     */
    public void setDisplayMode(int mode) {
        selectSubtitleMode(mode);
    }

    /**
     * 打开或者关闭字幕
     *
     * @param isOpen
     */
    public void switchSubtitle(boolean isOpen) {
        // The new state is persisted on every call, including the close at construction.
        mIsOpen = isOpen;
        //刷新入会默认开关和当前的开关
        SPUtil.setMultiLanguageSubtitleSwitch(mContext, mIsOpen);
        if (mIsOpen) {
            mSubtitleView.setVisibility(View.VISIBLE);
        } else {
            mSubtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加字幕和翻译的数据
     */
    public void updateCancheSubtitle(MultilingualSubtitle multilingualSubtitle) {
        // The list is shared with the adapter, so appending here is what the adapter later shows.
        mMultilingualSubtitleList.add(multilingualSubtitle);
        refreshFullScreenListView(false);
    }

    /**
     * Last texts passed to updateProfilesWSOriginal/updateProfilesWSTrans, stored whatever the
     * profile, for selectSubtitleMode to replay.
     */
    private String mCurrentOriginalContent, mCurrentTransContent;//记录当前字幕，重选模式时刷新

    public void updateProfilesWSOriginal(String content) {
        // The single-line name label is set even when the profile check below skips the text.
        mTvSrcSubUid.setText(mCurrentSrcSubUid);
        mCurrentOriginalContent = content;
        // Only profile 1 writes here, and only to the visible layout. Hidden layouts catch up
        // through the replay in selectSubtitleMode.
        if (mCurrentProfiles == 1) {
            if (mLayoutSingleLine.getVisibility() == View.VISIBLE) {
                // updateText on the switcher, unlike setText in the profile-2 path; the
                // empty-string prefix turns null into the text "null".
                mSingleLineOriginalView.updateText("" + content);
            }
            if (mLayoutFull.getVisibility() == View.VISIBLE) {
                mTvFullSrcSubUid.setText(mCurrentSrcSubUid);
                mFullOriginalView.updateText("" + content);
            }
        }
    }

    public void updateProfilesWSTrans(String content) {
        mTvTargetSubUid.setText(mCurrentTrargetSubUid);
        mCurrentTransContent = content;
        if (mCurrentProfiles == 1) {
            if (mLayoutSingleLine.getVisibility() == View.VISIBLE) {
                mSingleLineTransView.updateText("" + content);
            }
            if (mLayoutFull.getVisibility() == View.VISIBLE) {
                mTvFullTargetSubUid.setText(mCurrentTrargetSubUid);
                mFullTransView.updateText("" + content);
            }
        }
    }

    /**
     * 修改字幕翻译过程中状态的复用
     *
     * @param content
     * @param update
     */
    public void updateOriginalSubtitle(String content, boolean update) {
        // Both name labels are refreshed before the profile check, so the speaker name stays
        // current under either profile.
        mTvSrcSubUid.setText(mCurrentSrcSubUid);
        mTvFullSrcSubUid.setText(mCurrentSrcSubUid);
        if (mCurrentProfiles != 2) {
            return;
        }
        // Cancelling the pending timeout before re-arming means the 8000 ms count restarts from
        // the newest line. Lines at 0 s and 3 s give a placeholder at 11 s.
        mHandler.removeMessages(MSG_UPDATE_ORIGINAL_DURATION);
        if (!TextUtils.isEmpty(content)) {
            // update selects the switcher's updateText over setText; both single-line and
            // full-screen switchers get the text whichever layout is visible.
            if (update) {
                mSingleLineOriginalView.updateText("" + content);
                mFullOriginalView.updateText("" + content);
            } else {
                mSingleLineOriginalView.setText("" + content);
                mFullOriginalView.setText("" + content);
            }
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_ORIGINAL_DURATION, DURATION_SINGLE_LINE_DEFULT);
        } else {
            // Empty content, including the Handler's timeout call with "" and false, shows the
            // placeholder and arms no timer.
            mSingleLineOriginalView.setCurrentText("... ...");
            mFullOriginalView.setCurrentText("... ...");
        }
    }

    /**
     * Mirrors updateOriginalSubtitle for the translation switchers, with its own timeout message
     * so the two lines expire independently.
     */
    public void updateTransSubtitle(String content, boolean update) {
        mTvTargetSubUid.setText(mCurrentTrargetSubUid);
        mTvFullTargetSubUid.setText(mCurrentTrargetSubUid);
        if (mCurrentProfiles != 2) {
            return;
        }
        mHandler.removeMessages(MSG_UPDATE_TRANS_DURATION);
        if (!TextUtils.isEmpty(content)) {
            if (update) {
                mSingleLineTransView.updateText("" + content);
                mFullTransView.updateText("" + content);
            } else {
                mSingleLineTransView.setText("" + content);
                mFullTransView.setText("" + content);
            }
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TRANS_DURATION, DURATION_SINGLE_LINE_DEFULT);
        } else {
            mSingleLineTransView.setCurrentText("... ...");
            mFullTransView.setCurrentText("... ...");
        }
    }

    /**
     * 设置多语言字幕的语言模式
     *
     * @param languageMode
     */
    public void setSubtitleLanguageMode(int languageMode) {
        // Mode 1 gives the original switchers language mode 1 and the translations mode 2; any
        // other value swaps them.
        if (languageMode == 1) {
            mSingleLineOriginalView.setLanguageMode(1);
            mSingleLineTransView.setLanguageMode(2);
            mFullOriginalView.setLanguageMode(1);
            mFullTransView.setLanguageMode(2);
        } else {
            mSingleLineOriginalView.setLanguageMode(2);
            mSingleLineTransView.setLanguageMode(1);
            mFullOriginalView.setLanguageMode(2);
            mFullTransView.setLanguageMode(1);
        }
    }

    /**
     * 改变字幕字体大小
     */
    public void changeSubtitleTextSize(int textSize) {
        // The translation is drawn ORIGINAL_TRANS_TEXT_SIZE_DIFF smaller. For size 40 the original
        // gets 40 and the translation 35.
        mSingleLineOriginalView.setTextSize(textSize);
        mSingleLineTransView.setTextSize(textSize - ORIGINAL_TRANS_TEXT_SIZE_DIFF);
        mFullOriginalView.setTextSize(textSize);
        mFullTransView.setTextSize(textSize - ORIGINAL_TRANS_TEXT_SIZE_DIFF);
        // The name labels get a third of the size through int division, then px2dip, then
        // TextView.setTextSize, which reads it as sp. For 40 at density 2.0: 40 / 3 = 13, then 13
        // / 2 + 0.5 = 7.
        mTvSrcSubUid.setTextSize(px2dip(mContext.getApplicationContext(), textSize / SUBUID_TEXT_SIZE_DIFF));
        mTvTargetSubUid.setTextSize(px2dip(mContext.getApplicationContext(), textSize / SUBUID_TEXT_SIZE_DIFF));
        mTvFullSrcSubUid.setTextSize(px2dip(mContext.getApplicationContext(), textSize / SUBUID_TEXT_SIZE_DIFF));
        mTvFullTargetSubUid.setTextSize(px2dip(mContext.getApplicationContext(), textSize / SUBUID_TEXT_SIZE_DIFF));
    }

    /**
     * Divides by screen density and adds 0.5 before truncating, so positive values round to the
     * nearest whole dp: 27 px at density 2.0 gives 14.
     */
    private static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Marks only the two single-line switchers.
     */
    public void sendOriginalNewContent() {
        mSingleLineOriginalView.setIsNewContent(true);
        mSingleLineTransView.setIsNewContent(true);
    }

    /**
     * Marks only the two full-screen switchers.
     */
    public void sendTransNewContent() {
        mFullOriginalView.setIsNewContent(true);
        mFullTransView.setIsNewContent(true);
    }
    /***
     * 默认展示在屏幕底部
     *  @param subtitlePos 只针对非全屏模式设置 transON 字幕展示位置 即是subtitleView 在mHost的位置
     *                     SubtitleManager.POS_NOT_FULL_SUBTITLE_TOP 在屏幕顶部
     *                     SubtitleManager.POS_NOT_FULL_SUBTITLE_BOTTOM 在屏幕底部
     */
    public void updateSubtitlePos(int subtitlePos) {
        // Fresh params on every call, so rules from an earlier call are discarded. The host params
        // get ALIGN_PARENT_BOTTOM only for the bottom position; any other value leaves the view at
        // the host's top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams menu_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams single_line_layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (subtitlePos == POS_NOT_FULL_SUBTITLE_TOP) {// 展示在屏幕顶部
            mSubtitleView.updateViewLayout(mLayoutSingleLine, single_line_layoutParams);
            mSubtitleView.updateViewLayout(mLLMenu, menu_layoutParams);
            // For the top position the menu is centred below the subtitle line.
            menu_layoutParams.addRule(RelativeLayout.BELOW, mLayoutSingleLine.getId());
            menu_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mSubtitleView.updateViewLayout(mLLMenu, menu_layoutParams);
            // Set on the params object already passed to the single-line layout, leaving
            // menu_height of space above the text.
            single_line_layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.menu_height);
            mLayoutSingleLine.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
        } else if (subtitlePos == POS_NOT_FULL_SUBTITLE_BOTTOM) {
            mSubtitleView.updateViewLayout(mLayoutSingleLine, single_line_layoutParams);
            // For the bottom position the order flips: the menu sits centred at the top of the
            // subtitle view and the text goes below it.
            menu_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mSubtitleView.updateViewLayout(mLLMenu, menu_layoutParams);
            single_line_layoutParams.addRule(RelativeLayout.BELOW, mLLMenu.getId());//字幕在菜单下方
            mSubtitleView.updateViewLayout(mLayoutSingleLine, single_line_layoutParams);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Side padding of 20 dp plus 10 dp at the bottom keeps the text off the screen edge.
            mLayoutSingleLine.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10));
        }
        // Applied last, after the inner views are arranged, using the params built for the chosen
        // position.
        mHostView.updateViewLayout(mSubtitleView, params);
    }
    /**
     * 全屏字幕内容对齐方式
     */
    public void updateSubtitleContentAlignment(int contentAlignmentType) {
        // The history rows follow the same gravity as the two live full-screen lines; values other
        // than the two constants change nothing.
        if (contentAlignmentType == ALIGNMENT_FULL_SUBTITLE_LEFT) {
            mFullOriginalView.updateTextAlign(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mFullTransView.updateTextAlign(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mMultilingualSubtitleAdapter.textAlign(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (contentAlignmentType == ALIGNMENT_FULL_SUBTITLE_CENTER) {
            mFullOriginalView.updateTextAlign(Gravity.CENTER);
            mFullTransView.updateTextAlign(Gravity.CENTER);
            mMultilingualSubtitleAdapter.textAlign(Gravity.CENTER);
        }
    }
    /**
     * 多语言字幕输出模式切换开关
     *
     * @param contentProfiles 输出模式
     */
    public void updateProfiles(int contentProfiles) {
        // Stored here to pick the output route above, and passed to all four switchers.
        mCurrentProfiles = contentProfiles;
        mSingleLineOriginalView.setCurrentProfiles(contentProfiles);
        mSingleLineTransView.setCurrentProfiles(contentProfiles);
        mFullOriginalView.setCurrentProfiles(contentProfiles);
        mFullTransView.setCurrentProfiles(contentProfiles);
    }
    /**
     * APP 侧传来的对应原文和译文的原文id
     * @param srcSubUid 原文id
     */
    public void updateSrcSubUid(String srcSubUid) {
        // A non-empty id is parsed with Long.parseLong, which throws NumberFormatException for
        // non-numeric text. A known client becomes "nickname :"; an unknown id is kept as given.
        if(!TextUtils.isEmpty(srcSubUid)){

            Client mClient = Holder.getInstance().getClient(Long.parseLong(srcSubUid));
            if (mClient != null) {
                srcSubUid = mClient.getNickName() + " :";
            }
        }
        // The label is only stored here; it appears the next time a subtitle update sets the name
        // TextViews. A null id becomes the text "null".
        mCurrentSrcSubUid = "" + srcSubUid;
    }
    /**
     * APP 侧传来的对应原文和译文的目标文id
     * @param targetSubUid 目标文id
     */
    public void updateTargetSubUid(String targetSubUid) {
        // Same lookup as updateSrcSubUid, for the translation's speaker label.
        if(!TextUtils.isEmpty(targetSubUid)){

            Client mClient = Holder.getInstance().getClient(Long.parseLong(targetSubUid));
            if (mClient != null) {
                targetSubUid = mClient.getNickName() + " :";
            }
        }
        mCurrentTrargetSubUid = "" + targetSubUid;
    }

    private void showMultilingualDialog(){

    }
}
