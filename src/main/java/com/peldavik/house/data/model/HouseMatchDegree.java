/*
 * Holds the match result shown for a listing: the raw degree as a float, the display number, a
 * hint, a type, a colour value for the number, and a flag saying whether any match data exists.
 * The fields are independent and no setter updates another, so each must be set on its own.
 */
package com.peldavik.house.data.model;

public class HouseMatchDegree {

    /**
     * 一致程度
     */
    private float matchDegree;

    /**
     * 匹配度，用于显示
     */
    private String matchNumber;

    /**
     * 匹配描述信息
     */
    private String matchHint;


    /**
     * 匹配类型
     */
    private String matchType;

    /**
     * 对比度数值颜色
     */
    private int matchNumberColor;

    /**
     * 是否存在匹配度信息
     */
    private boolean hasMatchDegree;

    public float getMatchDegree() {
        return matchDegree;
    }

    public void setMatchDegree(float matchDegree) {
        this.matchDegree = matchDegree;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }


    /**
     * hasMatchDegree defaults to false, so a fresh instance reports no match data until
     * setHasMatchDegree(true) is called.
     */
    public boolean isHasMatchDegree() {
        return hasMatchDegree;
    }

    public void setHasMatchDegree(boolean hasMatchDegree) {
        this.hasMatchDegree = hasMatchDegree;
    }

    public int getMatchNumberColor() {
        return matchNumberColor;
    }

    public void setMatchNumberColor(int matchNumberColor) {
        this.matchNumberColor = matchNumberColor;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public void setMatchHint(String matchHint) {
        this.matchHint = matchHint;
    }
}
