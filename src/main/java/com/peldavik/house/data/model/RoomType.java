/*
 * Holds one floor plan's counts of rooms, halls, kitchens and toilets, along with its area, price
 * and sale fields, and turns them into display strings. Formatting getters such as getFmtArea,
 * getFmtTitle and getFmtReferenceSumPrice read the raw fields and substitute placeholder text when
 * a value is zero, empty or out of range. The plain getters return fields as stored.
 * RoomTypeDetails extends this class with more text fields.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.NumberUtil;
import com.peldavik.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomType implements Serializable {
    private int id;
    private int picid;
    private int room;
    private int hall;
    private int kitchen;
    private int toilet;
    private double building_area;
    private int huxing_price;
    private String huxing_pricetype;
    private int huxing_saling;
    private String sale_status;
    private String realpicurl;//图片链接
    private String housedesp;//户型描述
    private String housetitle;//户型标题
    private String space_info;//户型空间信息
    /**
     * Starts as an empty list, so getTags does not return null unless setTags is given null.
     */
    private List<String> tags = new ArrayList<>();//户型tag列表

    /**
     * Set explicitly to 0.0, so getFmtReferenceSumPrice shows 价格待定 (price to be determined) until
     * a positive price is set.
     */
    private double reference_sum_price = 0.0;

    public double getBuilding_area() {
        return building_area;
    }

    /**
     * A zero area shows 暂无数据 (no data); otherwise the double is concatenated as is, so 89.5 gives
     * 建面89.5㎡ and 90 gives 建面90.0㎡.
     */
    public String getFmtArea() {
        if (building_area == 0)
            return "暂无数据";

        return "建面" + building_area + "㎡";
    }

    /**
     * Divides by 10000 to express the price in 万. For example, 1250000 passes 125.0 to
     * NumberUtil.formatNumber. Zero or negative values give the placeholder.
     */
    public String getFmtReferenceSumPrice() {
        if (reference_sum_price > 0)
            return String.format("约%s万/套", NumberUtil.formatNumber(reference_sum_price / 10000));

        return "价格待定";
    }

    /**
     * Joins the four counts with their unit characters; for example, 3, 2, 1, 2 gives 3室2厅1厨2卫.
     * Zero counts are kept, not skipped.
     */
    public String getFmtSpellName() {
        return getRoom() + "室" + getHall() + "厅" + getKitchen() + "厨" + getToilet() + "卫";
    }

    /**
     * Uses the same layout as getFmtSpellName plus the raw area, with no zero check, so area 0
     * yields a trailing 0.0㎡ instead of the placeholder getFmtArea uses.
     */
    public String getFmtTitle() {
        return getRoom() + "室" + getHall() + "厅" + getKitchen() + "厨" + getToilet() + "卫, " + getBuilding_area() + "㎡";
    }

    public int getHall() {
        return hall;
    }

    public String getHousedesp() {
        if (StringUtils.isEmpty(housedesp))
            return "暂无数据";

        return housedesp;
    }

    /**
     * Null becomes an empty string, so callers can concatenate or display it without a null check.
     */
    public String getHousetitle() {
        return housetitle == null ? "" : housetitle;
    }

    public int getHuxing_price() {
        return huxing_price;
    }

    public String getHuxing_pricetype() {
        return huxing_pricetype;
    }

    public int getHuxing_saling() {
        return huxing_saling;
    }

    public int getId() {
        return id;
    }

    public int getKitchen() {
        return kitchen;
    }

    public int getPicid() {
        return picid;
    }

    public String getRealpicurl() {
        return realpicurl;
    }

    public double getReference_sum_price() {
        return reference_sum_price;
    }

    public int getRoom() {
        return room;
    }

    /**
     * Derived from huxing_saling: 0 gives 待售 (awaiting sale), 1 gives 在售 (on sale), 2 gives 售罄
     * (sold out), and any other value gives an empty string.
     */
    public String getSale_status() {
        if (huxing_saling == 0)
            return "待售";
        else if (huxing_saling == 1)
            return "在售";
        else if (huxing_saling == 2)
            return "售罄";
        else return "";
    }

    /**
     * Checked with StringUtils.isBlank, whereas getHousedesp uses StringUtils.isEmpty, so the two
     * getters may treat the same text differently.
     */
    public String getSpace_info() {
        if (StringUtils.isBlank(space_info))
            return "暂无数据";

        return space_info;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getToilet() {
        return toilet;
    }

    public void setBuilding_area(double building_area) {
        this.building_area = building_area;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public void setHousedesp(String housedesp) {
        this.housedesp = housedesp;
    }

    public void setHousetitle(String housetitle) {
        this.housetitle = housetitle;
    }

    public void setHuxing_price(int huxing_price) {
        this.huxing_price = huxing_price;
    }

    public void setHuxing_pricetype(String huxing_pricetype) {
        this.huxing_pricetype = huxing_pricetype;
    }

    public void setHuxing_saling(int huxing_saling) {
        this.huxing_saling = huxing_saling;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public void setPicid(int picid) {
        this.picid = picid;
    }

    public void setRealpicurl(String realpicurl) {
        this.realpicurl = realpicurl;
    }

    public void setReference_sum_price(double reference_sum_price) {
        this.reference_sum_price = reference_sum_price;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public void setSpace_info(String space_info) {
        this.space_info = space_info;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }
}
