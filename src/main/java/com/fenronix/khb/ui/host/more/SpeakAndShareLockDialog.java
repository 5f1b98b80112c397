/*
 * Bottom dialog that lets a host choose four lock options for either screen sharing or speaking,
 * and reports them when it is closed. The constructor's isShareLock flag decides which strings
 * updateUI puts on one shared layout, so the same radio groups serve both modes. Four radio-group
 * listeners copy each choice into the public fields a_state to d_state. Tapping the close view
 * hands those four values to the OnLockCompleteListener and then dismisses the dialog.
 * onCreateView has to run before any of this works, because it binds the views and attaches the
 * listeners.
 */
package com.fenronix.khb.ui.host.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;

public class SpeakAndShareLockDialog extends BottomBaseDialog<SpeakAndShareLockDialog> implements View.OnClickListener{
    private TextView mId_close;
    private TextView mTv_title;
    private LinearLayout mLl_share_same_time;
    private TextView mTv_share_same_time;
    private RadioGroup mRg_share_same_time;
    private RadioButton mRb_only_one_can_share;
    private RadioButton mRb_many_user_can_share;
    private LinearLayout mLl_who_can_share;
    private TextView mTv_who_can_share;
    private RadioGroup mRg_who_can_share;
    private RadioButton mRb_only_chair;
    private RadioButton mRb_all_user;
    private LinearLayout mLl_who_can_share_when_other;
    private TextView mTv_who_can_share_when_other;
    private RadioGroup mRg_who_can_share_when_other;
    private RadioButton mRb_only_chair_1;
    private RadioButton mRb_all_user_1;
    private LinearLayout mLl_user_share_need_chair_agree;
    private TextView mTv_user_share_need_chair_agree;
    private RadioGroup mRg_user_share_need_chair_agree;
    private RadioButton mRb_yes;
    private RadioButton mRb_no;

    /**
     * Picks share wording when true and speak wording when false. It is set once in the
     * constructor and read only by updateUI.
     */
    private boolean isShareLock = true;

    /**
     * Current option values, passed to lockComplete in the order onlyOne, onlyChair,
     * onlyChairWhenOther, needChairAgree. They start as true, false, false, false and change only
     * when a radio group reports a new checked id, so a group the user never touches keeps its
     * default. Because they are public, callers can also preset or read them.
     */
    public boolean a_state = true;
    public boolean b_state = false;
    public boolean c_state = false;
    public boolean d_state = false;

    /**
     * Must be set through setOnLockCompleteListener before the close view is tapped, because
     * onClick calls it without a null check.
     */
    private OnLockCompleteListener listener;

