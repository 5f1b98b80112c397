/*
 * A bottom dialog with three checkboxes for text, word and video recording, each wrapped in a
 * tappable row. Tapping a row flips its checkbox, and each checkbox listener keeps the bottom
 * button's label in step. The label shows the start text while any box is checked and the cancel
 * text once the last box is cleared. The bottom button reports the three choices to
 * OnStartRecordListener only when at least one is checked, and it dismisses the dialog in every
 * case. The root view consumes touches that reach it.
 */
package com.fenronix.khb.ui.host.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;

public class MeetingRecodDialoig extends BottomBaseDialog<MeetingRecodDialoig> implements View.OnClickListener {
    /**
     * These three states are exactly what startRecord reports, in the order text, word, video.
     */
    public CheckBox  mCb_text_record;
    public CheckBox  mCb_word_record;
    public CheckBox  mCb_video_record;

    private RelativeLayout mLl_text_record;
    private RelativeLayout mLl_word_record;
    private RelativeLayout  mLl_video_record;
    /**
     * Bottom button with id id_close. Its label switches between the start and cancel texts, and
     * tapping it both reports the choices and closes the dialog.
     */
    private TextView mCloseOrOpen;
    /**
     * Set through setOnStartRecordListener. startRecord calls it with no null check, so it must be
     * set before the button is tapped while any box is checked.
     */
    private OnStartRecordListener listener;

    public MeetingRecodDialoig(Context context) {
        super(context);
    }




    @Override
    public View onCreateView() {
        View mRoot= LayoutInflater.from(context).inflate(R.layout.layout_meeting_record,null);
        widthScale(0.5f);
        initView(mRoot);
        initListener();
        // Returning true for every touch consumes touches that fall on the panel itself, so they
        // go no further than the root.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return mRoot;
    }

    private void initView(View mRoot) {
        mLl_text_record = (RelativeLayout) mRoot.findViewById(R.id.ll_text_record);
        mCb_text_record =  mRoot.findViewById(R.id.cb_text_record);

        mLl_word_record = (RelativeLayout)mRoot.findViewById(R.id.ll_word_record);
        mCb_word_record =  mRoot.findViewById(R.id.cb_word_record);

        mLl_video_record =  mRoot.findViewById(R.id.ll_video_record);
        mCb_video_record = (CheckBox) mRoot.findViewById(R.id.cb_video_record);
        mCloseOrOpen=(TextView)mRoot.findViewById(R.id.id_close);

    }

    private void initListener() {
        mLl_text_record.setOnClickListener(this);
        mLl_word_record.setOnClickListener(this);
        mLl_video_record.setOnClickListener(this);
        mCloseOrOpen.setOnClickListener(this);

        mCb_text_record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with text and video checked, unchecking text leaves the start label,
                // because video is still checked. Unchecking video afterwards switches the label
                // to the cancel text.
                if(isChecked){
                    mCloseOrOpen.setText(context.getString(R.string.start_));
                }else {
                    if(!mCb_word_record.isChecked() && !mCb_video_record.isChecked()){
                        mCloseOrOpen.setText(context.getString(R.string.cancle_tips));
                    }
                }
            }
        });

        mCb_word_record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the text box, with the other two boxes checked in its else branch.
                if(isChecked){
                    mCloseOrOpen.setText(context.getString(R.string.start_));
                }else {

                    if(!mCb_text_record.isChecked() && !mCb_video_record.isChecked()){
                        mCloseOrOpen.setText(context.getString(R.string.cancle_tips));
                    }
                }
            }
        });

        mCb_video_record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule again, so across all three listeners the label is the cancel text only
                // when no box is checked.
                if(isChecked){
                    mCloseOrOpen.setText(context.getString(R.string.start_));
                }else {

                    if(!mCb_text_record.isChecked() && !mCb_word_record.isChecked()){
                        mCloseOrOpen.setText(context.getString(R.string.cancle_tips));
                    }
                }
            }
        });

    }

    @Override
    public void setUiBeforeShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_text_record:
                textReocrd();
                break;
            case R.id.ll_word_record:
                wordRecord();
                break;
            case  R.id.ll_video_record:
                VideoRecord();
                break;
            // startRecord runs before dismiss and reports only if something is checked. With all
            // three boxes unchecked, the tap just closes the dialog.
            case  R.id.id_close:
                startRecord();
                this.dismiss();
                break;
        }
    }

    private void startRecord(){
        // Example: with only video checked this calls startRecord(false, false, true).
        if(mCb_text_record.isChecked() || mCb_word_record.isChecked() || mCb_video_record.isChecked()){
            listener.startRecord(mCb_text_record.isChecked(),mCb_word_record.isChecked(),mCb_video_record.isChecked());
        }
    }
    private void VideoRecord() {
        // setChecked fires the change listener when the state changes, so a row tap updates the
        // label just as a direct tap on the box does.
        if(mCb_video_record.isChecked()){
            mCb_video_record.setChecked(false);
        }else {
            mCb_video_record.setChecked(true);
        }
    }

    private void wordRecord() {
        // Flips the word box, and its listener updates the label.
        if(mCb_word_record.isChecked()){
            mCb_word_record.setChecked(false);
        }else {
            mCb_word_record.setChecked(true);
        }
    }

    private void textReocrd() {
        // Flips the text box, and its listener updates the label.
        if(mCb_text_record.isChecked()){
            mCb_text_record.setChecked(false);
        }else {
            mCb_text_record.setChecked(true);
        }
    }


    /**
     * Replaces any earlier listener, so only the last one set receives startRecord.
     */
    public void setOnStartRecordListener(OnStartRecordListener listener){
        this.listener=listener;
    }



    public interface OnStartRecordListener{
        /**
         * The three flags are the text, word and video checkbox states when the button is tapped,
         * and at least one of them is true.
         */
        void startRecord(boolean isTextChecked,boolean isWordChecked,boolean isVideoChecked);
    }
}
