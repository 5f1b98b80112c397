/*
 * Shows a menu of three device items under a header with a back button. Tapping an item opens
 * MoreAppDetailsActivity with a title and an image URL built from CommonData.mainUrl. The header's
 * left button finishes the activity through AppManager, and its right button does nothing.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreAppDeviceActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_device);
        // Binding must follow setContentView so the header view exists before initHeadView uses
        // it.
        ButterKnife.bind(this);
        initHeadView();
    }

    @OnClick({R.id.itv_smart_surveillance,R.id.itv_intelligent_robot,R.id.itv_smart_glasses})
    public void onViewClicked(View view) {
        // Each case adds a localized title and an image path appended to the server base URL, as
        // the extras title and detail_img. An id outside the three cases would still start the
        // details screen, but without either extra.
        Intent intent = new Intent(mContext, MoreAppDetailsActivity.class);
        switch (view.getId()) {
            case R.id.itv_intelligent_robot:
                intent.putExtra("title", getString(R.string.intelligent_robot));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191922557740.png");
                break;
            case R.id.itv_smart_glasses:
                intent.putExtra("title", getString(R.string.smart_glasses));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191924256052.png");
                break;
            case R.id.itv_smart_surveillance:
                intent.putExtra("title", getString(R.string.smart_surveillance));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191924567331.png");
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.more_app))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The screen is closed through AppManager's finishActivity rather than a
                        // direct finish call.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }
}
