/*
 * Runs the app's main screen, a five-tab bottom bar that shows one fragment at a time in
 * frame_main, and starts the app's network work. onCreate sets up KhbAgentManager and
 * SDKCoreHelper, right away or after the runtime permission request succeeds. It then creates the
 * presenters and, using the stored token, asks for the server list, the update check, the seeding
 * servers and a device report. Presenter callbacks save results through SpUtils, pass server
 * addresses into KhbAgentManager and log in when not yet logged in. EventBus events either mark
 * the tab bar for a rebuild at the next onStart or, when the network returns while logged out,
 * repeat the fetches.
 */
package com.ralnoren.khbxs.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.adaptation.GetAdapBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.bean.eventbustag.NetMonitoring;
import com.ralnoren.khbxs.bean.eventbustag.RefreshMain;
import com.ralnoren.khbxs.presenter.AdapPresenter;
import com.ralnoren.khbxs.presenter.CommonPresenter;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.presenter.UserInfoPresenter;
import com.ralnoren.khbxs.ui.book.NewContactFragment;
import com.ralnoren.khbxs.ui.chat.common.SDKCoreHelper;
import com.ralnoren.khbxs.ui.find.featured.FeaturedListFragment;
import com.ralnoren.khbxs.ui.home.HomeFragment;
import com.ralnoren.khbxs.ui.message.MessageFragment;
import com.ralnoren.khbxs.ui.setting.SettingFragment;
import com.ralnoren.khbxs.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.khbxs.utils.APPUtil;
import com.ralnoren.khbxs.utils.App;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.IniReaderHasSection;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.LogUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.SystemUtil;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.utils.VersionUpgradeUtil;
import com.ralnoren.khbxs.utils.WriteDiskUtil;
import com.ralnoren.khbxs.view.adaptation.GetAdapView;
import com.ralnoren.khbxs.view.common.GetCheckVersionView;
import com.ralnoren.khbxs.view.common.GetSeedingServerListView;
import com.ralnoren.khbxs.view.common.GetServerListView;
import com.ralnoren.khbxs.view.conf.GetSelfConfInfoView;
import com.ralnoren.khbxs.view.userinfo.UserInfoView;
import com.ralnoren.khbxs.widget.AlertView.AlertView;
import com.meituan.android.walle.WalleChannelReader;
import com.yuntongxun.ecsdk.ECDevice;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenters' view interfaces so each presenter created in onCreate can report back
 * to this activity; the single onError override serves whichever of them declares it.
 */
public class MainActivity extends BaseActivity implements UserInfoView, GetServerListView, GetSelfConfInfoView, GetSeedingServerListView, GetAdapView, GetCheckVersionView {
    /**
     * Set by MainActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is null before
     * that call and after unbind.
     */
    @BindView(R.id.bnv_main)
    BottomNavigationBar bnvMain;
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Used for both the server list and the update check, while the seeding list has its own
     * CommonPresenter instance.
     */
    private CommonPresenter mGetServerListPresenter;
    private CommonPresenter mGetSeedingServerListPresenter;
    private ConfPresenter mGetConfinfoPresenter;
    private FeaturedListFragment mFindFragment;
    /**
     * Set by a RefreshMain event and read and cleared in onStart, which then rebuilds the tab bar
     * once.
     */
    private boolean isRefreshView = false;

    private HomeFragment mHomeFragment;
    private NewContactFragment mNewContactFragment;
    private MessageFragment mMessageFragment;
    private SettingFragment mSettingFragment;

