/*
 * Supplies the headers for CreditRPUseCase: the user's token and id when a UserInfo was given, and
 * a JSON content type in every case.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.api.usecase.interceptor.BaseHeaderInterceptor;
import com.alnevio.fund.data.model.account.UserInfo;

final class CreditRpHeaderInterceptor extends BaseHeaderInterceptor {
    final UserInfo userInfo;
    final CreditRPUseCase useCase;


    CreditRpHeaderInterceptor(CreditRPUseCase creditrpusecase,UserInfo userInfo){
        super();
        useCase = creditrpusecase;
        this.userInfo = userInfo;
    }

    @Override
    protected final void initHeaders(){
        // Checking for null avoids calling getters on a missing user; the request then carries
        // only Content-Type.
        if(userInfo != null){
            putHeader("X-AUTHORIZATION", userInfo.getToken());
            putHeader("X-USERID", userInfo.getUserId());
        }
        putHeader("Content-Type", "application/json");
    }
}
