/*
 * Shows the stored user info and lets the user change the face and the nickname. onResume reloads
 * every field from SpUtils, so a nickname saved on the name screen shows on return. Tapping the
 * face area opens an image picker. The picked content is copied to a cache file, which is then
 * uploaded through UserInfoPresenter. On success the returned face is stored and shown.
 */
package com.ralnoren.khbxs.ui.setting.item.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ImageBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.UserInfoPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.PictrueUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.userinfo.UploadImageView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The stored user info: face (a picked image is uploaded as the new face), nickname (edited in
 * UserInfoNameActivity), mobile, email and company.
 */
public class UserInfoDetailsActivity extends BaseActivity implements View.OnClickListener, UploadImageView {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    private ImageView ivHeader;
    private NormalItemView niNickname;
    private NormalItemView niMobile;
    private NormalItemView niEmail;
    private NormalItemView niCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_details);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.user_info))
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
        ivHeader = findViewById(R.id.iv_header);
        niNickname = findViewById(R.id.ni_nickname);
        niMobile = findViewById(R.id.ni_mobile);
        niEmail = findViewById(R.id.ni_email);
        niCompany = findViewById(R.id.ni_company);
        findViewById(R.id.ll_header).setOnClickListener(this);
        niNickname.setOnClickListener(this);
    }

    /**
     * Reloaded on every resume rather than in onCreate, so edits stored by other screens appear
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        niNickname.setTvSubName(userInfo.getNickname());
        niMobile.setTvSubName(userInfo.getMobile());
        niEmail.setTvSubName(userInfo.getEmail());
        niCompany.setTvSubName(userInfo.getCompany_name());
        showFace(userInfo.getFace());
    }

    /**
     * The stored face is turned into a loadable address by PictrueUtils. The default header icon
     * shows until the image loads or when it can't be loaded.
     */
    private void showFace(String face) {
        Glide.with(mContext).load(PictrueUtils.getImageUrl(face))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.ni_nickname:
                startActivity(new Intent(mContext, UserInfoNameActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick and a result without a Uri all leave the current face
        // unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Always the same cache file, so each pick overwrites the previous copy.
        File image = new File(getCacheDir(), "face.jpg");
        // Both streams are closed by try-with-resources. openInputStream can return null, and the
        // resulting NullPointerException is caught below like an I/O error.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            // On a failed copy nothing is uploaded and the old face stays.
            ToastUtils.showShort(mContext, getString(R.string.upload_failed));
            return;
        }
        // Upload starts only after the copy has finished and the streams are closed, so the whole
        // file is sent.
        new UserInfoPresenter(mContext, this).uploadImage(SpUtils.getToken(mContext), image);
    }

    @Override
    public void onUploadImageSuccess(ImageBean imageBean) {
        // Stored before it is shown, so the next onResume also loads the new face.
        SpUtils.saveUserInfo(mContext, "face", imageBean.getFace());
        showFace(imageBean.getFace());
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
