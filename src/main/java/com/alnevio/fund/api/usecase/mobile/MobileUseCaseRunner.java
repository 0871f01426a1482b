/*
 * Static entry points that build a mobile use case and subscribe the caller's callback to it,
 * returning the Subscription so the caller can unsubscribe.
 */
package com.alnevio.fund.api.usecase.mobile;

import rx.Subscription;

public final class MobileUseCaseRunner
{
    public static Subscription checkMobile(String mobile, MobileCheckSubscriber mobileCheckSubscriber)
    {
        return new MobileCheckUseCase(mobile).subscribe(mobileCheckSubscriber);
    }

    public static Subscription sendMobileCode(MobileCodeRequest requestIn, MobileCodeSubscriber mobileIntroduceSubscriber)
    {
        // The request's fields are unpacked in the order MobileCodeUseCase's constructor takes
        // them.
        String mobile = requestIn.mobile;
        int codeType = requestIn.type;
        String userId = requestIn.userId;
        String token = requestIn.token;
        return new MobileCodeUseCase(mobile, codeType, userId, token).subscribe(mobileIntroduceSubscriber);
    }
}
