/*
 * Adds living and sale areas, a feature text, a recommendation flag and descriptive text (property
 * type, orientation, structure, advantages and flaws) to RoomType. A detail view therefore gets
 * both the base plan formatting and these extra fields.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.StringUtils;

public class RoomTypeDetails extends RoomType {

    /**
     * Numeric fields start at 0 and text fields at an empty string, so a freshly built or partly
     * filled object returns defaults instead of null.
     */
    private int livingarea = 0;//实用面积
    private int salearea = 0;
    private String huxing_feature = "";//户型特色
    private int is_recommend = 0;//是否推荐

    private String property_type = "";//物业类型
    private String direction = "";//朝向
    private String structure = "";//结构
    private String advantage = "";//产品优势
    private String disadvantage = "";//瑕疵

    /**
     * Empty text is replaced by 暂无数据 (no data); the same rule applies in getDirection,
     * getDisadvantage, getProperty_type and getStructure.
     */
    public String getAdvantage() {
        return StringUtils.isEmpty(advantage) ? "暂无数据" : advantage;
    }

    public String getDirection() {
        return StringUtils.isEmpty(direction) ? "暂无数据" : direction;
    }

    public String getDisadvantage() {
        return StringUtils.isEmpty(disadvantage) ? "暂无数据" : disadvantage;
    }

    /**
     * Unlike the other text getters, this returns the stored value unchanged, so an empty feature
     * shows as an empty string and a null that was set comes back as null.
     */
    public String getHuxing_feature() {
        return huxing_feature;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getLivingarea() {
        return livingarea;
    }

    public String getProperty_type() {
        return StringUtils.isEmpty(property_type) ? "暂无数据" : property_type;
    }

    public int getSalearea() {
        return salearea;
    }

    public String getStructure() {
        return StringUtils.isEmpty(structure) ? "暂无数据" : structure;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisadvantage(String disadvantage) {
        this.disadvantage = disadvantage;
    }

    public void setHuxing_feature(String huxing_feature) {
        this.huxing_feature = huxing_feature;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLivingarea(int livingarea) {
        this.livingarea = livingarea;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setSalearea(int salearea) {
        this.salearea = salearea;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }


}
