/*
 * Shows the full transcript of one named conference record as text. onCreate reads the record name
 * from the Intent and asks the agent singleton for that record's entries. initView then appends
 * one block per entry to a single TextView and turns each block's header line grey.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenronix.khb.bean.ConfRecords;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.DateUtil;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.List;

public class RecordDetailActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.mTVContent)
    TextView tvContent;
    private List<ConfRecords> confRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        String name = getIntent().getStringExtra("name");
        ButterKnife.bind(this);
        // ButterKnife.bind has already run, so initView can write to tvContent; a null result is
        // checked there and leaves the text view as laid out.
        confRecords = KhbAgentManager.getInstance().getKhbAgent().getConfRecordsDetail(name);

        initHeadView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        if (confRecords != null) {
            for (int i = 0; i < confRecords.size(); i++) {
                // A new builder for each entry, so the span offsets below count from the start of
                // that entry's block.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(DateUtil.getDateFromMillis(confRecords.get(i).getCreateTime()));
                ssb.append("\t\t");
                ssb.append(confRecords.get(i).getUserNickName());
                ssb.append("\n");
                // With both texts present the block is original, newline, translation, blank line;
                // with only one present it is that text then a blank line; with neither, only the
                // header line remains.
                if (!TextUtils.isEmpty(confRecords.get(i).getOriginalContent())) {
                    ssb.append(confRecords.get(i).getOriginalContent());
                    ssb.append(TextUtils.isEmpty(confRecords.get(i).getTransContent()) ? "\n\n" : "\n");
                }
                if (!TextUtils.isEmpty(confRecords.get(i).getTransContent())) {
                    ssb.append(confRecords.get(i).getTransContent());
                    ssb.append("\n\n");
                }
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
                // Grey covers the header from 0 up to the first newline: a 16-character date, two
                // tabs and a 3-character nickname give offsets 0 to 21. A newline inside the
                // nickname would end the span early.
                ssb.setSpan(span, 0, ssb.toString().indexOf("\n"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.append(ssb);
            }

        }
    }

    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.record_))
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
}
