/*
 * Builds a BankCardPersonInfo from a JSON object string. "have" is copied as an int. "mobile",
 * "name" and "identity" are each RSA-decrypted with AppUtils.rsaDecrypt into phone, realName and
 * certNo. Any key that is absent or JSON null leaves its field at the object's initial value.
 */
package com.alnevio.fund.api.usecase.rppay.auth;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.util.AppUtils;

import org.json.JSONObject;

/**
 * 绑卡信息
 *
 */
final class BankCardInfoResponseParser extends CmdResponseTransformer<BankCardPersonInfo> {
    final AuthInfoUseCase infoUseCase;

    BankCardInfoResponseParser(AuthInfoUseCase infoUseCase) {
        super();
        this.infoUseCase = infoUseCase;
    }

    @Override
    protected BankCardPersonInfo parseData(String jsonInString) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonInString);
        BankCardPersonInfo personInfo = new BankCardPersonInfo();
        // getInt accepts a number or a numeric string and truncates decimals, so 1.0 becomes 1.
        // Other values throw JSONException.
        if (!jsonObject.isNull("have")) {
            personInfo.setHave(jsonObject.getInt("have"));
        }
        if (!jsonObject.isNull("mobile")) {
            // The JSON key names differ from the setters: mobile fills phone and identity fills
            // certNo.
            personInfo.setPhone(AppUtils.rsaDecrypt(jsonObject.getString("mobile")));
        }
        if (!jsonObject.isNull("name")) {
            personInfo.setRealName(AppUtils.rsaDecrypt(jsonObject.getString("name")));
        }
        if (!jsonObject.isNull("identity")) {
            personInfo.setCertNo(AppUtils.rsaDecrypt(jsonObject.getString("identity")));
        }
        return personInfo;
    }
}
