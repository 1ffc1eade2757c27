/*
 * Holds two lists parsed from the JSON keys new_house_hot_building and new_house_subject_icon, and
 * its getters never return null.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class NewHouseIndexInfo {

    //推荐楼盘
    @JSONField(name = "new_house_hot_building")
    private List<BaseNewHouse> houseList;
    //楼盘专题
    @JSONField(name = "new_house_subject_icon")
    private List<FuncIcon> subjectList;

    public NewHouseIndexInfo() {
    }

    public List<BaseNewHouse> getHouseList() {
        // Returns a fresh empty list when unset; that list is not stored, so items added to it are
        // lost.
        if (houseList == null) {
            return new ArrayList<>();
        } else {
            return houseList;
        }
    }

    public List<FuncIcon> getSubjectList() {
        if (subjectList == null) {
            return new ArrayList<>();
        } else {
            // Builds a new list holding only icons whose shouldShow() returns true, so the stored
            // list is never changed and each call filters again.
            List<FuncIcon> data = new ArrayList<>();
            for (FuncIcon funcIcon :
                    subjectList) {
                if (funcIcon.shouldShow()) {
                    data.add(funcIcon);
                }
            }
            return data;
        }
    }

    public void setHouseList(List<BaseNewHouse> houseList) {
        this.houseList = houseList;
    }

    public void setSubjectList(List<FuncIcon> subjectList) {
        this.subjectList = subjectList;
    }
}
