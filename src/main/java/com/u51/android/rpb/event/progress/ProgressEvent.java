/*
 * Event carrying an int that InvestFragment shows as the title-bar badge count.
 */
package com.u51.android.rpb.event.progress;

/**
 * 进度事件
 */
public final class ProgressEvent
{

	private int value;

	public ProgressEvent(int progress)
	{
		this.value = progress;
	}

	public final int getValue()
	{
		return value;
	}
}
