/*
 * Holds the investment home page response parsed by Gson, split into pageone for new users and
 * pagetwo for returning users, with state saying which applies. The derived helpers answer display
 * questions from these fields. The notice helpers only return data when state is 1. The recharge
 * and bonus checks read pagetwo whatever state says. The fee getters fall back to fixed strings
 * when their page object is absent. The nested types are plain field holders, each with a static
 * helper that parses a JSON array of its own type.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.common.ListUtil;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 理财页，数据实体
 *
 */
public class InvestHomeEntity extends BaseEntity {

    /**
     * Only the value 1 makes isOldUser true. Any other number, including the 0 left when the key
     * is absent, is handled as a new user, which hides notices.
     */
    @SerializedName("state")
    private int state;
    /**
     * Among the helpers, only getFeeRpbOne reads this; the notice, recharge and bonus helpers look
     * solely at pagetwo.
     */
    @SerializedName("pageone")
    private PageOneEntity pageone;
    /**
     * Shared source for isNoRecharge, isExistFanbeiKa, the notice helpers and the two
     * returning-user fee getters; a null here sends each of them down its fallback branch.
     */
    @SerializedName("pagetwo")
    private PageTwoEntity pagetwo;
    /**
     * Stays false when the response omits the key, since Gson keeps the primitive default.
     */
    @SerializedName("auth")
    private boolean auth;


    /**
     * @return 用户购买状态（0：新用户，1：老用户）
     */
    public int getState() {
        return state;
    }

    /**
     * 用户购买状态（0：新用户，1：老用户）
     *
     * @param state 状态
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * @return 新用户信息
     */
    public PageOneEntity getPageone() {
        return pageone;
    }

    /**
     * 新用户信息
     */
    public void setPageone(PageOneEntity pageone) {
        this.pageone = pageone;
    }

    /**
     * @return 老用户购买信息
     */
    public PageTwoEntity getPagetwo() {
        return pagetwo;
    }

    /**
     * 老用户购买信息
     */
    public void setPagetwo(PageTwoEntity pagetwo) {
        this.pagetwo = pagetwo;
    }

    /**
     * 装载完一体化SDK以后，判断是否授信
     *
     * @return 是否授信
     */
    public boolean isAuth() {
        return auth;
    }

    /**
     * 装载完一体化SDK以后，判断是否授信
     *
     * @param auth 是否授信
     */
    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    /**
     * 是否老用户
     *
     * @return 是否老用户
     */
    public boolean isOldUser() {
        // Exact comparison, so state 2 gives false just like 0.
        return state == 1;
    }

    /**
     * 是否从未充值
     *
     * @return 是否从未充值
     */
    public boolean isNoRecharge() {
        // Checked without looking at state, so a response with no pagetwo counts as never
        // recharged even when state is 1. A missing rechargeCount key also parses to 0 and gives
        // true.
        return pagetwo == null || pagetwo.getRechargeCount() == 0;
    }

    /**
     * 是否存在凡贝
     *
     * @return 是否存在凡贝
     */
    public boolean isExistFanbeiKa() {
        // Each link of the chain is null-checked before the next call. The flag must equal exactly
        // 1, so 0 or 2 both give false.
        return pagetwo != null && pagetwo.getBenefits() != null && pagetwo.getBenefits().getFanbeika() == 1;
    }

    /**
     * 是否存在通知
     *
     * @return 是否存在通知
     */
    public boolean isExistNotice() {
        // Notices are tied to returning users: with state 0 this gives false even if pagetwo
        // carries notices.
        if (isOldUser()) {
            PageTwoEntity pagetwo = getPagetwo();
            if (pagetwo != null) {
                List<MessageEntity> notices = pagetwo.getNotices();
                // An empty list counts the same as a missing one.
                return notices != null && notices.size() > 0;
            }
        }
        return false;
    }

    /**
     * 获取消息列表
     *
     * @return 消息列表
     */
    public List<String> getNoticeList() {
        // Returns null when the user is not old or pagetwo is absent, but an empty list when
        // pagetwo exists without notices, so callers must handle both results.
        if (isOldUser()) {
            PageTwoEntity pagetwo = getPagetwo();
            if (pagetwo != null) {
                List<String> noteList = new ArrayList<>();
                List<MessageEntity> notices = pagetwo.getNotices();
                if (notices != null) {
                    // Titles keep the server's order, so position i in this list matches index i
                    // in getNoticeUrl.
                    for (MessageEntity notice : notices) {
                        // A null title is added as null rather than skipped, which keeps positions
                        // aligned with the notice list.
                        noteList.add(notice.getTitle());
                    }
                }
                return noteList;
            }
        }
        return null;
    }

