/*
 * Serializable holder for one bottom-navigation icon: a String id, a colour and a cover string for
 * the selected state, another pair for the unselected state, and start and end times stored as
 * long. The class only stores these values; it has no logic that picks a state or checks the time
 * window.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class BottomNavIcon implements Serializable {

    /**
     * end_time and start_time are plain longs, set and returned unchanged.
     */
    private long end_time;

    private String id;

    /**
     * The select_* and un_select_* fields form two parallel pairs, one colour and one cover string
     * for each state.
     */
    private String select_color;

    private String select_cover;

    private long start_time;

    private String un_select_color;

    private String un_select_cover;

    public long getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getSelect_color() {
        return select_color;
    }

    public String getSelect_cover() {
        return select_cover;
    }

    public long getStart_time() {
        return start_time;
    }


    public String getUn_select_color() {
        return un_select_color;
    }

    public String getUn_select_cover() {
        return un_select_cover;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect_color(String select_color) {
        this.select_color = select_color;
    }

    public void setSelect_cover(String select_cover) {
        this.select_cover = select_cover;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }


    public void setUn_select_color(String un_select_color) {
        this.un_select_color = un_select_color;
    }

    public void setUn_select_cover(String un_select_cover) {
        this.un_select_cover = un_select_cover;
    }

}
