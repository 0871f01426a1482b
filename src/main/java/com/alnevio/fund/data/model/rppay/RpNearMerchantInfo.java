/*
 * Describes one page of nearby merchants decoded from JSON by Gson: paging numbers, then a list of
 * RecordsEntity, each carrying its own list of DiscountListEntity. Gson walks this nesting through
 * the declared generic field types, so the JSON must use the same key names and shape. Each level
 * has a static helper that parses a JSON array of that level on its own, and every level is
 * Serializable so a decoded page can be kept or passed whole.
 */
package com.alnevio.fund.data.model.rppay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpNearMerchantInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The paging values are stored as received; nothing here checks them against each other or
     * against the size of records.
     */
    private int pageIndex;
    private int pageSize;
    private int totalRecords;
    /**
     * Null when the JSON has no records key; callers must check before iterating.
     */
    private List<RecordsEntity> records;

    /**
     * Parses a JSON array of pages; like the other helpers it returns null for null or empty input
     * and lets Gson's syntax exceptions reach the caller.
     */
    public static List<RpNearMerchantInfo> arrayRpNearMerchantInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RpNearMerchantInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String businessQuarter;
        /**
         * Kept as text, so any unit or formatting in the reply reaches the caller untouched and no
         * numeric comparison happens here.
         */
        private String distance;
        private String merchantsAlias;
        /**
         * An int rather than a boolean, so the JSON must send a number here; a true or false value
         * makes Gson throw.
         */
        private int isPrefer;
        private String merchantsLogo;
        private String merchantsBgColor;
        /**
         * A long, so ids beyond the int range decode without overflow; a fractional or
         * out-of-range number makes Gson throw.
         */
        private long merchantsId;
        private String merchantsName;
        /**
         * Decoded from a nested JSON array; each element becomes a DiscountListEntity.
         */
        private List<DiscountListEntity> discountList;

        public static List<RecordsEntity> arrayRecordsEntityFromData(String str) {
            Type listType = new TypeToken<ArrayList<RecordsEntity>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public void setBusinessQuarter(String businessQuarter) {
            this.businessQuarter = businessQuarter;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setIsPrefer(int isPrefer) {
            this.isPrefer = isPrefer;
        }

        public void setMerchantsAlias(String merchantsAlias) {
            this.merchantsAlias = merchantsAlias;
        }

        public void setMerchantsBgColor(String merchantsBgColor) {
            this.merchantsBgColor = merchantsBgColor;
        }

        public void setMerchantsId(long merchantsId) {
            this.merchantsId = merchantsId;
        }


        public void setMerchantsLogo(String merchantsLogo) {
            this.merchantsLogo = merchantsLogo;
        }

        public void setMerchantsName(String merchantsName) {
            this.merchantsName = merchantsName;
        }

        public void setDiscountList(List<DiscountListEntity> discountList) {
            this.discountList = discountList;
        }

        public String getBusinessQuarter() {
            return businessQuarter;
        }

        public String getDistance() {
            return distance;
        }

        public int getIsPrefer() {
            return isPrefer;
        }

        public String getMerchantsAlias() {
            return merchantsAlias;
        }

        public String getMerchantsBgColor() {
            return merchantsBgColor;
        }

        public long getMerchantsId() {
            return merchantsId;
        }

        public String getMerchantsLogo() {
            return merchantsLogo;
        }

        public String getMerchantsName() {
            return merchantsName;
        }

        public List<DiscountListEntity> getDiscountList() {
            return discountList;
        }

        /**
         * Innermost level: a coupon description and an icon; the helper below parses a bare JSON
         * array of them, e.g. [{"couponDesc":"x"}] gives one item whose icon is null.
         */
        public static class DiscountListEntity implements Serializable {

            private static final long serialVersionUID = 1L;
            private String couponDesc;
            private String icon;

            public static List<DiscountListEntity> arrayDiscountListEntityFromData(String str) {

                Type listType = new TypeToken<ArrayList<DiscountListEntity>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public void setCouponDesc(String couponDesc) {
                this.couponDesc = couponDesc;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCouponDesc() {
                return couponDesc;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
