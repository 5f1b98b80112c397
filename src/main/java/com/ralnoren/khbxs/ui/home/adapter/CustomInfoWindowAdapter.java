/*
 * Supplies the pop-up window shown over an AMap marker, filled from one user's avatar, nickname
 * and conference id, with a button that joins that conference. The window view is inflated once
 * and reused. Each getInfoWindow call looks up its child views again, refreshes them from the same
 * UserInfoBean and replaces the button's click listener. getInfoContents returns null, leaving
 * getInfoWindow's view as the whole window.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.NetUtil;
import com.ralnoren.khbxs.utils.PictrueUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;
    View infoWindow = null;
    private UserInfoBean userInfo;
    private TextView mName;
    private TextView mConfId;
    private TextView mStart;
    private CircleImageView mIvHead;

    public CustomInfoWindowAdapter(Context mContext, UserInfoBean userInfoModel){
        this.mContext = mContext;
        userInfo = userInfoModel;
    }
    @Override  //获取自定义标记窗口,可以去设置标记窗口大小以及样子
    public View getInfoWindow(Marker marker) {
        // Inflated on the first call only; later calls, for any marker, reuse this view, so every
        // marker shows the same user's data.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_map_view, null);
        }
        mName = (TextView) infoWindow.findViewById(R.id.tv_name);
        mConfId = (TextView) infoWindow.findViewById(R.id.tv_conf_id);
        mStart = (TextView) infoWindow.findViewById(R.id.tv_start_conf);
        mIvHead = (CircleImageView)infoWindow.findViewById(R.id.iv_head);

        // Each field is set only when its value is non-empty and the view was found, so an empty
        // value leaves whatever the reused view showed before.
        if (!TextUtils.isEmpty(userInfo.getFace()) && mIvHead != null) {
        Glide.with(mContext)
                .load( PictrueUtils.getImageUrl(userInfo.getFace()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_header))
                .into(mIvHead);
        }

        if (!TextUtils.isEmpty(userInfo.getNickname()) && mName != null) {

            mName.setText(userInfo.getNickname());
        }
        if (!TextUtils.isEmpty(userInfo.getSelf_conf()) && mConfId != null) {
            mConfId.setText(userInfo.getSelf_conf());
        }
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a short toast appears and no conference is entered.
                if (NetUtil.getNetStatus(mContext)) {
                    long confId;
                    try {
                        // A conference id that is not a whole number, such as an empty or null
                        // value, makes the tap do nothing; "123456" would be entered as 123456L.
                        confId = Long.parseLong(userInfo.getSelf_conf());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    KhbAgentManager.getInstance().enterConf(mContext, confId,userInfo.getNormal_password(),"1");
                }else {
                    ToastUtils.showShort(mContext,mContext.getString(R.string.no_net));
                }
            }
        });

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
