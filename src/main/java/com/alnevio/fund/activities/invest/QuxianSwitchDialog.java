/*
 * Holds a wheel picker and a title bar, both looked up from the layout and exposed through getters
 * for callers to fill in. The constructor makes the window span the screen width and sit at the
 * bottom, and touches outside the dialog cancel it.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.WheelView;

public final class QuxianSwitchDialog extends Dialog {

	private Context context;
	private WheelView wheelView;
	private TitleLayout titleLayout;
	
	public QuxianSwitchDialog(Context context) {
		super(context, R.style.RP_Custom_FullScreenDialog);
		this.context = context;
		setContentView(R.layout.rp_dialog_quxian_switch);
		setCanceledOnTouchOutside(true);

		this.wheelView = (WheelView)findViewById(R.id.WheelView);
		this.titleLayout = (TitleLayout)findViewById(R.id.TitleLayout);
		
		Window window = getWindow();
		window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		// Bottom gravity replaces the centre gravity set just above, because both write to the
		// same attributes object before setAttributes.
		lp.gravity = Gravity.BOTTOM;

		DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
		// A padding of 0 dip converts to 0 px, so the width equals the full screen width; a
		// non-zero value would inset the dialog by that amount.
		int paddings = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm);
		lp.width = dm.widthPixels - paddings;
		
		window.setAttributes(lp);
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/***
	 * 获取标题栏
	 */
	public final TitleLayout getTitleLayout(){
		return this.titleLayout;
	}
	
	/***
	 * 获取滚轮控件
	 */
	public final WheelView getWheelView(){
		return wheelView;
	}
}
