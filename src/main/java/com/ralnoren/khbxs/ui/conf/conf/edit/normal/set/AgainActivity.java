/*
 * Lets the user pick one of five rows, marked by showing only that row's check image, and returns
 * the chosen zero-based index to the caller. The starting choice comes from the int extra
 * "option", default 0. Rows are numbered 1 to 5 while the stored and returned option is 0 to 4,
 * and setFlag converts between them. The right header button returns the index under "option" with
 * result code 0. The left button finishes through AppManager without setting any result.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AgainActivity extends BaseActivity {

    /**
     * The value 0 equals Activity.RESULT_CANCELED, so the caller cannot tell a confirmed choice by
     * the code alone. It has to check for the returned "option" extra.
     */
    private static final int RESULT_FINISH = 0;
    @BindView(R.id.activity_set_conf_fragment_again)
    LinearLayout activitySetConfFragmentAgain;
    /**
     * Zero-based index of the selected row. setFlag keeps it in step with the visible check image,
     * and it is what the confirm button returns.
     */
    private int currentOption;

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.flag_1)
    ImageView flag1;
    @BindView(R.id.ll_time_1)
    LinearLayout llTime1;
    @BindView(R.id.flag_2)
    ImageView flag2;
    @BindView(R.id.ll_time_2)
    LinearLayout llTime2;
    @BindView(R.id.flag_3)
    ImageView flag3;
    @BindView(R.id.ll_time_3)
    LinearLayout llTime3;
    @BindView(R.id.flag_4)
    ImageView flag4;
    @BindView(R.id.ll_time_4)
    LinearLayout llTime4;
    @BindView(R.id.flag_5)
    ImageView flag5;
    @BindView(R.id.ll_time_5)
    LinearLayout llTime5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment_again);
        // Binding must follow setContentView because views are looked up from the decor view.
        // initData must follow binding because it touches the flag images.
        ButterKnife.bind(this);
        initHeaderView();
        initData();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.repeat_))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Leaves without calling setResult, so the caller gets RESULT_CANCELED and
                        // no data.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        // Returns under the same key it reads in initData, so the caller can pass
                        // the result straight back in on the next visit.
                        intent.putExtra("option", currentOption);
                        setResult(RESULT_FINISH, intent);
                        finish();
                    }
                });
    }

    private void initData() {
        // The extra is zero-based and setFlag takes 1 to 5, hence the +1. For example, option 2
        // becomes setFlag(3), which shows flag3. Values outside 0 to 4 reach setFlag's default,
        // leaving currentOption at 0 and the images as the layout set them.
        setFlag(getIntent().getIntExtra("option", 0) + 1);
    }

    @OnClick({R.id.ll_time_1, R.id.ll_time_2, R.id.ll_time_3, R.id.ll_time_4, R.id.ll_time_5})
    public void onViewClicked(View view) {
        // Maps each row id to its 1-based position. Any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_time_1:
                setFlag(1);
                break;
            case R.id.ll_time_2:
                setFlag(2);
                break;
            case R.id.ll_time_3:
                setFlag(3);
                break;
            case R.id.ll_time_4:
                setFlag(4);
                break;
            case R.id.ll_time_5:
                setFlag(5);
                break;
            default:
                break;
        }
    }

    /**
     * Stores flag minus 1 and makes the matching image VISIBLE and the other four GONE, so after
     * any call with 1 to 5 exactly one check shows. Other values change nothing.
     */
    private void setFlag(int flag) {
        switch (flag) {
            case 1:
                currentOption = 0;
                flag1.setVisibility(View.VISIBLE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);
                break;
            case 2:
                currentOption = 1;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.VISIBLE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);
                break;
            case 3:
                currentOption = 2;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.VISIBLE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.GONE);
                break;
            case 4:
                currentOption = 3;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.VISIBLE);
                flag5.setVisibility(View.GONE);
                break;
            case 5:
                currentOption = 4;
                flag1.setVisibility(View.GONE);
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
                flag5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
