package com.alnevio.fund.widget.wheel;

/**
 * @类说明:WheelView当前项变化监听
 */
public interface WheelChangeListener {

	/**
	 * Called with the new current item index.
	 */
	void onChanged(int currentItem);
}
