/*
 * Presents a chat window as a frameless dialog over the current activity, listing the messages
 * held in the shared Holder message list through a ChatAdapter with two delegates, one for the
 * user's own messages and one for everyone else's. Sending trims the input, appends a new ChatMsg
 * to that shared list, notifies the adapter and hands the message to InstructManager. Incoming
 * messages arrive as NewChatMsg events on the main thread, which carry the index at which the list
 * grew. EventBus registration starts in show and ends in onDismiss. A soft-keyboard flag decides
 * whether the back key or a list tap closes the dialog or only hides the keyboard.
 */
package com.fenronix.khb.ui.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NewChatMsg;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends DialogFragment implements View.OnClickListener {
    private View mRootView;
    private ImageView mBackView, mMenuView;
    private TextView mTitleView;
    private RecyclerView mMsgListView;
    private EditText mMsgInputView;
    private Button mMsgSendBtn;
    private ChatAdapter<ChatMsg> mChatAdapter;
    private TextView mSendBtn;
    private List<ChatMsg> mList;
    /**
     * Set and cleared by the SoftKeyBoardListener callbacks; the back-key handler and the
     * item-touch handler read it to decide whether to act.
     */
    private boolean keyBoradShow = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-frame style under a Holo Light theme lets the chat layout fill the dialog window
        // instead of sitting inside a framed box.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title bar; window features must be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.chat_layout, null);
        // Order matters: initEvent attaches a listener to mChatAdapter, which only exists after
        // initView has run.
        initData();
        initView();
        initEvent();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the chat only when the keyboard is hidden and the activity is in
                // portrait; it then switches to landscape and dismisses. Returning false leaves
                // the key event to default handling, so with the keyboard up, back just hides the
                // keyboard.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!keyBoradShow) {
                        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            dismiss();
                        }
                    }
                }

                return false;
            }
        });
        return mRootView;
    }

    private void initEvent() {
        // Tapping a list item hides an open keyboard.
        mChatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemTouch(View view, RecyclerView.ViewHolder holder, int position) {
                if (keyBoradShow){
                    closeKeybord(mMsgInputView,getContext());
                }
            }
        });
    }

    /**
     * Hides the soft keyboard through the input method service, using the window token of the
     * given EditText.
     */
    public void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView() {
        mBackView = mRootView.findViewById(R.id.id_close);
        mBackView.setOnClickListener(this);
        // The adapter is built on the shared Holder list itself, so adapter positions are that
        // list's indices, which sendMsg and onRecMsg rely on when they notify insertions.
        mChatAdapter = new ChatAdapter<>(getActivity(), Holder.getInstance().getMessageList());
        mChatAdapter.addItemViewDelegate(new MineItemDelegate(getContext()));
        mChatAdapter.addItemViewDelegate(new OtherItemDelegate());
        mMsgListView = mRootView.findViewById(R.id.msg_list_view);
        mMsgListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mMsgListView.setAdapter(mChatAdapter);
        mMsgListView.setItemAnimator(new DefaultItemAnimator());
        mMsgInputView = mRootView.findViewById(R.id.msg_input_view);
        mSendBtn = mRootView.findViewById(R.id.send);
        mSendBtn.setOnClickListener(this);


        // When the keyboard opens, the list jumps to its last item so the newest message stays
        // visible above the keyboard.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoradShow = true;
                mMsgListView.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoradShow = false;
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Registering here rather than in onCreate ties event delivery to the dialog being shown;
        // show must not run again before a dismiss, because EventBus rejects a second registration
        // of the same subscriber.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                sendMsg();
                break;
            case R.id.id_close:
                // The close button follows the same exit path as the back key: force landscape,
                // then dismiss.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                dismiss();
                break;
        }
    }

    private void sendMsg() {
        ChatMsg msg = new ChatMsg();
        String text = mMsgInputView.getText().toString().trim();
        // Blank or whitespace-only input sends nothing, and the input box keeps its text.
        if (text.equals("")) {
            return;
        }
        mMsgInputView.setText(null);
        msg.setContent(text);
        msg.setName(Holder.getInstance().getSelf().getNickName());
        // Each message gets a random UUID string as its id, along with the sender's nickname and
        // id and the current time in milliseconds.
        msg.setId(UUID.randomUUID() + "");
        msg.setUserId(Holder.getInstance().getSelf().getId());
        msg.setTime(System.currentTimeMillis());
        Holder.getInstance().addChatMessage(msg);
        // Notifies the last index of the shared list, so this expects addChatMessage to have put
        // the message at the end.
        mChatAdapter.notifyItemInserted(Holder.getInstance().getMessageList().size() - 1);
        mMsgListView.scrollToPosition(mChatAdapter.getItemCount() - 1);
        InstructManager.sendChatMsg(msg, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecMsg(NewChatMsg msg) {
        int start = msg.start;
        mChatAdapter.notifyItemInserted(start);
        mMsgListView.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    /**
     * Reports whether the list is scrolled to its end: with range 1000, extent 400 and offset 600,
     * 400 + 600 >= 1000 gives true. A null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