    /**
     * Position of the tab whose fragment was last placed in frame_main, 0 to 4, or -1 before
     * setDefaultFragment first runs.
     */
    public int page_index = -1;
    private boolean isBindService;
    private AdapPresenter mAdapPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Points the static App.context at this activity; onDestroy sets it back to null.
        App.context = this;
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);

        //6.0 动态权限处理
        if (Build.VERSION.SDK_INT >= 23) {
            //回调
            ((BaseActivity) mContext).setConfPermissionsListener(new ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    // The static isInit flag keeps the agent from being initialised twice, for
                    // example when the activity is created again.
                    if (!KhbAgentManager.isInit) {
                        KhbAgentManager.getInstance().init(mContext.getApplicationContext());
                        KhbAgentManager.setInit(true);
                    }
                    // The SDK is initialised again only when it is not already connected.
                    if (SDKCoreHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS) {
                        SDKCoreHelper.init(mContext);
                    }
                }

                @Override
                public void onConfPermissionsError() {

                }
            });
            //申请权限
            ((BaseActivity) mContext).requestConfPermissions();
        } else {
            if (!KhbAgentManager.isInit) {
                KhbAgentManager.getInstance().init(mContext.getApplicationContext());
                KhbAgentManager.setInit(true);
            }
            if (SDKCoreHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS) {
                SDKCoreHelper.init(this);
            }
        }

        initView();
        mGetConfinfoPresenter = new ConfPresenter(this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);
        mAdapPresenter = new AdapPresenter(this);
        mGetServerListPresenter = new CommonPresenter(this);
        // Each request sends the token stored in SpUtils, and each result arrives later in one of
        // the callbacks below.
        mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
        mGetServerListPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));
        mGetSeedingServerListPresenter = new CommonPresenter(this);
        mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
        //发送设备信息
        if (!TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            String android_id = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            String channel = WalleChannelReader.getChannel(MainActivity.this);
            mAdapPresenter.getAdap(SpUtils.getToken(mContext), "Android", SystemUtil.getSystemVersion()
                    , SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(), android_id == null ? "none" : android_id
                    , APPUtil.getPackageName(mContext), APPUtil.getVersionCode(mContext) + "", channel == null ? "none" : channel);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the tab bar only once per RefreshMain event, because the flag is cleared before
        // the rebuild.
        if (isRefreshView) {
            isRefreshView = false;
            initView();
        }
        // User info is fetched on every start, so getUserInfoSuccess saves the profile again each
        // time the screen comes back.
        mUserInfoPresenter.getUserInfo(SpUtils.getToken(mContext));

    }


    private void initView() {
        // clearAll drops the earlier items, so a rebuild after RefreshMain does not add a second
        // set of five tabs.
        bnvMain.clearAll();
        bnvMain.setMode(BottomNavigationBar.MODE_FIXED);
        bnvMain.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bnvMain.setActiveColor(R.color.mainColor);
        bnvMain.setInActiveColor(R.color.inMainColor);

        BottomNavigationItem bottomNavigationItemHome = new BottomNavigationItem(R.mipmap.icon_home, getString(R.string.home_page));
        BottomNavigationItem bottomNavigationItemNewContact = new BottomNavigationItem(R.mipmap.icon_contact, getString(R.string.book_));
        BottomNavigationItem bottomNavigationItemMessage = new BottomNavigationItem(R.mipmap.icon_message, getString(R.string.msg_list));
        BottomNavigationItem bottomNavigationItemFind = new BottomNavigationItem(R.mipmap.icon_find, getString(R.string.find_));
        BottomNavigationItem bottomNavigationItemSetting = new BottomNavigationItem(R.mipmap.icon_mine, getString(R.string.my_));

        // The order of these addItem calls sets the positions 0 to 4 that the switch in
        // onTabSelected maps to fragments.
        bnvMain.addItem(bottomNavigationItemHome)
                .addItem(bottomNavigationItemNewContact)
                .addItem(bottomNavigationItemMessage)
                .addItem(bottomNavigationItemFind)
                .addItem(bottomNavigationItemSetting)
                .setFirstSelectedPosition(0)
                .initialise();
        // The listener is attached after initialise, and the home fragment is first shown by
        // setDefaultFragment at the end of this method.
        bnvMain.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
                //开启事务
                FragmentTransaction transaction = fm.beginTransaction();
                // Each case creates its fragment only the first time and keeps it in a field for
                // reuse; for example, tapping position 2 for the first time creates
                // MessageFragment, puts it in frame_main and sets page_index to 2.
                switch (position) {
                    case 0:

                        if (mHomeFragment == null) {
                            mHomeFragment = HomeFragment.getInstance();
                        }
                        // The isAdded check skips replacing a fragment that is already attached,
                        // which would otherwise remove it and add it back.
                        if (!mHomeFragment.isAdded())
                            transaction.replace(R.id.frame_main, mHomeFragment);

                        page_index = 0;
                        break;
                    case 1:

                        if (mNewContactFragment == null) {
                            mNewContactFragment = NewContactFragment.getInstance();
                        }
                        if (!mNewContactFragment.isAdded())
                            transaction.replace(R.id.frame_main, mNewContactFragment);

                        page_index = 1;
                        break;
                    case 2:

                        if (mMessageFragment == null) {
                            mMessageFragment = MessageFragment.getInstance();
                        }
                        if (!mMessageFragment.isAdded())
                            transaction.replace(R.id.frame_main, mMessageFragment);

                        page_index = 2;
                        break;
                    case 3:

                        if (mFindFragment == null) {
                            mFindFragment = FeaturedListFragment.getInstance();
                        }
                        if (!mFindFragment.isAdded())
                            transaction.replace(R.id.frame_main, mFindFragment);

                        page_index = 3;
                        break;
                    case 4:
                        if (mSettingFragment == null) {
                            mSettingFragment = SettingFragment.getInstance();
                        }
                        if (!mSettingFragment.isAdded())
                            transaction.replace(R.id.frame_main, mSettingFragment);

                        page_index = 4;
                        break;
                    default:
                        break;
                }
                //事务提交
                transaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        setDefaultFragment();
    }

    /**
     * 设置默认的
     */
    private void setDefaultFragment() {
        // Always puts the home fragment in frame_main, reusing any existing instance, and sets
        // page_index to 0. This matches setFirstSelectedPosition(0) after each initView.
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        //开启事务
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.getInstance();
        }
        transaction.replace(R.id.frame_main, mHomeFragment);
        page_index = 0;
        transaction.commit();
    }


    public void refreshConversationListData() {

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: only the positive button of this dialog ends
        // the app, through AppManager closing every activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.prompt).setMessage(getResources().getString(R.string.leave_the_meeting_treasure))
                .setPositiveButton(getResources().getString(R.string.certain_), (dialog, which) -> {
                    AppManager.getAppManager().finishAllActivity();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Copies the profile into a map for SpUtils.saveUserInfo, saving self_conf and conf_name
        // under the keys "selfConf" and "confName" while other fields keep their bean names.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", userInfoBean.getUid());
        map.put("mobile", userInfoBean.getMobile());
        map.put("nickname", userInfoBean.getNickname());
        map.put("email", userInfoBean.getEmail());
        map.put("face", userInfoBean.getFace());
        map.put("selfConf", userInfoBean.getSelf_conf());
        map.put("confName", userInfoBean.getConf_name());
        map.put("normal_password", userInfoBean.getNormal_password());
        map.put("audio_auto_link", userInfoBean.getAudio_auto_link());
        map.put("auto_silence", userInfoBean.getAuto_silence());
        map.put("auto_camera_on", userInfoBean.getAuto_camera_on());
        map.put("show_conf_duration", userInfoBean.getShow_conf_duration());
        map.put("beauty_camera", userInfoBean.getBeauty_camera());
        map.put("company_name", userInfoBean.getCompany_name());
        map.put("premium", userInfoBean.getPremium());
        map.put("role", userInfoBean.getRole());

        map.put("company_conf", userInfoBean.getCompany_conf());
        map.put("is_pay", userInfoBean.getIs_pay());

        SpUtils.saveUserInfo(mContext, map);
        // is_owner is saved through a separate saveUserInfo call and not through the string map,
        // since the code below compares it with the number 1.
        SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
        //公司名为空且为管理员，跳出完善资料窗口
        if (TextUtils.isEmpty(userInfoBean.getCompany_name()) && userInfoBean.getIs_owner() == 1) {
            ToastUtils.showShort(mContext, getString(R.string.company_need_get));
            startActivity(new Intent(mContext, CollectUserInfoActivity.class));
        } else {
            LogUtils.i("already existed user info or not owner");
        }

        // mHomeFragment is already set by setDefaultFragment during onCreate; setCompany is called
        // only while that fragment is attached.
        if (mHomeFragment.isAdded()) {
            mHomeFragment.setCompany();
        }

    }

    @Override
    public void onGetServerListSuccess(ServerListBean serverListBean) {
        // Saves each server entry, then reads back the entry that SpUtils.getConfServerPort
        // returns and gives it to the agent. Its port is stored as text, so Integer.parseInt
        // throws if it is not a number.
        for (ServerBean serverBean : serverListBean.getList()) {
            LogUtils.e(serverBean.getServerUrl() + "---" + serverBean.getPort());
            SpUtils.saverConfServerPort(mContext, serverBean.getServerUrl(), serverBean.getPort());
        }
        ServerBean confServerPort = SpUtils.getConfServerPort(mContext);
        KhbAgentManager.getInstance().setServer(confServerPort.getServerUrl(), Integer.parseInt(confServerPort.getPort()));
        // Login runs only when the agent is not logged in, so repeated server list replies do not
        // log in again.
        if (!KhbAgentManager.getInstance().isLoginServer())
            KhbAgentManager.getInstance().login();
    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confBean) {
        SpUtils.saveUserInfo(mContext, "normal_password", confBean.getNormal_password());
    }

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean serverListBean) {
        List<ServerBean> list = serverListBean.getList();
        // Needs at least two entries, since the first two become the two seeding servers; a
        // shorter or null list is ignored, and any entries after the second are unused.
        if (list == null || list.size() < 2) {
            return;
        }

        KhbAgentManager.getInstance().setSeedingServer(list.get(0).getServerUrl(), list.get(0).getPort(), list.get(1).getServerUrl(), list.get(1).getPort());

    }

    @Override
    public void onError(String message) {
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshMain refreshMain) {
        // Only sets the flag; the tab bar is rebuilt at the next onStart, not here.
        isRefreshView = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNetChangeState(NetMonitoring netMonitoring) {
        LogUtils.e("Eventbus msg :  NetMonitoring：" + netMonitoring.isNetStatus());
        // Fetches again only when the network is up, the agent is not logged in and a token
        // exists; the update check and the device report are not repeated.
        if (netMonitoring.isNetStatus() && !KhbAgentManager.getInstance().isLoginServer() && !TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            mUserInfoPresenter.getUserInfo(SpUtils.getToken(mContext));
            mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
            mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference set in onCreate before unregistering from EventBus.
        App.context = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(ResponseBody resBody) {
        // A null result means the response could not be written to a file; the user sees a toast
        // and no update is checked.
        File file = WriteDiskUtil.writeResponseBodyToDisk(resBody);
        if (file == null) {
            ToastUtils.showShort(mContext, "更新文件下载失败");
            return;
        }
        try {
            IniReaderHasSection mIniReader = new IniReaderHasSection(file);
            String name = VersionUpgradeUtil.getStringData(mIniReader, "name");
            String updatecontent = VersionUpgradeUtil.getStringData(mIniReader, "updatecontent");
            String updatelink = VersionUpgradeUtil.getStringData(mIniReader, "updatelink");
            int version = VersionUpgradeUtil.getIntData(mIniReader, "version");
            int isforce = VersionUpgradeUtil.getIntData(mIniReader, "isforce");
            int currentversionCode = APPUtil.getVersionCode(mContext);
            // "version" holds a version the user chose to ignore, saved in the -1 case of the
            // dialog; for example, with 12 stored, a file saying 12 returns here, while 13 goes on
            // to initUpdate.
            if (SpUtils.getInt(mContext, "version") >= version) {
                return;
            }
            initUpdate(version, currentversionCode, isforce, name, updatecontent, updatelink);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private AlertView.Builder mBuilder;

    /**
     * Shows the dialog only when the advertised version is higher than the installed versionCode;
     * for example, 15 against 14 shows it and 14 against 14 does nothing.
     */
    public void initUpdate(int UptoDate, int currentversionCode, int isforce, String name, String updatecontent, String updatelink) {
        if (UptoDate > currentversionCode) {
            mBuilder = new AlertView.Builder();
            mBuilder.setMessage(updatecontent,"left");
            // Only when isforce is 0 does the dialog get an ignore button.
            if (isforce == 0)
                mBuilder.setCancelText(getString(R.string.ignore_));
            mBuilder.setContext(mContext)
                    .setTitle("检测更新")
                    .setStyle(AlertView.Style.Alert)
                    .setDestructive("确定")
                    .setOnItemClickListener((o, position1) -> {
                        // Position -1 saves the offered version so later checks in onSuccess skip
                        // it, and 0 starts the download.
                        switch (position1) {
                            case -1:
                                SpUtils.addInt(mContext, "version", UptoDate);
                                break;
                            case 0:
                                ServerBean serverPort = SpUtils.getServerPort(mContext);
                                // This address, built from the stored server host and port, is
                                // used only when updatelink is empty. Otherwise name is joined
                                // directly to updatelink, so that link must already end with a
                                // path separator.
                                String url = "http://" + serverPort.getServerUrl() + ":" + serverPort.getPort() + "/update/" + name;
                                if (!TextUtils.isEmpty(updatelink)) {
                                    bindService(updatelink + name);
                                } else {
                                    bindService(url);
                                    // Old APKs are removed only on the stored-server download
                                    // path, not when updatelink is used.
                                    APPUtil.removeOldApk(mContext);
                                }
                                break;

                        }
                    }).build().setCancelable(true).show();


        }
    }

    @Override
    public void onGetAdapSuccess(GetAdapBean getAdapBean) {

    }
}
