package com.u51.android.rpb.ui.dialog.location;

import com.u51.android.rpb.ui.widget.WheelLocationPicker;

final class LocationDialogListener implements WheelLocationPicker.OnLocationChangeListener {

    final LocationDialog dialog;

    LocationDialogListener(LocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLocationChanged(String province, String city) {
        dialog.province = province;
        dialog.city = city;
    }

    @Override
    public final void onScrolling(float x, float y) {

    }

    @Override
    public final void onItemSelected(int index, String data) {
        //Triggered when s selection is complete.

    }

    @Override
    public final void onScrollStateChanged(int position) {
        // The confirm button is only enabled while the wheels are idle
        if (position != 0) {
            // PickerChangeListener reports state 1 or 2 when either wheel is not at state 0.
            dialog.rightButton.setEnabled(false);
        } else {
            dialog.rightButton.setEnabled(true);
        }
    }
}
