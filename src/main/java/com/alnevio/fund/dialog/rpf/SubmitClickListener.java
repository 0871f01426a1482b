/*
 * Click listener installed by OpenRpfDialog$$ViewBinder that passes submit-button clicks to the
 * dialog's onSubmit; its debouncing base drops clicks that follow too closely.
 */
package com.alnevio.fund.dialog.rpf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class SubmitClickListener extends DebouncingOnClickListener {
    final OpenRpfDialog$$ViewBinder viewBinder;
    final OpenRpfDialog dialog;

    SubmitClickListener(OpenRpfDialog$$ViewBinder binder, OpenRpfDialog openRpfDialog) {
      viewBinder = binder;
      dialog = openRpfDialog;
    }

    @Override
    public final void doClick(View view) {
      dialog.onSubmit(view);
    }
  }
