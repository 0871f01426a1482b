/*
 * Message dialog with an optional title, a message, two buttons and a container for one custom
 * view, inflated from the theme's message layout. Both buttons share one DialogClickListener,
 * which reads leftClickListener and rightClickListener at click time, so listeners can be set
 * before or after showing. String setters hide their view for null or empty text and show it
 * otherwise, while the resource-id setters always show it. MessageDialogBuilder wraps a single
 * dialog created up front and returns that dialog from show or dismiss.
 */
package com.alnevio.rptheme.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.rptheme.ThemeResources;

public class MessageDialog extends BaseDialog {

  private TextView titleView;
  private TextView messageView;
  protected TextView leftButton;
  public TextView rightButton;
  private LinearLayout customViewContainer;

  View.OnClickListener leftClickListener;
  View.OnClickListener rightClickListener;

  /**
   * Created during field initialization, before the constructor body runs, so it already exists
   * when the buttons are wired below.
   */
  private View.OnClickListener clickListener = new DialogClickListener(this);

  public MessageDialog(Context context) {
    super(context);
    // The content view has to be set before the findViewById calls below, or they find no views.
    setContentView(ThemeResources.LayoutRes.messageDialog);

    this.titleView = (TextView) findViewById(ThemeResources.IdRes.titleView);
    this.messageView = (TextView) findViewById(ThemeResources.IdRes.messageView);
    this.leftButton = (TextView) findViewById(ThemeResources.IdRes.leftButton);
    this.rightButton = (TextView) findViewById(ThemeResources.IdRes.rightButton);
    this.customViewContainer = (LinearLayout) findViewById(ThemeResources.IdRes.customViewContainer);

    leftButton.setOnClickListener(clickListener);
    rightButton.setOnClickListener(clickListener);

    // Title and message start hidden until a setter supplies text, while the buttons keep the
    // visibility given by the layout.
    titleView.setVisibility(View.GONE);
    messageView.setVisibility(View.GONE);
  }

  public final void setTitleText(String title) {
    // Null and empty strings both hide the title, because TextUtils.isEmpty is true for either.
    if (!TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);
    } else {
      titleView.setVisibility(View.GONE);
    }
  }

  /**
   * Unlike setTitleText, a resource id always shows the title, with no check for empty text.
   */
  @Override
  public void setTitle(int resId) {
    titleView.setVisibility(View.VISIBLE);
    titleView.setText(resId);
  }

  public final void setMessageText(String message) {
    if (!TextUtils.isEmpty(message)) {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    } else {
      messageView.setVisibility(View.GONE);
    }
  }

  /**
   * Takes a string resource id, not a number to display.
   */
  public final void setMessageText(int message) {
    messageView.setText(message);
    messageView.setVisibility(View.VISIBLE);
  }

  public final void setRightButtonText(String text) {
    if (!TextUtils.isEmpty(text)) {
      rightButton.setVisibility(View.VISIBLE);
      rightButton.setText(text);
    } else {
      rightButton.setVisibility(View.GONE);
    }
  }

  public final void setRightButtonText(int text) {
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setText(text);
  }

  public final TextView getLeftButton() {
    return leftButton;
  }

  /**
   * Removes any earlier children first, so the container holds only the view added here.
   */
  public final void setCustomView(View view) {
    customViewContainer.removeAllViews();
    customViewContainer.addView(view);
    customViewContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Neither listener setter changes visibility, and DialogClickListener reads the field only when
   * a button is clicked.
   */
  public final void setLeftButtonListener(View.OnClickListener listener) {
    this.leftClickListener = listener;
  }

  public final void setRightButtonListener(View.OnClickListener listener) {
    this.rightClickListener = listener;
  }

  /**
   * The constructor already creates the dialog, so each setter takes effect at once and show
   * returns that same instance.
   */
  public static final class MessageDialogBuilder {
    private MessageDialog dialog;

    public MessageDialogBuilder(Context context) {
      dialog = new MessageDialog(context);
    }

    public final MessageDialogBuilder setTitle(int title) {
      dialog.setTitle(title);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setTitleText(String title) {
      dialog.setTitleText(title);
      return this;
    }

    public final MessageDialogBuilder setMessage(int message) {
      dialog.setMessageText(message);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setMessageText(String message) {
      dialog.setMessageText(message);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setRightButtonText(int text) {
      dialog.setRightButtonText(text);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setRightButtonText(String text) {
      dialog.setRightButtonText(text);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setRightButtonListener(
        View.OnClickListener listener) {
      dialog.setRightButtonListener(listener);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setLeftButtonListener(
        View.OnClickListener listener) {
      dialog.setLeftButtonListener(listener);
      return this;
    }

    /**
     * Sets the right button's text and listener in one call, and the text overload decides
     * visibility.
     */
    public final MessageDialog.MessageDialogBuilder setRightButton(int text,
        View.OnClickListener listener) {
      dialog.setRightButtonText(text);
      dialog.setRightButtonListener(listener);
      return this;
    }

    public final MessageDialog.MessageDialogBuilder setRightButton(String text,
        View.OnClickListener listener) {
      dialog.setRightButtonText(text);
      dialog.setRightButtonListener(listener);
      return this;
    }

    /**
     * Hides only the left button, and any listener set for it stays registered.
     */
    public final MessageDialogBuilder hideLeftButton() {
      dialog.getLeftButton().setVisibility(View.GONE);
      return this;
    }

    public final MessageDialog show() {
      dialog.show();
      return dialog;
    }

    /**
     * Returns the same dialog after dismissing it.
     */
    public final MessageDialog dismiss() {
      dialog.dismiss();
      return dialog;
    }
  }

}
