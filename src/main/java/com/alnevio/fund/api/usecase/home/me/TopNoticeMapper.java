/*
 * flatMap step for MeInfoUseCase: for each user info response it starts a TopNoticeUseCase with
 * the use case's user id and token, and maps that request's result back to the user info response
 * through NoticeMergeMapper.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.data.model.CmdResponse;

import rx.functions.Func1;

final class TopNoticeMapper implements Func1 {
    final MeInfoUseCase useCase;

    TopNoticeMapper(MeInfoUseCase meinfousecase)
    {
        useCase = meinfousecase;
    }

    @Override
    public final Object call(Object obj)
    {
        final CmdResponse response = (CmdResponse)obj;
        TopNoticeUseCase topnoticeusecase = new TopNoticeUseCase(useCase.userId, useCase.token);
        // If the notice request errors, the error reaches the outer subscriber instead of the user
        // info response.
        return topnoticeusecase.buildObservable().map(new NoticeMergeMapper(this, response));
    }
}
