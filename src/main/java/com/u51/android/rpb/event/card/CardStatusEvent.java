/*
 * Event carrying a card id and its enabled flag. InvestFragment refreshes its data when it
 * receives one.
 */
package com.u51.android.rpb.event.card;

/**
 * 卡状态事件
 */
public final class CardStatusEvent
{

	private long cardId;

	private boolean enabled;

	public CardStatusEvent(long cardId, boolean enabled)
	{
		this.cardId = cardId;
		this.enabled = enabled;
	}
}
