/*
 * Runs the About settings screen: it shows the installed version name, opens the feedback screen,
 * offers an SMS recommendation sheet, hands a fixed web address to a VIEW intent, and starts a
 * version check. The check begins with a click that calls CommonPresenter, which was built with
 * this activity as its GetCheckVersionView. The reply is handled by onSuccess or onError below.
 * onSuccess writes the response body to a file, reads it as an ini file and passes its values to
 * initUpdate. initUpdate compares version codes and shows either an up-to-date notice or an update
 * dialog that can start a download through bindService.
 */
package com.ralnoren.khbxs.ui.setting.item.about;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.presenter.CommonPresenter;
import com.ralnoren.khbxs.utils.APPUtil;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.CommonUtils;
import com.ralnoren.khbxs.utils.IniReaderHasSection;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.utils.VersionUpgradeUtil;
import com.ralnoren.khbxs.utils.WriteDiskUtil;
import com.ralnoren.khbxs.view.common.GetCheckVersionView;
import com.ralnoren.khbxs.widget.AlertView.AlertView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 关于的acivity
 */

public class AboutActivity extends BaseActivity implements GetCheckVersionView {
    @BindView(R.id.ll_send_call_back)
    LinearLayout llSendCallBack;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * Created in onCreate with this activity as its view; used only when the check-version row is
     * clicked.
     */
    private CommonPresenter checkVersionPresenter;
    private ProgressDialog progressDialog;
    private String apkname;
    private int versionName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_see_from)
    LinearLayout llSeeFrom;
    private VersionUpgradeUtil mUpgradeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        // Binding must come after setContentView so the views exist in the layout. It must also
        // come before initHeaderView and the tvVersion call, which would otherwise touch null
        // fields.
        ButterKnife.bind(this);
        initHeaderView();
        tvVersion.setText(CommonUtils.getVersionName(mContext));
        checkVersionPresenter = new CommonPresenter(this);
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.about))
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
     * One handler serves all five rows, and each row is told apart by its view id.
     */
    @OnClick({R.id.ll_send_call_back, R.id.ll_recommend, R.id.ll_score, R.id.ll_see_from, R.id.ll_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send_call_back:
                Intent intent = new Intent(mContext, AboutCallBackActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_recommend:
                popupSendRecommend();
                break;
            case R.id.ll_score:
                break;
            case R.id.ll_see_from:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.meeting-app.example");
                intent1.setData(content_url);
                startActivity(intent1);
                break;
            case R.id.ll_check_version:
                // Sends the saved login token with the check request; the answer is handled by
                // onSuccess or onError.
                checkVersionPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));
                break;
        }
    }

    /**
     * Shows an action sheet with a cancel entry and one send-message entry; the listener acts only
     * on position 0.
     */
    private void popupSendRecommend() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.send_short_msg))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            CommonUtils.sendSms(mContext, "", getString(R.string.long_text_7));
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onSuccess(ResponseBody response) {
        // A null file means writing the body to disk did not succeed, so the method shows a
        // download-failed toast and stops before any parsing.
        File file = WriteDiskUtil.writeResponseBodyToDisk(response);
        if (file == null) {
            ToastUtils.showShort(mContext, "更新文件下载失败");
            return;
        }
        // All keys are read from the same ini object. An IOException while reading reaches the
        // catch, which shows a parse-failed toast instead of a dialog.
        try {
            // 创建 ini 文件读取对象
            IniReaderHasSection iniReaderHasSection = new IniReaderHasSection(file);
            // 取出安装包文件名
            String name = VersionUpgradeUtil.getStringData(iniReaderHasSection, "name");
            // 取出软件更新内容
            String updatecontent = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatecontent");
            String updatelink = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatelink");
            // 取出版本号
            int version = VersionUpgradeUtil.getIntData(iniReaderHasSection, "version");
            int isforce = VersionUpgradeUtil.getIntData(iniReaderHasSection, "isforce");
            // Compares the file's version with the installed version code. For example, 12 against
            // 11 leads to the update dialog, while 11 against 11 leads to the up-to-date notice.
            initUpdate(version, APPUtil.getVersionCode(mContext),
                    isforce, name, updatecontent, updatelink);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "更新文件解析失败");
        }
    }

    /**
     * Builds one dialog in two stages. The message and click action depend on whether the offered
     * code is newer, and the buttons depend on the force flag. The shared title, style and confirm
     * button are set last.
     */
    public void initUpdate(int versionCode, int installedVersionCode, int isForceUpdateFlag,
                           String name, String updateContent, String soucrcePath) {
        AlertView.Builder builder = new AlertView.Builder();
        if (versionCode <= installedVersionCode) {
            builder.setMessage("已是最新版本")
                    .setOnItemClickListener((o, position) -> {
                    });
        } else {
            builder.setMessage(updateContent, "left")
                    .setOnItemClickListener((o, position) -> {
                        switch (position) {
                            case 0:
                                // When isBindService is already true, a second tap only shows the
                                // downloading toast and returns without binding again.
                                if (isBindService) {
                                    ToastUtils.showLong(mContext, "正在下载安装包");
                                    return;
                                }
                                ServerBean serverPort = SpUtils.getServerPort(mContext);
                                // The fallback address joins http, the saved server url, a colon,
                                // the saved port, "/update/" and the package name from the ini
                                // file.
                                String path = "http://" + serverPort.getServerUrl() + ":"
                                        + serverPort.getPort() + "/update/" + name;
                                // A non-empty updatelink takes priority: updatelink "L/" with name
                                // "app.apk" gives "L/app.apk". Only the server-path branch calls
                                // removeOldApk.
                                if (!TextUtils.isEmpty(soucrcePath)) {
                                    bindService(soucrcePath + name);
                                } else {
                                    bindService(path);
                                    APPUtil.removeOldApk(mContext);
                                }
                                break;
                        }
                    });
        }
        // Only isforce 0 adds a cancel button; a value of 1, or any other value, leaves just the
        // confirm button.
        if (isForceUpdateFlag == 0) {
            builder.setCancelText(getString(R.string.cancel_));
        }
        builder.setContext(mContext)
                .setTitle("检测更新")
                .setStyle(AlertView.Style.Alert)
                .setDestructive("确定")
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onError(String error) {
        // Shows the presenter's error text as a short toast.
        ToastUtils.showShort(mContext, error);
    }

}
