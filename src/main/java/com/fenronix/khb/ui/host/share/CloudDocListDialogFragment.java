/*
 * Lists the documents of this client's cloud space, taken from Holder's cloud document list. Each
 * show registers the fragment on EventBus and sends the request for the space's documents; every
 * CLOUD_SYNC_MSG then rebuilds the list from Holder, and onDestroyView unregisters the fragment. A
 * pick goes to the listener set with setOnDocItemClickListener, if any.
 */
package com.fenronix.khb.ui.host.share;

import android.support.v4.app.FragmentManager;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.MessageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Picks a document of the own cloud space. Showing it asks the server for the current list, which
 * arrives as NormalMsg 20487 and refreshes the dialog.
 */
public class CloudDocListDialogFragment extends BaseDocListDialogFragment<CloudDoc> {
    private CloudDocItemClickListener mListener;

    public void setOnDocItemClickListener(CloudDocItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // EventBus rejects a second registration of the same subscriber, so a repeated show checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Until the reply arrives, the list shows whatever Holder already holds.
        InstructManager.GetPersonalSpaceDoc();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudDocList(NormalMsg msg) {
        if (msg.getMsgType() == MessageType.CLOUD_SYNC_MSG) {
            // Before the dialog's view exists, refresh returns without effect.
            refresh();
        }
    }

    @Override
    String title() {
        return getString(R.string.khb_cloud_doc_list);
    }

    @Override
    List<CloudDoc> items() {
        return Holder.getInstance().getCloudDocList();
    }

    @Override
    String name(CloudDoc item) {
        return item.getFileName();
    }

    @Override
    void onPick(int position, CloudDoc item) {
        // With no listener set, a pick only closes the dialog.
        if (mListener != null) {
            mListener.onItemClick(position, item);
        }
    }

    public interface CloudDocItemClickListener {
        void onItemClick(int position, CloudDoc docShare);
    }
}
