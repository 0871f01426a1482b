/*
 * Serializable holder of one notRemind flag, false until setNotRemind changes it.
 */
package com.alnevio.fund.data.model.bindalipay;

import java.io.Serializable;

public class AlipayChongzhiHelpInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean notRemind = false;

    public boolean isNotRemind() {
        return notRemind;
    }

    public void setNotRemind(boolean notRemind) {
        this.notRemind = notRemind;
    }

}
