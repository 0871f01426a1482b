package com.brinetec.android.plugin.keyboard;

/**
 * Gets the confirmed PIN of ShuffleKeyboard.
 */
public interface ShuffleCallback {
    void onPasswordEntered(String value);
}
