/*
 * Fragment base that adopts the host context as its dialog provider when that context implements
 * DialogProvider. It builds a TitleBarWrapper on the host context to obtain the title toolbar.
 */
package com.alnevio.rptheme.fragment;

import android.content.Context;

import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rptheme.helper.TitleBarWrapper;
import com.alnevio.ui.widget.titlebar.TitleToolbar;

public abstract class TitleBarFragment extends BaseFragment {

  protected TitleBarWrapper titleBarHelper;
  protected TitleToolbar titleToolbar;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the context is not a DialogProvider, the inherited dialogProvider field is left as it
    // was.
    if (context instanceof DialogProvider) {
      this.dialogProvider = (DialogProvider) context;
    }
  }

  @Override
  public void initTitleBar() {
    titleBarHelper = new TitleBarWrapper(getHostContext());
    titleToolbar = titleBarHelper.getTitleToolbar();

  }

}
