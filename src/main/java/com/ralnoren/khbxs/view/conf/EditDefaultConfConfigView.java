/*
 * Receives a success message on success, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

public interface EditDefaultConfConfigView extends BaseConfView {
    void onSuccess(String msg);
}
