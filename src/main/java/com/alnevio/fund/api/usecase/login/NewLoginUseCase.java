/*
 * Password login that runs the whole OldLoginUseCase chain, with its linked-info and password
 * checks, and then appends the user login check, which sets the upload-contacts flag.
 */
package com.alnevio.fund.api.usecase.login;

import android.content.Context;

import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;

public class NewLoginUseCase extends OldLoginUseCase {

    public NewLoginUseCase(Context context, String username, String encryptPwd) {
        super(context, username, encryptPwd);
    }

    @Override
    public Observable<LoginInfoResponse> buildObservable() {
        return super.buildObservable().flatMap(checkLoginInfo());
    }
}