    /**
     * 通过索引获取Url地址
     *
     * @param index 索引地址
     * @return Url地址
     */
    public String getNoticeUrl(int index) {
        if (isOldUser()) {
            PageTwoEntity pagetwo = getPagetwo();
            if (pagetwo != null) {
                List<MessageEntity> notices = pagetwo.getNotices();
                // Only an empty list is guarded here. The index must lie in 0..size-1, otherwise
                // List.get throws IndexOutOfBoundsException.
                if (ListUtil.size(notices) > 0) {
                    MessageEntity messageEntity = notices.get(index);
                    // A notice with no url yields null, the same result as the no-notice branches.
                    return messageEntity.getNoticeurl();
                }

            }
        }
        return null;
    }


    /**
     * 获取新用户的最新费率
     *
     * @return 费率
     */
    public String getFeeRpbOne() {
        PageOneEntity pageone = getPageone();
        // The fixed "6.60" is used only when pageone itself is null; a present pageone with no
        // feerpb value returns null instead.
        return pageone != null ? pageone.getFeerpb() : "6.60";
    }

    /**
     * 获取最新费率
     *
     * @return 费率
     */
    public String getFeeRpb() {
        PageTwoEntity pagetwo = getPagetwo();
        // Same fallback rule as getFeeRpbOne, but reading pagetwo, so a new-user response without
        // pagetwo still yields "6.60".
        return pagetwo != null ? pagetwo.getFeerpb() : "6.60";
    }

    /**
     * 获取凡贝费率
     *
     * @return 费率
     */
    public String getFeePot() {
        PageTwoEntity pagetwo = getPagetwo();
        // Returns "0.35" only when pagetwo is null; otherwise it returns whatever feepot holds,
        // which may be null.
        return pagetwo != null ? pagetwo.getFeepot() : "0.35";
    }

    /**
     * 新用户信息
     */
    public static class PageOneEntity {
        @SerializedName("limit")
        private String limit;
        /**
         * Held as an int while limit and the rate fields are strings, so a non-integer JSON number
         * here makes Gson throw while parsing.
         */
        @SerializedName("rp")
        private int rp;
        @SerializedName("feerpbtext")
        private String feerpbtext;
        @SerializedName("feerpb")
        private String feerpb;
        @SerializedName("greenhandtext")
        private String greenhandtext;
        /**
         * Left at 0 when the key is absent, like every int field in these classes.
         */
        @SerializedName("rpunit")
        private int rpunit;
        @SerializedName("levelImgCurr")
        private String levelImgCurr;

        /**
         * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
         * builds PageOneEntity objects rather than maps. A new Gson instance is made on every
         * call.
         */
        public static List<PageOneEntity> arrayPageoneEntityFromData(String response) {
            Type listType = new TypeToken<ArrayList<PageOneEntity>>() {
            }.getType();
            return new Gson().fromJson(response, listType);
        }

        /**
         * @return 可投资限额
         */
        public String getLimit() {
            return limit;
        }

        /**
         * 可投资限额
         */
        public void setLimit(String limit) {
            this.limit = limit;
        }

        /**
         * 掌上币
         *
         * @return 币
         */
        public int getRp() {
            return rp;
        }

        /**
         * 掌上币
         */
        public void setRp(int rp) {
            this.rp = rp;
        }

        /**
         * @return 币汇率说明
         */
        public String getFeerpbtext() {
            return feerpbtext;
        }

        /**
         * 币汇率说明
         */
        public void setFeerpbtext(String feerpbtext) {
            this.feerpbtext = feerpbtext;
        }

        /**
         * @return 最新费率
         */
        public String getFeerpb() {
            return feerpb;
        }

        /**
         * 最新费率
         */
        public void setFeerpb(String feerpb) {
            this.feerpb = feerpb;
        }

        /**
         * @return 新手币数量
         */
        public String getGreenhandtext() {
            return greenhandtext;
        }

        /**
         * 新手币数量
         */
        public void setGreenhandtext(String greenhandtext) {
            this.greenhandtext = greenhandtext;
        }

