/*
 * A Serializable event with no fields, marking a successful multi-card open.
 */
package com.u51.android.rpb.event.card;

import java.io.Serializable;

/**
 * 开通成功事件
 */
public class MultiCardOpenSuccessEvent implements Serializable
{

	public MultiCardOpenSuccessEvent()
	{
	}
}
