/*
 * Builds a popup window with a fixed size, whose content is inflated from a layout. Its name, id,
 * head image and start text views are looked up once at construction. The constructor must store
 * the context before calling init, because init uses it to get the layout inflater and initView
 * then searches the inflated root.
 */
package com.ralnoren.khbxs.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description:地图标记信息
 */
public class MapMarkView extends PopupWindow {


    private View mRootView;

    private TextView mTv_name;

    private TextView mTv_conf_id;

    private TextView mStartConf;

    private CircleImageView mIv_head;

    private Context mContext;

    public MapMarkView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init(){
        mRootView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_map_view,null);
        // Width and height are raw pixels rather than dp, so the popup's physical size varies with
        // screen density.
        this.setWidth(600);
        this.setHeight(400);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so Back dismisses it instead of reaching the
        // activity.
        this.setFocusable(true);
        this.setContentView(mRootView);
        initView();
    }

    private void initView(){
        mTv_name = (TextView) mRootView.findViewById(R.id.tv_name);
        mTv_conf_id = (TextView) mRootView.findViewById(R.id.tv_conf_id);
        mIv_head = (CircleImageView) mRootView.findViewById(R.id.iv_head);
        mStartConf = (TextView) mRootView.findViewById(R.id.tv_start_conf);
    }
}
