/*
 * Turns one auction listing into short Chinese display strings. Prices, deposit and dates are flat
 * fields, while most descriptive text lives in the nested AuctionResearch object, reached through
 * getAuctionStatus, getBaseInfo, getCourtAccount, getOther and getPowerLimit. Each of those
 * returns null when research is null. The text getters check both that null and an empty value
 * before falling back to a placeholder such as 暂无数据 (no data) or 无 (none). Nothing is cached
 * except doubleGas, which getDoubleGas rebuilds on every call.
 */
package com.peldavik.house.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.utils.FormatUtils;

import java.io.Serializable;

public class AuctionInfo implements Serializable {

    /** 起拍价 */
    @JSONField(name = "begin_price")
    @Deprecated
    private int beginPrice;
    /** 市场价 */
    @JSONField(name = "market_price")
    private int marketPrice;
    /** 评估价 */
    @JSONField(name = "assess_price")
    private int assessPrice;
    /** 保证金 */
    @JSONField(name = "collateral")
    private int promiseMoney;
    /** 拍卖单位 */
    @JSONField(name = "disposal_unit")
    private String disposalUnit;
    /** 拍卖开始时间 */
    @JSONField(name = "bidding_start_time")
    private long auctionStartTime;
    /** 拍卖结束时间 */
    @JSONField(name = "bidding_end_time")
    private long auctionEndTime;
    /** 拍卖调研资料 */
    @JSONField(name = "auction_research")
    private AuctionResearch research;

    /** 双气信息 */
    private String doubleGas;

    // 起拍价
    public int getBeginPrice() {
        // Returns the raw amount with no formatting or placeholder, unlike the other price
        // getters.
        return beginPrice;
    }

    public void setBeginPrice(int beginPrice) {
        this.beginPrice = beginPrice;
    }

