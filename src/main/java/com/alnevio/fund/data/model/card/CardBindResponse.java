/*
 * Gson model holding a business code and message, realname and bind codes, a next step, a channel,
 * a ticket with its id, an order number and a type. It stands alone rather than extending
 * BaseHttpResponse. arrayBindCardInfoFromData turns a JSON array string into a list of these.
 */
package com.alnevio.fund.data.model.card;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardBindResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each SerializedName pins a field to its JSON key, so renaming a Java field leaves the wire
     * format alone; for nextStep, bindCardChannel, ticket and type the key equals the field name.
     */
    @SerializedName(value = "biz_code")
    private int bizCode;

    @SerializedName(value = "biz_msg")
    private String bizMsg;

    @SerializedName(value = "realname_code")
    private int realnameCode;

    @SerializedName(value = "bind_code")
    private int bindCode;

    @SerializedName(value = "nextStep")
    private int nextStep;

    @SerializedName(value = "bindCardChannel")
    private int bindCardChannel;

    /**
     * A long, so ids above 2147483647 parse without overflow; a missing key leaves 0, as with the
     * int codes.
     */
    @SerializedName(value = "ticket_id")
    private long ticketId;

    @SerializedName(value = "ticket")
    private String ticket;

    @SerializedName(value = "order_no")
    private String orderNo;

    @SerializedName(value = "type")
    private int type;

    /**
     * Uses a fresh default Gson with a TypeToken so each element becomes a CardBindResponse; null
     * or empty input gives null and malformed JSON throws.
     */
    public static List<CardBindResponse> arrayBindCardInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<CardBindResponse>>() {}.getType();

        return (List<CardBindResponse>) new Gson().fromJson(str, listType);
    }

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public int getRealnameCode() {
        return realnameCode;
    }

    public void setRealnameCode(int realnameCode) {
        this.realnameCode = realnameCode;
    }

    public int getBindCode() {
        return bindCode;
    }

    public void setBindCode(int bindCode) {
        this.bindCode = bindCode;
    }

    public int getNextStep() {
        return nextStep;
    }

    public void setNextStep(int nextStep) {
        this.nextStep = nextStep;
    }

    public int getBindCardChannel() {
        return bindCardChannel;
    }

    public void setBindCardChannel(int bindCardChannel) {
        this.bindCardChannel = bindCardChannel;
    }

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
