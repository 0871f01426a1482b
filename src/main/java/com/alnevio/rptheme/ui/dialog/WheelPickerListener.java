/*
 * Wheel callbacks for WheelPickerDialog that record each selected position in the dialog. They
 * keep its right button enabled only while the wheel's scroll state is 0.
 */
package com.alnevio.rptheme.ui.dialog;

import com.alnevio.wheelpicker.core.AbstractWheelPicker;

final class WheelPickerListener implements AbstractWheelPicker.OnWheelChangeListener {

  final WheelPickerDialog dialog;

  WheelPickerListener(WheelPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onScrolling(float x, float y) {
  }

  @Override
  public final void onItemSelected(int position, String name) {
    this.dialog.selectedIndex = position;
  }

  @Override
  public final void onScrollStateChanged(int id) {
    // Any non-zero state disables the right button until scrolling reports 0 again.
    if (id != 0) {
      this.dialog.rightButton.setEnabled(false);


    } else {
      this.dialog.rightButton.setEnabled(true);
    }

  }

}
