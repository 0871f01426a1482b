/*
 * Message dialog whose custom view is a curved wheel picker of strings. The picker is coloured
 * with the theme's secondary and primary text colours, falling back to theme defaults. The
 * picker's listener writes each chosen position back into selectedIndex, which getSelectedIndex
 * reads.
 */
package com.alnevio.rptheme.ui.dialog;

import android.content.Context;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources;
import com.alnevio.rptheme.util.ThemeUtils;
import com.alnevio.wheelpicker.view.WheelCurvedPicker;

import java.util.List;

public final class WheelPickerDialog extends MessageDialog {

  protected WheelCurvedPicker picker;

  int selectedIndex;

  private final int secondaryTextColor;
  private final int primaryTextColor;

  public WheelPickerDialog(Context context) {
    super(context);
    secondaryTextColor = ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary, ThemeResources.ThemeDefaults.secondaryTextColor);
    primaryTextColor = ThemeUtils.resolveColor(context, android.R.attr.textColor, ThemeResources.ThemeDefaults.primaryTextColor);
    picker = new WheelCurvedPicker(context);
    picker.setTextColor(secondaryTextColor);
    picker.setSelectedTextColor(primaryTextColor);
    // Shows four rows at a time, spaced 20 dp apart.
    picker.setVisibleItemCount(4);
    picker.setItemSpace(DensityUtil.dpToPx(context, 20));
    picker.setOnWheelChangeListener(new WheelPickerListener(this));
    setCustomView(picker);
  }

  public final void setItems(List<String> items) {
    picker.setData(items);
  }

  /**
   * Records the index and moves the wheel to it, and the listener overwrites the field on a later
   * selection.
   */
  public final void setSelectedIndex(int index) {
    this.selectedIndex = index;
    picker.setItemIndex(index);
  }

  public final int getSelectedIndex() {
    return selectedIndex;
  }

}
