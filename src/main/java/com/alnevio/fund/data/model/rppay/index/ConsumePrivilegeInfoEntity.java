package com.alnevio.fund.data.model.rppay.index;

import java.io.Serializable;

/**
 * rp 消费权益
 */
public class ConsumePrivilegeInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
