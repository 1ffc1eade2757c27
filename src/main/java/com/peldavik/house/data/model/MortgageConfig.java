/*
 * Holds the option lists for a loan calculator. There are four of them: provident fund rate, loan
 * length, loan percentage and commercial rate. Each list is paired with an int that picks its
 * default entry. Nothing here checks that a default index falls inside its list or that the list
 * is present. A reader therefore has to handle an index of size or more, or a null list.
 */
package com.peldavik.house.data.model;

import com.peldavik.cordovaplugin.view.model.OptionItem;

import java.util.List;

/**
 * 贷款计算的配置文件
 */

public class MortgageConfig {

    /**
     *
     *
     参数 描述

     gjj_rate	综合月公积金利率
     gjj_rate_select	默认的综合月公积金利率索引

     mortgage_length	月贷款年限
     mortgage_length_select	默认的月贷款年限索引

     mortgage_percent	月贷款比例
     mortgage_percent_select	默认的月贷款比例索引
     */

    private List<OptionItem> gjj_rate;
    /**
     * Index of the default option in gjj_rate. An int field starts at 0, so when it is never set
     * the first item is selected.
     */
    private int gjj_rate_select;
    private List<OptionItem> mortgage_length;
    private int mortgage_length_select;
    private List<OptionItem> mortgage_percent;
    private int mortgage_percent_select;

    public List<OptionItem> getBusiness_rate() {
        return business_rate;
    }

    public int getBusiness_rate_select() {
        return business_rate_select;
    }

    public List<OptionItem> getGjj_rate() {
        return gjj_rate;
    }

    public int getGjj_rate_select() {
        return gjj_rate_select;
    }

    public List<OptionItem> getMortgage_length() {
        return mortgage_length;
    }

    public int getMortgage_length_select() {
        return mortgage_length_select;
    }

    public List<OptionItem> getMortgage_percent() {
        return mortgage_percent;
    }

    public int getMortgage_percent_select() {
        return mortgage_percent_select;
    }

    public void setBusiness_rate(List<OptionItem> business_rate) {
        this.business_rate = business_rate;
    }

    public void setBusiness_rate_select(int business_rate_select) {
        this.business_rate_select = business_rate_select;
    }

    public void setGjj_rate(List<OptionItem> gjj_rate) {
        this.gjj_rate = gjj_rate;
    }

    public void setGjj_rate_select(int gjj_rate_select) {
        this.gjj_rate_select = gjj_rate_select;
    }

    public void setMortgage_length(List<OptionItem> mortgage_length) {
        this.mortgage_length = mortgage_length;
    }

    public void setMortgage_length_select(int mortgage_length_select) {
        this.mortgage_length_select = mortgage_length_select;
    }

    public void setMortgage_percent(List<OptionItem> mortgage_percent) {
        this.mortgage_percent = mortgage_percent;
    }

    public void setMortgage_percent_select(int mortgage_percent_select) {
        this.mortgage_percent_select = mortgage_percent_select;
    }

    /**
     * 商业利率
     */
    private List<OptionItem> business_rate;
    /**
     * Declared after the accessors but used like the other pairs: it is the default index into
     * business_rate, and 0 when never set.
     */
    private int business_rate_select;

}
