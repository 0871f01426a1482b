/*
 * Holds client configuration that Gson parses from one JSON object with the sections dynafd,
 * alipay, multiCardWithdraw, service, cards and rpf. Each section is a static nested class. The
 * boolean helpers read raw int flags from those sections and turn them into decisions. Each helper
 * treats a missing section as a default instead of failing: multi-card binding defaults to
 * allowed, while withdraw and Alipay checks default to false. Every type also has a static helper
 * that parses a JSON array string into a list of that type.
 */
package com.alnevio.rpapi.model.cmd.bean.response.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置项返回
 */
public class ConfigResponse {

    /**
     * Any section missing from the JSON leaves its field null, which is why the boolean helpers
     * below check for null first.
     */
    @SerializedName("dynafd")
    private DynafdEntity dynafd;
    @SerializedName("alipay")
    private AlipayEntity alipay;
    @SerializedName("multiCardWithdraw")
    private MultiCardWithdrawEntity multiCardWithdraw;
    @SerializedName("service")
    private ServiceEntity service;
    @SerializedName("cards")
    private CardsEntity cards;
    @SerializedName("rpf")
    private RpfEntity rpf;

    /**
     * Parses a top-level JSON array, not a single object. Null or empty input returns null rather
     * than an empty list.
     */
    public static List<ConfigResponse> arrayConfigEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<ConfigResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * @return 是否可以绑多张卡，默认是可以的
     */
    public boolean isMultiCard() {
        // A missing cards section counts as allowed. When the section is present, any nonzero
        // multi_card allows it, for example 0 gives false and 1 or 2 gives true. A section without
        // the key parses as 0, so it gives false.
        return getCards() == null || getCards().multiCard != 0;
    }

    /**
     * @return 是否在多卡提现白名单中, multiCardWithdrawWhiteList
     */
    public boolean isMultiCardWithdraw() {
        // The section must exist and the whitelist flag must be exactly 1. A value of 2 or 0, or a
        // missing section, gives false.
        return multiCardWithdraw != null && multiCardWithdraw.getMultiCardWithdrawWhiteList() == 1;
    }

    public boolean isMultiCardWithdrawNotOpen() {
        // Runs only for whitelisted configs. Together with the next method it splits them by the
        // multiCardWithdraw flag. A flag other than 0 or 1, such as 2, makes both methods return
        // false.
        return isMultiCardWithdraw() && multiCardWithdraw.getMultiCardWithdraw() == 0;
    }

    /**
     * Returns true only when the whitelist flag is 1 and multiCardWithdraw is exactly 1.
     */
    public boolean isMultiCardWithdrawOpen() {
        return isMultiCardWithdraw() && multiCardWithdraw.getMultiCardWithdraw() == 1;
    }

    /**
     * @return 是否本地绑定支付宝
     */
    public boolean isBindALipayByLocal() {
        // The verify flag must be exactly 1. A missing alipay section gives false instead of
        // throwing.
        return getAlipay() != null && getAlipay().getVerify() == 1;
    }

    public DynafdEntity getDynafd() {
        return dynafd;
    }

    public void setDynafd(DynafdEntity dynafd) {
        this.dynafd = dynafd;
    }

