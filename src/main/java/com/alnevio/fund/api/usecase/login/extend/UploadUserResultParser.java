/*
 * Ignores the upload reply body and hands the UploadUserUseCase's loginResponse to the next step.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;

/**
 * 上传用户信息结果转换器
 * 
 */
final class UploadUserResultParser extends ObjectTransformer
{
    final UploadUserUseCase useCase;

	UploadUserResultParser(UploadUserUseCase uploadUserUseCase)
	{
        this.useCase = uploadUserUseCase;
	}

	@Override
	public final Object parse(String jsonData)
	{
		// jsonData is not read, so any reply, even null, yields the same loginResponse.
		return useCase.loginResponse;
	}
}
