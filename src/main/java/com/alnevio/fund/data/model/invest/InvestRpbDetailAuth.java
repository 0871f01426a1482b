/*
 * Holds one authorization entry's name, set through the constructor or the public field.
 */
package com.alnevio.fund.data.model.invest;

public class InvestRpbDetailAuth {

    public String name; //授权信息名称

    public InvestRpbDetailAuth(String name) {
        super();
        this.name = name;
    }

    public InvestRpbDetailAuth() {
        super();
    }

}
