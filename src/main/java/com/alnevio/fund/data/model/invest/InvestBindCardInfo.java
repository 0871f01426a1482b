package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class InvestBindCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean hasTradePwd;
    private BindCardInfo ecoCardInfo;
    private BindCardInfo sinaCardInfo;

    public boolean isHasTradePwd() {
        return hasTradePwd;
    }

    public void setHasTradePwd(boolean hasTradePwd) {
        this.hasTradePwd = hasTradePwd;
    }

    public void setEcoCardInfo(BindCardInfo ecoCardInfo) {
        this.ecoCardInfo = ecoCardInfo;
    }

    public void setSinaCardInfo(BindCardInfo sinaCardInfo) {
        this.sinaCardInfo = sinaCardInfo;
    }

    public BindCardInfo getEcoCardInfo() {
        return ecoCardInfo;
    }

    public BindCardInfo getSinaCardInfo() {
        return sinaCardInfo;
    }

    public class BindCardInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private int bind;
        private String realname;
        private String identity;
        private String bankcode;
        private String bankName;
        private String cardno;
        private String cardtype;
        private String mobile;
        private String provice;
        private String city;

        public int getBind() {
            return bind;
        }

        public String getRealname() {
            return realname;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardno() {
            return cardno;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvice() {
            return provice;
        }

        public String getCity() {
            return city;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
