/*
 * Holds a listing's favourite count and viewing summary, and chooses between two viewing displays,
 * with showWeekLooking checked before showLookingAppointment.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HouseDynamic implements Serializable
{

    /**
     * 房源收藏总数
     */
    @JSONField(name = "fav_count")
    private int favCount;

    /**
     * 带看总数
     */
    private TotalLookingInfo looking;


    public int getFavCount()
    {
        return favCount;
    }

    public void setFavCount(int favCount)
    {
        this.favCount = favCount;
    }


    public TotalLookingInfo getLooking()
    {
        return looking;
    }

    public void setLooking(TotalLookingInfo looking)
    {
        this.looking = looking;
    }

    /**
     * 已约看情况下，隐藏常规预约箭头
     */
    public boolean showLookingAppointment(){

        // A non-empty week list returns false. With an empty list, a total of 0 or a null looking
        // returns true, and a total of 3 returns false.
        if (showWeekLooking()){
            return false;
        }else{
            return looking == null || looking.getTotal() <= 0 ;
        }
    }

    public boolean showWeekLooking(){
        // A null looking means there is nothing to show.
        if(looking == null){
            return false;
        }

        return looking.getWeekLookingList().size() > 0 ;
    }


}
