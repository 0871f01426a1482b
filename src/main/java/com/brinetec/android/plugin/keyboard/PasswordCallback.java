package com.brinetec.android.plugin.keyboard;

/**
 * Gets the confirmed text of PasswordKeyboard, grouping spaces included.
 */
public interface PasswordCallback {
    void onPasswordEntered(String digits);
}
