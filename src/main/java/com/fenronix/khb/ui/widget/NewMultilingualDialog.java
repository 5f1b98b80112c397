/*
 * Shows a bottom sheet of multilingual subtitle settings and turns each control change into
 * app-wide state. onCreateView inflates the layout, binds every view in initView, then wires
 * handlers in initListener; that order matters because the handlers use the bound fields. Most
 * handlers first store the choice in a field, then send a Bundle keyed by the matching constant
 * through InnerMsgManager. The speaker-mode, text-toggle and close handlers also call the
 * OnFinishClickListener directly, so setOnFinishClickListener must be called before the user
 * touches those controls. Text size is kept in Holder.subtitleTextSize rather than in this dialog.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.kotlin.manager.SubtitleStatus;

public class NewMultilingualDialog extends BottomBaseDialog<NewMultilingualDialog> {
    private TextView mTv_multilingual_close;
    private LinearLayout mLl_set_speaker_mode;
    private RadioGroup mRg_speaker_mode;
    private RadioButton mRb_item_speech;
    private RadioButton mRb_item_dialogue;
    private RadioButton mRb_item_null;
    private LinearLayout mLl_multilingual_text_mode;
    private LinearLayout mLl_original_text;
    private ImageView mIv_original_text;
    private LinearLayout mLl_translate_text;
    private ImageView mIv_translated_text;
    private LinearLayout mLl_subtitle_show_mode;
    private RadioGroup mRg_subtitle_mode;
    private RadioButton mRb_item_between_two_parties;
    private RadioButton mRb_item_left_aligned;
    private RadioButton mRb_item_top_scroll;
    private RadioButton mRb_item_bottom_scroll;
    private LinearLayout mLl_auto_play_sound;
    private RadioGroup mRg_auto_play_sound_mode;
    private RadioButton mRb_item_original_sound;
    private RadioButton mRb_item_translate;
    private RadioButton mRb_item_translate_computer;
    private LinearLayout mLl_subtitle_switch;
    private RadioGroup mRg_subtitle_switch;
    private RadioButton mRb_subtitle_normal;
    private RadioButton mRb_subtitle_null;
    private LinearLayout mLl_subtitle_text_size;
    private SeekBar mSb_seek_bar;



    /**
     * Both text toggles start on, so executeSubtitleText reports both shown until one is clicked.
     */
    private boolean show_original_text = true;
    private boolean  show_tranlate_text = true;
    /**
     * Starts at 2, the same value as NULL_MODE, which the speaker radio handler writes for
     * rb_item_null.
     */
    private int speaker_mode = 2;
    /**
     * Starts at 3, the same value as BOTTOM, which the position handler writes for the
     * bottom-scroll button.
     */
    private int subtitle_position = 3;
    /**
     * Takes 0, 1 or 2, the values of ORIGINAL_SOUND, PEOPLE_SOUND and COMPUTER_SOUND, from the
     * auto-play radio group.
     */
    private int sound_style = 0;
    /**
     * Holds either the DEFAULT drawable resource id or NULL (0); Android resource ids are never 0,
     * so 0 can stand for no background.
     */
    private int subtitle_background = 0;


    @Override
    public void setUiBeforeShow() {
    }
    /**
     * Same text as the literal key that executeSubtitleText puts into its Bundle.
     */
    public static final String MULTI_LANGUAGES_SUBTITLE_SWITCH = "multi_languages_subtitle_switch";
    /**
     * The subtitle position constants below share the values 0 to 3 that the position radio
     * handler writes to subtitle_position.
     */
    public static final String SUBTITLE_POS = "Subtitle_Pos";
    public static final int BOTTOM = 3;
    public static final int TOP = 2;
    public static final int LEFT = 1;
    /**
     * Used as the Bundle key for speaker_mode in executeSpeakerMode.
     */
    public static final String MULTI_PROFILES_UPDATE = "multi_profiles_update";
    public static final int CENTER = 0;
    /**
     * Speaker modes; the speaker radio handler writes these same numbers as literals.
     */
    public static final int SPEECH = 0;
    public static final int DIALOG = 1;
    public static final int NULL_MODE = 2;
    public static final String SUBTITLE_BACKGROUND = "Subtitle_Background";
    private static final int NULL = 0;
    /**
     * A drawable resource id, sent as the background value when the normal subtitle option is
     * checked.
     */
    private static final int DEFAULT = R.mipmap.multilingual_subtitle_full_screen;
    private static final int ORIGINAL_SOUND = 0;
    private static final int COMPUTER_SOUND = 2;
    private static final int PEOPLE_SOUND = 1;
    /**
     * Target of the speaker-mode, text-toggle and finish callbacks.
     */
    private OnFinishClickListener listener;



    public NewMultilingualDialog(Context context) {
        super(context);
    }
    @Override public View onCreateView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_new_mutilingual_subtitle, null);

        // Passes size factors to the base dialog before the content view is returned.
        widthScale(0.68f);
        heightScale(0.9f);
        initView(inflate);
        initListener();
        return inflate;
    }

    private void initView(View inflate) {

        mTv_multilingual_close = (TextView) inflate.findViewById(R.id.tv_multilingual_close);
        mLl_set_speaker_mode = (LinearLayout) inflate.findViewById(R.id.ll_set_speaker_mode);
        mRg_speaker_mode = (RadioGroup) inflate.findViewById(R.id.rg_speaker_mode);
        mRb_item_speech = (RadioButton) inflate.findViewById(R.id.rb_item_speech);
        mRb_item_dialogue = (RadioButton) inflate.findViewById(R.id.rb_item_dialogue);
        mRb_item_null = (RadioButton) inflate.findViewById(R.id.rb_item_null);
        mLl_multilingual_text_mode = (LinearLayout) inflate.findViewById(R.id.ll_multilingual_text_mode);
        mLl_original_text = (LinearLayout) inflate.findViewById(R.id.ll_original_text);
        mIv_original_text = (ImageView) inflate.findViewById(R.id.iv_original_text);
        mLl_translate_text = (LinearLayout) inflate.findViewById(R.id.ll_translate_text);
        mIv_translated_text = (ImageView) inflate.findViewById(R.id.iv_translated_text);
        mLl_subtitle_show_mode = (LinearLayout) inflate.findViewById(R.id.ll_subtitle_show_mode);
        mRg_subtitle_mode = (RadioGroup) inflate.findViewById(R.id.rg_subtitle_mode);
        mRb_item_between_two_parties = (RadioButton) inflate.findViewById(R.id.rb_item_between_two_parties);
        mRb_item_left_aligned = (RadioButton) inflate.findViewById(R.id.rb_item_left_aligned);
        mRb_item_top_scroll = (RadioButton) inflate.findViewById(R.id.rb_item_top_scroll);
        mRb_item_bottom_scroll = (RadioButton) inflate.findViewById(R.id.rb_item_bottom_scroll);
        mLl_auto_play_sound = (LinearLayout) inflate.findViewById(R.id.ll_auto_play_sound);
        mRg_auto_play_sound_mode = (RadioGroup) inflate.findViewById(R.id.rg_auto_play_sound_mode);
        mRb_item_original_sound = (RadioButton) inflate.findViewById(R.id.rb_item_original_sound);
        mRb_item_translate = (RadioButton) inflate.findViewById(R.id.rb_item_translate);
        mRb_item_translate_computer = (RadioButton) inflate.findViewById(R.id.rb_item_translate_computer);
        mLl_subtitle_switch = (LinearLayout) inflate.findViewById(R.id.ll_subtitle_switch);
        mRg_subtitle_switch = (RadioGroup) inflate.findViewById(R.id.rg_subtitle_switch);
        mRb_subtitle_normal = (RadioButton) inflate.findViewById(R.id.rb_subtitle_normal);
        mRb_subtitle_null = (RadioButton) inflate.findViewById(R.id.rb_subtitle_null);
        mLl_subtitle_text_size = (LinearLayout) inflate.findViewById(R.id.ll_subtitle_text_size);
        mSb_seek_bar = (SeekBar) inflate.findViewById(R.id.sb_seek_bar);
    }

    private void initListener() {



        // Each radio handler reads group.getCheckedRadioButtonId() rather than checkedId. If the
        // group is cleared, the id is -1, no branch matches, and the previous value is kept and
        // sent again.
        mRg_speaker_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                if (id == R.id.rb_item_speech) {
                    speaker_mode = 0;
                } else if (id == R.id.rb_item_dialogue) {
                    speaker_mode = 1;
                } else if (id == R.id.rb_item_null) {
                    speaker_mode =2;
                }

                // The broadcast is sent before the listener is told, so receivers of
                // MULTI_PROFILES_UPDATE see the new mode first.
                executeSpeakerMode();
                listener.speakerModeChanged(speaker_mode);
            }
        });

        mRg_subtitle_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                if (id == R.id.rb_item_between_two_parties) {
                    // Between-two-parties is 0 (CENTER), left-aligned 1 (LEFT), top scroll 2
                    // (TOP), bottom scroll 3 (BOTTOM).
                    subtitle_position = 0;
                } else if (id == R.id.rb_item_left_aligned) {
                    subtitle_position = 1;
                } else if (id == R.id.rb_item_top_scroll) {
                    subtitle_position = 2;
                } else if (id == R.id.rb_item_bottom_scroll) {
                    subtitle_position = 3;
                }
                executeSubtitleMode();
            }
        });
        mRg_auto_play_sound_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                // Only updates sound_style; unlike the other groups, no message is sent here.
                if (id == R.id.rb_item_original_sound) {
                    sound_style = 0;
                } else if (id == R.id.rb_item_translate) {
                    sound_style = 1;
                } else if (id == R.id.rb_item_translate_computer) {
                    sound_style = 2;
                }
            }
        });
        mRg_subtitle_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                if (id == R.id.rb_subtitle_normal) {
                    // Stores the drawable id itself, so receivers of SUBTITLE_BACKGROUND get a
                    // resource id or 0.
                    subtitle_background = DEFAULT;
                } else if (id == R.id.rb_subtitle_null) {
                    subtitle_background = NULL;
                }
                executeSubtitleBackground();
            }
        });




        // Each toggle flips its flag and its icon together, so the icon always reflects the field.
        // The broadcast then describes the combined state of both toggles.
        mLl_original_text.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(show_original_text){
                    show_original_text = false;
                    mIv_original_text.setImageResource(R.drawable.icon_off);
                }else {
                    show_original_text = true;
                    mIv_original_text.setImageResource(R.drawable.icon_on);
                }
                // The broadcast goes out before the listener call here, while the translate toggle
                // below calls the listener first.
                executeSubtitleText(true,show_original_text);
                listener.originalTextChanged(show_original_text);

            }
        });
        mLl_translate_text.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(show_tranlate_text){
                    show_tranlate_text = false;
                    mIv_translated_text.setImageResource(R.drawable.icon_off);
                }else {
                    show_tranlate_text = true;
                    mIv_translated_text.setImageResource(R.drawable.icon_on);
                }
                listener.translateTextChanged(show_tranlate_text);
                executeSubtitleText(false,show_tranlate_text);

            }
        });

        // The initial progress is set before the change listener is attached, so this sync does
        // not fire onProgressChanged back into Holder.
        mSb_seek_bar.setProgress(Holder.subtitleTextSize);
        mSb_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Holder is updated on every progress step, but nothing is announced until the
                // drag ends.
                Holder.subtitleTextSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends no payload; receivers are expected to read the size from
                // Holder.subtitleTextSize.
                InnerMsgManager.sendMessage(MessageType.SUBTITLE_TEXT_SIZE_MSG);
            }
        });

        mTv_multilingual_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishClick();
            }
        });


    }



    /**
     * Builds the status from both fields rather than from the arguments. Both on sends STATUS_OPEN
     * and both off sends STATUS_CLOSE. Only original on sends STATUS_SRC_OPEN, and only translated
     * on sends STATUS_TRANS_OPEN. Example: starting with both on, a click on the original toggle
     * sets show_original_text false, which leaves only the translated flag true, so
     * STATUS_TRANS_OPEN is sent. With two booleans, exactly one branch always matches.
     */
    private void executeSubtitleText(boolean type, boolean isOpen) {
        Bundle data = new Bundle();
        // The sent status combines both the original and the translated switch

        if(show_original_text&&show_tranlate_text){
            data.putInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_OPEN());
        }else if(!show_tranlate_text&&!show_original_text){
            data.putInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_CLOSE());
        }else if(show_original_text){
            data.putInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_SRC_OPEN());
        }else if(show_tranlate_text){
            data.putInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_TRANS_OPEN() );
        }


        // The trailing false matches the other senders in this dialog, which use the
        // three-argument form with a Bundle.
        InnerMsgManager.sendMessage(MessageType.MULTI_LANGUAGES_SUBTITLE_SWITCH, data, false);
    }

    private void executeSubtitleBackground() {
        Bundle data = new Bundle();
        data.putInt(SUBTITLE_BACKGROUND, subtitle_background);
        // The Bundle key and the message type share the SUBTITLE_BACKGROUND name.
        InnerMsgManager.sendMessage(MessageType.SUBTITLE_BACKGROUND, data, false);
    }



    private void executeSubtitleMode() {
        Bundle data = new Bundle();
        data.putInt(SUBTITLE_POS, subtitle_position);
        // Sends the 0 to 3 position value chosen by the subtitle mode group.
        InnerMsgManager.sendMessage(MessageType.SUBTITLE_POS, data, false);
    }
    private void executeSpeakerMode() {

        Bundle data = new Bundle();
        data.putInt(MULTI_PROFILES_UPDATE, speaker_mode);
        // The payload is the speaker mode 0, 1 or 2 under the MULTI_PROFILES_UPDATE key.
        InnerMsgManager.sendMessage(MessageType.MULTI_PROFILES_UPDATE, data, false);
    }
    /**
     * Notifies the listener before dismissing, so the callback runs while the dialog is still
     * showing.
     */
    private void finishClick() {

        listener.clickFinish();
        this.dismiss();
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnFinishClickListener(OnFinishClickListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks for the close button, both text toggles and the speaker mode, each carrying the
     * new value.
     */
    public interface OnFinishClickListener {
        void clickFinish();
        void originalTextChanged(boolean bool);
        void translateTextChanged(boolean bool);
        void speakerModeChanged(int mode);
    }

}
