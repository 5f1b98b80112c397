/*
 * Shows a fixed description screen for one of two device kinds, chosen by the integer "type"
 * intent extra. A value of 0 selects the terminal strings and box icon, and any other value
 * selects the pad strings and icon. Tapping the view-details text opens CommonWebActivity with a
 * header and an image URL built from CommonData.mainUrl and the same type.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AutoDeviceNextActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.iv_device_type)
    ImageView mIvDeviceType;
    @BindView(R.id.tv_device_details)
    TextView mTvDeviceDetails;
    @BindView(R.id.tv_details_2)
    TextView mTvDetails2;
    @BindView(R.id.tv_view_details)
    TextView mTvViewDetails;

    /**
     * Read once in onCreate and 0 when the extra is absent. initLayout tests only for 0, while the
     * click switch also singles out 1.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_device_next);
        ButterKnife.bind(this);

        mType = getIntent().getIntExtra("type", 0);

        // Must follow ButterKnife.bind, because initLayout writes into the bound views, and it
        // reads mType, which is set just above.
        initLayout();
    }

    private void initLayout() {
        // The header title follows the same 0-or-other rule as the texts below. The left button
        // finishes the current activity through AppManager, and the right button does nothing.
        mHeaderView.setHeader(mType == 0 ? getString(R.string.meeting_terminal) : getString(R.string.meeting_pad))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });

        mTvDeviceDetails.setText(mType == 0 ? getString(R.string.device_details_1) : getString(R.string.device_details_3));
        mTvDetails2.setText(mType == 0 ? getString(R.string.device_details_2) : getString(R.string.device_details_4));
        mIvDeviceType.setImageDrawable(mType == 0 ? getResources().getDrawable(R.drawable.icon_device_box) : getResources().getDrawable(R.drawable.icon_device_pad));
    }

    @OnClick(R.id.tv_view_details)
    public void onViewClicked() {
        // 查看详情
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("header", getString(R.string.view_details));
        // Type 1 picks the .jpg image. Type 0 and every other value get the same .png URL, so type
        // 5 opens the type 0 image.
        switch (mType){
            case 0:
                intent.putExtra("url", CommonData.mainUrl+"/carousel/img/IMG201809251612218153.png");
                break;
            case 1:
                intent.putExtra("url", CommonData.mainUrl+"/carousel/img/IMG201809251612513472.jpg");
                break;
            default:
                intent.putExtra("url", CommonData.mainUrl+"/carousel/img/IMG201809251612218153.png");
                break;
        }
        startActivity(intent);
    }
}
