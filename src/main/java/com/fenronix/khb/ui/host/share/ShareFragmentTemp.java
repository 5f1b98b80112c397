/*
 * Shows the pages of one shared document in a swipeable pager, where each page is a PaletteView
 * drawing surface, and keeps them in step with EventBus messages. onCreateView runs initView, then
 * initData, which fills mPageList from the DocShare found in Holder, builds the adapter and jumps
 * to the "pageId" argument; only after that does it register with EventBus. A slide-out toolbar,
 * two colour popups and an arc menu all act on the adapter's current page. Remote page
 * activations, page additions and label messages arrive as events. wantPos remembers a requested
 * page that does not exist yet until an add-page message grows the list.
 */
package com.fenronix.khb.ui.host.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.palette2.PaletteLabel;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorWindow;
import com.fenronix.khb.ui.widget.ColorPanle.NewColorWindow;
import com.fenronix.khb.ui.widget.arcmenu.ArcMenu;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as its own page-change listener in initData; only onPageSelected does any work.
 */
public class ShareFragmentTemp extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Prefix for the KhbLog message written when no DocShare matches the share id.
     */
    private static final String className = "ShareFragment";
    /**
     * Shared by reference with the adapter, so it is always refilled in place (clear, then add)
     * and never reassigned. After initPageData or changeAnotherShare it holds at least one Page.
     */
    private List<Page> mPageList = new ArrayList<>();
    private DocShare mDocShare;
    /**
     * Last position delivered to onPageSelected. Incoming label messages must name this page to be
     * applied, and onDestroyView resets it to 0.
     */
    private int currentPage = 0;
    private SamplePagerAdapter mAdapter;
    private Holder mHolder;
    private ShareViewPager mViewPager;
    /**
     * Set true once the view has been created; nothing in this class sets it back.
     */
    public boolean isInit = false;
    private onViewTapListener mListener;
    private ColorWindow mColorSelectMenu;
    private ColorView mPenSelectView;
    private NewColorWindow mNewColorSelectMenu;
    private ImageView mIvPen;
    private ImageView mIvYGB;
    private ImageView mIvJGB;
    private ImageView mIvDelete;
    private ImageView mIvColor;
    /**
     * The order is fixed: toolbar clicks pass indexes 0 to 3 and arc menu positions 0 to 3 index
     * into this array, so reordering it changes which tool each button selects.
     */
    private String[] mLabelArr = {PaletteLabel.PENCIL, PaletteLabel.HIGH_LIGHT, PaletteLabel.LASER, PaletteLabel.ERASER};
    private ImageView mIvOpen;
    private LinearLayout mLl_pen_content;
    /**
     * Flipped by showOpenAnim and showCloseAnim and read by the mIvOpen toggle.
     */
    private boolean isOpen = false;
    private ArcMenu mArcMenu;
    /**
     * Five entries: positions 0 to 3 select the matching mLabelArr tool, and position 4 puts the
     * page into image mode 1.
     */
    private static final int[] ITEM_DRAWABLES = {R.mipmap.ic_pencil, R.mipmap.ic_height_light
            , R.mipmap.ic_laser_pen, R.mipmap.ic_eraser
            , R.mipmap.ic_image_opter};

    /**
     * 待跳转页码
     */
    private int wantPos = -1;
    /**
     * Page index read from the "pageId" argument and shown without animation on first display.
     */
    private int initPos = 0;
    /**
     * Most recent ShareMsg; the add-page handlers keep it so they can remove it as a sticky event.
     */
    private ShareMsg mShareMsg;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_layout, null);

        // The order matters: initData needs mViewPager from initView, and the click listeners
        // dereference the mAdapter that initData creates. Registration comes last because EventBus
        // delivers pending sticky events during register, and those handlers need the adapter and
        // pager to be ready.
        isInit = true;
        initView(view);
        initData();
        initEvent();
        EventBus.getDefault().register(this);

        return view;
    }

    private void initView(View view) {
        // The first colour popup, opened from mPenSelectView. A pick updates the preview circle
        // and the colour and stroke width of the current page.
        mColorSelectMenu = new ColorWindow(getActivity());
        mColorSelectMenu.setmListener(new ColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int labelWidth, int innerCircleRadiusRate) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(innerCircleRadiusRate);
                // getCurrentView is only set once the pager has called setPrimaryItem, so this
                // needs a displayed page.
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(labelWidth);
            }
        });
        mViewPager = (ShareViewPager) view.findViewById(R.id.view_pager);
        // initData later passes 0; ViewPager treats any limit below 1 as 1, so one page is kept on
        // each side either way.
        mViewPager.setOffscreenPageLimit(1);
        mArcMenu = (ArcMenu) view.findViewById(R.id.arc_menu);
        initArcMenu(mArcMenu, ITEM_DRAWABLES);
        mPenSelectView = (ColorView) view.findViewById(R.id.pen_select_view);
        mPenSelectView.setShape(3);
        mPenSelectView.setColor(Color.RED);
        mPenSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] outLocation = new int[2];
                v.getLocationOnScreen(outLocation);
                // Centres the popup vertically on the anchor. For example, a popup 300 high and a
                // view 100 high give dy = 100, so the popup's top sits 100 above the view's top
                // and its right edge touches the view's left edge.
                int dy = (mColorSelectMenu.getHeight() - v.getHeight()) / 2;
                mColorSelectMenu.showAtLocation(v, Gravity.NO_GRAVITY
                        , outLocation[0] - mColorSelectMenu.getWidth(), outLocation[1] - dy);
            }
        });
        mLl_pen_content = (LinearLayout) view.findViewById(R.id.ll_pen_content);
        // Starts the toolbar far off-screen to the left; the first open animation then slides it
        // in from minus its own width.
        mLl_pen_content.setTranslationX(-1000);
        mIvOpen = (ImageView) view.findViewById(R.id.iv_open);
        mIvPen = (ImageView) view.findViewById(R.id.iv_pen);
        mIvYGB = (ImageView) view.findViewById(R.id.iv_yingguangbi);
        mIvJGB = (ImageView) view.findViewById(R.id.iv_jiguangbi);
        mIvColor = (ImageView) view.findViewById(R.id.iv_color);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);
        mIvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns the page to image mode 1. Opening switches it to mode 2 and
                // marks the pen icon checked when the page's current tool is PENCIL.
                if (isOpen) {
                    showCloseAnim();
                    mAdapter.getCurrentView().setImageMode(1);
                } else {
                    PaletteView currentView = mAdapter.getCurrentView();
                    currentView.setImageMode(2);
                    String labelType = currentView.getLabelType();
                    if (TextUtils.equals(PaletteLabel.PENCIL, labelType)) {
                        mIvPen.setImageResource(R.drawable.icon_pen_checked);
                    }
                    showOpenAnim();
                }
            }
        });
        // The second colour popup, anchored on mIvColor; a pick has the same effect on the preview
        // and the current page as the first one.
        mNewColorSelectMenu = new NewColorWindow(getActivity());
        mNewColorSelectMenu.setmListener(new NewColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int labelWidth, int innerCircleRadiusRate) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(innerCircleRadiusRate);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(labelWidth);
            }
        });

        mIvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] outLocation = new int[2];
                v.getLocationOnScreen(outLocation);
                // Centres the popup horizontally over the icon and puts its bottom a quarter
                // icon-width above it. Example: icon at x=500, y=900, width 80, popup 200×300
                // gives x = 500 + 40 − 100 = 440 and y = 900 − 300 − 20 = 580.
                mNewColorSelectMenu.showAtLocation(v, Gravity.NO_GRAVITY
                        , outLocation[0] + mIvColor.getWidth() / 2 - mNewColorSelectMenu.getWidth() / 2
                        , outLocation[1] - mNewColorSelectMenu.getHeight() - mIvColor.getWidth() / 4);
            }
        });

        mIvPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tool button resets all four tool icons before checking its own; mIvColor
                // and mIvOpen are not touched.
                setAllIcomNormal();
                mIvPen.setImageResource(R.drawable.icon_pen_checked);
                setCurrentLabelType(0);
            }
        });
        mIvYGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvYGB.setImageResource(R.drawable.icon_yingguangbi_checked);
                setCurrentLabelType(1);
            }
        });
        mIvJGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvJGB.setImageResource(R.drawable.icon_jiguangbi_checked);
                setCurrentLabelType(2);
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvDelete.setImageResource(R.drawable.icon_delete_checked);
                setCurrentLabelType(3);
            }
        });
    }

    /**
     * Expects an index from 0 to 3 into mLabelArr. It switches the current page to drawing mode 2
     * before setting the tool.
     */
    private void setCurrentLabelType(int index) {
        PaletteView currentView = mAdapter.getCurrentView();
        currentView.setImageMode(2);
        currentView.setLabelType(mLabelArr[index]);
    }

    /**
     * Over 500 ms, slides the toolbar from −width to 0, fades it from 0.8 to 1 and turns the open
     * icon from 0 to 45 degrees. isOpen flips before the animation starts, so a tap during the
     * animation runs the close path.
     */
    private void showOpenAnim() {
        isOpen = true;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mLl_pen_content, "translationX", -mLl_pen_content.getWidth(), 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mLl_pen_content, "alpha", 0.8f, 1f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvOpen, "rotation", 0, 45);
        animatorSet.playTogether(animator2, animator3, animator1);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * The exact reverse of showOpenAnim: the toolbar slides back to −width, fades to 0.8 and the
     * icon returns to 0 degrees.
     */
    private void showCloseAnim() {
        isOpen = false;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mLl_pen_content, "translationX", 0, -mLl_pen_content.getWidth());
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mLl_pen_content, "alpha", 1f, 0.8f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvOpen, "rotation", 45, 0);
        animatorSet.playTogether(animator2, animator3, animator1);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 设置所以的图标为未选中状态
     */
    private void setAllIcomNormal() {
        mIvPen.setImageResource(R.drawable.icon_pen_normal);
        mIvYGB.setImageResource(R.drawable.icon_yingguangbi_normal);
        mIvJGB.setImageResource(R.drawable.icon_jiguangbi_normal);
        mIvDelete.setImageResource(R.drawable.icon_delete_normal);
    }

    /**
     * Builds one ImageView per drawable and passes its resource id along with it. The loop index
     * is copied into a final local so each listener keeps its own position.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(getActivity());
            item.setImageResource(itemDrawables[i]);

            final int position = i;
            menu.addItem(item, ITEM_DRAWABLES[i], new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PaletteView currentView = mAdapter.getCurrentView();
                    // Positions 0 to 3 all switch to mode 2 with the matching mLabelArr tool,
                    // position 4 switches to mode 1, and any other position does nothing.
                    if (position < 3) {//铅笔、荧光笔、激光笔
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    } else if (position == 3) {//橡皮
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    } else if (position == 4) {//浏览
                        currentView.setImageMode(1);
                    }
                }
            });
        }
    }

    /**
     * initPageData must run first because it sets mHolder, which is used below. The adapter gets
     * mPageList itself, not a copy.
     */
    private void initData() {
        initPageData();
        mAdapter = new SamplePagerAdapter(mPageList, mListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Expects arguments to be present; Bundle.getInt returns 0 when "pageId" is absent.
        initPos = getArguments().getInt("pageId");
        mViewPager.setOffscreenPageLimit(0);
        // Jumps without scrolling; ViewPager clamps an index past the end to the last page.
        mViewPager.setCurrentItem(initPos, false);
        // Swiping starts enabled only for the participant who is sharing; other participants
        // follow the pages that activePage sets.
        if (mHolder.selfIsSharing()) {
            mViewPager.setNoScroll(false);
        } else {
            mViewPager.setNoScroll(true);
        }
    }

    /**
     * Finds the DocShare by share id. If none is found, it logs and substitutes an empty DocShare
     * with WBoardID "" so later getWBoardID calls have an object to call. A missing or empty page
     * list becomes a single blank Page, so the pager always has one item.
     */
    private void initPageData() {
        mHolder = Holder.getInstance();
        // Without arguments, an empty id is looked up.
        String shareId = getArguments() != null ? getArguments().getString("shareId") : "";
        mDocShare = mHolder.findDocShare(shareId);
        List<Page> pages = null;
        if (mDocShare == null) {
            KhbLog.e(className + ":mDocShare is null");
            mDocShare = new DocShare();
            mDocShare.setWBoardID("");
        } else {
            pages = mDocShare.getPages();
        }
        mPageList.clear();
        if (pages == null || pages.size() == 0) {
            mPageList.add(new Page());
        } else {
            mPageList.addAll(pages);
        }
    }

    private void initEvent() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Sends activePage to InstructManager only when the position really changes and this
     * participant is sharing. For example, swiping from 2 to 3 sends page 3, while re-selecting 3
     * sends nothing. currentPage is updated in every case.
     */
    @Override
    public void onPageSelected(int position) {
        int currentPos = position;
        if (currentPage != currentPos) {
            if (mHolder.selfIsSharing()) {
                InstructManager.activePage(mHolder.getSelf().getId(),
                        mDocShare.getWBoardID(), currentPos);
            }
        }
        currentPage = currentPos;
    }

    /**
     * Switches to another share. Unlike initPageData, a missing share leaves mDocShare null, so
     * label messages and setLabels are ignored until a later lookup succeeds. Because
     * getItemPosition returns POSITION_NONE, notifying the adapter rebuilds every live page.
     */
    private void changeAnotherShare(String shareId) {
        mPageList.clear();
        mDocShare = mHolder.findDocShare(shareId);
        List<Page> pages = null;
        if (mDocShare != null) {
            pages = mDocShare.getPages();
        }
        if (pages == null || pages.size() == 0) {
            mPageList.add(new Page());
        } else {
            mPageList.addAll(pages);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Guards against being called before onCreateView has created the pager.
     */
    public void setNoScroll(boolean noScroll) {
        if (mViewPager != null) {
            mViewPager.setNoScroll(noScroll);
        }
    }

    /**
     * Handles a remote page activation. For another share, it loads that share and jumps;
     * otherwise it jumps within the current list. Either way, a page at or past the list size is
     * saved in wantPos. Example: with 3 pages and page 5 requested, wantPos becomes 5 and the
     * pager clamps to 2; once an add-page message grows the list, the add-page handler moves to 5.
     */
    public void activePage(String shareId, int page) {
        Toast.makeText(getActivity(), "page" + page, Toast.LENGTH_SHORT);
        Log.e("sivin", "page: " + page);
        // mDocShare is null after onDestroyView, which also forces the reload path. shareId must
        // not be null.
        if (mDocShare == null || !shareId.equals(mDocShare.getWBoardID())) {
            changeAnotherShare(shareId);
            mViewPager.setCurrentItem(page, false);
            mAdapter.notifyDataSetChanged();
            if (page >= mPageList.size()) {
                wantPos = page;
            }
            Log.e("sivin", "page: " + wantPos);
            mViewPager.setCurrentItem(page, false);
            return;
        }
        // On the same share, a page that already exists clears any pending wantPos.
        wantPos = page >= mPageList.size() ? page : -1;
        mViewPager.setCurrentItem(page, false);
    }

    /**
     * Receives every ShareMsg but acts only on ADD_ONE_PAGE_SHARE for the board it shows. While
     * the fragment is hidden, it returns before removing the sticky event, so the message is
     * delivered again the next time this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddPage(ShareMsg shareMsg) {
        synchronized (this) {
            mShareMsg = shareMsg;
            if (isHidden()) {
                return;
            }
            int msgType = mShareMsg.getMsgType();
            if (msgType != MessageType.ADD_ONE_PAGE_SHARE) {
                return;
            }
            Toast.makeText(getActivity(), "onAddPage" + wantPos + " currentPage" + currentPage, Toast.LENGTH_SHORT);
            Log.i("shareAoson", "onAddPage");
            // getExtra1 carries the board id. The refreshed list comes from the same DocShare,
            // whose page list must not be null here.
            if (mDocShare != null && mShareMsg.getExtra1().equals(mDocShare.getWBoardID())) {
                List<Page> pages = mDocShare.getPages();
                mPageList.clear();
                mPageList.addAll(pages);
                upDatePagesTitle();
                mAdapter.notifyDataSetChanged();

                Log.e("sivin", "onAddPage: wantPos: " + wantPos + " currentPage: " + currentPage);
                // Jumps only when the wanted page differs from currentPage; when they are equal,
                // wantPos stays set.
                if (wantPos != -1) {
                    if (wantPos != currentPage) {
                        mViewPager.setCurrentItem(wantPos, false);
                        wantPos = -1;
                    }
                }
                // Removed only after a matching refresh, so messages for other boards stay sticky.
                EventBus.getDefault().removeStickyEvent(mShareMsg);
            }
        }
    }


    /**
     * The same refresh for ADD_ONE_PAGE_NEXT_SHARE, except that the jump to wantPos scrolls
     * smoothly. Unlike onAddPage, it removes every message of this type, even when the fragment is
     * hidden or the board differs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNextAddPage(ShareMsg shareMsg) {
        synchronized (this) {
            mShareMsg = shareMsg;
            int msgType = mShareMsg.getMsgType();
            if (!isHidden() && msgType == MessageType.ADD_ONE_PAGE_NEXT_SHARE) {
                Log.i("shareAoson", "onNextAddPage");
                if (mDocShare != null && mShareMsg.getExtra1().equals(mDocShare.getWBoardID())) {
                    List<Page> pages = mDocShare.getPages();
                    mPageList.clear();
                    mPageList.addAll(pages);
                    upDatePagesTitle();
                    mAdapter.notifyDataSetChanged();
                    if (wantPos != -1) {
                        if (wantPos != currentPage) {
                            mViewPager.setCurrentItem(wantPos);
                            wantPos = -1;
                        }
                    }
                    Log.i("shareAoson", "ShareFragment" + " notifyDataSetChanged.size = " + mPageList.size());
                }
                Log.i("shareAoson", "ShareFragment" + " end " + mPageList.size());
            }
            if (shareMsg.getMsgType() == MessageType.ADD_ONE_PAGE_NEXT_SHARE) {
                EventBus.getDefault().removeStickyEvent(mShareMsg);
            }
        }
    }

    private void upDatePagesTitle() {
    }

    /**
     * Unregisters to match the register in onCreateView. It clears mDocShare and currentPage so
     * that a recreated view starts from the arguments and position 0.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mDocShare = null;
        currentPage = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The adapter copies this listener in initData, so it must be set before onCreateView; later
     * calls do not reach pages that already exist.
     */
    public void setListener(onViewTapListener listener) {
        mListener = listener;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivePage(ActiveWbMsg msg) {
        // Only ACTIVE_PAGE_MSG is handled and removed; sticky messages of any other type stay
        // pending.
        int msgType = msg.getMsgType();
        int page = msg.getPage();
        String shareId = msg.getShareId();
        switch (msgType) {
            case MessageType.ACTIVE_PAGE_MSG:
                Log.e("xiwen", "onActivePage: ");
                activePage(shareId, page);
                EventBus.getDefault().removeStickyEvent(msg);
                break;
        }
    }

    /**
     * 标绘操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelCome(LabMsg labMsg) {
        // Not sticky: a label message that arrives while unregistered is lost. Each case ignores
        // messages for another board or for a page other than currentPage.
        int msgType = labMsg.getMsgType();
        switch (msgType) {
            case MessageType.ON_LABEL_COME:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(labMsg.getWbId()) ||
                        currentPage != labMsg.getPageId()) {
                    return;
                }
                Label label = labMsg.getLabel();
                if (label == null) {
                    return;
                }
                // The current view is the primary pager page, which should be the page at
                // currentPage.
                mAdapter.getCurrentView().drawPath(label);
                break;
            case 20485:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(labMsg.getWbId()) ||
                        currentPage != labMsg.getPageId()) {
                    return;
                }
                //界面显示
                setLabels(mAdapter.getCurrentView(), currentPage);
                mAdapter.getCurrentView().removeLaser(labMsg.getWbId());
                mAdapter.getCurrentView().refreshLabel();
                break;
            case MessageType.ON_LASER_REMOVE:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(labMsg.getWbId()) ||
                        currentPage != labMsg.getPageId()) {
                    return;
                }
                // Removes the laser by the message's label id.
                mAdapter.getCurrentView().removeLaser(labMsg.getLabelId());
                break;
        }
    }

    /**
     * 把指定页的标绘数据加载到画板
     */
    public void setLabels(PaletteView view, int pagePos) {
        // Labels are stored in a SparseArray keyed by page index. A page with no entry gives null
        // from get, and that null is passed to the view unchanged.
        if (mDocShare == null) return;
        SparseArray<List<Label>> data = mDocShare.getData();
        if (data == null) return;
        List<Label> labels = data.get(pagePos);
        view.setLabels(labels);
    }

    /**
     * Creates a new PaletteView for every page it instantiates. Because getItemPosition returns
     * POSITION_NONE, each notifyDataSetChanged destroys and rebuilds every live page, which
     * recycles their bitmaps and reloads their labels.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private List<Page> mPages;
        private onViewTapListener mListener;
        /**
         * Assigned only in setPrimaryItem, so getCurrentView returns the page the pager marks as
         * primary, not the one most recently created.
         */
        private PaletteView mPaletteView;

        public SamplePagerAdapter(List<Page> pages, onViewTapListener listener) {
            mListener = listener;
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            String path = mPages.get(position).getPaths();
            // Pages built without a DocShare get an empty board id.
            String wbId = mDocShare == null ? "" : mDocShare.getWBoardID();
            PaletteView mPaletteView = new PaletteView(container.getContext(), path, position, wbId);
            mPaletteView.setTapListener(mListener);
            // -1 for both sizes is MATCH_PARENT, so each page fills the pager.
            container.addView(mPaletteView, -1, -1);
            //加载标绘
            setLabels(mPaletteView, position);
            return mPaletteView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must be removed before its bitmap is recycled, so it is no longer shown
            // when its bitmap is freed.
            container.removeView((View) object);
            ((PaletteView) object).recycleBitmap();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mPaletteView = (PaletteView) object;
        }

        public PaletteView getCurrentView() {
            return mPaletteView;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so an identity check is enough.
            return view == object;
        }
    }
}
