/*
 * Checked-change listener that CheckboxDialog attaches to its checkbox, keeping a reference to
 * that dialog.
 */
package com.u51.android.rpb.ui.dialog;

import android.widget.CompoundButton;

final class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckboxDialog dialog;

    CheckboxChangeListener(CheckboxDialog dialog) {
        this.dialog = dialog;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
