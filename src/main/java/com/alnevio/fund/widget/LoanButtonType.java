package com.alnevio.fund.widget;

/**
 * Which edges of LoanZhiLiaoRoundButton carry a border: all four, left and right, or top and
 * bottom.
 */
enum LoanButtonType {
    btAll(0), btLeftRight(1), btTopBottom(2);

    private final int value;

    LoanButtonType(int value) {
        this.value = value;
    }

    /**
     * An unknown value gives btAll.
     */
    static LoanButtonType fromValue(int value) {
        for (LoanButtonType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return btAll;
    }
}
