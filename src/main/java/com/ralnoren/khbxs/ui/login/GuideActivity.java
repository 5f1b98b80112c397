/*
 * Start screen that shows five guide images in a swipe pager above a row of dot indicators, with
 * buttons for joining a conference, registering, logging in, entering a fixed room as a tourist
 * and setting the server. onCreate initializes the agent manager once, guarded by its static
 * isInit flag. On Android 6 and later this happens in the permission callback; on older versions
 * it happens immediately. initViewPager must run before initPoint, because the dot count comes
 * from guideViewList, which initViewPager fills. The page listener then indexes ivPointArray by
 * page position.
 */
package com.ralnoren.khbxs.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.login.register.RegisterFristActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.CommonUtils;
import com.ralnoren.khbxs.utils.KhbAgentManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide_point)
    LinearLayout llGuidePoint;

    private int[] imageList;
    private List<ImageView> guideViewList;
    private ImageView iv_point;
    private ImageView[] ivPointArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // On API 23 and above the agent init waits for the permission grant; the error callback is
        // empty, so a refusal leaves the init to some later path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((BaseActivity) mContext).setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    // The static flag keeps init from running again when this screen is created a
                    // second time.
                    if (!KhbAgentManager.isInit) {
                        // 初始化
                        KhbAgentManager.getInstance().init(mContext.getApplicationContext());
                        KhbAgentManager.setInit(true);
                    }
                }

                @Override
                public void onConfPermissionsError() {
                }
            });
            ((BaseActivity) mContext).requestConfPermissions();
        } else {
            if (!KhbAgentManager.isInit) {
                // 初始化
                KhbAgentManager.getInstance().init(mContext.getApplicationContext());
                KhbAgentManager.setInit(true);
            }
        }
        StatusBarUtil.setTranslucent(this);
        initViewPager();
        initPoint();
    }

    private void initPoint() {
        // One dot per guide page; reading guideViewList here is why initViewPager has to run
        // first.
        ivPointArray = new ImageView[guideViewList.size()];
        for (int i = 0; i < guideViewList.size(); i++) {
            iv_point = new ImageView(this);
            // Each dot is 6 dp square with 3 dp of margin on each side, so dot centres sit 12 dp
            // apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2Px(mContext, 6), CommonUtils.dp2Px(mContext, 6));
            params.setMargins(CommonUtils.dp2Px(mContext, 3), 0, CommonUtils.dp2Px(mContext, 3), 0);
            iv_point.setLayoutParams(params);
            ivPointArray[i] = iv_point;
            // Page 0 is where the pager starts, so its dot begins filled and the rest begin empty.
            if (i == 0) {
                //默认选中第一张图片
                iv_point.setImageResource(R.drawable.bg_guide_point_full);
            } else {
                iv_point.setImageResource(R.drawable.bg_guide_point_empty);
            }
            llGuidePoint.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        // The order of this array sets the page order. Its length sets both the page count and,
        // through guideViewList, the dot count.
        imageList = new int[]{R.mipmap.icon_guide_guide_1, R.mipmap.icon_guide_guide_2,
                R.mipmap.icon_guide_guide_3, R.mipmap.icon_guide_guide_4,
                R.mipmap.icon_guide_guide_5};
        guideViewList = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 初始化引导图片列表
        for (int i = 0; i < imageList.length; i++) {
            // One full-size view per drawable; all five share the same params object.
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageResource(imageList[i]);
            guideViewList.add(iv);
        }
        // 设置数据
        vpGuide.setAdapter(new GuidePageAdapter(guideViewList));
        //设置监听
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //--------小圆点的变化------
                int length = imageList.length;
                // Marks the selected dot filled and every other dot empty. For example, selecting
                // page 2 of 5 empties dots 0, 1, 3 and 4, and dot 2 stays filled.
                for (int j = 0; j < length; j++) {
                    //全部变为暗点
                    //选中位置变为亮点
                    ivPointArray[i].setImageResource(R.drawable.bg_guide_point_full);
                    if (i != j) {
                        ivPointArray[j].setImageResource(R.drawable.bg_guide_point_empty);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * The generated view binding routes each listed id to this method through a debouncing
     * listener.
     */
    @OnClick({R.id.btn_join_conf, R.id.btn_register, R.id.btn_login, R.id.btn_room_on_line, R.id.tv_set_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_conf:
                startActivity(new Intent(mContext, JoinConfActivity.class));
                break;
            case R.id.btn_register:
                Intent intent = new Intent(mContext, RegisterFristActivity.class);
                // Tells the registration screen it is opened for registering.
                intent.putExtra("FLAG", "register");
                startActivity(intent);
                break;
            case R.id.btn_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.btn_room_on_line:
                // Tourist entry joins a fixed conference number and password, using the localized
                // tourist string as the display name.
                KhbAgentManager.getInstance().enterConf(mContext, getString(R.string.tourist), 97135354231L, "1234");
                break;
            case R.id.tv_set_server:
                startActivity(new Intent(mContext, SetServerActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes every activity that AppManager tracks, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

}
