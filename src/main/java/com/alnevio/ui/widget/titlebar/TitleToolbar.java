/*
 * Toolbar that swaps its standard contents for an inflated layout holding a navigation icon, left
 * text, title, divider, a right area with text, icon and badge, a spinning progress view and an
 * extra icon. initView reads colors from styled attributes, looks each child up by id, applies
 * text colors, tints and sizes, and builds the endless rotation animator. The spinner runs only
 * while progress is visible and the view is attached, coordinated by setProgressVisible and the
 * attach and detach callbacks. Clicks reach a ToolbarActions object only after setToolbarActions
 * wires the listeners.
 */
package com.alnevio.ui.widget.titlebar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.common.DensityUtil;
import com.alnevio.rptheme.ThemeResources.IdRes;
import com.alnevio.rptheme.ThemeResources.LayoutRes;
import com.alnevio.rptheme.ThemeResources.StyleableRes;
import com.alnevio.rptheme.ThemeResources.ThemeDrawableRes;
import com.alnevio.ui.widget.PressHighlightListener;
import com.alnevio.ui.widget.drawable.DrawableTintHelper;
import com.alnevio.ui.widget.drawable.SelectorDrawables;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 自定义标题栏
 */
public class TitleToolbar extends Toolbar implements View.OnClickListener {
  private Drawable navDrawable;
  private Drawable extraDrawable;

  /**
   * Eight dp in pixels, the unit for paddings, inset and badge sizes; package-private, like the
   * right views and the badge, so BadgeUpdater can read it.
   */
  int gap;
  private ViewGroup content;
  private View dividerView;
  private ImageView navIcon;
  private TextView leftText;
  private TextView titleView;
  TextView rightText;
  private View rightView;
  ImageView rightIcon;
  TextView badgeView;
  private View progressView;
  private ImageView extraIcon;
  private View spacer;
  private ObjectAnimator mObjectAnimator;

  private boolean navIconVisible;
  private boolean rightVisible;
  /**
   * Remembered so onAttachedToWindow can start the spinner if progress was shown while detached.
   */
  private boolean progressVisible;
  private int titleColor;
  private int tintColor;
  private int textColor;
  private int backgroundColor;
  /**
   * Stays null until setToolbarActions runs, and onClick does nothing while it is null.
   */
  protected ToolbarActions actions;

  private boolean inited;

  /**
   * This constructor runs initView with no attributes, so the default colors apply.
   */
  public TitleToolbar(Context context) {
    super(context);
    initView(context, null);
  }

