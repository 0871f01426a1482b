/*
 * A Serializable event with no fields, marking a successful multi-card close.
 */
package com.u51.android.rpb.event.card;

import java.io.Serializable;

/**
 * 关闭成功事件
 */
public class MultiCardCloseSuccessEvent implements Serializable
{

	public MultiCardCloseSuccessEvent()
	{
	}
}
