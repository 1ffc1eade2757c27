/*
 * Sums up house viewings: an overall total, a weekly total, the latest viewing and a weekly list.
 * Two of these fields are filled from differently named JSON keys through fastjson.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TotalLookingInfo implements Serializable {
    private int total;
    @JSONField(name = "total_week")
    private int totalWeek;
    private HouseLookingInfo last;
    @JSONField(name = "week_details")
    private List<HouseLookingInfo> weekLookingList;

    public HouseLookingInfo getLast() {
        return last;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    /**
     * Returns a new empty list when none is set, so callers can loop without a null check, but
     * items added to that empty list are not stored. A list that has been set is returned after a
     * cast to ArrayList.
     */
    public ArrayList<HouseLookingInfo> getWeekLookingList() {
        if (weekLookingList == null)
            return new ArrayList<>();
        else
            return (ArrayList<HouseLookingInfo>) weekLookingList;
    }

    public void setLast(HouseLookingInfo last) {
        this.last = last;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    public void setWeekLookingList(List<HouseLookingInfo> weekLookingList) {
        this.weekLookingList = weekLookingList;
    }
}
