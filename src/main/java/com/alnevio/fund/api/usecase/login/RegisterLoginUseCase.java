/*
 * Password login with a mobile number as username that sends the request itself and inserts an
 * UploadUserMapper step before the linked-info, password and user login checks.
 */
package com.alnevio.fund.api.usecase.login;

import android.content.Context;

import com.alnevio.fund.api.usecase.RPApiFactory;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;

public class RegisterLoginUseCase extends OldLoginUseCase {

    public RegisterLoginUseCase(Context context, String mobile, String pwd) {
        super(context, mobile, pwd);
    }

    @Override
    public Observable<LoginInfoResponse> buildObservable() {
        // Set before executeGet(this), which is called directly here instead of through
        // OldLoginUseCase.buildObservable.
        super.setRequestParams();
        return RPApiFactory.executeGet(this)
                .flatMap(new UploadUserMapper(this)).flatMap(checkLinkedInfo())
                .flatMap(checkPwd()).flatMap(checkLoginInfo());
    }
}
