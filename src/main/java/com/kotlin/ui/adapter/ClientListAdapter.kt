/*
 * Adapts the Holder's client list to a grouped RecyclerView, where each client is a group with a
 * header row and one child row per video device, and no footer. Counts and bindings read Holder on
 * every call, so the owner must call changeDataSet after the data changes for the rows to match.
 * Headers show the client's initial, name, self/chair/sharing marks, sound state and default video
 * device. Children show each device's live tag and state icon.
 */
package com.kotlin.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.type.SoundStateEnum
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder
import com.fenronix.khb.utils.FirstLetterUtils

class ClientListAdapter(context: Context): GroupedRecyclerViewAdapter(context) {
    private val mHolder:Holder

    init {
        mHolder = Holder.getInstance();
    }



    override fun getGroupCount(): Int {
        // The group count and order come straight from Holder, so group position N is Holder
        // client N.
        return mHolder.clientListSize;
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        var client = mHolder.getClient(groupPosition);
        return client.vdSize;
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true;
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_client_layout;
    }

    override fun getFooterLayout(viewType: Int): Int {
        // Paired with hasFooter returning false for every group.
        return 0;
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_vd_layout;
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false;
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        var client = mHolder.getClient(groupPosition);

        if(client != null){
            // The label is derived from the nickname's first character; getFirstLabel handles the
            // empty and unmapped cases.
            holder.setText(R.id.first_letter, getFirstLabel(client.nickName!!));
            holder.setText(R.id.client_name, client.nickName)

            holder.setVisible(R.id.client_mark, mHolder.isSelf(client.id));
            holder.setVisible(R.id.chair_remark, mHolder.isChair(client.id));
            holder.setVisible(R.id.share_remark, mHolder.isSharing(client.id));
            // Only NORMAL shows the not-opened sound icon, and every other state shows the opened
            // icon.
            if(client.getSoundState() == SoundStateEnum.NORMAL){
                holder.setBackgroundRes(R.id.sound, R.mipmap.sound_no_opened)
            }else{
                holder.setBackgroundRes(R.id.sound, R.mipmap.sound_opened)
            }

            // 默认视频设备状态;
            var vd = client.defaultVd;
            if(vd == null){
                // With no default device, the icon is cleared and the live tag hidden. Both are
                // set explicitly because recycled holders keep the previous client's state.
                holder.setBackgroundDrable(R.id.video_device, 0);
                holder.setVisible(R.id.live_tag, false);
            }else{
                // The live tag marks the client whose default device is the one currently live in
                // Holder.
                if(vd.id == Holder.getInstance().currentLiveVdId){
                    holder.setVisible(R.id.live_tag, true);
                }else{
                    holder.setVisible(R.id.live_tag, false);
                }
                // Disabled takes priority over opened, so a disabled device shows the disabled
                // icon even when isOpened is true.
                if(vd.isDisable){
                    holder.setBackgroundRes(R.id.video_device, R.mipmap.vdieo_disable);
                }else if(vd.isOpened){
                    holder.setBackgroundRes(R.id.video_device, R.mipmap.video_opened) ;
                }else{
                    holder.setBackgroundRes(R.id.video_device, R.mipmap.video_no_opened) ;
                }
            }


        }

    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
    }
   override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        var client = mHolder.getClient(groupPosition);

        if(client == null){
            return;
        }
        var vd = client.getVd(childPosition);
        if(vd == null){
            return;
        }
       // Devices whose id contains this marker text are hidden with GONE but still counted by
       // getChildrenCount, so child positions stay aligned with Holder. The VISIBLE branch
       // restores rows recycled from a hidden one.
       if(vd.id!!.contains("桌面")){
           holder.itemView.visibility = View.GONE;
       }else{
           holder.itemView.visibility = View.VISIBLE;
       }

        // Same live-tag and icon rules as the header's default device, applied to each device row.
        if(vd.id == Holder.getInstance().currentLiveVdId){
            holder.setVisible(R.id.live_tag, true);
        }else{
            holder.setVisible(R.id.live_tag, false);
        }

        if(vd.isDisable){
            holder.setBackgroundRes(R.id.video_device, R.mipmap.vdieo_disable);
        }else if(vd.isOpened){
            holder.setBackgroundRes(R.id.video_device, R.mipmap.video_opened) ;
        }else{
            holder.setBackgroundRes(R.id.video_device, R.mipmap.video_no_opened) ;
        }
    }

    // 获取首字母标签;
    private fun getFirstLabel(str: String): String{
        // An empty name gives an empty label rather than '#'.
        if(TextUtils.isEmpty(str)){
            return "";
        }

        // Only the first character is mapped. A non-null letter is uppercased (for example, 'k'
        // becomes 'K'), and a null result falls back to '#'.
        var py = FirstLetterUtils.getFirstLetter(str[0]);
        var ret = "#";
        if(py != null){
            ret = py.toString().uppercase();
        }

        return ret;
    }
}