    public SpeakAndShareLockDialog(Context context,boolean isShareLock) {
        super(context);
        this.isShareLock = isShareLock;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_speak_share_dialog, null);
        widthScale(0.5f);
        heightScale(0.9f);
        // Views must be bound first, because initListener and updateUI both dereference the fields
        // that initView fills.
        initView(view);
        initListener();
        updateUI();
        // Returning true consumes every touch on the root view, so touches on empty dialog space
        // stop here and go no further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
    }


    /**
     * Binds the widgets by id from layout_speak_share_dialog. All later methods rely on these
     * fields being non-null.
     */
    private void initView(View view) {
        mTv_title = view.findViewById(R.id.tv_title);
        mLl_share_same_time = view.findViewById(R.id.ll_share_same_time);
        mTv_share_same_time = view.findViewById(R.id.tv_share_same_time);
        mRg_share_same_time = view.findViewById(R.id.rg_share_same_time);
        mRb_only_one_can_share = view.findViewById(R.id.rb_only_one_can_share);
        mRb_many_user_can_share = view.findViewById(R.id.rb_many_user_can_share);
        mLl_who_can_share = view.findViewById(R.id.ll_who_can_share);
        mTv_who_can_share = view.findViewById(R.id.tv_who_can_share);
        mRg_who_can_share = view.findViewById(R.id.rg_who_can_share);
        mRb_only_chair = view.findViewById(R.id.rb_only_chair);
        mRb_all_user = view.findViewById(R.id.rb_all_user);
        mLl_who_can_share_when_other = view.findViewById(R.id.ll_who_can_share_when_other);
        mTv_who_can_share_when_other = view.findViewById(R.id.tv_who_can_share_when_other);
        mRg_who_can_share_when_other = view.findViewById(R.id.rg_who_can_share_when_other);
        mRb_only_chair_1 = view.findViewById(R.id.rb_only_chair_1);
        mRb_all_user_1 = view.findViewById(R.id.rb_all_user_1);
        mLl_user_share_need_chair_agree = view.findViewById(R.id.ll_user_share_need_chair_agree);
        mTv_user_share_need_chair_agree = view.findViewById(R.id.tv_user_share_need_chair_agree);
        mRg_user_share_need_chair_agree = view.findViewById(R.id.rg_user_share_need_chair_agree);
        mRb_yes = view.findViewById(R.id.rb_yes);
        mRb_no = view.findViewById(R.id.rb_no);
        mId_close = view.findViewById(R.id.id_close);
    }

    /**
     * Only the title, the four question labels and the first group's two option labels change
     * between modes. The other option labels keep the text that the layout gives them.
     */
    private void updateUI() {
        if (isShareLock){
            mTv_title.setText(context.getString(R.string.share_lock));
            mTv_share_same_time.setText(context.getString(R.string.how_many_user_can_share_at_same_time));
            mRb_only_one_can_share.setText(context.getString(R.string.only_one_can_share));
            mRb_many_user_can_share.setText(context.getString(R.string.many_user_can_share));
            mTv_who_can_share.setText(context.getString(R.string.who_can_share));
            mTv_who_can_share_when_other.setText(context.getString(R.string.who_can_share_when_other_sharing));
            mTv_user_share_need_chair_agree.setText(context.getString(R.string.user_share_need_chair_agree));
        }else{
            mTv_title.setText(context.getString(R.string.speak_lock));
            mTv_share_same_time.setText(context.getString(R.string.how_many_user_can_speak_at_same_time));
            mRb_only_one_can_share.setText(context.getString(R.string.only_one_can_speak));
            mRb_many_user_can_share.setText(context.getString(R.string.many_user_can_speak));
            mTv_who_can_share.setText(context.getString(R.string.who_can_speak));
            mTv_who_can_share_when_other.setText(context.getString(R.string.who_can_speak_when_other_speaking));
            mTv_user_share_need_chair_agree.setText(context.getString(R.string.user_speak_need_chair_agree));
        }
    }

    /**
     * Each group maps its first option to true and its second option to false. Any other
     * checkedId, such as -1 when a group is cleared, leaves the field unchanged.
     */
    private void initListener() {
        mId_close.setOnClickListener(this);
        mRg_share_same_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // For example, choosing the many-users option sets a_state to false, so
                // lockComplete later receives onlyOne = false.
                if (checkedId == R.id.rb_only_one_can_share){
                    a_state = true;
                } else if (checkedId == R.id.rb_many_user_can_share){
                    a_state = false;
                }
            }
        });
        mRg_who_can_share.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_only_chair){
                    b_state = true;
                } else if (checkedId == R.id.rb_all_user){
                    b_state = false;
                }
            }
        });
        mRg_who_can_share_when_other.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_only_chair_1){
                    c_state = true;
                }else if (checkedId == R.id.rb_all_user_1){
                    c_state = false;
                }
            }
        });
        mRg_user_share_need_chair_agree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_yes){
                    d_state = true;
                }else if (checkedId == R.id.rb_no){
                    d_state = false;
                }
            }
        });
    }

    /**
     * Only the close view is registered to this listener. Its tap reports the four current values
     * before calling dismiss, so the callback runs while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_close){
            listener.lockComplete(a_state,b_state,c_state,d_state);
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnLockCompleteListener(OnLockCompleteListener listener){
        this.listener = listener;
    }

    /**
     * 锁定回调
     */
    public interface OnLockCompleteListener{
        /**
         * A true argument means the first option of that group was chosen, for example
         * needChairAgree is true when the yes option is checked.
         */
        void lockComplete(boolean onlyOne,boolean onlyChair,boolean onlyChairWhenOther,boolean needChairAgree);
    }
}
