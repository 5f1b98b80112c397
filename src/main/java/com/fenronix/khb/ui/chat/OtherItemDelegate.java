/*
 * Renders messages not flagged as the user's own with the "other" row layout. It fills in the
 * optional time header, content and sender name the same way MineItemDelegate does, but leaves
 * touches on the content view unhandled.
 */
package com.fenronix.khb.ui.chat;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.adapter.base.ItemViewDelegate;
import com.fenronix.khb.ui.adapter.base.ViewHolder;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

public class OtherItemDelegate implements ItemViewDelegate<ChatMsg> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_other_list_item;
    }

    @Override
    public boolean isForViewType(ChatMsg item, int position) {
        return !item.isMine();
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
    }
}
