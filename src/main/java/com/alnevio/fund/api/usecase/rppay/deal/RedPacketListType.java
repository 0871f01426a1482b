/*
 * Gson type token for OrderPacketInfo, used by RedPacketListUseCase so RestTransformer can type
 * the reply data.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.data.model.rppay.redpacket.OrderPacketInfo;
import com.google.gson.reflect.TypeToken;

final class RedPacketListType extends TypeToken<OrderPacketInfo> {
	
	final RedPacketListUseCase useCase;
	
	RedPacketListType(RedPacketListUseCase useCase) {
		this.useCase = useCase;
	}

}
