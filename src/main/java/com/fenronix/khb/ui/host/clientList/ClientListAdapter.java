/*
 * Shows the clients held by the shared Holder as a grouped list, with one group per client. Each
 * group has a client header row followed by one child row per video device of that client. Group
 * counts, child counts and row contents are read from Holder on every call, so the adapter keeps
 * no copy of the data, and a rebind shows whatever Holder holds at that moment. Headers show the
 * nickname initial, role marks, sound state and the default device's state. Child rows show each
 * device's live tag and icon, and there are no footers.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;
import com.fenronix.khb.utils.FirstLetterUtils;

public class ClientListAdapter extends GroupedRecyclerViewAdapter {


    /**
     * Singleton used for every count and row lookup and for the self, chair, sharing and
     * live-device checks.
     */
    private Holder mHolder;
    public ClientListAdapter(Context context) {
        super(context);
        mHolder=Holder.getInstance();
    }

    @Override
    public int getGroupCount() {
       return mHolder.getClientListSize();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A client with three video devices gives three child rows under its header.
        return mHolder.getClient(groupPosition).getVdSize();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, so a client with no devices still appears as a row.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_client_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Goes with hasFooter, which is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_vd_layout;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        Client client= mHolder.getClient(groupPosition);
        // When no client is found at this position, the row is left with whatever it was last
        // bound to.
        if(client==null){
            return;
        }
        holder.setText(R.id.first_letter,getFirstLabel(client.getNickName()));
        holder.setText(R.id.client_name,client.getNickName());
        holder.setVisible(R.id.client_mark,mHolder.isSelf(client.getId()));
        holder.setVisible(R.id.chair_remark,mHolder.isChair(client.getId()));
        holder.setVisible(R.id.share_remark,mHolder.isSharing(client.getId()));
       // Only the NORMAL state shows the not-opened sound icon, and every other state shows the
       // opened one.
       if (client.getSoundState()== SoundStateEnum.NORMAL){
           holder.setBackgroundRes(R.id.sound, R.mipmap.sound_no_opened);
       }else {
           holder.setBackgroundRes(R.id.sound, R.mipmap.sound_opened);
       }
       // A client without a default device gets its video icon background cleared. The broadcast
       // and live indicators are then hidden.
       VideoDevice vd= client.getDefaultVd();
        if(vd==null){
            holder.setBackgroundDrable(R.id.video_device,0);
            holder.setVisible(R.id.broadcasting,false);
            holder.setVisible(R.id.live_tag,false);
            return;
        }

        // The broadcast mark follows the default device's broadcast flag.
        holder.setVisible(R.id.broadcasting,vd.isBroadCast());

        // The live tag shows only when this device's id equals the current live device id that
        // Holder holds.
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else {
            holder.setVisible(R.id.live_tag,false);
        }
        // The disabled check comes first, so a disabled device gets the disabled icon even if it
        // is also open.
        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else{
            if(vd.isOpened()){
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
            }else {
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
            }
        }


    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Client client= mHolder.getClient(groupPosition);
        if(client==null){
            return;
        }
        VideoDevice vd=client.getVd(childPosition);
        if(vd==null){
            return;
        }
        // Rows whose device id contains this fixed text are set to GONE. Visibility is set in both
        // branches because row views are recycled, and a reused hidden row must be made visible
        // again for a different device.
        if(vd.getId().contains("桌面")){
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // Same live-tag and icon rules as the header, applied here to each device in the group.
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else {
            holder.setVisible(R.id.live_tag,false);
        }
        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else{
            if(vd.isOpened()){
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
            }else {
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    /**
     * A null or empty nickname gives "". A first letter found for 'a' gives "A". If no letter is
     * found, the result is "#".
     */
    private String getFirstLabel(String nickName){
        if(TextUtils.isEmpty(nickName)){
            return "";
        }
        Character c= FirstLetterUtils.getFirstLetter(nickName.charAt(0));
        if(c!=null){
            return c.toString().toUpperCase();
        }
        return "#";
    }
}
