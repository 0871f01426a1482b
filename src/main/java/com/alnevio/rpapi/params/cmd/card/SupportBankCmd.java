/*
 * Supported-bank query on the v3 path, command "B000254", with replies parsed as
 * CmdResponseEntity<SupportCardsResponse>. Like the card-list command, it builds a suffix from the
 * request's type.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.SupportBankRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.SupportCardsResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class SupportBankCmd extends CmdRequest<
        SupportBankRequest, SupportCardsResponse> {

    public SupportBankCmd() {
        super();
    }

    public SupportBankCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000254.name();
    }

    @Override
    public String getSuffix() {
        // Text form of the request type, e.g. a type of 1 gives "1". It is empty when no request
        // data has been set, so the method never returns null.
        SupportBankRequest data = getData();
        return data != null ? (data.getType() + "") : "";
    }

    @Override
    public TypeToken<CmdResponseEntity<SupportCardsResponse>> getTypeAdapter() {
        return new SupportBankResponseType(this);
    }
}
