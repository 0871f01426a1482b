/*
 * Models an invest home page with a page-one block, a page-two block, a state code that starts at
 * 2 and a real-name flag that starts false. PageOneInfo and Feeday7 are non-static inner classes,
 * so each instance holds a reference to an enclosing InvestHomePageInfo. PageTwoInfo and its
 * BenefitsEntity are static nested and can be built from JSON through static Gson helpers. Those
 * helpers pair with the package-private token classes to give Gson the full list element type.
 * Three text getters fall back to fixed strings when the stored text is empty, so they can return
 * a value no setter ever received.
 */
package com.alnevio.fund.data.model.loan;

import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.util.StringUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class InvestHomePageInfo implements Serializable{
	private static final long serialVersionUID = 1L;

    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Every new instance starts at 2, so a reader sees 2 rather than 0 until setState runs.
     */
    private int state = 2;
	//实名认证标识
    private boolean auth = false;

	public boolean isAuth() {
		return auth;
	}
	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	private PageOneInfo   pageOneInfo;
	private PageTwoInfo   pageTwoInfo;
	
	public PageOneInfo getPageOneInfo() {
		return pageOneInfo;
	}
	public void setPageOneInfo(PageOneInfo pageOneInfo) {
		this.pageOneInfo = pageOneInfo;
	}
	public PageTwoInfo getPageTwoInfo() {
		return pageTwoInfo;
	}
	public void setPageTwoInfo(PageTwoInfo pageTwoInfo) {
		this.pageTwoInfo = pageTwoInfo;
	}

	    /**
	     * Non-static inner class: creating one in code needs an enclosing InvestHomePageInfo
	     * instance, and Java serialization writes that enclosing object along with it.
	     */
	    public class Feeday7 implements Serializable{
		private static final long serialVersionUID = 1L;
		private double fee;
		    private String time;
		    public double getFee() {
				return fee;
			}
			public void setFee(double fee) {
				this.fee = fee;
			}
			public String getTime() {
				return time;
			}
			public void setTime(String time) {
				this.time = time;
			}
		}
	    
        /**
         * Also a non-static inner class, with the same need for an enclosing instance as Feeday7.
         */
        public class PageOneInfo implements Serializable{
        	private static final long serialVersionUID = 1L;

			private double rp;

			private double rpunit;

			private String limit;

			/**
			 * feerpb and feerpbtext are stored separately; the text is never built from the
			 * number.
			 */
			private double feerpb;
			private String feerpbtext;
			private String rpurl;
			private String availableFinancialManagementFund;
			private String greenhandtext;
			
			public double getRp() {
				return rp;
			}
			public void setRp(double rp) {
				this.rp = rp;
			}
			public String getFeerpbText() {
				// Falls back to "7.10" with no percent sign when StringUtils.isEmpty reports the
				// stored text empty. The PageTwoInfo version falls back to "7.10%", so the two
				// defaults differ by the sign.
				return !StringUtils.isEmpty(this.feerpbtext) ? this.feerpbtext : "7.10";
			}
				    public void setFeerpbText(String feerpbtext) {
				        this.feerpbtext = feerpbtext;
				    }
			
			public double getRpunit() {
				return rpunit;
			}
			public void setRpunit(double rpunit) {
				this.rpunit = rpunit;
			}
			public String getLimit() {
				return limit;
			}
			public void setLimit(String limit) {
				this.limit = limit;
			}
			public double getFeerpb() {
				return feerpb;
			}
			public void setFeerpb(double feerpb) {
				this.feerpb = feerpb;
			}
			
			public String getRpurl() {
		        return rpurl;
		    }
		    public void setRpurl(String rpurl) {
		        this.rpurl = rpurl;
		    }
			public String getAvailableFinancialManagementFund() {
				return availableFinancialManagementFund;
			}
			public String getGreenhandtext() {
				return greenhandtext;
			}
			public void setGreenhandtext(String greenhandtext) {
				this.greenhandtext = greenhandtext;
			}
			public void setAvailableFinancialManagementFund(String availableFinancialManagementFund) {
				this.availableFinancialManagementFund = availableFinancialManagementFund;
			}
	        
        }
        
        
        /**
        *
        * @Describe P2P瓦罐页面实体类
        *
        */
        public static class PageTwoInfo implements Serializable{
			private static final long serialVersionUID = 1L;

			/**
			 * json 转 List<PageTwoInfo>
			 */
			public static List<PageTwoInfo> arrayPageTwoInfoFromData(String data){
				// The token subclass records ArrayList of PageTwoInfo as a generic Type, which
				// Gson needs to build PageTwoInfo elements rather than generic maps. A fresh Gson
				// is made on each call, and malformed input makes Gson throw JsonSyntaxException.
				Type listType = new PageTwoInfoListToken().getType();
		        return new Gson().fromJson(data, listType);
			}
        	/**
        	 * The default Gson used here matches JSON keys to field names, not accessor names.
        	 * Renaming any of these fields changes which key it reads.
        	 */
        	private String fundall;
        	private String earntotal;
        	private String fundpot;
        	private String earnday30;
        	private String fundrpb;
        	private double amount;
        	private double fundbid;
        	private String earnyestoday;//昨日收益
        	private double feepot;//瓦罐费率
        	/**
        	 * Holds Feeday7 entries, each a fee with its time string; this class does not sort,
        	 * count or bound them.
        	 */
        	private List<Feeday7> feeday7List;//人品宝费率7天
        	private double feerpb;//人品宝7天费率
        	private String feerpbtext;//人品宝7天费率文案
        	/**
        	 * Exposed through getNoticeList and setNoticeList, but under default Gson naming the
        	 * JSON key this field reads is noticeListnew, not noticeList.
        	 */
        	private List<NoticeResultInfo.NoticesEntity> noticeListnew;
        	private double  experimentalFund;
            private double  experimentalEarn;
            private String  rechargeTip;
            private String  withdrawTip;
            /**
             * A single object here. BenefitsEntity also has its own helpers for parsing one on its
             * own or as a list.
             */
            private BenefitsEntity benefits;
			private int rechargeCount;//充值总次数
			private String feerpbyestoday;//昨日费率

        	public String getEarnyestoday() {
        		return earnyestoday;
        	}

        	public void setEarnyestoday(String earnyestoday) {
        		this.earnyestoday = earnyestoday;
        	}

        	public double getFeepot() {
        		return feepot;
        	}

        	public void setFeepot(double feepot) {
        		this.feepot = feepot;
        	}

			public List<Feeday7> getFeeday7List() {
				return feeday7List;
			}

			public void setFeeday7List(List<Feeday7> feeday7List) {
				this.feeday7List = feeday7List;
			}

			public double getFeerpb() {
				return feerpb;
			}

			public void setFeerpb(double feerpb) {
				this.feerpb = feerpb;
			}

			public String getFeerpbText() {
				// Falls back to "7.10%" when StringUtils.isEmpty reports the stored text empty, so
				// the getter can return text a setter never stored.
				return !StringUtils.isEmpty(this.feerpbtext) ? this.feerpbtext : "7.10%";
			}

			public void setFeerpbText(String feerpbtext) {
				this.feerpbtext = feerpbtext;
			}

        	public String getFundpot() {
        		return fundpot;
        	}

        	public void setFundpot(String fundpot) {
        		this.fundpot = fundpot;
        	}

        	public String getFundall() {
        		return fundall;
        	}

        	public void setFundall(String fundall) {
        		this.fundall = fundall;
        	}

        	public String getEarntotal() {
        		return earntotal;
        	}

        	public void setEarntotal(String earntotal) {
        		this.earntotal = earntotal;
        	}

        	public String getEarnday30() {
        		return earnday30;
        	}

        	public void setEarnday30(String earnday30) {
        		this.earnday30 = earnday30;
        	}

        	public String getFundrpb() {
        		return fundrpb;
        	}

        	public void setFundrpb(String fundrpb) {
        		this.fundrpb = fundrpb;
        	}

        	public double getAmount() {
        		return amount;
        	}

        	public void setAmount(double amount) {
        		this.amount = amount;
        	}

        	public double getFundbid() {
        		return fundbid;
        	}

        	public void setFundbid(double fundbid) {
        		this.fundbid = fundbid;
        	}

        	public List<NoticeResultInfo.NoticesEntity> getNoticeList() {
        		return noticeListnew;
        	}

        	public void setNoticeList(List<NoticeResultInfo.NoticesEntity> noticeList) {
        		this.noticeListnew = noticeList;
        	}

            public double getExperimentalFund() {
                return experimentalFund;
            }

            public void setExperimentalFund(double experimentalFund) {
                this.experimentalFund = experimentalFund;
            }

            public double getExperimentalEarn() {
                return experimentalEarn;
            }

            public void setExperimentalEarn(double experimentalEarn) {
                this.experimentalEarn = experimentalEarn;
            }

            public String getRechargeTip() {
                return rechargeTip;
            }

            public void setRechargeTip(String rechargeTip) {
                this.rechargeTip = rechargeTip;
            }

            public String getWithdrawTip() {
                return withdrawTip;
            }

            public void setWithdrawTip(String withdrawTip) {
                this.withdrawTip = withdrawTip;
            }

			public BenefitsEntity getBenefits() {
				return benefits;
			}

			public void setBenefits(BenefitsEntity benefits) {
				this.benefits = benefits;
			}

        	/**
        	 * Static nested, so Gson and other code can create it without an enclosing
        	 * PageTwoInfo.
        	 */
        	public static class BenefitsEntity implements Serializable{
				private static final long serialVersionUID = 1L;
				private int fanbeika;


        		/**
        		 * json 转 List<BenefitsEntity>
        		 */
        		public static List<BenefitsEntity> arrayBenefitsEntityFromData(String data){
        			// Uses the package-private BenefitsEntityListToken so Gson knows the list
        			// element type; each call builds a fresh Gson.
        			Type listType = new BenefitsEntityListToken().getType();
        	        return new Gson().fromJson(data, listType);
        		}
        		/**
        		 * json 转 BenefitsEntity
        		 */
        		public static BenefitsEntity benefitsEntityFromData(String data){
        	        // Single-object counterpart; a plain class literal is enough because
        	        // BenefitsEntity has no type parameters.
        	        return new Gson().fromJson(data, BenefitsEntity.class);
        		}

				public int  getFanbeika() {
					return fanbeika;
				}

				public void setFanbeika(int fanbeika) {
					this.fanbeika = fanbeika;
				}
        	}

			public int getRechargeCount() {
				return rechargeCount;
			}

			public void setRechargeCount(int rechargeCount) {
				this.rechargeCount = rechargeCount;
			}

			public String getFeerpbyestoday() {
				// Same empty-text fallback to "7.10%" as getFeerpbText.
				return !StringUtils.isEmpty(this.feerpbyestoday) ? this.feerpbyestoday : "7.10%";
			}

			public void setFeerpbyestoday(String feerpbyestoday) {
				this.feerpbyestoday = feerpbyestoday;
			}
        }

}
