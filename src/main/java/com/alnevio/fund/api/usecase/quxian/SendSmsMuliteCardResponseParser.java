/*
 * Response transformer for the SMS-sending command that extracts the mobile field from the reply
 * as a plain string.
 */
package com.alnevio.fund.api.usecase.quxian;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

final class SendSmsMuliteCardResponseParser extends CmdResponseTransformer {
    
    final SendSmsMuliteCardUseCase useCase;
    
    SendSmsMuliteCardResponseParser(SendSmsMuliteCardUseCase useCase) {
        super();
        this.useCase = useCase;
    }
    
    @Override
    protected final Object parseData(String data) throws Exception {
    
        JSONObject json = NBSJSONObjectInstrumentation.init(data);
        // Yields an empty string when mobile is absent or JSON null; for example, data of
        // {"mobile":null} returns "" rather than throwing.
        return json.isNull("mobile") ? "" : json.getString("mobile");
    }
}
