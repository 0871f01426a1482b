/*
 * Parses the B000305 data string, a JSON array of notice objects, into a list of NewbieEventInfo
 * for TopNoticeUseCase. Keys here are capitalised (Title, PicUrl, EntryUrl, State, AutoId), and
 * each is copied only when present and non-null.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TopNoticeTransformer extends CmdResponseTransformer {
    final TopNoticeUseCase useCase;

    TopNoticeTransformer(TopNoticeUseCase topnoticeusecase)
    {
        // super(null) passes no type token, and the parsing is done entirely in parseData below.
        super(null);
        useCase = topnoticeusecase;
    }

    @Override
    protected final Object parseData(String s) throws Exception {
        List<NewbieEventInfo> list = new ArrayList<>();
        // An empty array yields an empty list; a string that is not an array, or an element that
        // is not an object, throws a JSONException.
        JSONArray arrays = NBSJSONArrayInstrumentation.init(s);
        for(int i =0; i< arrays.length(); i++)
        {
            JSONObject jsonobject = arrays.getJSONObject(i);
            NewbieEventInfo newbieeventinfo = new NewbieEventInfo();
            if(!jsonobject.isNull("Title"))
                newbieeventinfo.setTitle(jsonobject.getString("Title"));
            if(!jsonobject.isNull("PicUrl"))
                newbieeventinfo.setPicUrl(jsonobject.getString("PicUrl"));
            if(!jsonobject.isNull("EntryUrl"))
                newbieeventinfo.setEntryUrl(jsonobject.getString("EntryUrl"));
            if(!jsonobject.isNull("State"))
                newbieeventinfo.setState(jsonobject.getString("State"));
            // AutoId is read as a string here, whereas RpbListTransformer reads its autoid as a
            // long.
            if(!jsonobject.isNull("AutoId"))
                newbieeventinfo.setAutoId(jsonobject.getString("AutoId"));
            list.add(newbieeventinfo);
        }
        return list;
    }

}
