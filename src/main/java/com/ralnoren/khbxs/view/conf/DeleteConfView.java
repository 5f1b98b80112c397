/*
 * Receives a success message after deletion, or error text through BaseConfView.
 */
package com.ralnoren.khbxs.view.conf;

public interface DeleteConfView extends BaseConfView {
    void onDeleteConfSuccess(String msg);
}