  public TitleToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public TitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    gap = DensityUtil.dpToPx(getContext(), 8);
    // No inset on the left, half a gap on the right.
    setContentInsetsAbsolute(0, gap / 2);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.toolbarStyleable);
    navDrawable = ContextCompat.getDrawable(context, ThemeDrawableRes.navIconDrawable);
    extraDrawable = ContextCompat.getDrawable(context, ThemeDrawableRes.extraIconDrawable);
    // Each text color falls back to black, and the background to white, when the attribute is
    // absent.
    titleColor = typedArray.getColor(StyleableRes.titleColor, Color.BLACK);
    tintColor = typedArray.getColor(StyleableRes.tintColor, Color.BLACK);
    textColor = typedArray.getColor(StyleableRes.textColor, Color.BLACK);
    backgroundColor = typedArray.getColor(StyleableRes.backgroundColor, Color.WHITE);
    // Inflated without a parent, so the root's own layout params are dropped; the MATCH_PARENT
    // params passed to addView below make it fill the toolbar.
    content = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.toolbarLayout, null);
    navIcon = (ImageView) content.findViewById(IdRes.navIconId);
    spacer = content.findViewById(IdRes.spacerId);
    leftText = (TextView) content.findViewById(IdRes.leftTextId);
    dividerView = content.findViewById(IdRes.dividerId);
    titleView = (TextView) content.findViewById(IdRes.titleId);
    rightView = content.findViewById(IdRes.rightViewId);
    rightText = (TextView) content.findViewById(IdRes.rightTextId);
    badgeView = (TextView) content.findViewById(IdRes.badgeId);
    progressView = content.findViewById(IdRes.progressId);
    extraIcon = (ImageView) content.findViewById(IdRes.extraIconId);
    rightIcon = (ImageView) content.findViewById(IdRes.rightIconId);
    RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    this.addView(content, mainParams);
    // These gap-sized paddings are the baseline that the badge setters restore.
    navIcon.setPadding(gap, 0, gap, 0);
    rightText.setPadding(gap, 0, gap, 0);
    rightIcon.setPadding(gap, 0, gap, 0);
    setBackgroundColor(backgroundColor);
    //设置左右字体颜色
    leftText.setTextColor(textColor);
    rightText.setTextColor(textColor);
    //设置标题栏标题颜色
    setTitleTextColor(titleColor);
    //设置图标着色
    Drawable d = DrawableTintHelper.tint(navDrawable, tintColor);
    setNavIconVisible(true);
    navIcon.setImageDrawable(d);
    setNavIconVisible(true);
    Drawable extra = DrawableTintHelper.tint(extraDrawable, tintColor);
    extraIcon.setImageDrawable(extra);
    //加载动画
    mObjectAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0, 360);
    // A repeat count of -1 means the rotation loops forever; it runs only while progressView is
    // shown and the toolbar is attached.
    mObjectAnimator.setRepeatCount(-1);
    // One full turn every 1500 ms.
    mObjectAnimator.setDuration(1500);
    setNavIconVisible(true);
    showDivider();
    inited = false;
    // The spacer and right area start hidden; a right-text or right-icon setter shows the area
    // again.
    spacer.setVisibility(View.GONE);
    setRightVisible(false);
    // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so these sizes are 16 sp and 18 sp.
    leftText.setTextSize(1, 16f);
    rightText.setTextSize(1, 16f);
    titleView.setTextSize(1, 18f);
    // Recycled only after the last color has been read from it.
    typedArray.recycle();
  }

  /**
   * Reads the text back from titleView as a String, so the framework's own title field plays no
   * part.
   */
  @Override
  public CharSequence getTitle() {
    return titleView.getText().toString();
  }

  /**
   * Unlike the CharSequence overload, this one neither checks titleView for null nor shows the
   * divider.
   */
  @Override
  public void setTitle(int resId) {
    String title = getResources().getString(resId);
    titleView.setText(title);
  }

  /**
   * Every call also makes the divider visible again.
   */
  @Override
  public void setTitle(CharSequence title) {
    if (null != titleView) {
      titleView.setText(title);
    }
    // Guarded, since dividerView is still null if called before initView.
    if (null != dividerView) {
      showDivider();
    }
  }

  @Override
  public void setTitleTextColor(int color) {
    if (null != titleView) {
      titleView.setTextColor(color);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The isStarted check keeps a running spinner from restarting at 0 degrees.
    if (null != mObjectAnimator && progressVisible && !mObjectAnimator.isStarted()) {
      mObjectAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelled before the superclass detaches, so the endless rotation does not keep running for
    // a view that is off the window.
    if (null != mObjectAnimator) {
      mObjectAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Called from initView and from every setTitle(CharSequence) call.
   */
  private void showDivider() {
    titleShown = true;
    dividerView.setVisibility(View.VISIBLE);
  }

  public final void setNavIconVisible(boolean navIconVisible) {
    this.navIconVisible = navIconVisible;
    navIcon.setVisibility(this.navIconVisible ? View.VISIBLE : View.GONE);
  }

  private boolean titleShown;

  public final void setRightVisible(boolean rightVisible) {
    this.rightVisible = rightVisible;
    rightView.setVisibility(this.rightVisible ? View.VISIBLE : View.GONE);
  }

  public final void setProgressVisible(boolean progressVisible) {
    this.progressVisible = progressVisible;
    progressView.setVisibility(this.progressVisible ? View.VISIBLE : View.GONE);
    // A null window token means the view is not attached, so starting waits for
    // onAttachedToWindow; hiding always cancels.
    if (this.progressVisible && getWindowToken() != null) {
      if (!mObjectAnimator.isStarted()) {
        mObjectAnimator.start();
      }
    } else {
      mObjectAnimator.cancel();
    }
  }

  /**
   * Each right-side setter also shows the right area, which initView left hidden.
   */
  public final void setRightIcon(int resId) {
    Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
    rightIcon.setImageDrawable(drawable);
    setRightVisible(true);
  }

  public final void setRightIconTinted(int resId) {
    Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
    // Tinted with the tint color read from attributes, the same as the navigation and extra icons.
    drawable = DrawableTintHelper.tint(drawable, tintColor);
    rightIcon.setImageDrawable(drawable);
    setRightVisible(true);
  }

  public final void setRightText(int resId) {
    String title = getResources().getString(resId);
    rightText.setText(title);
    setRightVisible(true);
  }

  public final void setRightText(CharSequence sequence) {
    rightText.setText(sequence);
    setRightVisible(true);
  }

  /**
   * For num 0 or below, the badge is hidden and the right paddings go back to one gap; otherwise
   * the sizing is posted as a BadgeUpdater to run later on the UI thread, where it reads the
   * badge's measured width.
   */
  public final void setBadgeCount(final int num) {
    StateListDrawable drawable = SelectorDrawables.createPressedSelector(gap);
    badgeView.setBackgroundDrawable(drawable);
    badgeView.setTextColor(Color.WHITE);
    badgeView.setVisibility(View.VISIBLE);
    if (num <= 0) {
      rightText.setPadding(gap, 0, gap, 0);
      rightIcon.setPadding(gap, 0, gap, 0);
      badgeView.setVisibility(View.GONE);
    } else {
      badgeView.post(new BadgeUpdater(this, num));
    }
  }

  public final void setBadgeDot(boolean show) {
    StateListDrawable drawable = SelectorDrawables.createPressedSelector(gap);
    badgeView.setBackgroundDrawable(drawable);
    badgeView.setTextColor(Color.WHITE);
    badgeView.setVisibility(View.VISIBLE);
    if (!show) {
      rightText.setPadding(gap, 0, gap, 0);
      rightIcon.setPadding(gap, 0, gap, 0);
      badgeView.setVisibility(View.GONE);
    } else {
      rightText.setPadding(gap, 0, gap, 0);
      rightIcon.setPadding(gap, 0, gap, 0);
      // A dot is a square one gap wide; with gap 16 it sits 24 px from the top and (16/3)*2 = 10
      // px from the right, the integer division dropping the remainder.
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badgeView.getLayoutParams();
      lp.topMargin = (int) (gap * 1.5F);
      lp.rightMargin = (gap / 3) * 2;
      lp.width = gap;
      lp.height = gap;
      badgeView.setLayoutParams(lp);
      badgeView.setPadding(0, 0, 0, 0);
      // Empty text and zero padding leave just the background drawable showing.
      badgeView.setText("");
    }
  }

  /**
   * 自定义管理回调
   */
  public static class ToolbarActions {
    /**
     * Empty by default, like the other two callbacks, so a subclass overrides only those it needs.
     */
    public void onNavClick() {
    }

    public void onRightClick() {
    }

    public void onDividerClick() {
    }
  }

  @Override
  public void onClick(View v) {
    // Reports the click to the imported event-trace instrumentation before dispatching it.
    NBSEventTrace.onClickEvent(v);

    if (null != actions) {
      // Dispatch is by view id, so a click on a view with none of these three ids is ignored.
      if (v.getId() == IdRes.navIconId) {
        actions.onNavClick();
      }
      if (v.getId() == IdRes.rightViewId) {
        actions.onRightClick();
      }
      v.getId();
      if (v.getId() == IdRes.dividerId) {
        actions.onDividerClick();
      }
    }
  }

  public final void setToolbarActions(ToolbarActions actions) {
    // Only direct children of the inflated root get this click listener and a press highlight,
    // each call attaching fresh listeners; the actions reference is replaced last.
    for (int i = 0, len = content.getChildCount(); i < len; i++) {
      View child = content.getChildAt(i);
      child.setOnClickListener(this);
      child.setOnTouchListener(new PressHighlightListener());
    }
    this.actions = actions;
  }

}
