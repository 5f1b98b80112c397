/*
 * Builds and shows a modal choice dialog from options collected on a Builder. The private
 * constructor inflates the whole content once, filling the title, the message and one button per
 * destructive string, and sends every button through onItem, which dismisses before notifying the
 * listener. show() places the window at the bottom only for ActionSheet, and only after the dialog
 * is shown. The Builder is kept, so its style and listener are read again later by show() and
 * onItem.
 */
package com.ralnoren.khbxs.widget.AlertView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

/**
 * A choice box built with a Builder: an optional title and message, one button for each
 * destructive item (positions 0..n) and an optional cancel button (position -1). Style Alert shows
 * it in the middle of the screen, ActionSheet at the bottom. Any button closes it and then tells
 * the OnItemClickListener, with this AlertView as the object.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Builder mBuilder;
    private final Dialog mDialog;

    private AlertView(Builder builder) {
        mBuilder = builder;
        // The dialog and its content exist from build() on; setCancelable and show act on this one
        // instance.
        mDialog = new Dialog(builder.context, R.style.widgets_alert_view);
        // Inflated with no parent, so the root gets its layout parameters only when setContentView
        // places it in the dialog.
        View root = LayoutInflater.from(builder.context).inflate(R.layout.widget_alert_view, null);
        TextView tvTitle = (TextView) root.findViewById(R.id.alert_tv_title);
        TextView tvMsg = (TextView) root.findViewById(R.id.alert_tv_msg);
        LinearLayout llItems = (LinearLayout) root.findViewById(R.id.alert_ll_items);
        Button btnCancel = (Button) root.findViewById(R.id.alert_btn_cancel);
        show(tvTitle, builder.title);
        show(tvMsg, builder.message);
        // Any gravity other than exactly "left", including the null left by the one-argument
        // setMessage, centres the message.
        tvMsg.setGravity("left".equals(builder.messageGravity) ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL);
        // With no destructive items the list stays empty and only the cancel button remains, if
        // its text is set.
        if (builder.destructive != null) {
            for (int i = 0; i < builder.destructive.length; i++) {
                Button item = (Button) LayoutInflater.from(builder.context)
                        .inflate(R.layout.widget_alert_view_item, llItems, false);
                item.setText(builder.destructive[i]);
                // Copied into a final local so each anonymous listener captures its own index; for
                // three items the buttons report 0, 1 and 2.
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItem(position);
                    }
                });
                llItems.addView(item);
            }
        }
        // The cancel button is hidden when cancelText is null or empty, yet it still carries its
        // listener reporting -1.
        show(btnCancel, builder.cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem(-1);
            }
        });
        mDialog.setContentView(root);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both give GONE, so the view takes no space in the layout.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private void onItem(int position) {
        // Dismissing first means the box is already closed when the listener runs.
        mDialog.dismiss();
        // Without a listener a tap only closes the box.
        if (mBuilder.onItemClickListener != null) {
            mBuilder.onItemClickListener.onItemClick(this, position);
        }
    }

    /**
     * Whether the back key or a tap outside may close the box (without telling the listener).
     */
    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
        // Gravity and size are set after show(), on the live window; Alert leaves the window as
        // the dialog style places it.
        if (mBuilder.style == Style.ActionSheet) {
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with the height wrapped to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private Context context;
        /**
         * Alert applies when setStyle is never called.
         */
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String messageGravity;
        private String cancelText;
        private String[] destructive;
        private OnItemClickListener onItemClickListener;

        /**
         * The context must be set before build(), which inflates and creates the dialog with it.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * gravity "left" aligns the message to the left; it is centred otherwise.
         */
        public Builder setMessage(String message, String gravity) {
            this.message = message;
            this.messageGravity = gravity;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Each call creates a new dialog from the current values; later changes to style or
         * listener on this Builder still reach show() and onItem through mBuilder.
         */
        public AlertView build() {
            return new AlertView(this);
        }
    }
}
