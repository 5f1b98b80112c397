/*
 * Builds the home screen: its header shows the company meeting room and conference number from
 * stored user info, and its many tiles each open a screen or start an action. onCreateView binds
 * the views with ButterKnife, creates the two presenters with this fragment as their callback
 * view, and then fills the header, in that order because the later steps use the bound views and
 * mContext. Most tile clicks in onViewClicked just start an activity with extras, but the
 * customer-service tile and the start-AT tile only send a request. Their results come back through
 * onGetVideoServeristSuccess, onGetSelfKefuInfoSuccess or onError. A single shared instance is
 * handed out through a static field that onDestroy clears.
 */
package com.ralnoren.khbxs.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.KefuBean;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.CommonPresenter;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khbxs.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.khbxs.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khbxs.ui.home.activity.AutoDeviceNextActivity;
import com.ralnoren.khbxs.ui.home.activity.CompanyNextActivity;
import com.ralnoren.khbxs.ui.home.activity.CompanySquareActivity;
import com.ralnoren.khbxs.ui.home.activity.CurrentEmptyActivity;
import com.ralnoren.khbxs.ui.home.activity.MapLocationActivity;
import com.ralnoren.khbxs.ui.home.activity.MoreAppActivity;
import com.ralnoren.khbxs.ui.home.activity.MoreAppDetailsActivity;
import com.ralnoren.khbxs.ui.home.activity.MoreAppDeviceActivity;
import com.ralnoren.khbxs.ui.home.activity.RecordActivity;
import com.ralnoren.khbxs.ui.home.activity.SecretaryNextActivity;
import com.ralnoren.khbxs.ui.home.activity.SimpleConfListActivity;
import com.ralnoren.khbxs.ui.home.activity.SimpleLivingListActivity;
import com.ralnoren.khbxs.ui.home.activity.StartConferenceActivity;
import com.ralnoren.khbxs.ui.home.activity.StartLiveActivity;
import com.ralnoren.khbxs.ui.login.JoinConfActivity;
import com.ralnoren.khbxs.ui.message.activity.AdministrativeAssistantActivity;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.NetUtil;
import com.ralnoren.khbxs.utils.PictrueUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.common.GetVideoServeristView;
import com.ralnoren.khbxs.view.conf.GetSelfKefuInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * Implements both presenter callback interfaces, so one onError method receives failures from the
 * video-server request and from the self-kefu request alike.
 */
