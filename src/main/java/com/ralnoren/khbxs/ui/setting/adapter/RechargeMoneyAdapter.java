package com.ralnoren.khbxs.ui.setting.adapter;

import android.content.Context;

import com.ralnoren.khbxs.ui.home.adapter.RechargeRateAdapter;

import java.util.List;

/**
 * The amounts to top up: one cell for each entry of the list, shown as the traffic amounts are.
 */
public class RechargeMoneyAdapter extends RechargeRateAdapter {

    public RechargeMoneyAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
