// Stand-in for ShareSDK's one-key share sheet (a social-share service, not served): a plain sheet that lists the
// custom entries the caller added (such as SMS) and the system's own share, which sends the title, text and url.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private final List<String> customLabels = new ArrayList<>();
    private final List<View.OnClickListener> customListeners = new ArrayList<>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabels.add(label);
        customListeners.add(listener);
    }

    public void show(final Context context) {
        final String[] items = new String[customLabels.size() + 1];
        customLabels.toArray(items);
        items[items.length - 1] = "Share…";
        new AlertDialog.Builder(context).setTitle(title).setItems(items, (dialog, which) -> {
            if (which < customListeners.size()) {
                customListeners.get(which).onClick(null);
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + (url == null ? "" : url));
            context.startActivity(Intent.createChooser(send, title));
        }).show();
    }
}
