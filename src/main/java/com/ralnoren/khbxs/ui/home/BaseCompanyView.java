/*
 * Base of the company screens' view callbacks: any failure arrives as one message string.
 */
package com.ralnoren.khbxs.ui.home;

public interface BaseCompanyView {
    void onError(String msg);
}
