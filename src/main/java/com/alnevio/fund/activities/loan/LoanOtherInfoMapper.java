/*
 * Turns the loan services response into a LoanOtherInfo whose result is the response data taken as
 * a raw list, so the subscriber can tell it apart from the credit response by type.
 */
package com.alnevio.fund.activities.loan;

import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.loan.LoanOtherInfo;

import java.util.List;

import rx.functions.Func1;

final class LoanOtherInfoMapper implements Func1<Object, Object> {

    final LoanHomeUseCase useCase;

    LoanOtherInfoMapper(LoanHomeUseCase uc) {
        useCase = uc;
    }

    @Override
    public Object call(Object object) {
        // The casts throw if the object is not a RestFulResponse or its data is not a List.
        RestFulResponse result = (RestFulResponse) object;
        LoanOtherInfo otherInfo = new LoanOtherInfo();
        otherInfo.setResult((List) result.getData());
        return otherInfo;
    }
}
