/*
 * Generic page bean whose two lists share the element type T, so the extra list holds the same
 * kind of item as the page.
 */
package com.peldavik.house.data.model;

import java.util.List;

/**
 * 分页列表：list 为当前页，other 为附带的推荐列表，total 为总数
 */
public class ListResponse<T> {

    private List<T> list;
    private List<T> other;
    /**
     * Primitive int, so it reads 0 when never set, the same as a truly empty result.
     */
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getOther() {
        return other;
    }

    public void setOther(List<T> other) {
        this.other = other;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
