package com.brinetec.android.plugin.keyboard;

/**
 * Gets the confirmed expiry date (two-digit month and year) and CVN of InputDialog.
 */
public interface ExpiryCallback {
    void onConfirm(String month, String year, String cvn);
}
