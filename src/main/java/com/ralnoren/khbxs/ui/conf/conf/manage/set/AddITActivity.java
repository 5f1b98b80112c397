package com.ralnoren.khbxs.ui.conf.conf.manage.set;

import android.os.Bundle;

import com.ralnoren.khbxs.R;

/**
 * Adds the IT assistant (or seewo board) account number "number" (flag "IT") as a company member;
 * its name starts as the assistant's.
 */
public class AddITActivity extends AddMemberActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (etNickname.getText().length() == 0) {
            etNickname.setText(getString(R.string.it_assistant, getIntent().getIntExtra("number", 0)));
        }
    }
}