public class HomeFragment extends BaseFragment implements GetVideoServeristView, GetSelfKefuInfoView {


    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_join_meeting)
    TextView mTvJoinMeeting;
    @BindView(R.id.iv_join_meeting)
    ImageView mIvJoinMeeting;
    @BindView(R.id.iv_start_meeting)
    ImageView mIvStartMeeting;
    @BindView(R.id.iv_new_living)
    ImageView mIvNewLiving;
    @BindView(R.id.iv_start_living)
    ImageView mIvStartLiving;
    @BindView(R.id.iv_join_living)
    ImageView mIvJoinLiving;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.iv_my_meeting)
    ImageView mIvMyMeeting;
    @BindView(R.id.iv_my_living)
    ImageView mIvMyLiving;
    @BindView(R.id.iv_meeting_pad)
    ImageView mIvMeetingPad;
    @BindView(R.id.iv_meeting_device)
    ImageView mIvMeetingDevice;
    @BindView(R.id.tv_join_customer)
    TextView mTvJoinCustomer;
    @BindView(R.id.iv_map_location)
    ImageView mIvMapLocation;
    @BindView(R.id.iv_apply_meeting)
    ImageView mIvApplyMeeting;
    /**
     * Set to the host activity in onCreateView. It is used for intents, stored user info, the
     * network check and toasts, so none of these work before the view is created.
     */
    private Context mContext;
    /**
     * Its getSelfKefuInfo result arrives in onGetSelfKefuInfoSuccess, or its failure in onError.
     */
    private ConfPresenter mGetKeFuPresenter;
    private static HomeFragment homeFragment;
    /**
     * Its getVideoServerist result arrives in onGetVideoServeristSuccess, or its failure in
     * onError.
     */
    private CommonPresenter mGetVideoServerPresenter;
    /**
     * Holds the bindings made in onCreateView until onDestroy releases them.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_company_page)
    ImageView mIvCompanyPage;
    @BindView(R.id.iv_company_square)
    ImageView mIvCompanySquare;
    @BindView(R.id.iv_video_meeting)
    ImageView mIvVideoMeeting;
    @BindView(R.id.iv_real_translate)
    ImageView mIvRealTranslate;
    @BindView(R.id.iv_product_service)
    ImageView mIvProductService;
    @BindView(R.id.iv_business)
    ImageView mIvBusiness;
    @BindView(R.id.iv_customer)
    ImageView mIvCustomer;
    @BindView(R.id.iv_company_living)
    ImageView mIvCompanyLiving;
    @BindView(R.id.iv_private)
    ImageView mIvPrivate;
    @BindView(R.id.iv_sports)
    ImageView mIvSports;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_conf_id)
    TextView mTvConfId;
    @BindView(R.id.iv_fenronix_meet)
    ImageView mIvFenronixMeet;
    @BindView(R.id.iv_doctor)
    ImageView mIvDoctor;
    @BindView(R.id.iv_lawyer)
    ImageView mIvLawyer;
    @BindView(R.id.iv_smart_tv)
    ImageView mIvSmartTV;
    @BindView(R.id.iv_ai)
    ImageView mIvAi;
    @BindView(R.id.iv_speak_record)
    ImageView mIvSpeakRecord;
    @BindView(R.id.iv_users_company)
    ImageView mIvUsersCompany;

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * until it is destroyed, so its fields carry over between uses.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the returned view back to its host
        // rather than adding it to the container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initLayout and setCompany, since both read fields that are null
        // until this call fills them.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Both presenters take this fragment as their view, so their results come back to the
        // callback methods further down.
        mGetVideoServerPresenter = new CommonPresenter(this);
        mGetKeFuPresenter = new ConfPresenter(this);
        initLayout();
        setCompany();
        return view;
    }

    private void initLayout() {
        // The right header button opens the share sheet, and the left button is given an empty
        // handler.
        mHeaderView.setHeader(getString(R.string.home_page))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onRightClick() {
                        showShare();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * The conference number the header shows: the company one is preferred, and the personal one
     * is shown only when the company one is empty.
     */
    private static String shownConf(UserInfoBean info) {
        return TextUtils.isEmpty(info.getCompany_conf()) ? info.getSelf_conf() : info.getCompany_conf();
    }

    /**
     * 设置企业码和房间名
     */
    public void setCompany() {
        // The user info is read from storage on every call, so calling setCompany again after the
        // stored info changes refreshes both texts.
        UserInfoBean info = SpUtils.getUserInfo(mContext);
        mTvCompanyName.setText(info.getCompany_name() + getString(R.string.meet_room));
        String company_conf = shownConf(info);
        // Splits the number into groups of 3, 3 and the rest, e.g. "123456789" becomes
        // "123-456-789" and "1234567890" becomes "123-456-7890". Fewer than six characters makes
        // substring throw StringIndexOutOfBoundsException.
        String s = company_conf.substring(0, 3) + "-"
                + company_conf.substring(3, 6) + "-" + company_conf.substring(6);
        mTvConfId.setText(s);
    }

    @OnClick({R.id.tv_join_meeting, R.id.iv_join_meeting, R.id.iv_start_meeting,
            R.id.iv_new_living, R.id.iv_start_living, R.id.iv_join_living, R.id.iv_record
            , R.id.iv_my_meeting, R.id.iv_my_living, R.id.iv_meeting_pad, R.id.iv_meeting_device
            , R.id.tv_more, R.id.tv_more_app, R.id.tv_join_customer, R.id.iv_map_location, R.id.iv_apply_meeting, R.id.iv_company_page, R.id.iv_company_square, R.id.iv_video_meeting,
            R.id.iv_real_translate, R.id.iv_product_service, R.id.iv_business, R.id.iv_customer, R.id.iv_company_living, R.id.iv_private,
            R.id.iv_sports, R.id.ll_statistics_report, R.id.ll_smart_surveillance, R.id.ll_smart_glasses, R.id.ll_intelligent_robot,
            R.id.ll_new_reclined_at_the_table, R.id.ll_at_list, R.id.ll_marketing_sit, R.id.rl_start_at, R.id.iv_fenronix_meet, R.id.iv_doctor, R.id.iv_lawyer, R.id.iv_smart_car, R.id.iv_smart_tv, R.id.iv_ai, R.id.iv_speak_record, R.id.iv_fluent_english, R.id.iv_users_company})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_join_meeting://加入会议
                // Joining needs a connection, so the network is checked first and only a toast is
                // shown when it is down.
                if (NetUtil.getNetStatus(mContext)) {
                    UserInfoBean info = SpUtils.getUserInfo(mContext);
                    // parseLong needs the conference number shown in the header to be all digits.
                    // An empty or non-numeric value throws NumberFormatException. The "1" is passed
                    // on unchanged.
                    KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(shownConf(info)),
                            info.getNormal_password(), "1");
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.no_net));
                }
                break;
            case R.id.iv_join_meeting:
                // Same screen and flag as joining a live stream below; the live case differs only
                // by its int "type" extra.
                mContext.startActivity(new Intent(mContext, JoinConfActivity.class).putExtra("flag", "confList"));
                break;
            case R.id.iv_start_meeting://发起会议
                startActivity(new Intent(mContext, StartConferenceActivity.class));
                break;
            case R.id.iv_new_living://创建直播
                mContext.startActivity(new Intent(mContext, NewLiveActivity.class).putExtra("flag", "create"));
                break;
            case R.id.iv_start_living://发起直播
                startActivity(new Intent(mContext, StartLiveActivity.class));
                break;
            case R.id.iv_join_living://加入直播
                mContext.startActivity(new Intent(mContext, JoinConfActivity.class).putExtra("flag", "confList").putExtra("type", 1));
                break;
            case R.id.iv_my_meeting://我的会议
                // The "type" extra here is a String ("1", with "2" and "3" for the AT and
                // marketing lists below), so SimpleConfListActivity must read it as a String and
                // not as an int.
                startActivity(new Intent(mContext, SimpleConfListActivity.class).putExtra("title", getString(R.string.my_conf)).putExtra("type", "1"));
                break;
            case R.id.iv_my_living://我的直播
                startActivity(new Intent(mContext, SimpleLivingListActivity.class));
                break;
            case R.id.iv_record://回放记录
                startActivity(new Intent(mContext, RecordActivity.class));
                break;
            case R.id.iv_map_location:
                startActivity(new Intent(mContext, MapLocationActivity.class));
                break;
            case R.id.iv_meeting_pad://会议平板
                intent = new Intent(mContext, AutoDeviceNextActivity.class);
                // The pad and device tiles open the same screen and differ only in this int
                // "type": 1 for the pad, 0 for the device.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_meeting_device://会议设备
                intent = new Intent(mContext, AutoDeviceNextActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_join_customer://加入客服
                // Only sends the request. The web page opens later, in onGetVideoServeristSuccess,
                // and nothing opens if onError is called.
                mGetVideoServerPresenter.getVideoServerist();
                break;
            case R.id.tv_more://更多设备
                startActivity(new Intent(mContext, MoreAppDeviceActivity.class));
                break;
            case R.id.tv_more_app://更多应用
                startActivity(new Intent(mContext, MoreAppActivity.class));
                break;
            case R.id.iv_apply_meeting://预约会议
                // Opens the edit screen in "create" mode with no "type" extra, unlike the
                // reclined-office tile below, which adds an int type of 1 to the same screen.
                Intent intent1 = new Intent(mContext, EditNormalConfActivity.class);
                intent1.putExtra("flag", "create");
                startActivity(intent1);
                break;
            case R.id.iv_company_page://公司主页
                intent = new Intent(mContext, CompanyNextActivity.class);
                // CompanyNextActivity is shared with the product-service tile. The int type, 0
                // here and 1 there, together with the title, tells the two apart.
                intent.putExtra("type", 0);
                intent.putExtra("title", getString(R.string.company_page));
                startActivity(intent);
                break;
            case R.id.iv_company_square://公司广场
                // Several tiles open CurrentEmptyActivity with only a title, so the title is all
                // that differs between them.
                intent = new Intent(mContext, CurrentEmptyActivity.class);
                intent.putExtra("title", getString(R.string.company_square));
                startActivity(intent);
                break;
            case R.id.iv_video_meeting://视频会议
                intent = new Intent(mContext, CurrentEmptyActivity.class);
                intent.putExtra("title", getString(R.string.video_meeting));
                startActivity(intent);
                break;
            case R.id.iv_real_translate://实时翻译
                intent = new Intent(mContext, AdministrativeAssistantActivity.class);
                // AdministrativeAssistantActivity is reused by several tiles, each passing its own
                // int type (1 to 5) and a title.
                intent.putExtra("type", 1);
                intent.putExtra("title", getString(R.string.real_translate));
                startActivity(intent);
                break;
            case R.id.iv_product_service://产品服务
                intent = new Intent(mContext, CompanyNextActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", getString(R.string.product_services));
                startActivity(intent);
                break;
            case R.id.iv_business://拓展业务
                intent = new Intent(mContext, CompanySquareActivity.class);
                // Unlike the other screens, this one gets a String key as its "type" extra.
                intent.putExtra("type", "develop_business");
                startActivity(intent);
                break;
            case R.id.iv_company_living://企业直播
                intent = new Intent(mContext, CurrentEmptyActivity.class);
                intent.putExtra("title", getString(R.string.video_live));
                startActivity(intent);
                break;
            case R.id.iv_private://私人专属
                intent = new Intent(mContext, CurrentEmptyActivity.class);
                intent.putExtra("title", getString(R.string.private_));
                startActivity(intent);
                break;
            case R.id.iv_sports://运动健身
                intent = new Intent(mContext, AdministrativeAssistantActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", getString(R.string.umefit_fitness));
                startActivity(intent);
                break;
            case R.id.ll_smart_glasses://智能眼镜
                // Each detail tile sends a title and an image address, built by appending a fixed
                // path to CommonData.mainUrl, so the image follows whatever server mainUrl points
                // to.
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.smart_glasses));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191924256052.png");
                startActivity(intent);
                break;
            case R.id.ll_intelligent_robot://智能机器人
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.intelligent_robot));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191922557740.png");
                startActivity(intent);
                break;
            case R.id.ll_statistics_report://智能统计分析
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.statistics_report));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191924009120.png");
                startActivity(intent);
                break;
            case R.id.ll_smart_surveillance://智能监控
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.smart_surveillance));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201810191924567331.png");
                startActivity(intent);
                break;
            case R.id.ll_at_list://AT专属
                intent = new Intent(mContext, SimpleConfListActivity.class);
                intent.putExtra("title", getString(R.string.at_list));
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_new_reclined_at_the_table://斜躺办公
                intent = new Intent(mContext, EditNormalConfActivity.class);
                intent.putExtra("type", 1);//斜躺办公
                intent.putExtra("flag", "create");
                startActivity(intent);
                break;
            case R.id.ll_marketing_sit://话术运营
                intent = new Intent(mContext, SimpleConfListActivity.class);
                intent.putExtra("title", getString(R.string.marketing_sit));
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.rl_start_at:// 发起AT
                // Only sends the request, with the stored token and "2". The meeting is entered
                // later, in onGetSelfKefuInfoSuccess.
                mGetKeFuPresenter.getSelfKefuInfo(SpUtils.getToken(mContext), "2");
                break;
            case R.id.iv_doctor:
                intent = new Intent(mContext, AdministrativeAssistantActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("title", getString(R.string.doctor));
                startActivity(intent);
                break;
            case R.id.iv_lawyer:
                intent = new Intent(mContext, AdministrativeAssistantActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", getString(R.string.lawyer));
                startActivity(intent);
                break;
            case R.id.iv_smart_car:
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.smart_car));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201809251611524915.png");
                startActivity(intent);
                break;
            case R.id.iv_smart_tv:
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.smart_tv));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201809251611103519.png");
                startActivity(intent);
                break;
            case R.id.iv_ai:
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.intelligent_translation));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201809251559585020.png");
                startActivity(intent);
                break;
            case R.id.iv_speak_record:
                intent = new Intent(mContext, MoreAppDetailsActivity.class);
                intent.putExtra("title", getString(R.string.speak_note));
                intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201809251559585020.png");
                startActivity(intent);
                break;
            case R.id.iv_fluent_english:
                intent = new Intent(mContext, AdministrativeAssistantActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("title", getString(R.string.fluent_english));
                startActivity(intent);
                break;
            case R.id.iv_users_company:
                intent = new Intent(mContext, SecretaryNextActivity.class);
                // SecretaryNextActivity gets its image address under the key "url" rather than
                // "detail_img".
                intent.putExtra("url", CommonData.mainUrl + "/carousel/img/IMG201809251606375268.png");
                startActivity(intent);
                break;
        }
    }

    //一键分享
    private void showShare() {
        UserInfoBean bean = SpUtils.getUserInfo(mContext);
        // final so that the SMS click listener below can capture it.
        final String shareText = bean.getNickname() + getString(R.string.invite_load_khb);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(shareText);
        oks.setText(shareText);

        oks.setUrl("https://www.share-site.example");// 微信不绕过审核分享链接
        oks.setTitleUrl("https://www.share-site.example");//QQ分享链接
        // The share icon is drawn from a drawable into a bitmap and saved under the file name
        // "icon_share.png". The value returned is then used as the image path of the share.
        String imageUrl = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1), "icon_share.png");

        oks.setImagePath(imageUrl);
        // 自定义的短信平台分享朋友
        oks.setCustomerLogo(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage),
                getString(R.string.short_msg), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //短信分享
                        Intent intent = new Intent(mContext, LocalContactListActivity.class);
                        // The SMS text is the share text with the link appended directly after it,
                        // with no separator.
                        intent.putExtra("flag", "sms");
                        intent.putExtra("sms", shareText + "https://www.share-site.example");
                        startActivity(intent);
                    }

                });

        // 启动分享GUI
        oks.show(mContext);
    }


    @Override
    public void onGetVideoServeristSuccess(ServerListBean bean) {
        // Only the first server in the returned list is used, so the response must contain at
        // least one entry.
        String serverUrl = bean.getList().get(0).getServerUrl();
        // Uri.encode escapes reserved characters in the nickname, e.g. "A B&C" becomes
        // "A%20B%26C", so a space or '&' in the name cannot break the query.
        Intent intent = new Intent(mContext, CommonWebActivity.class);
        intent.putExtra("header", getString(R.string.my_video_customer_service));
        // The nickname is encoded and appended to the query string.
        intent.putExtra("url", serverUrl + "?cid=27578231060&name=" + Uri.encode(SpUtils.getUserInfo(mContext).getNickname()));
        startActivity(intent);
    }

    @Override
    public void onGetSelfKefuInfoSuccess(KefuBean bean) {
        // The connection is checked when the response arrives, after the request itself has been
        // sent.
        if (NetUtil.getNetStatus(mContext)) {
            // cid must be all digits for parseLong. Otherwise NumberFormatException is thrown. The
            // "3" is passed on unchanged.
            KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(bean.getCid()),
                    bean.getNormal_password(), "3");
        } else {
            ToastUtils.showShort(mContext, getString(R.string.no_net));
        }
    }

    @Override
    public void onError(String msg) {
        // Shared by both presenters, so the same error toast appears whichever request failed.
        ToastUtils.showErrorStatus(mContext, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
        // The static field is cleared only when it still points to this instance, so destroying an
        // older instance cannot drop a newer one. The next getInstance then creates a new
        // fragment.
        if (homeFragment == this) {
            homeFragment = null;
        }
    }
}
