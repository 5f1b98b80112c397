/*
 * Full-screen popup that lists conference clients, each as a group header with its video devices
 * as child rows, and opens an options menu when a header or device row is tapped. The constructor
 * inflates the layout, wires the views and the ClientItemOperator, then binds a ClientListAdapter
 * to the RecyclerView. Showing the popup registers it on the default EventBus and refreshes both
 * the title count and the list. Membership, device, speak-right and removal messages refresh both,
 * while REFRESH_USER_LIST_UI refreshes only the list. Dismissing unregisters it, so events reach
 * the popup only while it is shown.
 */
package com.kotlin.ui

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.msg.NormalMsg
import com.fenronix.khb.type.MessageType
import com.fenronix.khb.ui.base.VideoController
import com.fenronix.khb.ui.chat.ChatFragment
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder
import com.fenronix.xview.utils.XviewLog
import com.kotlin.ui.adapter.ClientListAdapter
import com.kotlin.ui.uiaux.ClientItemOperator

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户界面;
 */
class UserLayout (context: Context, screenWidth: Int) : PopupWindow(), View.OnClickListener, ClientItemOperator.OperateListener{
    private var mContext: Context ?= null;
    private var mHolder:Holder?= null;
    private var mRecycleView: RecyclerView?= null;
    private var mAdapter: ClientListAdapter?= null;
    private var mTitleTv: TextView ?= null;
    private var mChatBtn: View ?= null;

    private var mChatFragment: ChatFragment?= null;

    private var mOperator: ClientItemOperator ?= null;
    init {
        mContext = context;
        // Both dimensions are MATCH_PARENT, so the popup covers the whole parent window.
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        val view = LayoutInflater.from(context).inflate(R.layout.client_list_layout, null);
        animationStyle = R.style.popWindow_bottom_style;
        contentView = view;
        // inits must run before initListView, which uses the list view and the operator that
        // inits sets.
        inits(context, view);
        initListView();
    }

    // 画面控制器;
    fun setVideoController(controller: VideoController){
        // mOperator is set in inits during construction, so after the constructor the controller
        // is always forwarded to the operator that handles item options.
        if(mOperator != null){
            mOperator?.setUserControlListener(controller);
        }
    }

    private fun inits(context: Context, rootView: View){
        mHolder = Holder.getInstance();
        // This popup is passed in as the OperateListener, whose update callback at the end of the
        // class rebuilds the list.
        mOperator = ClientItemOperator(context, this);
        mRecycleView = rootView.findViewById(R.id.list_view);
        (rootView.findViewById<View>(R.id.id_close) as TextView).setOnClickListener(this);
        mTitleTv = rootView.findViewById<View>(R.id.id_title) as TextView?;
        mChatBtn = rootView.findViewById(R.id.id_chat);
        mChatBtn!!.setOnClickListener(this);

        mChatFragment = ChatFragment();


    }

    private fun initListView(){
        mAdapter = ClientListAdapter(mContext!!);
        mRecycleView!!.setLayoutManager(LinearLayoutManager(mContext!!))
        mRecycleView!!.setAdapter(mAdapter)


        mAdapter!!.setOnHeaderClickListener(object : GroupedRecyclerViewAdapter.OnHeaderClickListener {
            override fun onHeaderClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int) {
                // The group position is used directly as the client index in Holder, which matches
                // the adapter's group order, so the options target that client's default video
                // device.
                mOperator!!.showItemOption(mHolder!!.getClient(groupPosition).defaultVd);
            }
        });

        mAdapter!!.setOnChildClickListener(object : GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
                // The child position indexes that client's video devices in the same order
                // ClientListAdapter uses for child rows.
                var vd =  mHolder!!.getClient(groupPosition).getVd(childPosition);
                mOperator!!.showItemOption(vd);
            }
        });
    }

    public override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Registration happens only here and is paired with unregister in dismiss. updateUiData
        // then catches up on changes made while the popup was hidden and received no events.
        EventBus.getDefault().register(this);
        updateUiData();

    }

    /**
     * MAIN thread mode delivers on the UI thread, which the view updates in updateUiData require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClientEnterOrLeave(msg: NormalMsg) {
        when(msg.msgType){
            MessageType.MEMBER_ENTER_CONF, MessageType.DEVICE_UPDATE-> {
              updateUiData();
            }
            MessageType.CONF_SPEAK_RIGHT_CHANGE -> {
                updateUiData();
            }
            MessageType.CLIENT_REMOVE_HOLDER->{
                updateUiData();
            }
            MessageType.REFRESH_USER_LIST_UI->{
                // Unlike the other cases, this refreshes only the list, and the title count stays
                // as last set.
                update(false);
            }
        }
    }

    private fun updateUiData(){
        XviewLog.ai("UserLayout " + " updateUiData");
        // Fills user_format with the Holder's client count; for example, 3 clients puts 3 into the
        // format string. Locale.CHINA fixes the number formatting.
        mTitleTv!!.setText(String.format(Locale.CHINA, mContext!!.getString(R.string.user_format), mHolder!!.clientListSize));
        if(mAdapter != null){
            mAdapter!!.changeDataSet();
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this);
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_close -> {
                dismiss()
            }

            R.id.id_chat ->{
                // Opening the chat panel is left to whichever EventBus subscriber handles
                // OPEN_CHAT_PANEL; nothing is opened here directly.
                EventBus.getDefault().post(NormalMsg(MessageType.OPEN_CHAT_PANEL));
            }
            else -> {}
        }
    }

    override fun update(all: Boolean) {
        // The all flag is ignored: every call rebuilds the whole list and leaves the title count
        // unchanged.
        mAdapter!!.changeDataSet();
    }
}
