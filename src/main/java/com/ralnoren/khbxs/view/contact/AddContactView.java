/*
 * Receives a success message after adding, or error text through BaseContactView.
 */
package com.ralnoren.khbxs.view.contact;

public interface AddContactView extends BaseContactView {
    void onAddContactSuccess(String msg);
}
