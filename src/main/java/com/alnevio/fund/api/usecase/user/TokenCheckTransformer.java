/*
 * Converts the raw response-body stream into token-check results by mapping each string through
 * TokenResponseParser; exceptions thrown while parsing reach subscribers as onError.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.api.usecase.rxjava.transformer.ResponseTransformer;

import rx.Observable;

final class TokenCheckTransformer extends ResponseTransformer<TokenCheckUseCase.TokenCheckResult> {
    final TokenCheckUseCase useCase;

    TokenCheckTransformer(TokenCheckUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Observable<TokenCheckUseCase.TokenCheckResult> call(Observable<String> source) {
        return source.map(new TokenResponseParser(this));
    }
}
