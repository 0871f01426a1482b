/*
 * Card-list command on the v3 path, with responses parsed as CmdResponseEntity<CardListResponse>.
 * Unlike most commands here, it also derives a suffix from its request data.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.CardListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class CardListCmd extends CmdRequest<
        CardListRequest, CardListResponse> {

    public CardListCmd() {
        super();
    }

    public CardListCmd(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getSuffix() {
        // The suffix is the request's type turned into text, e.g. a type of 2 gives "2". With no
        // request data set, it is the empty string rather than null.
        CardListRequest data = getData();
        return data != null? data.getType() + "" : "";
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000253.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardListResponse>> getTypeAdapter() {
        return new CardListResponseType(this);
    }
}
