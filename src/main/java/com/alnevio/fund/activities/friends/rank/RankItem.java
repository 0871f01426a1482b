package com.alnevio.fund.activities.friends.rank;

/**
 * One row of the friend ranking: name, description, trend type (0 up, 1 down, 2 flat) and value.
 * build() makes the label shown in the row.
 */
final class RankItem {

    final DailyIncreaseFragment fragment;
    private String name;
    private String description;
    private int type = 2;
    private int value;
    private String label;

    RankItem(DailyIncreaseFragment fragment) {
        this.fragment = fragment;
    }

    final void setName(String name) {
        this.name = name;
    }

    final void setDescription(String description) {
        this.description = description;
    }

    final void setType(int type) {
        this.type = type;
    }

    final void setValue(int value) {
        this.value = value;
    }

    /**
     * An empty or missing description leaves the name alone, e.g. "李四 · 运动健将" or "王老师".
     */
    final void build() {
        String n = name == null ? "" : name;
        label = (description == null || description.length() == 0) ? n : n + " · " + description;
    }

    final String getLabel() {
        return label;
    }

    final int getType() {
        return type;
    }

    final int getValue() {
        return value;
    }
}
