package com.alnevio.fund.data.model;

import java.io.Serializable;

/**
 * EventBus 事件的基类, tag 标明事件的来源
 */
public class BaseEventBus implements Serializable {

    private static final long serialVersionUID = 1L;

    public String tag;

    public BaseEventBus() {
    }

    public BaseEventBus(String tag) {
        this.tag = tag;
    }
}
