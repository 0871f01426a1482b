/*
 * Extends LifePayOrderInfo with three coupon fields: a flag, a name and an amount. A pay record
 * therefore keeps every order field along with canOption and toString, and adds the coupon data.
 */
package com.alnevio.fund.data.model.life;

/**
 * 人品支付的订单详情
 *
 */
public class RpPayRecordInfo extends LifePayOrderInfo {
    //是否是代金订单
    private boolean isObjectCouponOrder;
    //代金券名称
    private String objectCouponName;  
    //代金券使用金额
    private String objectCouponPayAmount;
    
    public boolean isObjectCouponOrder() {
        return isObjectCouponOrder;
    }
    public void setObjectCouponOrder(boolean isObjectCouponOrder) {
        this.isObjectCouponOrder = isObjectCouponOrder;
    }

    public String getObjectCouponName() {
        return objectCouponName;
    }
    public void setObjectCouponName(String objectCouponName) {
        this.objectCouponName = objectCouponName;
    }
    /**
     * The coupon amount is a String, unlike the parent's double amounts. The inherited toString
     * includes none of the coupon fields.
     */
    public String getObjectCouponPayAmount() {
        return objectCouponPayAmount;
    }
    public void setObjectCouponPayAmount(String objectCouponPayAmount) {
        this.objectCouponPayAmount = objectCouponPayAmount;
    }

    
}