        /**
         * @return 1币＝rpunit掌上币
         */
        public int getRpunit() {
            return rpunit;
        }

        /**
         * 1币＝rpunit掌上币
         */
        public void setRpunit(int rpunit) {
            this.rpunit = rpunit;
        }

        /**
         * @return 级别图标链接
         */
        public String getLevelImgCurr() {
            return levelImgCurr;
        }

        /**
         * @param levelImgCurr 级别图标链接
         */
        public void setLevelImgCurr(String levelImgCurr) {
            this.levelImgCurr = levelImgCurr;
        }
    }

    /**
     * 老用户信息
     */
    public static class PageTwoEntity {
        /**
         * Amounts and rates in this class are kept as strings and returned untouched; no helper
         * here parses them into numbers.
         */
        @SerializedName("fundall")
        private String fundall;
        @SerializedName("fundpot")
        private String fundpot;
        @SerializedName("earnday30")
        private String earnday30;
        @SerializedName("fundrpb")
        private String fundrpb;
        @SerializedName("amount")
        private String amount;
        /**
         * The only numeric counter in this class; isNoRecharge treats 0, including an absent key,
         * as never recharged.
         */
        @SerializedName("rechargeCount")
        private int rechargeCount;
        @SerializedName("feerpb")
        private String feerpb;
        @SerializedName("feerpbtext")
        private String feerpbtext;
        @SerializedName("fundbid")
        private String fundbid;
        /**
         * The element order here is the order that getNoticeList and getNoticeUrl index by.
         */
        @SerializedName("notices")
        private List<MessageEntity> notices;
        @SerializedName("earntotal")
        private String earntotal;
        /**
         * A nested object rather than a boolean; isExistFanbeiKa reads its fanbeika flag.
         */
        @SerializedName("benefits")
        private BenefitsEntity benefits;
        @SerializedName("feerpbyestoday")
        private String feerpbyestoday;
        @SerializedName("earnyestoday")
        private String earnyestoday;
        @SerializedName("rechargeTip")
        private String rechargeTip;
        @SerializedName("withdrawTip")
        private String withdrawTip;
        @SerializedName("experimentalFund")
        private String experimentalFund;
        @SerializedName("experimentalEarn")
        private String experimentalEarn;
        @SerializedName("feepot")
        private String feepot;

        /**
         * Same TypeToken parsing as the PageOneEntity helper, for a JSON array of PageTwoEntity.
         */
        public static List<PageTwoEntity> arrayPagetwoEntityFromData(String response) {
            Type listType = new TypeToken<ArrayList<PageTwoEntity>>() {
            }.getType();
            return new Gson().fromJson(response, listType);
        }

        /**
         * 昨日收益
         *
         * @return . 昨日收益
         */
        public String getEarnyestoday() {
            return earnyestoday;
        }

        /**
         * 昨日收益
         */
        public void setEarnyestoday(String earnyestoday) {
            this.earnyestoday = earnyestoday;
        }

        /**
         * 暂停存款说明
         *
         * @return . 暂停存款说明
         */
        public String getRechargeTip() {
            return rechargeTip;
        }

        /**
         * 暂停存款说明
         */
        public void setRechargeTip(String rechargeTip) {
            this.rechargeTip = rechargeTip;
        }

        /**
         * 体验收益
         *
         * @return . 体验收益
         */
        public String getExperimentalEarn() {
            return experimentalEarn;
        }

        /**
         * 体验收益
         */
        public void setExperimentalEarn(String experimentalEarn) {
            this.experimentalEarn = experimentalEarn;
        }

        /**
         * 理财凡贝费率
         *
         * @return . 理财凡贝费率
         */
        public String getFeepot() {
            return feepot;
        }

        /**
         * 理财凡贝费率
         */
        public void setFeepot(String feepot) {
            this.feepot = feepot;
        }

        /**
         * 取现失败说明
         *
         * @return . 取现失败说明
         */
        public String getWithdrawTip() {
            return withdrawTip;
        }

        /**
         * 取现失败说明
         */
        public void setWithdrawTip(String withdrawTip) {
            this.withdrawTip = withdrawTip;
        }

        /**
         * 费率
         *
         * @return . 费率
         */
        public String getFeerpbtext() {
            return feerpbtext;
        }

        /**
         * 费率
         */
        public void setFeerpbtext(String feerpbtext) {
            this.feerpbtext = feerpbtext;
        }

