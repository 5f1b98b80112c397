/*
 * Handles entering and ending a conference on top of the inherited conference callbacks. A zero
 * join result initialises conference state in Holder; any other result is reported to the
 * ConfAgent on the UI thread. When a conference ends, the UI thread reports result 0,
 * reinitialises the local user's video data, applies any pending nickname and opens KhbActivity.
 */
package com.fenronix.callbackimp.confimpl;

import android.content.Context;
import android.content.Intent;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.utils.KhbLog;

public class ConfCallbackImpl extends ConfInfoCallback {

    /**
     * Last join result seen by onEnterConf, which is synchronized so concurrent calls cannot
     * interleave the write with the check.
     */
    private int joinResult;

    public ConfCallbackImpl(ConfAgent mConfAgent) {
        this.mConfAgent = mConfAgent;
    }


    @Override
    public synchronized void onEnterConf(final long confId, long timeStamp, String confDesc, int joinResult) {

        KhbLog.e("onEnterConf confId =" + confId + " confDesc =" + confDesc + " joinResult =" + joinResult + " time="+timeStamp);

        this.joinResult = joinResult;

        if (this.joinResult == 0) {
            KhbLog.e("conf start init conf");
            initConf(confId);

        } else {
            final int postedResult = this.joinResult;
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    // Uses the value captured when the action is posted, so a later
                    // onEnterConf does not change the dispatched value.
                    mConfAgent.dispatchEnterConfMsg(postedResult);
                }
            });
        }
    }




    @Override
    public void onConfEnd(long confId) {

        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                mConfAgent.dispatchEnterConfMsg(0);
                initSelfVd();
                startConfActivity();
            }
        });

    }

    private void initConf(long confId) {
        Holder.getInstance().initConf(confId);
    }

    private void initSelfVd() {
        Holder.getInstance().initSelfVd();
        // A pending nickname is applied once and then cleared, so a later conference end does not
        // apply it again; an empty string means none is pending.
        if (mConfAgent != null && !"".equals(mConfAgent.confNickName)) {
            Holder.getInstance().getSelf().setNickName(mConfAgent.confNickName);
            mConfAgent.confNickName = "";
        }
    }

    private void startConfActivity() {
        Context context = Holder.getInstance().getContext();
        Intent intent = new Intent(context, KhbActivity.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @Deprecated
    public void OnGetConfList(String confList) {

    }



}
