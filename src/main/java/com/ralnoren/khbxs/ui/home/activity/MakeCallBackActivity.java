/*
 * A form screen that collects a name, phone number, company and free-text remark and submits them
 * through CompanyPresenter, with this activity acting as the SubmitInfoView that receives the
 * outcome. onCreate binds the views, creates the presenter and shows the form. Text watchers warn
 * about over-long input as the user types, and the submit tap validates the fields before the
 * presenter is called. A successful result swaps the form for a success image, while an error only
 * shows a toast and leaves the form filled in for another try.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.SubmitInfoView;
import com.ralnoren.khbxs.ui.home.bean.SubmitResultBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.CommonUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MakeCallBackActivity extends BaseActivity implements SubmitInfoView{

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.input_phone)
    EditText mInputPhone;
    @BindView(R.id.input_company)
    EditText mInputCompany;
    @BindView(R.id.input_other)
    EditText mInputOther;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.normal_layout)
    LinearLayout mNormalLayout;
    @BindView(R.id.iv_success)
    ImageView mIvSuccess;

    /**
     * Created in onCreate with this activity passed in as the view, so the presenter reports back
     * through onSubmitInfoSuccess or onError.
     */
    private CompanyPresenter mSubmitPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_call_back);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout. It must also precede initView and updateLayout, which dereference those
        // fields.
        ButterKnife.bind(this);
        mSubmitPresenter = new CompanyPresenter(this);
        initView();
        // Starts in the form state, with the form visible and the success image gone.
        updateLayout(false);
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.make_call_back))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The header's back action closes the screen through AppManager instead of
                        // calling finish here.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        mInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns and does not cut the text. Example: a name that trims to 12
                // characters is over 8, so the toast repeats on each edit while it stays over 8,
                // and it can still be submitted.
                if(mInputName.getText().toString().trim().length()>8){
                    ToastUtils.showShort(MakeCallBackActivity.this,getString(R.string.name_cannot_too_long));
                }
            }
        });
        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires past 11 trimmed characters. The phone number is actually
                // checked at submit by CommonUtils.isMobileNO.
                if(mInputPhone.getText().toString().trim().length()>11){
                    ToastUtils.showShort(MakeCallBackActivity.this,getString(R.string.mobile_phont_incorrect));
                }

            }
        });

        mInputCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 8-character warning as the name field, and the company text is not
                // shortened either.
                if(mInputCompany.getText().toString().trim().length()>8){
                    ToastUtils.showShort(MakeCallBackActivity.this,getString(R.string.company_cannot_too_long));
                }

            }
        });
    }



    @OnClick(R.id.submit)
    public void onViewClicked() {
        // All four values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String name = mInputName.getText().toString().trim();
        String num = mInputPhone.getText().toString().trim();
        String company = mInputCompany.getText().toString().trim();
        String remark = mInputOther.getText().toString().trim();
        // Checks run in the order name, phone, company. The first failure shows its toast and
        // returns, so one tap gives at most one message. The remark is optional and never checked.
        if (name.length() == 0) {
            ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.name_not_null));
            return;
        }

        if (!CommonUtils.isMobileNO(num)) {
            ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.please_input_certain_phoneoraccount));
            return;
        }
        if (company.length() == 0) {
            ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.department_name_not_null));
            return;
        }
        // The token is read from SpUtils at the moment of submitting, not cached in a field.
        String token= SpUtils.getToken(MakeCallBackActivity.this);
        // The empty string and 49 are passed exactly as written, alongside the four form values.
        mSubmitPresenter.submitInfo(token, name, "", num, company, 49, remark);
    }

    @Override
    public void onSubmitInfoSuccess(SubmitResultBean bean) {
        // The returned bean is not read. Any success simply switches to the success layout.
        updateLayout(true);
    }

    @Override
    public void onError(String error) {
        // The error text passed in is ignored and a fixed failure message is shown, with the form
        // left as it was.
        ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.submit_failure));
    }

    /**
     * Exactly one of the two views is visible at a time. GONE is used so the hidden one takes no
     * space in the layout.
     */
    private void updateLayout(boolean isSuccess){
        if(isSuccess){
            mNormalLayout.setVisibility(View.GONE);
            mIvSuccess.setVisibility(View.VISIBLE);
        }else{
            mNormalLayout.setVisibility(View.VISIBLE);
            mIvSuccess.setVisibility(View.GONE);
        }
    }
}
