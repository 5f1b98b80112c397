/*
 * A menu of eleven application tiles. Tapping any tile opens MoreAppDetailsActivity with that
 * tile's title string and an image address made from CommonData.mainUrl plus a fixed path. The
 * binding class attaches a click listener to each listed tile id and routes it to onViewClicked,
 * so the ids in the OnClick list, the switch cases and the layout must agree. The header's back
 * action closes the screen.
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

public class MoreAppActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.more_app))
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
    }
    /**
     * There are eleven ids, and every one has a case below. An id added here without a case would
     * still start the detail screen, but with no extras.
     */
    @OnClick({R.id.itv_telemedicine, R.id.itv_smart_tv, R.id.itv_smart_car,
            R.id.itv_remote_court, R.id.itv_enterprise_custom, R.id.itv_oem_service,
            R.id.itv_online_education, R.id.itv_intelligent_robot, R.id.itv_emergency_command,
            R.id.itv_smart_glasses, R.id.itv_remote_reporting})
    public void onViewClicked(View view) {
        // mContext comes from BaseActivity, and the intent is built before the switch so each case
        // only adds extras.
        Intent intent = new Intent(mContext,MoreAppDetailsActivity.class);
        // Every case puts the same two keys, "title" and "detail_img", which
        // MoreAppDetailsActivity reads in onCreate. The key strings must match on both sides.
        switch (view.getId()) {
            case R.id.itv_telemedicine:
                intent.putExtra("title",getString(R.string.telemedicine));
                // The detail address is the base URL followed by this path, and the details screen
                // loads the full string in its WebView.
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810181839418244.png");
                break;
            case R.id.itv_smart_tv:
                intent.putExtra("title",getString(R.string.smart_tv));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201809251611103519.png");
                break;
            case R.id.itv_smart_car:
                intent.putExtra("title",getString(R.string.smart_car));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201809251611524915.png");
                break;
            case R.id.itv_remote_court:
                intent.putExtra("title",getString(R.string.remote_court));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810181839064101.png");
                break;
            case R.id.itv_enterprise_custom:
                intent.putExtra("title",getString(R.string.enterprise_custom));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201809291424087950.png");
                break;
            case R.id.itv_oem_service:
                intent.putExtra("title",getString(R.string.oem_service));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201809251558371856.png");
                break;
            case R.id.itv_online_education:
                intent.putExtra("title",getString(R.string.online_education));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810181840013556.png");
                break;
            case R.id.itv_intelligent_robot:
                intent.putExtra("title",getString(R.string.intelligent_robot));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810191922557740.png");
                break;
            case R.id.itv_emergency_command:
                intent.putExtra("title",getString(R.string.emergency_command));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810181838337785.png");
                break;
            case R.id.itv_smart_glasses:
                intent.putExtra("title",getString(R.string.smart_glasses));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810191924256052.png");
                break;
            case R.id.itv_remote_reporting:
                intent.putExtra("title",getString(R.string.remote_reporting));
                intent.putExtra("detail_img", CommonData.mainUrl+"/carousel/img/IMG201810181839256264.png");
                break;
        }
        // Runs for every tile. This screen stays on the back stack, so back from the details
        // returns here.
        startActivity(intent);
    }
}
