/*
 * Binds the annotated field. bind looks up the location-cache row by id, failing if it is missing,
 * and casts it into rowLocation; unbind sets that field back to null.
 */
package com.alnevio.fund.activities.me.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_setting_row_location_cache, "field 'rowLocation'");
    target.rowLocation = finder.castView(view, R.id.activity_setting_row_location_cache, "field 'rowLocation'");
  }

  @Override public void unbind(T target) {
    target.rowLocation = null;
  }
}
