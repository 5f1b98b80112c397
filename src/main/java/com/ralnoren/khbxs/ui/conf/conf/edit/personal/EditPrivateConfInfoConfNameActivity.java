/*
 * Lets the user type a room name and hands it back to the caller. The "type" extra chooses the
 * header title, and the current name arrives under "name". Save returns the trimmed text under
 * "name" with result code 0; cancel finishes without setting a result.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class EditPrivateConfInfoConfNameActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info_conf_name);
        ButterKnife.bind(this);
        // A missing extra gives 0, which selects the conf_home_name title.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }


    private void initView() {
        headerView.setHeader(getString(type == 0 ? R.string.conf_home_name : R.string
                .the_name_of_the_studio))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        // The text can be empty. In meeting mode the caller then falls back to the
                        // bean's stored name when it sends.
                        intent.putExtra("name", etName.getText().toString().trim());
                        setResult(0, intent);
                        AppManager.getAppManager().finishActivity();
                    }
                });
        String name = getIntent().getStringExtra("name");
        // The current name is shown only as a hint, so the field starts empty and an untouched
        // save returns "".
        etName.setHint(name);
    }

}
