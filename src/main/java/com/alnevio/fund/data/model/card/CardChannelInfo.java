package com.alnevio.fund.data.model.card;

import java.io.Serializable;

public class CardChannelInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
