/*
 * Holds the personal-centre figures for a user: avatar, the clFnum, txlFnum and wbFnum completion
 * values, and red-packet amounts overall and per source. It also holds the Weibo uid, an existence
 * flag, the experience-fund amount, WeChat withdrawal values and the user's name. Each field has
 * only a plain getter and setter, so nothing ties the per-source amounts clRp, txlRp and wbRp to
 * rp; the caller must keep them consistent. Unset fields read as null, 0 or false.
 */
package com.alnevio.fund.data.model.me;

import java.io.Serializable;

/**
 * 个人中心数据结构
 * 
 */
public class MeInfo implements Serializable
{

    /**
     * Kept at 1L so serialized instances survive added or removed fields; changing it makes older
     * serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 头像
    private String            headPic;

    public String getHeadPic()
    {
        return headPic;
    }

    public void setHeadPic(String headPic)
    {
        this.headPic = headPic;
    }

    // 信用飞完整度
    private int clFnum;

    public int getClFnum()
    {
        return clFnum;
    }

    public void setClFnum(int clFnum)
    {
        this.clFnum = clFnum;
    }

    // 通讯录是否完整，当前只有1,和0
    private int txlFnum;

    public int getTxlFnum()
    {
        return txlFnum;
    }

    public void setTxlFnum(int txlFnum)
    {
        this.txlFnum = txlFnum;
    }

    // 是否绑定微博，绑定是为1
    private int wbFnum;

    /**
     * Returns the raw int with no boolean view, so callers compare against the bound value
     * themselves.
     */
    public int getWbFnum()
    {
        return wbFnum;
    }

    public void setWbFnum(int wbFnum)
    {
        this.wbFnum = wbFnum;
    }

    // 我的红包金额
    private double rp;

    public double getRp()
    {
        return rp;
    }

    public void setRp(double rp)
    {
        this.rp = rp;
    }

    // 信用飞带来的红包金额
    private double clRp;

    public double getClRp()
    {
        return clRp;
    }

    public void setClRp(double clRp)
    {
        this.clRp = clRp;
    }

    // 通讯录带来的红包金额
    private double txlRp;

    public double getTxlRp()
    {
        return txlRp;
    }

    public void setTxlRp(double txlRp)
    {
        this.txlRp = txlRp;
    }

    // 微博带来的红包金额
    private double wbRp;

    public double getWbRp()
    {
        return wbRp;
    }

    public void setWbRp(double wbRp)
    {
        this.wbRp = wbRp;
    }

    /**
     * wbUid is only stored; no check against wbFnum is made.
     */
    private String wbUid;

    public String getWbUid()
    {
        return wbUid;
    }

    public void setWbUid(String wbUid)
    {
        this.wbUid = wbUid;
    }

    // 用户是否存在，如果是注册的请求个人中心服务，那么如果最简单的个人信息都存不住，有可能是不能够注册成功
    // 如果补全后再不能注册就需要使用当前字段进行判别是否能够进行下一步注册动作
    private boolean exist;

    /**
     * 
     * isExist:(是否存在，如果是注册的请求个人中心服务，那么如果最简单的个人信息都存不住，有可能是不能够注册成功,如果补全后再不能注册就需要使用当前字段进行判别是否能够进行下一步注册动作)
     * 
     * @return 是否存在
     */
    public boolean isExist()
    {
        // Reads false when never set, the same as an explicit false.
        return exist;
    }

    /**
     * 
     * 设置是否存在
     * 
     * @param exist是否存在
     */
    public void setExist(boolean exist)
    {
        this.exist = exist;
    }

    /**
     * 体验金金额
     */
    private double expAllAmount;

    /**
     * 
     * getExpAllAmount:(体验金金额)
     * 
     * @return 体验金金额
     */
    public double getExpAllAmount()
    {
        return expAllAmount;
    }

    /**
     * 设置体验金金额
     * 
     * @param expAllAmount体验金金额
     */
    public void setExpAllAmount(double expAllAmount)
    {
        this.expAllAmount = expAllAmount;
    }

    /**
     * 微信提现
     */
    private int weixinRp;

    public int getWeixinRp()
    {
        return weixinRp;
    }

    /**
     * Stores an int, unlike the double red-packet fields, so fractional amounts cannot be held
     * here.
     */
    public void setWeixinRp(int rp)
    {
        this.weixinRp = rp;
    }

    /**
     * 微信用户是否已经提现
     */
    private int weixinAssist;

    public int getWeixinAssist()
    {
        return weixinAssist;
    }

    public void setWeixinAssist(int weixinAssist)
    {
        this.weixinAssist = weixinAssist;
    }

    /**
     * 用户姓名
     */
    private String name;

    /**
     * getName:（用户姓名）
     * 
     * @return 用户姓名
     */
    public String getName()
    {
        return name;
    }

    /**
     * 设置用户姓名
     * 
     * @param name用户姓名
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
