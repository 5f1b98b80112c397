/*
 * Shows the pages of a shared document in a pager, with one drawable PaletteView per page, and
 * lets the user mark up the visible page with pencil, highlighter, laser, eraser and colour tools.
 * initView wires the widgets and loads the page list from the Holder's DocShare for the "shareId"
 * argument. It then attaches the adapter, jumps to the "pageId" argument, registers on EventBus
 * and posts a ShareChangeMsg of type 1; onDestroy posts type 2. EventBus messages switch page or
 * document (onActivePage, then activePage), reload the list when pages are added (onAddPage,
 * onNextAddPage) and draw or clear labels on the visible page (onLabelCome). mPageList, mDocShare,
 * currentPage and wantPos are shared by all these paths, and the adapter reads mPageList directly.
 */
package com.fenronix.khb.ui.host.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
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
import com.kotlin.data.bean.ShareChangeMsg;
import com.kotlin.ui.BaseVideoFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  翻动服务器图片
 */
public class ShareFragment2 extends BaseVideoFragment implements ViewPager.OnPageChangeListener {
    /**
     * Prefix for the error logged when no DocShare matches the requested shareId.
     */
    private static final String className = "ShareFragment";

    /**
     * Tap listener given to every PaletteView. The adapter copies this reference when initSelfData
     * builds it, so setListener must run before initView to take effect.
     */
    private onViewTapListener mListener;
    /**
     * Built in initSelfData. The tool click handlers call getCurrentView on it, so they rely on
     * initView having finished.
     */
    private SamplePagerAdapter mAdapter = null;
    /**
     * Holds the most recent ShareMsg delivered to either add-page handler, whatever its type.
     */
    private ShareMsg mShareMsg;

    private ColorWindow mColorSelectMenu;
    private NewColorWindow mNewColorSelectMenu;

    /**
     * Created in initSelfView. setNoScroll and the page-jump code both depend on it.
     */
    private ShareViewPager mViewPager;
    /**
     * This list object is shared with the adapter. It is always cleared and refilled in place,
     * never replaced, so the adapter keeps reading the same instance.
     */
    private List<Page> mPageList = new ArrayList<>();
    /**
     * Index last reported by onPageSelected. Label messages are applied only when their page id
     * equals this value.
     */
    private int currentPage = 0;
    public boolean isInit = false;
    /**
     * -1 means no jump is pending. Any other value is a page index that was requested before the
     * list held that many pages; the next matching add-page message applies it.
     */
    private int wantPos = -1;
    /**
     * Starting page from the "pageId" argument. getInt yields 0 when the key is absent.
     */
    private int initPos = 0;



    //抽屉菜单相关的
    private ArcMenu mArcMenu;
    /**
     * Order matters. In initArcMenu, indexes 0 to 3 select mLabelArr at the same index, and index
     * 4 switches the page to pan and zoom.
     */
    private static final int[] ITEM_DRAWABLES = { R.mipmap.ic_pencil, R.mipmap.ic_height_light, R.mipmap.ic_laser_pen
            , R.mipmap.ic_eraser, R.mipmap.ic_image_opter};

    //背景带色盘的笔
    private ColorView mPenSelectView;
    /**
     * Index-aligned with setCurrentLabelType: 0 pencil, 1 highlighter, 2 laser, 3 eraser.
     */
    private String[] mLabelArr = new String[]{PaletteLabel.PENCIL, PaletteLabel.HIGH_LIGHT, PaletteLabel.LASER,
            PaletteLabel.ERASER};

    /**
     * Pen toolbar. It starts off-screen and is moved by showOpenAnim and showCloseAnim.
     */
    private LinearLayout mLl_pen_content;
    private ImageView mIvOpen,mIvPen,mIvYGB,mIvJGB,mIvColor,mIvDelete;

    //新的按钮
    private boolean isOpen = false;

