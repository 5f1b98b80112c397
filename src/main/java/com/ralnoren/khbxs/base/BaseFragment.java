package com.ralnoren.khbxs.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: mContext is the activity it is attached to.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
