/*
 * A TextSwitcher that shows subtitle text and wraps it to the view's measured width in one of two
 * profiles. In the WS profile, each update is split into lines that are pushed onto the front of a
 * deque, and a Handler tick every 1000 ms shows the oldest queued line. In the WFW profile, the
 * text is split at once and only its last line is shown; the switch animates only when the line
 * count has grown since the previous split. Both profiles split per character in Chinese mode or
 * per space-separated word in English mode.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.translate.mananger.AsyncScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class SubtitleSwitcher extends TextSwitcher {
    public static final int MODE_SUBTITLE_SHOW_CHINESE = 1;
    public static final int MODE_SUBTITLE_SHOW_ENGLISH = 2;
    public static final int PROFILES_SUBTITLE_WS = 1;
    public static final int PROFILES_SUBTITLE_WFW = 2;

    private String mContent;
    private boolean isHasNewLine;
    private boolean mIsNewContent;
    private int mCurrentLanguageMode = MODE_SUBTITLE_SHOW_CHINESE;
    private int mCurrentProfiles = PROFILES_SUBTITLE_WFW;

    /**
     * Text size in pixels. It is turned into a TextView size by px2dip, and Chinese-mode splitting
     * also uses it as a right margin subtracted from the line width.
     */
    private int mTextSize = 80;
    /**
     * Line count from the previous WFW split, compared against the next split to decide whether to
     * animate; setIsNewContent resets it to 0.
     */
    private int mAllLines;


    private int MSG_DELAY_UPDATE_TEXT = 1;
    private int MSG_DELAY_UPDATE_TEXT_TIME = 1000;
    private Handler mDelayHandler;
    /**
     * Queue of WS lines: producers putFirst the newest line and ProfilesWSShow takes from the
     * back, so lines are shown in the order they were split.
     */
    private LinkedBlockingDeque<String> mProfilesLinesCanche;
    /**
     * Set by the first WS update; it also tells onAttachedToWindow to restart the tick.
     */
    private boolean mStart = false;

    private SubtitleAsyncProcessor mSubtitleAsyncProcessor;


    /**
     * Width from the last onMeasure spec, and 0 before the first measure pass.
     */
    private int currentViewWidth;

    /**
     * Snapshot of one WS update: the text, the view width at the time of the call and the current
     * view's paint used to measure it.
     */
    private class SourceContent {
        public String content;
        public int lineWidth;
        public TextPaint paint;

        public SourceContent(String content, int lineWidth, TextPaint paint) {
            this.content = content;
            this.lineWidth = lineWidth;
            this.paint = paint;
        }
    }

    public SubtitleSwitcher(Context context) {
        super(context);
        init();
    }

    public SubtitleSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mProfilesLinesCanche = new LinkedBlockingDeque<>();
        mSubtitleAsyncProcessor = new SubtitleAsyncProcessor();

        // A Handler built with no Looper argument is bound to the constructing thread's looper, so
        // ticks run there and call setText on that thread.
        mDelayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DELAY_UPDATE_TEXT) {
                    ProfilesWSShow();
                }
            }
        };
    }

    /**
     * Measures the whole string with the current view's paint, so a factory (for example
     * useDefultFactory) must have created the child views before this is called, or getCurrentView
     * is null. WS always goes through the queue; WFW shows short text directly.
     */
    public synchronized void updateText(String content) {
        mContent = content;
        TextView current = (TextView) getCurrentView();
        TextPaint paint = current.getPaint();
        float rawWidth = paint.measureText(mContent);
        if (mCurrentProfiles == PROFILES_SUBTITLE_WS) {
            profilesWS(content, paint);
        } else if (mCurrentProfiles == PROFILES_SUBTITLE_WFW) {
            // Text that fits the measured width is shown in one line with setCurrentText, which
            // replaces the text without the switch animation.
            if (rawWidth > currentViewWidth) {
                profilesWFW(content, paint);
            } else {
                setCurrentText(mContent);
            }
        }
    }

    /**
     * Splitting runs inside this call, because SubtitleAsyncProcessor overrides handle to call
     * branchs directly.
     */
    private void profilesWS(String content, TextPaint paint) {
        mSubtitleAsyncProcessor.handle(new SourceContent(content, currentViewWidth, paint));
        // Only the first WS update starts the tick; later updates just add lines for the running
        // tick to show.
        if (!mStart) {
            mStart = true;
            ProfilesWSShow();
        }
    }

    // Shows the oldest cached line, then schedules itself again.
    private void ProfilesWSShow() {
        // Clearing pending ticks first keeps at most one tick queued, even when this method is
        // entered both from profilesWS and from the Handler.
        mDelayHandler.removeMessages(MSG_DELAY_UPDATE_TEXT);
        try {
            if (!mProfilesLinesCanche.isEmpty()) {
                // The isEmpty check above means takeLast finds a line and returns without waiting;
                // the back of the deque holds the oldest line because producers insert at the
                // front.
                String text = mProfilesLinesCanche.takeLast();
                if (TextUtils.isEmpty(text)) {
                    setText("");
                } else {
                    setText(text);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This reschedules even when the cache is empty, so once started it keeps polling every
        // 1000 ms while attached. mStart is never reset.
        mDelayHandler.sendEmptyMessageDelayed(MSG_DELAY_UPDATE_TEXT, MSG_DELAY_UPDATE_TEXT_TIME);
    }

    /**
     * Splits with the mode's outer splitter, which also updates mAllLines, then shows only the
     * final line. Any mode value other than the two constants gives null and changes nothing.
     */
    private void profilesWFW(String content, TextPaint paint) {
        Pair<List<String>, Boolean> lines = null;
        if (mCurrentLanguageMode == MODE_SUBTITLE_SHOW_CHINESE) {
            lines = branchLinesByChineseMode(currentViewWidth, paint, content);
        } else if (mCurrentLanguageMode == MODE_SUBTITLE_SHOW_ENGLISH) {
            lines = branchLinesByEnglishMode(currentViewWidth, paint, content);
        }
        if(lines == null){
            return;
        }
        String s = "";
        if (lines.first.size() >= 1) {
            s = lines.first.get(lines.first.size() - 1);
        }

        // The flag is true when this split produced more lines than the previous one. For example,
        // going from 2 to 3 lines clears both children and animates to the new last line with
        // setText, while a steady 2 lines just rewrites the current child.
        if (lines.second) {
            ((TextView) getCurrentView()).setText(null);
            ((TextView) getNextView()).setText(null);
            setText(s);
        } else {
            setCurrentText(s);
        }
    }


    private class SubtitleAsyncProcessor extends AsyncScheduler<SourceContent> {


        /**
         * Exceptions from splitting, including InterruptedException from the deque, are printed
         * and dropped, so a failed update adds no further lines.
         */
        @Override
        public void handle(SourceContent task) {
            try {
                branchs(task, task.content, task.lineWidth, task.paint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Synchronized on the processor so two splits cannot interleave their putFirst calls on
         * the shared deque.
         */
        private synchronized void branchs(SourceContent task, String context, int width, TextPaint paint) throws InterruptedException {
            // Text narrower than the width captured in the task is queued whole, empty strings
            // included.
            if (paint.measureText(context) < task.lineWidth) {
                mProfilesLinesCanche.putFirst(context);
            } else {
                if (mCurrentLanguageMode == MODE_SUBTITLE_SHOW_CHINESE) {
                    branchLinesByChineseMode(width, paint, context);
                } else if (mCurrentLanguageMode == MODE_SUBTITLE_SHOW_ENGLISH) {
                    branchLinesByEnglishMode(width, paint, context);
                }
            }
        }

        /**
         * Continues the newest queued line when it is still shorter than width minus mTextSize, by
         * taking it back off the front and appending new characters to it. A line already taken by
         * the tick cannot be extended.
         */
        private void branchLinesByChineseMode(int width, TextPaint paint, String context) throws InterruptedException {
            char[] values = context.toCharArray();
            StringBuffer buffer = new StringBuffer();
            float endWidth = 0;
            if (mProfilesLinesCanche != null) {
                String line = mProfilesLinesCanche.peekFirst();
                int lastRight = width - mTextSize;
                if (!TextUtils.isEmpty(line)) {
                    if (paint.measureText(line) < lastRight) {
                        endWidth = paint.measureText(line);
                        buffer.append(mProfilesLinesCanche.pollFirst());
                    } else {
                        endWidth = 0;
                    }
                }
            }
            for (int i = 0; i < values.length; i++) {
                char value = values[i];
                // Characters are added while the running width is below width - mTextSize, so a
                // line can pass that limit by one character. With width 600, mTextSize 80 and
                // every character 80 wide, the widths run 80…560, giving 7 characters per line,
                // and the 8th character starts the next line.
                if (endWidth < width - mTextSize) {
                    buffer.append("" + value);
                    endWidth = paint.measureText("" + value) + endWidth;
                } else {
                    mProfilesLinesCanche.putFirst(new String(buffer.toString()));
                    buffer.delete(0, buffer.length());
                    buffer.append(value);
                    endWidth = paint.measureText("" + value);
                }
                // The final partial line is flushed after the last character, so every character
                // ends up in some queued line.
                if (i == values.length - 1) {
                    mProfilesLinesCanche.putFirst(new String(buffer.toString()));
                }
            }
        }

        /**
         * Words are split on single spaces and each is measured with one trailing space. If the
         * first word alone is wider than width, the still-empty buffer is queued as an empty line
         * before that word.
         */
        private void branchLinesByEnglishMode(int width, TextPaint paint, String context) throws InterruptedException {
            String[] words = context.split(" ");
            StringBuffer buffer = new StringBuffer();
            float endWidth = 0;
            for (int i = 0; i < words.length; i++) {
                String word = words[i] + " ";
                float subWidth = paint.measureText(word);
                endWidth = subWidth + endWidth;
                // Unlike Chinese mode, there is no mTextSize margin. With width 100 and 40 per
                // word, two words reach 80, and the third gives 120, so the two-word line is
                // queued and the third word starts a new one at 40.
                if (endWidth > width) {
                    mProfilesLinesCanche.putFirst(new String(buffer.toString()));
                    buffer.delete(0, buffer.length());
                    buffer.append(word);
                    endWidth = subWidth;
                } else {
                    buffer.append(word);
                }
                if (i == words.length - 1) {

                    mProfilesLinesCanche.putFirst(new String(buffer.toString()));
                }
            }
        }
    }

    /**
     * Same character wrapping as the queued version but collected into a list, with no merge of
     * earlier lines. The returned flag compares the new count with mAllLines before storing it.
     */
    private Pair<List<String>, Boolean> branchLinesByChineseMode(int width, TextPaint paint, String context) {
        List<String> lists = new ArrayList<>();
        char[] values = context.toCharArray();
        StringBuffer buffer = new StringBuffer();
        float endWidth = 0;
        for (int i = 0; i < values.length; i++) {
            char value = values[i];
            if (endWidth < width - mTextSize) {
                buffer.append("" + value);
                endWidth = paint.measureText("" + value) + endWidth;
            } else {
                lists.add(new String(buffer.toString()));
                buffer.delete(0, buffer.length());
                buffer.append(value);
                endWidth = paint.measureText("" + value);
            }
            if (i == values.length - 1) {
                lists.add(new String(buffer.toString()));
            }
        }
        Pair<List<String>, Boolean> result = new Pair<>(lists, mAllLines < lists.size());
        mAllLines = lists.size();
        return result;
    }

    /**
     * Same word wrapping as the queued English version, returning the lines plus whether the count
     * grew since the previous split.
     */
    private Pair<List<String>, Boolean> branchLinesByEnglishMode(int width, TextPaint paint, String context) {
        List<String> lists = new ArrayList<>();
        String[] words = context.split(" ");
        StringBuffer buffer = new StringBuffer();
        float endWidth = 0;
        for (int i = 0; i < words.length; i++) {
            String word = words[i] + " ";
            float subWidth = paint.measureText(word);
            endWidth = subWidth + endWidth;
            if (endWidth > width) {
                lists.add(new String(buffer.toString()));
                buffer.delete(0, buffer.length());
                buffer.append(word);
                endWidth = subWidth;
            } else {
                buffer.append(word);
            }
            if (i == words.length - 1) {
                lists.add(new String(buffer.toString()));
            }
        }
        Pair<List<String>, Boolean> result = new Pair<>(lists, mAllLines < lists.size());
        mAllLines = lists.size();
        return result;
    }

    /**
     * Resetting mAllLines to 0 makes the next WFW split that yields at least one line report
     * growth and so animate.
     */
    public void setIsNewContent(boolean isNewContent) {
        mIsNewContent = isNewContent;
        mAllLines = 0;
    }

    private void setIsHasNewLine(boolean isHasNewLine) {
        this.isHasNewLine = isHasNewLine;
    }


    public boolean isHasNewLine() {
        return isHasNewLine;
    }

    public void setLanguageMode(int languageMode) {
        mCurrentLanguageMode = languageMode;
    }

    /**
     * Children are created with the current mTextSize, so a later setTextSize must update both
     * existing children, as it does.
     */
    public void useDefultFactory() {
        super.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(px2dip(getContext(), mTextSize));
            textView.setTextColor(getResources().getColor(android.R.color.white));
            return textView;
        });
    }

    public void useDefultAnimation() {
        super.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.subtitle_bottom_in));
        super.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.subtitle_top_out));
    }

    /**
     * Both children are resized and left-aligned here. The new pixel size also changes the
     * Chinese-mode margin for later splits.
     */
    public void setTextSize(int px) {
        mTextSize = px;
        TextView current = (TextView) getCurrentView();
        TextView out = (TextView) getNextView();
        current.setGravity(Gravity.LEFT | Gravity.CENTER);
        out.setGravity(Gravity.LEFT | Gravity.CENTER);
        current.setTextSize(px2dip(getContext(), mTextSize));
        out.setTextSize(px2dip(getContext(), mTextSize));
        invalidate();
    }


    /**
     * Divides by display density and rounds half up; for example, 80 px at density 2.0 gives 40.5,
     * which becomes 40. TextView.setTextSize(float) reads the result as scaled pixels.
     */
    private static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the WS tick after reattachment, since onDetachedFromWindow removes it.
        if (mStart) {
            mDelayHandler.removeMessages(MSG_DELAY_UPDATE_TEXT);
            mDelayHandler.sendEmptyMessageDelayed(MSG_DELAY_UPDATE_TEXT, MSG_DELAY_UPDATE_TEXT_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mDelayHandler.removeMessages(MSG_DELAY_UPDATE_TEXT);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the spec size, not the measured width, so under AT_MOST it is the upper bound
        // offered by the parent.
        currentViewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    }

    public void updateTextAlign(int gravity){
        TextView current = (TextView) getCurrentView();
        TextView out = (TextView) getNextView();
        current.setGravity(gravity);
        out.setGravity(gravity);
    }

    /**
     * Takes effect on the next updateText; lines already queued for WS keep being shown by the
     * tick.
     */
    public void setCurrentProfiles(int profiles) {
        mCurrentProfiles = profiles;
    }

    public int getCurrentLanguageMode() {
        return mCurrentLanguageMode;
    }

    public int getCurrentProfiles() {
        return mCurrentProfiles;
    }
}
