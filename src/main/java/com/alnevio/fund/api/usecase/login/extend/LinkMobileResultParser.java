/*
 * Handles the reply to a mobile-link update by recording the linked mobile number on the
 * LinkMobileUseCase and passing that use case's loginResponse on. A "0" code, or a reply that
 * parses to nothing, stores userInfo's mobile in useCase.userLinkInfo, creating it if needed. Any
 * other code is ignored unless isUpdateUserLinkFail is set, in which case it stops the chain with
 * an RXException.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.RXException;
import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;

/**
 * 手机号关联结果转换器
 * 
 */
final class LinkMobileResultParser extends ObjectTransformer
{
    final LinkMobileUseCase useCase;
    final UserInfo userInfo;
    /**
     * When true, a non-"0" code fails the chain instead of being ignored.
     */
    final boolean isUpdateUserLinkFail;

	LinkMobileResultParser(LinkMobileUseCase linkMobileUseCase,UserInfo userInfo, boolean isUpdateUserLinkFail)
	{
        this.useCase = linkMobileUseCase;
        this.userInfo=userInfo;
        this.isUpdateUserLinkFail=isUpdateUserLinkFail;
	}

	@Override
	public final Object parse(String jsonData)
	{
	    CmdResponse response=CmdResponse.parseCommResp(jsonData);
	    if(response!=null){
	        //手机号是否更新成功
            if ("0".equals(response.getCode())) {
                if (useCase.userLinkInfo == null)
                    useCase.userLinkInfo = new UserLinkInfo();
                useCase.userLinkInfo.setMobile(userInfo.getMobile());
            }else{
                if(isUpdateUserLinkFail){
                    // The code string must be numeric here; parseInt throws NumberFormatException
                    // on anything else.
                    int code=Integer.parseInt(response.getCode());
                    throw new RXException(code,response.getMsg());
                }
            }
	    }else{
	        // A reply that parseCommResp cannot turn into a response is treated the same as
	        // success.
	        if (useCase.userLinkInfo == null)
	            useCase.userLinkInfo = new UserLinkInfo();
	        useCase.userLinkInfo.setMobile(userInfo.getMobile());
	    }
		return useCase.loginResponse;
	}
}
