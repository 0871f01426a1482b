/*
 * Models the personal-centre response as parsed by Gson: avatar, card count, display and real
 * names, phone and a multi-card withdrawal flag. It also holds two nested objects: ExpertEntity
 * for the experience-fund amount and existence flag, and WelfareEntity for the activity-entry red
 * dot, redirect and hint. The static arrayMeNewInfoFromData and arrayWelfareEntityFromData turn a
 * JSON array string into a list of the outer or welfare type. Gson matches JSON keys to field
 * names, so renaming a field that has no SerializedName annotation leaves it unset after parsing.
 */
package com.alnevio.fund.data.model.me;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 本类的功能说明：个人中心数据结构
 * 
 */
public class MeNewInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * headpic, cardsnum, showName, name and phone take their JSON keys from these exact names,
     * case included.
     */
    private String headpic;

    private int    cardsnum;

    private String showName;

    private String name;

    private String phone;

    /**
     * The annotation repeats the field name, pinning the JSON key so the Java field can be renamed
     * without changing what is parsed.
     */
    @SerializedName("multiCardWithdraw")
    private int    multiCardWithdraw;

    public int getMultiCardWithdraw()
    {
        return multiCardWithdraw;
    }

    public void setMultiCardWithdraw(int multiCardWithdraw)
    {
        this.multiCardWithdraw = multiCardWithdraw;
    }

    /**
     * 专家账户的相关数据
     */
    private ExpertEntity expert;

    /**
     * Null when the JSON has no welfare object, so check it before reading its members.
     */
    private WelfareEntity welfare;

    /**
     * @return the welfare
     */
    public WelfareEntity getWelfare()
    {
        return welfare;
    }

    /**
     * @param welfare
     *            the welfare to set
     */
    public void setWelfare(WelfareEntity welfare)
    {
        this.welfare = welfare;
    }

    public static List<MeNewInfo> arrayMeNewInfoFromData(String str)
    {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop, so Gson builds MeNewInfo objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<MeNewInfo>>()
        {
        }.getType();

        // Gson returns null for null or empty input and throws JsonSyntaxException for malformed
        // JSON; a new Gson is created on each call.
        return new Gson().fromJson(str, listType);
    }

    public void setHeadpic(String headpic)
    {
        this.headpic = headpic;
    }

    public void setCardsnum(int cardsnum)
    {
        this.cardsnum = cardsnum;
    }

    public void setShowName(String showName)
    {
        this.showName = showName;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    /**
     * @param expert
     *            the expert to set
     */
    public void setExpert(ExpertEntity expert)
    {
        this.expert = expert;
    }

    public String getHeadpic()
    {
        return headpic;
    }

    public int getCardsnum()
    {
        return cardsnum;
    }

    public String getShowName()
    {
        return showName;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    /**
     * 
     * getExpert:(专家账户的相关数据)
     * 
     * @return 专家账户的相关数据
     */
    public ExpertEntity getExpert()
    {
        return expert;
    }

    /**
     * 
     * ExpertEntity:专家账户的相关数据
     * 
     */
    public static class ExpertEntity implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Held as a String here, unlike the double in MeInfo, so a numeric JSON value arrives as
         * text and must be parsed by the caller before any arithmetic.
         */
        private String            expAllAmount;

        private boolean           exist;

        /**
         * setExpAllAmount:(体验金金额)
         * 
         * @param expAllAmount体验金金额
         */
        public void setExpAllAmount(String expAllAmount)
        {
            this.expAllAmount = expAllAmount;
        }

        /**
         * setExist:(用户是否存在，如果是注册的请求个人中心服务，那么如果最简单的个人信息都存不住，有可能是不能够注册成功
         * 如果补全后再不能注册就需要使用当前字段进行判别是否能够进行下一步注册动作)
         * 
         * @param exist
         *            用户是否存在
         */
        public void setExist(boolean exist)
        {
            this.exist = exist;
        }

        /**
         * 
         * getExpAllAmount:(体验金金额)
         * 
         * @return 体验金金额
         */
        public String getExpAllAmount()
        {
            return expAllAmount;
        }

        /**
         * 
         * getExist:(用户是否存在，如果是注册的请求个人中心服务，那么如果最简单的个人信息都存不住，
         * 有可能是不能够注册成功如果补全后再不能注册就需要使用当前字段进行判别是否能够进行下一步注册动作)
         * 
         * @return 用户是否存在
         */
        public boolean getExist()
        {
            // Named getExist rather than isExist; returns false when the JSON lacks the key.
            return exist;
        }
    }

    /**
     * 
     * WelfareEntity:活动福利入口
     * 
     */
    public static class WelfareEntity implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private int               redpoint;

        private String            redirect;

        private String            hint;

        public static List<WelfareEntity> arrayWelfareEntityFromData(String str)
        {

            Type listType = new TypeToken<ArrayList<WelfareEntity>>()
            {
            }.getType();

            // Uses the same TypeToken approach as arrayMeNewInfoFromData to produce WelfareEntity
            // items; null or empty input yields null.
            return new Gson().fromJson(str, listType);
        }

        /**
         * setRedpoint:(是否显示小红点（最新有活动未读）1显示 0不显示)
         * 
         * @param redpoint
         *            是否显示小红点（最新有活动未读）1显示 0不显示
         */
        public void setRedpoint(int redpoint)
        {
            this.redpoint = redpoint;
        }

        /**
         * setRedirect:(跳转地址)
         * 
         * @param redirect
         *            跳转地址
         */
        public void setRedirect(String redirect)
        {
            this.redirect = redirect;
        }

        /**
         * setHint:(提示语)
         * 
         * @param hint
         *            提示语
         */
        public void setHint(String hint)
        {
            this.hint = hint;
        }

        /**
         * getRedpoint:(是否显示小红点（最新有活动未读）1显示 0不显示)
         * 
         * @return 是否显示小红点（最新有活动未读）1显示 0不显示
         */
        public int getRedpoint()
        {
            // Returns the raw int, so any value other than 1 and 0 is passed through unchanged.
            return redpoint;
        }

        /**
         * getRedirect:(跳转地址)
         * 
         * @return 跳转地址
         */
        public String getRedirect()
        {
            return redirect;
        }

        /**
         * 
         * getHint:(提示语)
         * 
         * @return 提示语
         */
        public String getHint()
        {
            return hint;
        }
    }
}
