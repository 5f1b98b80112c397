/*
 * Lists the documents already shared in the meeting. Each refresh reads Holder's document list and
 * shows every entry by its file name. A pick goes to the listener, if one is set.
 */
package com.fenronix.khb.ui.host.share;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.DocShare;

import java.util.List;

/**
 * Picks one of the documents already shared in the meeting.
 */
public class DocListDialogFragment extends BaseDocListDialogFragment<DocShare> {
    private DocItemClickListener mListener;

    public void setOnDocItemClickListener(DocItemClickListener listener) {
        mListener = listener;
    }

    @Override
    String title() {
        return getString(R.string.khb_doc_list);
    }

    @Override
    List<DocShare> items() {
        return Holder.getInstance().getDocList();
    }

    @Override
    String name(DocShare item) {
        return item.getFilename();
    }

    @Override
    void onPick(int position, DocShare item) {
        // With no listener set, a pick only closes the dialog.
        if (mListener != null) {
            mListener.onItemClick(position, item);
        }
    }

    public interface DocItemClickListener {
        void onItemClick(int position, DocShare docShare);
    }
}
