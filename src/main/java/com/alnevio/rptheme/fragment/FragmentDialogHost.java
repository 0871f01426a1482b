/*
 * Exposes a fragment's dialog through the DialogProvider interface, forwarding both getting and
 * dismissing the dialog to the dialog helper of the fragment it was given.
 */
package com.alnevio.rptheme.fragment;

import android.app.Dialog;

import com.alnevio.rpapi.request.dialog.DialogProvider;

final class FragmentDialogHost implements DialogProvider {

  final BaseFragment fragment;

  FragmentDialogHost(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Dialog getDialog() {
    return this.fragment.dialogHelper.getDialog();
  }

  @Override
  public final void dismissDialog() {
    this.fragment.dialogHelper.dismissDialog();
  }

}
