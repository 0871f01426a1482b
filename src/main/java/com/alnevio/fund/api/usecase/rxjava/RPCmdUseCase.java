/*
 * Base for command-style HTTP use cases whose result is a CmdResponse wrapping T. It only fixes
 * that generic shape and forwards the response class, which the command use cases here pass as
 * null.
 */
package com.alnevio.fund.api.usecase.rxjava;

import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.CmdResponse;

/*******************************************************************************
 * CMD UseCase
 ******************************************************************************/

public class RPCmdUseCase<T> extends RPHttpUseCase<CmdResponse<T>> {

    public RPCmdUseCase(Class<CmdResponse<T>> cls) {
        super(cls);
    }

}
