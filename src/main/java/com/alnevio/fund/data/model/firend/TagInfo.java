package com.alnevio.fund.data.model.firend;

import java.io.Serializable;

/**
 * 人品标签
 */
public class TagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private int type;
    private String name;
    private int count;
    private String headUrl;
    private int level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getLevel() {
        return level;
    }
}
