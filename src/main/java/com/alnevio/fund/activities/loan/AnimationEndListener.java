package com.alnevio.fund.activities.loan;

import android.view.animation.Animation;

/**
 * 银行卡选择框弹出动画结束: 动画已停在终点, 清掉动画让内容留在原位
 */
final class AnimationEndListener extends com.alnevio.fund.widget.anim.AnimationEndListener {

	final LoanChooSeBankDialog dialog;

	AnimationEndListener(LoanChooSeBankDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.contentView.clearAnimation();
	}
}
