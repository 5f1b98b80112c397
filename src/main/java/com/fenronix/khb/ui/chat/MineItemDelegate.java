/*
 * Renders chat messages flagged as the user's own with the "mine" row layout. The timestamp header
 * appears only when the message asks for it, and its label comes from ChatTimeUtils.
 */
package com.fenronix.khb.ui.chat;

import android.content.Context;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.adapter.base.ItemViewDelegate;
import com.fenronix.khb.ui.adapter.base.ViewHolder;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

public class MineItemDelegate implements ItemViewDelegate<ChatMsg> {
    private Context mContext;

    public MineItemDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_mine_list_item;
    }

    @Override
    public boolean isForViewType(ChatMsg item, int position) {
        // Together with OtherItemDelegate's negated check, each message matches exactly one of the
        // two delegates.
        return item.isMine();
    }

    @Override
    public void convert(ViewHolder holder, ChatMsg chatMsg, int position) {
        if (chatMsg.isShowTime()) {
            holder.setVisible(R.id.chat_time, true);
            String time = ChatTimeUtils.getTimeStr(chatMsg.getTime());
            holder.setText(R.id.chat_time, time);
        } else {
            holder.setVisible(R.id.chat_time, false);
        }
        holder.setText(R.id.content, chatMsg.getContent());
        holder.setText(R.id.user_name, chatMsg.getName());

        // Returning true consumes every touch on the message bubble, so those touches stop at the
        // content view and do not travel further.
        holder.getView(R.id.content).setOnTouchListener((v,e) -> {
            return true;
        });
    }
}
