/*
 * Turns a raw JSON reply into CmdResponseEntity<List<RpbDetailEnity>>, using a Gson instance that
 * has a custom deserializer registered for LoanDetailItem.
 */
package com.alnevio.rpapi.e.a.rpb;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItem;
import com.alnevio.rpapi.model.cmd.bean.response.loan.LoanDetailItemDeserializer;
import com.alnevio.service.parser.BaseResponseParser;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

final class RpbDetailParser extends BaseResponseParser {

    final RpbDetailCommand command;

    RpbDetailParser(RpbDetailCommand command, TypeToken<?> typeToken) {
        super(typeToken);
        this.command = command;
    }

    @Override
    public final Object parse(String result) {
        // LoanDetailItem 需要自定义反序列化器
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(LoanDetailItem.class, new LoanDetailItemDeserializer());
        // getType() yields the list-bearing parameterized type. Malformed JSON makes Gson throw
        // JsonSyntaxException, and a null result string yields null.
        return (CmdResponseEntity) builder.create().fromJson(result, getTypeToken().getType());
    }
}
