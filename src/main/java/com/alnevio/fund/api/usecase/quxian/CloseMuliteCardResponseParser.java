/*
 * Response transformer for the close command that ignores the reply payload and yields an empty
 * string as its parsed result.
 */
package com.alnevio.fund.api.usecase.quxian;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;

final class CloseMuliteCardResponseParser extends CmdResponseTransformer {
    
    final CloseMuliteCardUseCase useCase;
    
    CloseMuliteCardResponseParser(CloseMuliteCardUseCase useCase) {
        super();
        this.useCase = useCase;
    }
    
    @Override
    protected final Object parseData(String data) throws Exception {
    
        // Returns the empty string whatever data holds, so callers get no field from the response
        // body, only whatever the base transformer extracts.
        return "";
    }
}
