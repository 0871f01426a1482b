/*
 * Response transformer for the open command that reads result_code and fail_msg from the reply's
 * data string into an OpenMuliteCardResult. Each field is copied only when present and non-null,
 * so the result always comes back, possibly with both fields null.
 */
package com.alnevio.fund.api.usecase.quxian;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

final class OpenMuliteCardResponseParser extends CmdResponseTransformer {
    
    final OpenMuliteCardUseCase useCase;
    
    OpenMuliteCardResponseParser(OpenMuliteCardUseCase useCase) {
        super();
        this.useCase = useCase;
    }
    
    @Override
    protected final Object parseData(String data) throws Exception {
    
        OpenMuliteCardUseCase.OpenMuliteCardResult result = new OpenMuliteCardUseCase.OpenMuliteCardResult();
        
        // Malformed data makes parsing throw, and the exception leaves parseData, which is
        // declared to throw Exception.
        JSONObject json = NBSJSONObjectInstrumentation.init(data);
        // isNull is true for a missing key as well as a JSON null, so either case leaves the field
        // null instead of throwing.
        if(!json.isNull("result_code")) {
            result.setResultCode(json.getString("result_code"));
        }
        if(!json.isNull("fail_msg")) {
            result.setFailMsg(json.getString("fail_msg"));
        }
        
        return result;
    }
}
