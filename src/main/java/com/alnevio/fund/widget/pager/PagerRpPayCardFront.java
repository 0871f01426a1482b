package com.alnevio.fund.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 人品支付卡片正面
 */
public class PagerRpPayCardFront extends FrameLayout {

	/**
	 * The card front's two buttons: improve the RP score, and the record list.
	 */
	public interface OnCardClickListener {
		void onImproveRpClick();

		void onRecordClick();
	}

	public PagerRpPayCardFront(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
