/*
 * Error callback shared by the contact result views that extend it.
 */
package com.ralnoren.khbxs.view.contact;

public interface BaseContactView {
    void onError(String msg);
}
