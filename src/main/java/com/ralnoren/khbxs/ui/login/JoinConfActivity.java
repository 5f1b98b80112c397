package com.ralnoren.khbxs.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.confid.ConfIdBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.CommonUtils;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.LogUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.EditView.AutoDeleteEditText;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;
import com.ralnoren.khbxs.widget.Item.NormalButton;
import com.ralnoren.khbxs.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khbxs.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Form screen for joining a conference or, when the type extra is 1, watching a live room; the
 * type switches the title, hints and labels. Two text watchers keep mCurrentName and
 * mCurrentConfId up to date, and they enable the join button only when the id is non-zero and the
 * name is non-empty. On every resume, previously used ids are reloaded from LitePal, either for
 * the saved user or under userId "-1" when no flag extra was given. The ids are deduplicated and
 * offered in a picker that fills the id field. Joining passes the name, the id and the trimmed
 * password to the agent manager.
 */
public class JoinConfActivity extends BaseActivity {

    private static final int num = 123;
    @BindView(R.id.edit_name)
    AutoDeleteEditText editName;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.btn_join_conf)
    NormalButton btnJoinConf;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.iv_old_id)
    ImageView ivOldId;
    @BindView(R.id.open_voice)
    ChooseNormalItemView openVoice;
    @BindView(R.id.open_camera)
    ChooseNormalItemView openCamera;

    /**
     * Trimmed display name; empty while the name field is empty or holds only spaces.
     */
    private String mCurrentName;
    /**
     * Parsed conference id; 0 means nothing valid was entered, and it keeps the join button
     * disabled.
     */
    private long mCurrentConfId;
    private String mCurrentConfPassword;
    /**
     * Read once in onCreate before initHeaderView, which branches on it for every label.
     */
    private int mType;

    private OptionsPickerView pvTextSizeOptions;

    /**
     * Only its nullness is used: null selects the "-1" history bucket, and non-null selects the
     * logged-in user's uid.
     */
    private String isLogin;
    /**
     * Distinct past ids shown by the picker. It is refilled in place, so each popup reads the
     * latest contents.
     */
    private List<String> oldIdList = new ArrayList<>();

    /**
     * Starting at empty and 0 makes the enable check false until both inputs are filled.
     */
    public JoinConfActivity() {
        mCurrentName = "";
        mCurrentConfId = 0;
        mCurrentConfPassword = "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_conf);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        mType = getIntent().getIntExtra("type", 0);            // 0入会 1直播
        initHeaderView();
        isLogin = getIntent().getStringExtra("flag");         //判断是从哪里进入join——conf界面的
        editName.getmEdit().setHint(getString(R.string.nickname_not_null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the history reflects the database each
        // time the screen comes back to the front.
        initOldList();
    }

    private void checkConfServer() {
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            KhbAgentManager.getInstance().login();
        }
    }

    private void initOldList() {
        List<ConfIdBean> tempOldIdList;
        if (isLogin == null) {
            // Without a flag extra the history is read under the fixed userId "-1"; otherwise it
            // is read under the stored user's uid.
            tempOldIdList = DataSupport.where("userId = ?", "-1").find(ConfIdBean.class);
        } else {
            tempOldIdList = DataSupport.where("userId = ?", SpUtils.getUserInfo(mContext).getUid()).find(ConfIdBean.class);
        }
        LogUtils.e(tempOldIdList.size() + "===");
        // The set drops repeats, so rows with ids 100, 200 and 100 give two entries. Set iteration
        // order is unspecified, so the picker order need not match the saved order.
        HashSet<String> strings = new HashSet<>();
        for (int i = 0; i < tempOldIdList.size(); i++) {
            strings.add(tempOldIdList.get(i).getConfId());
        }
        // Cleared first so that repeated resumes do not append the same ids again.
        oldIdList.clear();
        for (String s : strings) {
            oldIdList.add(s);
        }
        // Hiding the icon when the history is empty keeps the picker from being opened with no
        // items.
        if (oldIdList.size() == 0) {
            ivOldId.setVisibility(View.GONE);
        } else {
            ivOldId.setVisibility(View.VISIBLE);
        }

    }

    private void initHeaderView() {
        headerView.setHeader(mType == 1 ? getString(R.string.watch_the_live) : getString(R.string.join_conf))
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
        etInputContent.setHint(getString(mType == 1 ? R.string.living_room_id : R.string.conf_id));
        etInputPassword.setHint(mType == 1 ? getString(R.string.living_room_pwd) : "进会密码");
        btnJoinConf.getmButton().setText(mType == 1 ? getString(R.string.watch_the_live) : getString(R.string.join_conf));
        openVoice.setmTvName(getString(mType == 1 ? R.string.join_living_open_voice : R.string.open_video_before_join_conf));
        openCamera.setmTvName(getString(mType == 1 ? R.string.join_living_open_canmera : R.string.open_camera_before_join_conf));

        // The name watcher applies the same enable rule as the id watcher, so whichever field
        // changed last decides the button state.
        editName.addTextChangedListener(new AutoDeleteEditText.AutoTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A name of only spaces trims to empty and so disables join.
                if (editable.length() != 0)
                    mCurrentName = editable.toString().trim();
                else
                    mCurrentName = "";
                if (mCurrentConfId != 0 && mCurrentName.length() != 0) {
                    btnJoinConf.setEnable(true);
                } else {
                    btnJoinConf.setEnable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is not a number, or is outside the long range, resets the id to 0,
                // disables Join and shows a toast.
                try {
                    if (editable.length() != 0) {
                        // After trimming, " 1234 " parses to 1234 and enables join if a name
                        // exists. "0" parses to 0 and disables join without a toast. "-5" parses
                        // and counts as a valid id.
                        mCurrentConfId = Long.parseLong(editable.toString().trim());
                    } else {
                        mCurrentConfId = 0;
                    }
                    // 会议号不能为0
                    if (mCurrentConfId != 0 && mCurrentName.length() != 0) {
                        btnJoinConf.setEnable(true);
                    } else {
                        btnJoinConf.setEnable(false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mCurrentConfId = 0;
                    btnJoinConf.setEnable(false);
                    ToastUtils.showShort(mContext, getString(R.string.cant_vaild_conf_number));
                }
                // Every change to the id, including a pick from history, clears the password, so a
                // password never carries over to a different id.
                etInputPassword.setText("");
            }
        });
        // Starts disabled because the id is still 0 at this point.
        btnJoinConf.setEnable(false);
        // Prefills the name with the stored nickname.
        mCurrentName = SpUtils.getUserInfo(mContext).getNickname();
        editName.getmEdit().setText(mCurrentName);
    }

    @OnClick({R.id.btn_join_conf, R.id.iv_old_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_conf:
                // The password is read at click time rather than tracked by a watcher.
                mCurrentConfPassword = etInputPassword.getText().toString().trim();
                KhbAgentManager.getInstance().enterConf(mContext, mCurrentName, mCurrentConfId, mCurrentConfPassword);
                break;
            case R.id.iv_old_id:
                popupOldId();
                // Hides the keyboard so it does not sit over the picker.
                CommonUtils.hideKeyboard(mContext, etInputContent);
                break;
        }
    }

    /**
     * A new picker is built on each tap and kept in a field so that the custom layout's buttons
     * can reach it.
     */
    private void popupOldId() {
        //条件选择器初始化
        pvTextSizeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // options1 indexes oldIdList, the single column given to setPicker. Setting the text
            // runs the id watcher, which parses the id and clears the password.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                etInputContent.setText(oldIdList.get(options1));
            }
        })
                .setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons, so submit has to call
                        // returnData itself before dismissing.
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvTitle.setText("");
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to onOptionsSelect above.
                                pvTextSizeOptions.returnData();
                                pvTextSizeOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTextSizeOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        // This is the same list object that initOldList refills; it is set after build and before
        // show.
        pvTextSizeOptions.setPicker(oldIdList);
        pvTextSizeOptions.show();
    }
}
