/*
 * Shared click handler for the message dialog's two buttons. It traces the click, calls the
 * listener registered for the clicked button's id if there is one, and then dismisses the dialog.
 */
package com.alnevio.rptheme.ui.dialog;

import android.view.View;

import com.alnevio.rptheme.ThemeResources;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DialogClickListener implements View.OnClickListener {

  final MessageDialog dialog;

  DialogClickListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    NBSEventTrace.onClickEvent(view);
    if ((view.getId() == ThemeResources.IdRes.rightButton) && dialog.rightClickListener != null) {
      dialog.rightClickListener.onClick(view);
    }

    if (view.getId() == ThemeResources.IdRes.leftButton && ((MessageDialog) this.dialog).leftClickListener != null) {
      ((MessageDialog) this.dialog).leftClickListener.onClick(view);
    }

    // Dismissal happens even when no listener is set for the clicked button.
    this.dialog.dismiss();
  }

}