    /**
     * Singleton fetched in initPageData. It supplies the DocShare, the local user and the sharing
     * flag.
     */
    private Holder mHolder;
    private DocShare mDocShare;

    /**
     * Creates both colour popups and binds every tool widget. Each listener reaches the current
     * page only through mAdapter, which initSelfData assigns after this method returns.
     */
    private void initSelfView(View view) {

        mColorSelectMenu = new ColorWindow(getActivity());
        mColorSelectMenu.setmListener(new ColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int penWitdH, int wideth) {
                // Colour and width go both to the swatch preview and to the visible page. penWitdH
                // becomes the stroke width, and wideth sets the swatch's inner circle.
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(wideth);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(penWitdH);
            }
        });




        mViewPager = (ShareViewPager) view.findViewById(R.id.view_pager);
        mViewPager.setOffscreenPageLimit(1);

        //抽屉处理start
        mArcMenu = (ArcMenu) view.findViewById(R.id.arc_menu);
        initArcMenu(mArcMenu, ITEM_DRAWABLES);


        //点击左上角按钮后显示控件
        mPenSelectView = view.findViewById(R.id.pen_select_view);
        mPenSelectView.setShape(3);
        // Swatch starts as opaque red, 0xffff0000 in ARGB.
        mPenSelectView.setColor(0xffff0000);
        mPenSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] points = new int[2];
                view.getLocationOnScreen(points);
                // Places the popup directly left of the swatch, centred on it vertically. Example:
                // popup height 300 and swatch height 100 give an offset of 100, so the popup's top
                // sits 100 px above the swatch's top.
                int offset = (mColorSelectMenu.getHeight() - view.getHeight()) / 2;
                mColorSelectMenu.showAtLocation(view, Gravity.NO_GRAVITY, points[0] - mColorSelectMenu.getWidth(),
                        points[1] - offset);
            }
        });


        mLl_pen_content = view.findViewById(R.id.ll_pen_content);
        // Hidden far to the left until first opened. showOpenAnim then slides it from minus its
        // own width to 0.
        mLl_pen_content.setTranslationX(-1000f);
        mIvOpen = view.findViewById(R.id.iv_open);
        mIvPen = view.findViewById(R.id.iv_pen);
        mIvYGB = view.findViewById(R.id.iv_yingguangbi);
        mIvJGB = view.findViewById(R.id.iv_jiguangbi);
        mIvColor = view.findViewById(R.id.iv_color);
        mIvDelete = view.findViewById(R.id.iv_delete);

        mIvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing puts the page back into mode 1, the pan and zoom mode that initArcMenu
                // uses. Opening sets drawing mode 2 and marks the pen icon as checked only when
                // the page's label type is already the pencil.
                if(isOpen){
                    showCloseAnim();
                    mAdapter.getCurrentView().setImageMode(1);
                }else{
                    PaletteView currentView = mAdapter.getCurrentView();
                    currentView.setImageMode(2);
                    String labelType = currentView.getLabelType();
                    if(TextUtils.equals(PaletteLabel.PENCIL,labelType)){
                        mIvPen.setImageResource(R.drawable.icon_pen_checked);

                    }

                    showOpenAnim();

                }
            }
        });

        //新的颜色控件
        mNewColorSelectMenu = new NewColorWindow(getActivity());
        mNewColorSelectMenu.setmListener(new NewColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int penWitdH, int wideth) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(wideth);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(penWitdH);
            }
        });

        mIvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] points = new int[2];
                view.getLocationOnScreen(points);
                // Centres the popup horizontally over the colour icon, a quarter of the icon's
                // width above it. Example: icon at x=500 with width 80 and a popup 200 wide gives
                // x = 500 + 40 - 100 = 440.
                mNewColorSelectMenu.showAtLocation(view, Gravity.NO_GRAVITY,
                        points[0] + mIvColor.getWidth()/2 - mNewColorSelectMenu.getWidth()/2,
                        points[1] - mNewColorSelectMenu.getHeight() - mIvColor.getWidth()/4);
            }
        });

        mIvPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all four tool icons first, so that only the tapped tool shows as checked.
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
     * Puts the visible page into drawing mode and picks mLabelArr[pos]. pos must be 0 to 3, or the
     * array access throws.
     */
    private void setCurrentLabelType(int pos) {
        PaletteView currentView = mAdapter.getCurrentView();
        currentView.setImageMode(2);
        currentView.setLabelType(mLabelArr[pos]);
    }

    // 动画
    private void showOpenAnim(){
        // isOpen is flipped at the start, so the open button's toggle reads the new state at once,
        // before the 500 ms animation ends.
        isOpen = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Three animations run together: the panel slides in from its own width to the left, fades
        // from 0.8 to 1, and the open button turns 45 degrees. showCloseAnim plays the same values
        // in reverse.
        animatorSet.playTogether(ObjectAnimator.ofFloat(mLl_pen_content,"translationX", -mLl_pen_content.getWidth(),0f ),
                ObjectAnimator.ofFloat(mLl_pen_content,"alpha", 0.8f,1f),
                ObjectAnimator.ofFloat(mIvOpen, "rotation", 0f, 45f));
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void showCloseAnim(){
        isOpen = false;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(mLl_pen_content,"translationX", 0f,-mLl_pen_content.getWidth()),
                ObjectAnimator.ofFloat(mLl_pen_content,"alpha", 1f,0.8f),
                ObjectAnimator.ofFloat(mIvOpen, "rotation", 45f, 0f));
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Only the four tool icons are reset. The colour and open buttons are not tool choices.
     */
    private void setAllIcomNormal() {

        mIvPen.setImageResource(R.drawable.icon_pen_normal);
        mIvYGB.setImageResource(R.drawable.icon_yingguangbi_normal);
        mIvJGB.setImageResource(R.drawable.icon_jiguangbi_normal);
        mIvDelete.setImageResource(R.drawable.icon_delete_normal);

    }

    /**
     * 初始化MyArcMenu
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        // Adds one ImageView per drawable. Each listener keeps its own index in position, and that
        // index decides the mode chosen below.
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(getActivity());
            item.setImageResource(itemDrawables[i]);
            final int position = i;
            menu.addItem(item, ITEM_DRAWABLES[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //画笔
                    PaletteView currentView = mAdapter.getCurrentView();
                    // Indexes 0 to 3 all enter drawing mode with the matching mLabelArr entry.
                    // Index 4 only switches to pan and zoom and leaves the label type as it was.
                    if (position < 3) {
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    } else if (position == 3) {  //橡皮
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    } else if (position == 4) {  //平移和缩放
                        currentView.setImageMode(1);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_layout;
    }

    @Override
    @Nullable
    protected View initView(@NotNull View view) {
        //表示这个fragment已经初始化完毕
        isInit = true;
        // Views must exist before initSelfData uses mViewPager. Registration comes after mAdapter
        // and mDocShare are set, because EventBus delivers any stored sticky events during
        // register, and those handlers use both.
        this.initSelfView(view);
        this.initSelfData();
        this.initEvent();
        EventBus.getDefault().register(this);
        // Announces share type 1 to subscribers. onDestroy later posts type 2.
        ShareChangeMsg msg = new ShareChangeMsg();
        msg.setShareType(1);
        EventBus.getDefault().post(msg);
        return view;
    }


    private void initSelfData() {
        initPageData();
        mAdapter = new SamplePagerAdapter(this.mPageList, mListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        Bundle arguments = getArguments();
        // getArguments is dereferenced here without a null check, whereas initPageData guards it.
        initPos = arguments.getInt("pageId");

        mViewPager.setOffscreenPageLimit(0);
        // false makes the first jump happen without a scroll animation.
        mViewPager.setCurrentItem(initPos, false);


        // The no-scroll flag is cleared only when the local user is the sharer. onPageSelected
        // likewise broadcasts page changes only for the sharer.
        if (mHolder.selfIsSharing()) {
            mViewPager.setNoScroll(false);
        } else {
            mViewPager.setNoScroll(true);
        }
    }

    private void initPageData() {
        mHolder = Holder.getInstance();
        // Stays empty when there are no arguments. findDocShare's result then decides whether the
        // fallback below is used.
        String shareId = "";
        if (getArguments() != null) {
            shareId = getArguments().getString("shareId");
        }
        mDocShare = mHolder.findDocShare(shareId);
        List<Page> pageList = null;
        // With no match, a blank DocShare with an empty board id stands in, so later
        // getWBoardID().equals calls have a non-null receiver.
        if (mDocShare == null) {
            KhbLog.e(className + ":mDocShare is null");
            mDocShare = new DocShare();
            mDocShare.setWBoardID("");
        } else {
            pageList = mDocShare.getPages();
        }
        this.mPageList.clear();
        // A missing or empty page list still gets one blank Page, so the pager always has at least
        // one item to show.
        if (pageList == null || pageList.size() == 0) {
            this.mPageList.add(new Page());
        } else {
            this.mPageList.addAll(pageList);
        }
    }

    private void initEvent() {


    }


    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 当前被选中的页面。
     */
    @Override
    public void onPageSelected(int position) {

        //如果不是指定的currentPage
        if (this.currentPage != position) {
            //并且这个是自己打开的共享，则发送指令
            if (mHolder.selfIsSharing()) {
                // Sends the local user's id, the board id and the new index through
                // InstructManager. This runs only when the position actually differs from
                // currentPage.
                InstructManager.activePage(mHolder.getSelf().getId(), mDocShare.getWBoardID(), position);
            }
        }
        // Updated for viewers too, so label filtering always follows the page on screen.
        currentPage = position;
    }


    /**
     * Unlike initPageData, this leaves mDocShare null when no share matches. The adapter then uses
     * an empty board id, and the label handlers skip every message.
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
        // Because getItemPosition returns POSITION_NONE, this destroys and rebuilds every page
        // view currently held.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before initSelfView has created the pager.
     */
    public void setNoScroll(boolean scroll) {
        if (mViewPager != null) {
            mViewPager.setNoScroll(scroll);
        }
    }

    //切换到指定共享的指定页面
    public void activePage(String shareId,int pageId) {
        Toast.makeText(getActivity(), "page"+pageId, Toast.LENGTH_SHORT);
        Log.e("sivin", "page: "+pageId);

        //如果只是换页面
        if(mDocShare !=null && shareId.equals(mDocShare.getWBoardID())){
            // Same document. pageId is kept only if it lies past the loaded pages; otherwise -1
            // clears any older request. Example: 3 pages and pageId 5 give wantPos 5. Meanwhile
            // ViewPager clamps the jump to the last page.
            wantPos = pageId >= mPageList.size() ? pageId : -1;
            mViewPager.setCurrentItem(pageId, false);
        }else{
            //换到另外一个文档
            changeAnotherShare(shareId);
            mViewPager.setCurrentItem(pageId,false);
            mAdapter.notifyDataSetChanged();
            //因为mPageList里面的东西需要在接下来addPage的消息到达后才是完整的，所以先做一个标记.
            if(pageId>=mPageList.size()){
                // The target page is not loaded yet. The next matching add-page message makes the
                // jump once the list has grown.
                wantPos = pageId;
            }

             Log.e("sivin", "page: "+wantPos);
            mViewPager.setCurrentItem(pageId, false);
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onAddPage(ShareMsg msg){


        // Delivered on the main thread, with sticky true, so a ShareMsg posted before register is
        // still handled. Both add-page handlers get every ShareMsg and each filters by message
        // type.
        synchronized (this) {
            mShareMsg = msg;
            if (!this.isHidden() && msg.getMsgType() == MessageType.ADD_ONE_PAGE_SHARE) {
                Toast.makeText(getActivity(), "onAddPage"+wantPos+" currentPage"+currentPage, Toast.LENGTH_SHORT);
                Log.i("shareAoson", "onAddPage");
                // Acts only for the board now shown. getExtra1 must be non-null, since equals is
                // called on it.
                if (mDocShare != null && (msg.getExtra1()).equals(mDocShare.getWBoardID())) {
                    List<Page> pages = mDocShare.getPages();
                    mPageList.clear();
                    // Reloads from the DocShare's own page list, which is expected to hold the
                    // newly added page by now.
                    mPageList.addAll(pages);
                    upDatePagesTitle();
                    mAdapter.notifyDataSetChanged();
                    Log.e("sivin", "onAddPage: wantPos: "+ wantPos + " currentPage: "+currentPage);

                    // Applies a pending jump without animation, then clears it so a later add does
                    // not jump again.
                    if (wantPos != -1 && wantPos != currentPage) {
                        //wantPos将不再被需要，消除mViewPager的当前选择(未消除标志会时异常),切换
                        mViewPager.setCurrentItem(wantPos, false);
                        wantPos = -1;
                    }
                    // Removed only after a match. A message skipped while hidden or for another
                    // board stays sticky and is delivered again on the next register.
                    EventBus.getDefault().removeStickyEvent(msg);
                }

            }
        }




    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onNextAddPage(ShareMsg msg){
        synchronized (this) {
            mShareMsg = msg;
            if (!this.isHidden() && msg.getMsgType() == MessageType.ADD_ONE_PAGE_NEXT_SHARE) {
                Log.i("shareAoson", "onNextAddPage");
                if (mDocShare != null && (msg.getExtra1()).equals(mDocShare.getWBoardID())) {
                    List<Page> pages = mDocShare.getPages();
                    mPageList.clear();
                    mPageList.addAll(pages);
                    upDatePagesTitle();
                    mAdapter.notifyDataSetChanged();
                    // Here the jump scrolls smoothly, while onAddPage jumps without animation.
                    if (wantPos != -1 && wantPos != currentPage) {
                        //wantPos将不再被需要，消除mViewPager的当前选择(未消除标志会时异常),切换
                        mViewPager.setCurrentItem(wantPos);
                        wantPos = -1;
                    }
                    Log.i("shareAoson", "ShareFragment notifyDataSetChanged.size = "+mPageList.size());
                }
                Log.i("shareAoson", "ShareFragment end " + mPageList.size());
            }
            // Unlike onAddPage, the sticky copy is dropped for every message of this type, even
            // when the fragment was hidden or the board did not match.
            if(msg.getMsgType() == MessageType.ADD_ONE_PAGE_NEXT_SHARE){
                EventBus.getDefault().removeStickyEvent(msg);
            }

        }
    }







    private void upDatePagesTitle() {
        mPageList.size();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching the views being torn down. mDocShare is
        // set to null so the adapter and label handlers treat the state as having no document.
        EventBus.getDefault().unregister(this);
        mDocShare = null;
        currentPage = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Type 2 pairs with the type 1 posted in initView.
        ShareChangeMsg msg = new ShareChangeMsg();
        msg.setShareType(2);
        EventBus.getDefault().post(msg);
        super.onDestroy();
    }

    /**
     * Reads the fragment's mPageList by reference. mPaletteView records the page the ViewPager
     * last made primary.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private onViewTapListener mListener;
        private List<Page> mPages;
        private PaletteView mPaletteView;

        public SamplePagerAdapter(List<Page> pageList, onViewTapListener tapListener) {
            mListener = tapListener;
            mPages = pageList;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        @NonNull
        public View instantiateItem(ViewGroup container, int position) {

            // Each view gets its page's path string, its index and the board id, or an empty id
            // when there is no DocShare. Stored labels for that index are applied right after the
            // view is added.
            String paloadPath = mPages.get(position).getPaths();
            String mWbId = mDocShare == null ? "" : mDocShare.getWBoardID();
            PaletteView view = new PaletteView(container.getContext(), paloadPath, position, mWbId);
            view.setTapListener(mListener);
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            setLabels(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container before its bitmap is recycled. The view is
            // not reused afterwards.
            container.removeView((View) object);
            ((PaletteView) object).recycleBitmap();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // getCurrentView returns null until the ViewPager first calls this method, which
            // happens after the adapter is set and the pager lays out.
            mPaletteView = (PaletteView) object;
        }

        public PaletteView getCurrentView() {
            return mPaletteView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells ViewPager that no old view keeps its place. Each notifyDataSetChanged
            // therefore re-instantiates all held pages, which is how list reloads and document
            // switches appear on screen.
            return PagerAdapter.POSITION_NONE;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Call this before initView, because the adapter copies the listener when it is built.
     */
    public void setListener(onViewTapListener mListener) {
        this.mListener = mListener;
    }

     @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onActivePage(ActiveWbMsg msg){
        int type =  msg.getMsgType();
        int mToPageNo = msg.getPage();
        String mToShareId = msg.getShareId();
         // Only ACTIVE_PAGE_MSG is handled. Being sticky, a request posted before registration is
         // still applied once the fragment registers; it is then removed so it is not applied
         // twice.
         if(type == MessageType.ACTIVE_PAGE_MSG){
             Log.e("xiwen", "onActivePage: " );
             activePage(mToShareId,mToPageNo);
             EventBus.getDefault().removeStickyEvent(msg);
         }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Not sticky, so label messages sent while the fragment is unregistered never reach it. Every
     * case acts only when the board id and page id match what is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelCome(LabMsg pLabMsg) {
        int type = pLabMsg.getMsgType();

        switch (type) {
            //在当前页绘制收到的label
            case MessageType.ON_LABEL_COME:
                // getWBoardID must be non-null here. The fallback DocShare in initPageData sets it
                // to an empty string for this reason.
                if(mDocShare!=null && mDocShare.getWBoardID().equals(pLabMsg.getWbId())
                        && currentPage == pLabMsg.getPageId()) {
                    Label pTempLab = pLabMsg.getLabel();
                    // A message without a label is ignored. Otherwise the single label is drawn
                    // onto the visible page.
                    if (pTempLab == null) return;
                    mAdapter.getCurrentView().drawPath(pTempLab);
                }
                break;
            //重新加载当前页的label
            case 20485:
                // Reapplies this page's full label list from the DocShare, clears the laser entry
                // keyed by the board id, then redraws.
                if(mDocShare!=null && mDocShare.getWBoardID().equals(pLabMsg.getWbId())
                        && currentPage == pLabMsg.getPageId()) {
                    setLabels(mAdapter.getCurrentView(), currentPage);
                    mAdapter.getCurrentView().removeLaser(pLabMsg.getWbId());
                    mAdapter.getCurrentView().refreshLabel();
                }
                break;
            //移除激光笔
            case MessageType.ON_LASER_REMOVE:
                if(mDocShare!=null && mDocShare.getWBoardID().equals(pLabMsg.getWbId())
                        && currentPage == pLabMsg.getPageId()) {
                    // Laser removal here is keyed by the message's label id.
                    mAdapter.getCurrentView().removeLaser(pLabMsg.getLabelId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Labels are a SparseArray keyed by page index. A page with no entry passes null to
     * PaletteView.setLabels, while a missing DocShare or missing data returns without changing the
     * view.
     */
    public void setLabels(PaletteView paletteView, int pageNo) {
        if (mDocShare == null) return;
        SparseArray<List<Label>> labels = mDocShare.getData();
        if (labels == null) return;
        paletteView.setLabels(labels.get(pageNo));
    }
}
