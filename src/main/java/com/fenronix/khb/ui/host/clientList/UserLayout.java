/*
 * A full-screen popup that lists the meeting's clients and their video devices through
 * ClientListAdapter. Tapping a client header passes that client's default device to a
 * ClientItemOperator, and tapping a device row passes that device. While the popup is shown it is
 * subscribed to EventBus: membership, speaking-right and device messages refresh both the title
 * count and the list. A refresh message redraws only the list, and dismiss unsubscribes. The chat
 * button posts an event and leaves the popup open.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.chat.ChatFragment;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;
import com.fenronix.xview.utils.XviewLog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OperateListener so the item operator can ask for a list redraw through update.
 */
public class UserLayout extends PopupWindow implements View.OnClickListener,  ClientItemOperator.OperateListener {


    private Context mContext;


    private Holder mHolder;


    private RecyclerView mRecycleView;
    private TextView mTitleTv;
    private ClientListAdapter mAdapter;
    private ChatFragment mChatFragment;
    private ClientItemOperator mOperator;
    private View mChatBtn;

    /**
     * mOperator is created in init during construction, so a controller passed in after that
     * reaches the operator.
     */
    public void setVideoController(VideoController videoController) {
        if(mOperator!=null){
            mOperator.setUserControlListener(videoController);
        }
    }


    public UserLayout(Context context, int width) {

        this.mContext = context;
        // Both dimensions are MATCH_PARENT, so the popup covers its parent, and it uses the bottom
        // animation style.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View mView = LayoutInflater.from(context).inflate(R.layout.client_list_layout, null);

        setAnimationStyle(R.style.popWindow_bottom_style);
        setContentView(mView);

        // Has to run before initListView, which uses mRecycleView, mHolder and mOperator set here.
        init(context, mView);

        initListView();

    }

    private void init(Context context,View mView) {
        mHolder=Holder.getInstance();
        mOperator=new ClientItemOperator(context,this);
        mRecycleView =  mView.findViewById(R.id.list_view);
        ((TextView)mView.findViewById(R.id.id_close)).setOnClickListener(this);
        mTitleTv = mView.findViewById(R.id.id_title);
        mChatBtn= mView.findViewById(R.id.id_chat);
        mChatBtn.setOnClickListener(this);
        mChatFragment = new ChatFragment();
    }

    private void initListView(){

        mAdapter=new ClientListAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Passes the client's default device. This can be null for a client without one,
                // and it goes to showItemOption as is.
                VideoDevice vd= mHolder.getClient(groupPosition).getDefaultVd();
                mOperator.showItemOption(vd);

            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Passes the device at the tapped child row of the tapped client's group.
                VideoDevice vd= mHolder.getClient(groupPosition).getVd(childPosition);
                mOperator.showItemOption(vd);


            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The check avoids a second register of the same subscriber, which EventBus rejects, if
        // the popup is shown again without a dismiss in between.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Refreshes at once, since changes that happened while unsubscribed produced no event
        // here.
        updateUiData();
    }

    /**
     * Runs on the main thread because it changes views. Message types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientEnterOrLeave(NormalMsg msg){

        switch (msg.getMsgType()){
            case MessageType.CONF_SPEAK_RIGHT_CHANGE:
            case MessageType.CLIENT_REMOVE_HOLDER:
            case MessageType.MEMBER_ENTER_CONF:
            case MessageType.DEVICE_UPDATE:
                updateUiData();
                break;
            case MessageType.REFRESH_USER_LIST_UI:
                // Redraws only the list, so the title count is left as it was.
                update(false);
                break;
        }

    }

    private void updateUiData(){
        XviewLog.ai("UserLayout  updateUiData");
        // Fills the user_format string with the client count, for example 5 clients formats the
        // number 5 into the title. Locale.CHINA fixes how the number is formatted.
        mTitleTv.setText(String.format(Locale.CHINA,mContext.getString(R.string.user_format) , mHolder.getClientListSize()));
        if(mAdapter!=null){
            mAdapter.changeDataSet();
        }
    }

    @Override
    public void dismiss() {
        // EventBus keeps a reference to each registered subscriber, so unregistering here stops a
        // closed popup from still receiving and handling events.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_close:
                dismiss();
                break;
            case R.id.id_chat:
                // Only posts OPEN_CHAT_PANEL. The panel is opened by whichever subscriber handles
                // that message, and this popup stays shown.
                EventBus.getDefault().post(new NormalMsg(MessageType.OPEN_CHAT_PANEL));
                break;
        }
    }


    @Override
    public void update(boolean isHideAfterUpdate) {
        mAdapter.changeDataSet();

    }
}
