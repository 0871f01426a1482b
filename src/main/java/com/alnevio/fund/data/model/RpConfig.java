/*
 * Holds payment-related configuration from the server: alipay binding, card limits, multi-card
 * withdrawal and the service phone. Gson deserializes it into nested Serializable entities whose
 * fields match the JSON keys. Static helpers accept a possibly null config and turn its integer
 * flags into booleans, each with its own default when a block is missing. The equals methods
 * compare field by field, stop at the first mismatch, and route objects through the null-aware
 * objEquals.
 */
package com.alnevio.fund.data.model;

import com.alnevio.fund.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private AlipayEntity alipay;
    private RpfEntity rpf;
    private CardsEntity cards;
    private ServiceEntity service;
    /**
     * Names the same key as the field, so renaming the field keeps the JSON key multiCardWithdraw.
     */
    @SerializedName("multiCardWithdraw")
    private MultiCardWithdrawEntity multiCardWithdraw;


    /**
     * 本地是否有绑定过支付宝
     * 
     * @return true:有绑定过 false:未绑定过
     */
    public static boolean isBindALipayByLocal(RpConfig rpConfig) {
        // Only verify exactly 1 counts as bound; a null config, a missing alipay block or any
        // other value gives false.
        if (rpConfig == null || rpConfig.getAlipay() == null || rpConfig.getAlipay().getVerify() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 是否允许绑定多张卡 cards[0]:multi_card 1 允许绑定多张银行卡 0 只可绑定一张银行卡 [null]:默认为可绑定多张卡
     * 
     * @return boolean true可绑定多张卡 false不可绑定多张卡
     */
    public static boolean isMultiCard(RpConfig rpConfig) {
        // Defaults to true for a null config or a missing cards block, and only multi_card exactly
        // 0 gives false. A cards block sent without multi_card leaves the int at 0 and so gives
        // false, while multi_card 2 gives true.
        if (rpConfig == null || rpConfig.getCards() == null || rpConfig.getCards().multi_card != 0) {
            return true;
        }
        return false;
    }

    /**
     * 是否可以开启多绑
     * 
     * @return true可以开启多绑 false不可以开启多绑
     */
    public static boolean isNotCloseMultiCardWithdraw(RpConfig rpConfig) {
        // Whitelist 1 with state 0 is the only true case. State 1 is reported by
        // isOpenMultiCardWithdraw instead, and whitelist 0 or a missing block gives false.
        if (rpConfig != null && rpConfig.getMultiCardWithdraw() != null) {
            // 白名单允许显示且不可关闭
            if (rpConfig.getMultiCardWithdraw().getMultiCardWithdrawWhiteList() == 1 && rpConfig.getMultiCardWithdraw().getMultiCardWithdraw() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否要显示选择取现卡
     * 
     * @param rpConfig
     * @return true显示 false不显示
     */
    public static boolean isCanMultiCardWithdraw(RpConfig rpConfig) {
        // Depends on the whitelist flag alone, so it is true for whitelist 1 whatever the
        // multiCardWithdraw state is. That includes states the other two helpers treat as false,
        // such as 2.
        if (rpConfig != null && rpConfig.getMultiCardWithdraw() != null) {
            /**
             * 在白名单中 显示
             */
            if (rpConfig.getMultiCardWithdraw().getMultiCardWithdrawWhiteList() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断可以开启多绑，且已经开启
     * 
     * @param rpConfig
     * @return true可以开启多绑，且已经开启 false不可以开启多绑，没有开启
     */
    public static boolean isOpenMultiCardWithdraw(RpConfig rpConfig) {
        // Whitelist 1 with state 1 is the only true case. For a whitelisted user, exactly one of
        // this and isNotCloseMultiCardWithdraw is true when the state is 0 or 1, and neither is
        // true for any other state.
        if (rpConfig != null && rpConfig.getMultiCardWithdraw() != null) {
            /**
             * 在白名单中显示 且状态是可用的
             */
            if (rpConfig.getMultiCardWithdraw().getMultiCardWithdrawWhiteList() == 1 && rpConfig.getMultiCardWithdraw().getMultiCardWithdraw() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取客服电话
     * 
     * @param rpConfig
     * @return
     */
    public static String getServicePhone(RpConfig rpConfig) {
        // Returns the configured phone unless the config, its service block or the phone is
        // missing, or the phone fails StringUtils.isEmpty; in those cases the fixed default string
        // below is returned.
        if (rpConfig != null && rpConfig.getService() != null && !StringUtils.isEmpty(rpConfig.getService().phone)) {
            return rpConfig.getService().phone;
        }
        return "4000000000";
    }

    public static List<RpConfig> arrayRpConfigFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type RpConfig at run time, so Gson
        // builds RpConfig objects rather than maps; null or empty input yields null.
        Type listType = new TypeToken<ArrayList<RpConfig>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public AlipayEntity getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayEntity alipay) {
        this.alipay = alipay;
    }

    /**
     * Alipay settings: verify drives isBindALipayByLocal, and the other fields hold a minute count
     * and two tip texts.
     */
    public static class AlipayEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private int reach_minute;
        private String tip;
        private int verify;
        private String result_tip;


        public static List<AlipayEntity> arrayAlipayEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AlipayEntity>>() {}.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {

            this.verify = verify;

        }

        public int getReach_minute() {
            return reach_minute;
        }

        public void setReach_minute(int reach_minute) {
            this.reach_minute = reach_minute;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            AlipayEntity other = (AlipayEntity) obj;
            boolean result = false;
            // Compares verify, reach_minute, tip and result_tip in that order and returns false at
            // the first mismatch.
            result = verify == other.getVerify();
            if (result) {
                result = reach_minute == other.getReach_minute();
            }
            if (result) {
                result = RpConfig.objEquals(tip, other.getTip());
            }
            if (result) {
                result = RpConfig.objEquals(result_tip, other.getResult_tip());
            }

            if (result) {
                result = RpConfig.objEquals(result_tip, other.getResult_tip());
            }
            return result;
        }

        public String getResult_tip() {
            return result_tip;
        }

        public void setResult_tip(String result_tip) {
            this.result_tip = result_tip;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RpConfig other = (RpConfig) obj;
        boolean result = false;
        // Compares only the alipay, rpf, cards and service blocks, in that order, each through
        // objEquals and so through that block's own equals.
        result = objEquals(alipay, other.getAlipay());
        if (result) {
            result = objEquals(rpf, other.getRpf());
        }
        if (result) {
            result = objEquals(cards, other.getCards());
        }
        if (result) {
            result = objEquals(service, other.getService());
        }
        return result;
    }

    /**
     * Null-aware equality: two nulls are equal, one null is not, and otherwise a.equals(b)
     * decides. Int arguments are autoboxed, so Integer.equals compares their values.
     */
    private static boolean objEquals(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    public RpfEntity getRpf() {
        return rpf;
    }

    public void setRpf(RpfEntity rpf) {
        this.rpf = rpf;
    }

    /**
     * Holds an intro text; two instances are equal when their intros are equal or both null.
     */
    public static class RpfEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String intro;


        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            RpfEntity other = (RpfEntity) obj;
            return objEquals(intro, other.getIntro());
        }

    }


    public CardsEntity getCards() {
        return cards;
    }


    public void setCards(CardsEntity cards) {
        this.cards = cards;
    }


    public ServiceEntity getService() {
        return service;
    }


    public void setService(ServiceEntity service) {
        this.service = service;
    }


    /**
     * Has a setter but no getter; RpConfig reads phone directly, which its access to a nested
     * class's private field allows.
     */
    public static class ServiceEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String phone;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ServiceEntity other = (ServiceEntity) obj;
            return objEquals(phone, other.phone);
        }

    }

    /**
     * Like ServiceEntity, it is read directly: isMultiCard uses multi_card, and equality is a
     * plain int comparison.
     */
    public static class CardsEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private int multi_card;

        public void setMulti_card(int multi_card) {
            this.multi_card = multi_card;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            CardsEntity other = (CardsEntity) obj;
            return multi_card == other.multi_card;
        }
    }

    public MultiCardWithdrawEntity getMultiCardWithdraw() {
        return multiCardWithdraw;
    }


    public void setMultiCardWithdraw(MultiCardWithdrawEntity multiCardWithdraw) {
        this.multiCardWithdraw = multiCardWithdraw;
    }


    public static class MultiCardWithdrawEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("multiCardWithdraw")
        private int multiCardWithdraw;
        @SerializedName("multiCardWithdrawWhiteList")
        private int multiCardWithdrawWhiteList;


        /**
         * Parses a JSON array string into a list of these entities with the same TypeToken
         * approach as the outer class.
         */
        public static List<MultiCardWithdrawEntity> arrayMultiCardWithdrawEntityFromData(String str) {
            Type listType = new TypeToken<ArrayList<MultiCardWithdrawEntity>>() {}.getType();
            return new Gson().fromJson(str, listType);
        }

        public int getMultiCardWithdraw() {
            return multiCardWithdraw;
        }

        public void setMultiCardWithdraw(int multiCardWithdraw) {
            this.multiCardWithdraw = multiCardWithdraw;
        }

        public int getMultiCardWithdrawWhiteList() {
            return multiCardWithdrawWhiteList;
        }

        public void setMultiCardWithdrawWhiteList(int multiCardWithdrawWhiteList) {
            this.multiCardWithdrawWhiteList = multiCardWithdrawWhiteList;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            MultiCardWithdrawEntity other = (MultiCardWithdrawEntity) obj;
            // Each int is boxed for objEquals, so this is a value comparison of both flags.
            boolean reuslt = objEquals(multiCardWithdraw, other.getMultiCardWithdraw());
            if (reuslt) {
                return objEquals(multiCardWithdrawWhiteList, other.getMultiCardWithdrawWhiteList());
            }

            return false;
        }

    }

}
