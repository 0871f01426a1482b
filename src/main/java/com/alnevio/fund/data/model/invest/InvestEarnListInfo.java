/*
 * Declares no fields, so a serialized instance carries only its class identity.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class InvestEarnListInfo implements Serializable {
    private static final long serialVersionUID = 1;
}
