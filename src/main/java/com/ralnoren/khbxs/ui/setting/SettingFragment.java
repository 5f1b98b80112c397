/*
 * Profile and settings page: shows the user info stored through SpUtils and the current language,
 * and opens a separate screen for each tapped menu entry. getInstance shares one fragment until it
 * is destroyed. onCreateView inflates and binds the views, keeps the activity as mContext and
 * fills the language label. onResume reloads the stored user info each time the page becomes
 * visible, and onDestroyView releases the bindings. SettingFragment_ViewBinding routes every bound
 * tap to onViewClicked.
 */
package com.ralnoren.khbxs.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.chat.view.ConversationListActivity;
import com.ralnoren.khbxs.ui.home.activity.HistoryBillActivity;
import com.ralnoren.khbxs.ui.home.activity.VIPServiceActivity;
import com.ralnoren.khbxs.ui.setting.activity.MyWalletActivity;
import com.ralnoren.khbxs.ui.setting.item.AccountInfoActivity;
import com.ralnoren.khbxs.ui.setting.item.SetMultiLanguageActivity;
import com.ralnoren.khbxs.ui.setting.item.SettingConfSettingActivity;
import com.ralnoren.khbxs.ui.setting.item.SettingMesNotifyActivity;
import com.ralnoren.khbxs.ui.setting.item.SettingSystemNotifyActivity;
import com.ralnoren.khbxs.ui.setting.item.about.AboutActivity;
import com.ralnoren.khbxs.ui.setting.item.plan.SettingPlanActivity;
import com.ralnoren.khbxs.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.khbxs.utils.PictrueUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class SettingFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView. After unbind the
     * view fields are null, which is why refreshUserInfo checks each one.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_multi_language)
    TextView tvMultiLanguage;

    /**
     * Shared instance; getInstance creates it on the first call and returns the same object
     * until it is destroyed.
     */
    private static SettingFragment settingFragment;
    /**
     * The activity this fragment is attached to, captured in onCreateView. It is null until then,
     * so getUseInfoMes and the click handlers depend on the view having been created first.
     */
    private Context mContext;

    /**
     * Once onDestroy has cleared the shared field, the next call builds a fresh fragment rather
     * than returning the destroyed one.
     */
    public static SettingFragment getInstance() {
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        return settingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding has to happen before headerView and tvMultiLanguage are used below, because
        // those fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        headerView.setHeader(getResources().getString(R.string.my_));
        initData();
        return view;
    }

    private void initData() {
        // Picks the label from the stored language code. "en" shows "English" and "zh" shows a
        // fixed label. Any other code, for example "fr", shows the follow_phone_system string.
        String local = SpUtils.getLocalLanguage(mContext);
        switch (local) {
            case "zh":
                tvMultiLanguage.setText("\u7b80\u4f53\u4e2d\u6587");
                break;
            case "en":
                tvMultiLanguage.setText("English");
                break;
            default:
                tvMultiLanguage.setText(R.string.follow_phone_system);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so user info saved while another screen was
        // open appears when this page comes back to the front.
        getUseInfoMes();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and click listeners; the fragment object itself is still held
        // by the shared field after its view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still points at this instance, so destroying an older
        // fragment cannot wipe out a newer one.
        if (settingFragment == this) {
            settingFragment = null;
        }
    }

    /**
     * Dispatches on the tapped view's id to start one activity per entry. Most entries use
     * mContext.startActivity, while the order and service entries go through the fragment's own
     * startActivity.
     */
    @OnClick({R.id.ni_account_vip, R.id.ll_header, R.id.tv_account_info, R.id.tv_system_notifi, R.id.tv_conf_setting, R.id.tv_message_notify, R.id.tv_my_order, R.id.tv_my_money, R.id.ni_plan, R.id.tv_about, R.id.tv_language, R.id.ni_message, R.id.tv_contact_us, R.id.tv_my_plan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_header:
                //修改用户信息
                intent = new Intent(mContext, UserInfoDetailsActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.tv_contact_us:
                //联系我们
                intent = new Intent(mContext, CommonWebActivity.class);
                // The contact page address is CommonData.mainUrl followed by a fixed path and
                // query string, passed together with a title under the "url" and "header" extras.
                intent.putExtra("url", CommonData.mainUrl + "/duokelai2/index.html?sid=28693463335&gid=4254103607&from=singlemessage&isappinstalled=0");
                intent.putExtra("header", getString(R.string.contact_us));
                mContext.startActivity(intent);

                break;
            case R.id.tv_account_info:
                //账号信息
                intent = new Intent(mContext, AccountInfoActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.tv_system_notifi:
                //系统通知
                intent = new Intent(mContext, SettingSystemNotifyActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.tv_conf_setting:
                //会议设置
                intent = new Intent(mContext, SettingConfSettingActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.tv_message_notify:
                //消息通知
                intent = new Intent(mContext, SettingMesNotifyActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_my_order:
                //我的订单
                intent = new Intent(mContext, HistoryBillActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_my_money:
                //我的钱包
                intent = new Intent(mContext, MyWalletActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ni_plan:
                //我的计划
                intent = new Intent(mContext, SettingPlanActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_about:
                //关于我们
                intent = new Intent(mContext, AboutActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_language:
                //多语言
                intent = new Intent(mContext, SetMultiLanguageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ni_message:
                //我的消息
                intent = new Intent(mContext, ConversationListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_my_plan:
                //我的服务
                startActivity(new Intent(mContext, VIPServiceActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 描述:用户信息
     */
    private void refreshUserInfo(UserInfoBean userInfoBean) {
        // Each view is updated only when its stored value is non-empty and the view is still
        // bound. An empty stored value leaves whatever text or image the view already showed.
        if (!TextUtils.isEmpty(userInfoBean.getFace()) && ivHeader != null) {
            // The face value goes through PictrueUtils.getImageUrl before loading, and icon_header
            // shows until the image arrives.
            Glide.with(mContext).load(PictrueUtils.getImageUrl(userInfoBean.getFace())).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);

        }

        if (!TextUtils.isEmpty(userInfoBean.getNickname()) && tvName != null) {
            tvName.setText(userInfoBean.getNickname());
        }

        if (!TextUtils.isEmpty(userInfoBean.getMobile()) && tvPhone != null) {
            tvPhone.setText(userInfoBean.getMobile());
        }
        if (!TextUtils.isEmpty(userInfoBean.getEmail()) && tvEmail != null) {
            tvEmail.setText(userInfoBean.getEmail());
        }

    }

    public void getUseInfoMes() {
        // Reads the stored profile on every call rather than caching it, so the page shows the
        // most recently saved copy.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        refreshUserInfo(userInfoBean);
    }
}
