/*
 * Reads a contacts reply into a LoginUserInfo via Gson and flags the CheckUserLoginUseCase when
 * its add list is non-empty, then returns that use case's loginResponse, or null for null input.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.LoginUserInfo;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查通讯录上传信息转换器
 * 
 */
final class UploadContactsParser extends ObjectTransformer
{

    final CheckUserLoginUseCase useCase;

	UploadContactsParser(CheckUserLoginUseCase checkUserLoginUseCase)
	{
        this.useCase = checkUserLoginUseCase;
	}

	@Override
	public final Object parse(final String jsonData)
	{
		return parseContactsInfo(jsonData);
	}

    private LoginInfoResponse parseContactsInfo(String responseStr) {
        if (responseStr == null)
            return null;
        try {
            JSONObject joResponse = NBSJSONObjectInstrumentation.init(responseStr);
            // The reply is parsed, serialized and parsed again before Gson reads the resulting
            // text, so Gson maps the whole top-level object onto LoginUserInfo.
            JSONObject joUserInfo = NBSJSONObjectInstrumentation.init(NBSJSONObjectInstrumentation.toString(joResponse));
            LoginUserInfo addResponse = new Gson().fromJson(NBSJSONObjectInstrumentation.toString(joUserInfo), LoginUserInfo.class);
            if (addResponse != null) {
                // The flag is only ever set to true here, never cleared, so an empty list keeps an
                // earlier true value.
                if (addResponse.getAddListSize() > 0) {
                    useCase.isUploadContacts = true;
                }
            }
        }
        catch (JSONException e) {
            // Only JSONException is caught; other exceptions, such as ones Gson raises on bad
            // input, reach the caller.
            e.printStackTrace();
        }
        return useCase.loginResponse;
    }
}
