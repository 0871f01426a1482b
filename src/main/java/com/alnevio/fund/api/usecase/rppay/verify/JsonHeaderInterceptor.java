/*
 * Header interceptor that SendCodeUseCase installs so its request carries a JSON Content-Type
 * header.
 */
package com.alnevio.fund.api.usecase.rppay.verify;

import com.alnevio.fund.api.usecase.interceptor.BaseHeaderInterceptor;

//package-private
final class JsonHeaderInterceptor extends BaseHeaderInterceptor {

    final SendCodeUseCase useCase;

    //package-private
    JsonHeaderInterceptor(SendCodeUseCase useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    protected final void initHeaders() {
        // Overrides the header hook so the request declares its body as JSON.
        putHeader("Content-Type", "application/json");
    }
}
