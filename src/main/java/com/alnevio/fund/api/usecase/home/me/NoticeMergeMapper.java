/*
 * Last step of the MeInfoUseCase chain: takes the notice response, saves its data as a
 * NewbieEventInfo list on the use case, and emits in its place the user info response captured
 * when this mapper was created.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;

import rx.functions.Func1;

final class NoticeMergeMapper implements Func1 {
    final TopNoticeMapper parent;
    final CmdResponse response;

    NoticeMergeMapper(TopNoticeMapper topnoticemapper, CmdResponse cmdresponse)
    {
        parent = topnoticemapper;
        response = cmdresponse;
    }

    // Stores the notices on the use case and passes the user info response on
    @Override
    public final Object call(Object obj)
    {
        CmdResponse cmdresponse = (CmdResponse)obj;
        // A null notice response leaves noticeList unchanged, but the user info response is still
        // returned.
        if(cmdresponse != null) {
            parent.useCase.noticeList = CmdResponse.getData4List(cmdresponse.getData(), NewbieEventInfo.class);
        }
        return response;
    }
}