        /**
         * 体验金额
         *
         * @return . 体验金额
         */
        public String getExperimentalFund() {
            return experimentalFund;
        }

        /**
         * 体验金额
         */
        public void setExperimentalFund(String experimentalFund) {
            this.experimentalFund = experimentalFund;
        }

        /**
         * 凡贝金额
         *
         * @return . 凡贝金额
         */
        public String getFundpot() {
            return fundpot;
        }

        /**
         * 凡贝金额
         */
        public void setFundpot(String fundpot) {
            this.fundpot = fundpot;
        }

        /**
         * 30天计划收益
         *
         * @return . 30天计划收益
         */
        public String getEarnday30() {
            return earnday30;
        }

        /**
         * 30天计划收益
         */
        public void setEarnday30(String earnday30) {
            this.earnday30 = earnday30;
        }

        /**
         * 总资产
         *
         * @return . 总资产
         */
        public String getFundall() {
            return fundall;
        }

        /**
         * 总资产
         */
        public void setFundall(String fundall) {
            this.fundall = fundall;
        }

        /**
         * 昨日费率
         *
         * @return .  昨日费率
         */
        public String getFeerpbyestoday() {
            return feerpbyestoday;
        }

        /**
         * 昨日费率
         */
        public void setFeerpbyestoday(String feerpbyestoday) {
            this.feerpbyestoday = feerpbyestoday;
        }

        /**
         * 币金额
         *
         * @return . 币金额
         */
        public String getFundrpb() {
            return fundrpb;
        }

        /**
         * 币金额
         */
        public void setFundrpb(String fundrpb) {
            this.fundrpb = fundrpb;
        }

        /**
         * 投资总额
         *
         * @return . 投资总额
         */
        public String getAmount() {
            return amount;
        }

        /**
         * 投资总额
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * 充值次数
         *
         * @return rechargeCount 充值次数
         */
        public int getRechargeCount() {
            return rechargeCount;
        }

        /**
         * 充值次数
         */
        public void setRechargeCount(int rechargeCount) {
            this.rechargeCount = rechargeCount;
        }

        /**
         * 费率
         *
         * @return . 费率
         */
        public String getFeerpb() {
            return feerpb;
        }

        /**
         * 费率
         */
        public void setFeerpb(String feerpb) {
            this.feerpb = feerpb;
        }

        /**
         * 是否存凡贝
         *
         * @return 是否存凡贝
         */
        public BenefitsEntity getBenefits() {
            return benefits;
        }

        /**
         * 是否存凡贝
         *
         * @param benefits 是否存凡贝
         */
        public void setBenefits(BenefitsEntity benefits) {
            this.benefits = benefits;
        }

        /**
         * 定存金额
         *
         * @return . 定存金额
         */
        public String getFundbid() {
            return fundbid;
        }

        /**
         * 定存金额
         */
        public void setFundbid(String fundbid) {
            this.fundbid = fundbid;
        }

        /**
         * 累计收益
         *
         * @return 累计收益
         */
        public String getEarntotal() {
            return earntotal;
        }

        /**
         * 累计收益
         *
         * @param earntotal 累计收益
         */
        public void setEarntotal(String earntotal) {
            this.earntotal = earntotal;
        }

        /**
         * 消息通知列表
         *
         * @return notices 消息通知列表
         */
        public List<MessageEntity> getNotices() {
            return notices;
        }

        /**
         * 消息通知列表
         */
        public void setNotices(List<MessageEntity> notices) {
            this.notices = notices;
        }

        /**
         * 是否存凡贝
         */
        public static class BenefitsEntity {
            /**
             * Int flag for which 1 is the only value isExistFanbeiKa accepts.
             */
            @SerializedName("fanbeika")
            private int fanbeika;

            /**
             * Parses a JSON array of benefit objects with the same TypeToken approach.
             */
            public static List<BenefitsEntity> arrayBenefitsEntityFromData(String response) {
                Type listType = new TypeToken<ArrayList<BenefitsEntity>>() {
                }.getType();
                return new Gson().fromJson(response, listType);
            }

            /**
             * @return 是否存在凡贝
             */
            public int getFanbeika() {
                return fanbeika;
            }

            /**
             * @param fanbeika 是否存在凡贝
             */
            public void setFanbeika(int fanbeika) {
                this.fanbeika = fanbeika;
            }
        }
    }


}
