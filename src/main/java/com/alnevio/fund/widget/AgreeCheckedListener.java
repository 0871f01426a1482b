/*
 * Check-change listener that ConfirmDialog attaches to its agreement box; it keeps the dialog but
 * takes no action on a toggle.
 */
package com.alnevio.fund.widget;

import android.widget.CompoundButton;

/**
 * 选择监听器
 */
final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final ConfirmDialog dialog;
	
	AgreeCheckedListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 勾选状态变化时不做处理
	}
}
