/*
 * Plain data holder for a head picture, real name, head tip, remaining time, a list of notice
 * entries, and total and assets amounts. Values are read and written only through getters and
 * setters, with no checks and no derived values.
 */
package com.alnevio.fund.data.model.life;

import java.io.Serializable;
import java.util.List;

public class SocialBombInfo implements Serializable {
	/**
	 * Keeping the version fixed at 1 lets objects written before a field change still be read
	 * back; fields added since then come back with their default values.
	 */
	private static final long serialVersionUID = 1L;

	private String headpic;

	private String realname;

	private String headTip;

	/**
	 * Stored exactly as given; no unit conversion or countdown logic lives here.
	 */
	private long remainTime;

	private List<NoticeListEntity> noticeList;
	private double total;
	private double assets;
	
    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setHeadTip(String headTip) {
        this.headTip = headTip;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setNoticeList(List<NoticeListEntity> noticeList) {
        this.noticeList = noticeList;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadTip() {
        return headTip;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public List<NoticeListEntity> getNoticeList() {
        return noticeList;
    }


    /**
     * Static nested, so it needs no SocialBombInfo instance. It implements Serializable because
     * Java serialization of the outer object fails unless each element in noticeList can be
     * serialized.
     */
    public static class NoticeListEntity implements Serializable{
		private static final long serialVersionUID = 1L;

		private String headpic;

        private String name;

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getName() {
            return name;
        }
    }

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getAssets() {
		return assets;
	}

	public void setAssets(double assets) {
		this.assets = assets;
	}
}
