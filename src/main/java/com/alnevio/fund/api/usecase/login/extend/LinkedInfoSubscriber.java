/*
 * Side-effect step that copies the link info from LinkMobileUseCase onto the
 * CheckLinkedInfoUseCase reached through the mapper. As a result, getUserLinkInfo there reflects
 * the state after linking.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.SideEffectFunc;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

final class LinkedInfoSubscriber extends SideEffectFunc<LoginInfoResponse> {
	final LinkedInfoMapper mapper;
	final LinkMobileUseCase linkMobileUseCase;

	LinkedInfoSubscriber(LinkedInfoMapper mapper, LinkMobileUseCase linkMobileUseCase) {
		this.mapper = mapper;
		this.linkMobileUseCase = linkMobileUseCase;
	}

	@Override
	public final void perform() {
		mapper.checkLinkedInfoUseCase.userLinkInfo = linkMobileUseCase.getUserLinkInfo();
	}
}
