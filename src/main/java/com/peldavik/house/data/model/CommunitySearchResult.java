/*
 * Holder pairing an int type with an untyped data object; readers check type before casting data,
 * and a wrong cast fails at runtime with ClassCastException.
 */
package com.peldavik.house.data.model;

/**
 * 小区搜索结果：type 区分小区与商圈
 */
public class CommunitySearchResult {

    private int type;
    private Object data;

    /**
     * Leaves type 0 and data null.
     */
    public CommunitySearchResult() {
    }

    public CommunitySearchResult(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
