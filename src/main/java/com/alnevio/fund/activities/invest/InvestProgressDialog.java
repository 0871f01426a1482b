/*
 * Cancellable dialog with a title, a message and a cancel image that dismisses it. The constructor
 * inflates the layout, centres the window and looks up both text views, so setTitle and setMessage
 * work before the dialog is shown. onCreate, which runs on first show, wires the cancel image to
 * onClick.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public final class InvestProgressDialog extends Dialog implements View.OnClickListener
  
{
  private TextView titleView;
  private TextView messageView;
  
  public InvestProgressDialog(Context paramContext)
  {
    super(paramContext, R.style.RP_Custom_Dialog);
    setContentView(R.layout.dialog_invest_progress_rp);
    Window window = getWindow();
    // 17 is Gravity.CENTER, placing the dialog in the middle of the screen.
    window.setGravity(17);
    WindowManager.LayoutParams localLayoutParams = window.getAttributes();
    // Alpha 1.0 keeps the window fully opaque.
    localLayoutParams.alpha = 1.0F;
    window.setAttributes(localLayoutParams);
    this.titleView = ((TextView)findViewById(R.id.TextView_Dialog_Title));
    this.messageView = ((TextView)findViewById(R.id.TextView_Dialog_Msg));
  }
  
  @Override
  public final void onClick(View paramView)
  {
    NBSEventTrace.onClickEvent(paramView);
    // Only the cancel image is handled; clicks on any other view are just reported.
    if (paramView.getId() == R.id.ImageView_Dialog_Cancel) {
        dismiss();  
    }
  }
  
  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setCancelable(true);
    findViewById(R.id.ImageView_Dialog_Cancel).setOnClickListener(this);
  }
  
  public final void setMessage(CharSequence message)
  {
    this.messageView.setText(message);
  }
  
  @Override
  public final void setTitle(CharSequence title)
  {
    this.titleView.setText(title);
  }
}