    // 市场价
    public String getMarketPrice() {
        // Only a positive amount is formatted through FormatUtils.formatTenThousand and suffixed
        // with 万 (ten thousand); zero, which is the default when the field was never set, and
        // negative values give 暂无数据.
        return marketPrice > 0 ? FormatUtils.formatTenThousand(marketPrice) + "万" : "暂无数据";
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    // 评估价
    public String getAssessPrice() {
        // Same rule as getMarketPrice: a positive amount becomes formatted text plus 万, and
        // anything else becomes 暂无数据.
        return assessPrice > 0 ? FormatUtils.formatTenThousand(assessPrice) + "万" : "暂无数据";
    }

    public void setAssessPrice(int assessPrice) {
        this.assessPrice = assessPrice;
    }

    // 保证金
    public String getPromiseMoney() {
        // No placeholder here: the amount is printed as is with 元 appended, so an unset deposit
        // reads 0元 and 5000 reads 5000元.
        return promiseMoney + "元";
    }

    public void setPromiseMoney(int promiseMoney) {
        this.promiseMoney = promiseMoney;
    }

    // 拍卖单位
    public String getDisposalUnit() {
        return disposalUnit;
    }

    public void setDisposalUnit(String disposalUnit) {
        this.disposalUnit = disposalUnit;
    }

    // 拍卖开始时间
    public long getAuctionStartTime() {
        // Returned unformatted; this class does not fix the unit of this long.
        return auctionStartTime;
    }

    public void setAuctionStartTime(long auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    // 拍卖结束时间
    public long getAuctionEndTime() {
        return auctionEndTime;
    }

    public void setAuctionEndTime(long auctionEndTime) {
        this.auctionEndTime = auctionEndTime;
    }

    public String getAccountBank() {
        // Both the bean and its field are checked, so a missing research block, a missing court
        // account or an empty bank name all give 暂无数据; the same pattern repeats in the text
        // getters below.
        if (getCourtAccount() != null && StringUtils.isNotEmpty(getCourtAccount().getAccount_bank())) {
            return getCourtAccount().getAccount_bank();
        }
        return "暂无数据";
    }

    public String getAccountName() {
        if (getCourtAccount() != null && StringUtils.isNotEmpty(getCourtAccount().getAccount_name())) {
            return getCourtAccount().getAccount_name();
        }
        return "暂无数据";
    }

    public String getAuctionEvidence() {
        if (getCourtAccount() != null && StringUtils.isNotEmpty(getCourtAccount().getAuction_evidence())) {
            return getCourtAccount().getAuction_evidence();
        }
        return "暂无数据";
    }

    public AuctionResearch.AuctionStatusBean getAuctionStatus() {
        // This is the null-tolerant path into research; the status getters below depend on it
        // returning null instead of throwing.
        if (research == null) {
            return null;
        } else {
            return research.getAuction_status();
        }
    }

    public String getBillStatus() {
        if (getAuctionStatus() != null && StringUtils.isNotEmpty(getAuctionStatus().getBill())) {
            return getAuctionStatus().getBill();
        }
        return "暂无数据";
    }

    public String getElectricNote() {
        if (getAuctionStatus() != null && StringUtils.isNotEmpty(getAuctionStatus().getElectric_note())) {
            return getAuctionStatus().getElectric_note();
        }
        // Utility notes fall back to 无 (none) rather than 暂无数据, and so do getWaterNote, getGasNote
        // and getHeatingNote.
        return "无";
    }

    public String getLandInfo() {
        if (getAuctionStatus() != null && StringUtils.isNotEmpty(getAuctionStatus().getLand_info())) {
            return getAuctionStatus().getLand_info();
        }
        return "暂无数据";
    }

    public String getUsedInfo() {
        if (getAuctionStatus() != null && StringUtils.isNotEmpty(getAuctionStatus().getUsed_info())) {
            return getAuctionStatus().getUsed_info();
        }
        return "暂无数据";
    }

    public String getWaterNote() {
        if (getAuctionStatus() != null && StringUtils.isNotEmpty(getAuctionStatus().getWater_note())) {
            return getAuctionStatus().getWater_note();
        }
        return "无";
    }

    public String getHasKey() {
        if (getAuctionStatus() != null) {
            // Boolean facts map to 有/无 (has/none) or 是/否 (yes/no). With no status bean the answer
            // is the negative one, so missing data looks the same as a false flag.
            return getAuctionStatus().isKey() ? "有" : "无";
        } else {
            return "无";
        }
    }

    public String getIsEmpty() {
        if (getAuctionStatus() != null) {
            return getAuctionStatus().isIs_empty() ? "是" : "否";
        } else {
            return "否";
        }
    }

    public String getIsLiveSelf() {
        if (getAuctionStatus() != null) {
            return getAuctionStatus().isIs_live_self() ? "是" : "否";
        } else {
            return "否";
        }
    }

    public String getRentingStatus() {
        if (getAuctionStatus() != null) {
            // Unlike the other boolean getters, a missing status bean here gives 暂无数据 instead of
            // the negative answer 未出租 (not rented).
            return getAuctionStatus().isRent() ? "在租" : "未出租";
        } else {
            return "暂无数据";
        }
    }

    public AuctionResearch.BaseInfoBean getBaseInfo() {
        if (research == null) {
            return null;
        } else {
            return research.getBase_info();
        }
    }

    public String getBuildingAge() {
        if (getBaseInfo() != null && StringUtils.isNotEmpty(getBaseInfo().getBuilding_age())) {
            return getBaseInfo().getBuilding_age();
        }
        return "暂无数据";
    }

    public String getGetType() {
        if (getBaseInfo() != null && StringUtils.isNotEmpty(getBaseInfo().getGet_manner())) {
            return getBaseInfo().getGet_manner();
        }
        return "暂无数据";
    }

    public String getOwnerName() {
        if (getBaseInfo() != null && StringUtils.isNotEmpty(getBaseInfo().getOwner())) {
            return getBaseInfo().getOwner();
        }
        return "暂无数据";
    }

    public AuctionResearch.CourtAccountBean getCourtAccount() {
        if (research == null) {
            return null;
        } else {
            return research.getCourt_account();
        }
    }

    public String getProvideFile() {
        if (getCourtAccount() != null && StringUtils.isNotEmpty(getCourtAccount().getProvide_file())) {
            return getCourtAccount().getProvide_file();
        }
        return "暂无数据";
    }

    public String getRemarkInfo() {
        if (getCourtAccount() != null && StringUtils.isNotEmpty(getCourtAccount().getComment())) {
            return getCourtAccount().getComment();
        }
        return "暂无数据";
    }

    public AuctionResearch.OtherBean getOther() {
        if (research == null) {
            return null;
        } else {
            return research.getOther();
        }
    }

    public String getGasNote() {
        if (getOther() != null && StringUtils.isNotEmpty(getOther().getGas_note())) {
            return getOther().getGas_note();
        }
        return "无";
    }

    public String getHeatingNote() {
        if (getOther() != null && StringUtils.isNotEmpty(getOther().getHeating_note())) {
            return getOther().getHeating_note();
        }
        return "无";
    }

    public String getDoubleGas() {
        // Heating counts as present when getHeatingNote is not exactly 无, so a real note that
        // reads 无 is treated as absent.
        String heating = getHeatingNote().equals("无") ? "" : "暖气";
        String doubleGas = "";

        if (!getGasNote().equals("无")) {
            doubleGas = "天燃气";
        }
        if (!TextUtils.isEmpty(heating)) {
            // Heating goes first, followed by a space. Both present gives 暖气 天燃气, heating only
            // gives 暖气 with a trailing space, and gas only gives 天燃气.
            doubleGas = heating + " " + doubleGas;
        }
        // The result is also stored in the doubleGas field, so that field holds a value only after
        // this getter has run.
        this.doubleGas = doubleGas;

        // Trimming catches the case with neither note, where the string is empty, and turns it
        // into 暂无数据.
        if (TextUtils.isEmpty(doubleGas.trim())){
            this.doubleGas = "暂无数据";
        }

        return this.doubleGas;
    }

    public AuctionResearch.PowerLimitBean getPowerLimit() {
        if (research == null) {
            return null;
        } else {
            return research.getPower_limit();
        }
    }

    public String getCourt() {
        // The court text is taken from the power-limit seal_up field, not from the court account.
        if (getPowerLimit() != null && StringUtils.isNotEmpty(getPowerLimit().getSeal_up())) {
            return getPowerLimit().getSeal_up();
        }
        return "暂无数据";
    }

    public String getHasMortgage() {
        if (getPowerLimit() != null) {
            // Mortgage and preemption default to 无 when there is no power-limit bean, the same as
            // a false flag.
            return getPowerLimit().isMortgage() ? "有" : "无";
        } else {
            return "无";
        }
    }

    public String getPreemption() {
        if (getPowerLimit() != null) {
            return getPowerLimit().isPreemption() ? "有" : "无";
        } else {
            return "无";
        }
    }

    public AuctionResearch getResearch() {
        return research;
    }

    /**
     * Replacing research changes the result of every derived getter at once, since none of them
     * caches except getDoubleGas.
     */
    public void setResearch(AuctionResearch research) {
        this.research = research;
    }
}
