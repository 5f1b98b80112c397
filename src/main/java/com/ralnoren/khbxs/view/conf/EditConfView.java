/*
 * Receives a success message after editing, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

public interface EditConfView extends BaseConfView {
    void onEditConfSuccess(String msg);
}
