/*
 * Pairs each in-app web page with a display title and the URL to load for it. Each constant gets
 * its title and URL through the constructor, and callers read them with getTitle and getUrl.
 */
package com.alnevio.rpapi.constants;

/**
 * H5页面
 */
public enum H5Constants {

    SINA_PAY_PROTOCOL("新浪支付服务使用协议", "https://www.wallet-app.example/app/agreement/sina_psu_agreement.html"),
    POT_PROTOCOL("存钱罐服务协议", "https://www.wallet-app.example/app/agreement/cqgagreement.html"),
    QUICK_PAY_PROTOCOL("快捷支付服务协议", "https://www.wallet-app.example/app/agreement/quickPAY.html"),
    COMMON_FAQ("常见问题", "https://www.wallet-app.example/app/agreement/dym/commonPRM.html"),
    HTF_PROTOCOL("汇添富基金服务协议", "https://www.wallet-app.example/app/agreement/htfagreement.html"),
    SUPPORT_BANK("支持银行", "https://www.wallet-app.example/app/h5/rpfaq/bangka.html"),
    GUARANTEE_PROTOCOL("保证方式", "https://www.wallet-app.example/app/h5/rpsafe/index.html"),
    CASH_RULE("收益及取现规则", "https://www.wallet-app.example/app/h5/cashrule/index.html"),
    FINANCE_PROTOCOL("理财服务协议", "https://www.wallet-app.example/app/agreement/licaiagreement.html"),
    RPB_AGREEMENT("投标合同", "https://www.wallet-app.example/app/rpdservice/rpbaggrement.htm"),

    RP_EXPERT_H5("人品专家", "https://www.wallet-app.example/app/h5/rp-expert/index.html"),
    TIME_DEPOSIT_PROTOCOL("人品宝+计划协议", "https://www.wallet-app.example/app/agreement/rp_plus.html"),
    TIME_DEPOSIT_PROJECT("人品宝+计划项目介绍", " https://h5.wallet-app.example/wallet/rpb-plan/"),

    TOU_ZI_UN_EARN_FAQ("未结收益", "https://www.wallet-app.example/app/h5/rpfaq/touzi.html#q8");
    ;

    /**
     * Not final: enum constants are process-wide singletons, so a value changed through a setter
     * is seen by every later reader of that constant.
     */
    private String title;
    private String url;

    H5Constants(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * The change lasts for the life of the class in this process; nothing here restores the value
     * given to the constructor.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Has the same process-wide effect as setTitle, here for the page URL.
     */
    public final void setUrl(String url) {
        this.url = url;
    }
}
