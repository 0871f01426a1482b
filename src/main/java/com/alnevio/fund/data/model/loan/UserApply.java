/*
 * Holds one loan-application message as two strings, its time and its content; both are null until
 * set and are stored without parsing or checks, with a fixed serialVersionUID for Java
 * serialization.
 */
package com.alnevio.fund.data.model.loan;

import java.io.Serializable;

/**
 * 消息——>有借款申请
 * 
 */
public class UserApply implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String            userapplytime;

    private String            userapplycontent;

    /**
     * The time is a raw string, so ordering messages by it is textual unless the caller parses it.
     */
    public String getUserapplytime()
    {
        return userapplytime;
    }

    /**
     * 设置userapplytime
     * 
     * @param userapplytime userapplytime
     */
    public void setUserapplytime(String userapplytime)
    {
        this.userapplytime = userapplytime;
    }

    public String getUserapplycontent()
    {
        return userapplycontent;
    }

    /**
     * 设置userapplycontent
     * 
     * @param userapplycontent userapplycontent
     */
    public void setUserapplycontent(String userapplycontent)
    {
        this.userapplycontent = userapplycontent;
    }

}