    public AlipayEntity getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayEntity alipay) {
        this.alipay = alipay;
    }

    public MultiCardWithdrawEntity getMultiCardWithdraw() {
        return multiCardWithdraw;
    }

    public void setMultiCardWithdraw(MultiCardWithdrawEntity multiCardWithdraw) {
        this.multiCardWithdraw = multiCardWithdraw;
    }

    public ServiceEntity getService() {
        return service;
    }

    public void setService(ServiceEntity service) {
        this.service = service;
    }

    public CardsEntity getCards() {
        return cards;
    }

    public void setCards(CardsEntity cards) {
        this.cards = cards;
    }

    public RpfEntity getRpf() {
        return rpf;
    }

    public void setRpf(RpfEntity rpf) {
        this.rpf = rpf;
    }

    /**
     * Each section is printed through its own toString, and a missing section shows as "null".
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "dynafd=" + dynafd +
                ", alipay=" + alipay +
                ", multiCardWithdraw=" + multiCardWithdraw +
                ", service=" + service +
                ", cards=" + cards +
                ", rpf=" + rpf +
                '}';
    }

    /**
     * The JSON key is multi_card, not the camelCase field name, so renaming the field is safe but
     * changing the annotation breaks parsing.
     */
    public static class CardsEntity {
        /**
         * multiCard : 1
         */
        @SerializedName("multi_card")
        private int multiCard;

        /**
         * Same list-parsing pattern as the outer class, for a standalone array of cards sections.
         */
        public static List<CardsEntity> arrayCardsEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<CardsEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getMultiCard() {
            return multiCard;
        }

        public void setMultiCard(int multiCard) {
            this.multiCard = multiCard;
        }

        @Override
        public String toString() {
            // The int is wrapped in quotes in the output even though it is numeric.
            return "CardsEntity{" +
                    "multiCard='" + multiCard + '\'' +
                    '}';
        }
    }

    /**
     * Holds a single free-text "intro" string. It is never read by the helpers in the outer class.
     */
    public static class RpfEntity {
        @SerializedName("intro")
        private String intro;

        /**
         * Parses a JSON array of rpf sections. Null or empty input returns null.
         */
        public static List<RpfEntity> arrayRpfEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<RpfEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        @Override
        public String toString() {
            return "RpfEntity{" +
                    "intro='" + intro + '\'' +
                    '}';
        }
    }

    /**
     * Holds the "phone" value as a String, so formatting characters and leading zeros survive
     * parsing.
     */
    public static class ServiceEntity {

        /**
         * phone : 客服电话
         */

        @SerializedName("phone")
        private String phone;

        /**
         * Parses a JSON array of service sections, following the same TypeToken pattern.
         */
        public static List<ServiceEntity> arrayServiceEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<ServiceEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public String toString() {
            return "ServiceEntity{" +
                    "phone='" + phone + '\'' +
                    '}';
        }
    }

    /**
     * Unlike the snake_case keys elsewhere, these two JSON keys are camelCase. Both ints default
     * to 0 when absent, which reads as not whitelisted.
     */
    public static class MultiCardWithdrawEntity {
        /**
         * multiCardWithdraw : 1
         * multiCardWithdrawWhiteList : 1
         */

        @SerializedName("multiCardWithdraw")
        private int multiCardWithdraw;
        /**
         * Only the value 1 counts as whitelisted in isMultiCardWithdraw.
         */
        @SerializedName("multiCardWithdrawWhiteList")
        private int multiCardWithdrawWhiteList;

        /**
         * Parses a JSON array of these sections. Null or empty input returns null.
         */
        public static List<MultiCardWithdrawEntity> arrayMultiCardWithdrawEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<MultiCardWithdrawEntity>>() {
            }.getType();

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
        public String toString() {
            return "MultiCardWithdrawEntity{" +
                    "multiCardWithdraw='" + multiCardWithdraw + '\'' +
                    ", multiCardWithdrawWhiteList='" + multiCardWithdrawWhiteList + '\'' +
                    '}';
        }
    }

    /**
     * reach_minute is kept as a String, so text like "2小时" parses without error. Only verify is
     * read by the outer class.
     */
    public static class AlipayEntity {
        /**
         * result_tip : 绑定支付宝成功，请等待资金方放款！
         * reach_minute : 2小时
         * verify : 1
         * tip : 客服热线及营业时间
         */

        @SerializedName("result_tip")
        private String resultTip;
        @SerializedName("reach_minute")
        private String reachMinute;
        /**
         * Compared against exactly 1 by isBindALipayByLocal. Absent means 0, which is false.
         */
        @SerializedName("verify")
        private int verify;
        @SerializedName("tip")
        private String tip;

        /**
         * Parses a JSON array of alipay sections with the shared TypeToken pattern.
         */
        public static List<AlipayEntity> arrayAlipayEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AlipayEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getResultTip() {
            return resultTip;
        }

        public void setResultTip(String resultTip) {
            this.resultTip = resultTip;
        }

        public String getReachMinute() {
            return reachMinute;
        }

        public void setReachMinute(String reachMinute) {
            this.reachMinute = reachMinute;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public String toString() {
            return "AlipayEntity{" +
                    "resultTip='" + resultTip + '\'' +
                    ", reachMinute='" + reachMinute + '\'' +
                    ", verify='" + verify + '\'' +
                    ", tip='" + tip + '\'' +
                    '}';
        }
    }

    /**
     * The JSON nests a "dynafd" key inside the outer "dynafd" key, as in
     * {"dynafd":{"dynafd":"00009"}}.
     */
    public static class DynafdEntity {
        /**
         * dynafd : 00009
         */
        @SerializedName("dynafd")
        private String dynafd;

        /**
         * Parses a JSON array of dynafd sections. Null or empty input returns null.
         */
        public static List<DynafdEntity> arrayDynafdEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<DynafdEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getDynafd() {
            return dynafd;
        }

        public void setDynafd(String dynafd) {
            this.dynafd = dynafd;
        }

        @Override
        public String toString() {
            return "DynafdEntity{" +
                    "dynafd='" + dynafd + '\'' +
                    '}';
        }

    }

}
