/*
 * Groups the researched details of an auctioned property into five nested beans: court account,
 * power limits, base info, auction status and other utilities. AuctionInfo reaches into these
 * beans to build its display text and null-checks each one, so any of the five may be left null.
 * Every class here implements Serializable because AuctionInfo is Serializable, and Java
 * serialization throws NotSerializableException on any reachable field whose type does not
 * implement it.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class AuctionResearch implements Serializable {

    /**
     * Read by AuctionInfo for the bank, account name, evidence, provided files and remarks.
     */
    private CourtAccountBean court_account;
    /**
     * Read by AuctionInfo for the court text and the mortgage and preemption answers.
     */
    private PowerLimitBean power_limit;
    /**
     * Read by AuctionInfo for owner, get_manner and building_age.
     */
    private BaseInfoBean base_info;
    /**
     * Read by AuctionInfo for occupancy, key, land, usage, bill and utility-note answers.
     */
    private AuctionStatusBean auction_status;
    /**
     * Read by AuctionInfo for the gas and heating notes, which feed getDoubleGas.
     */
    private OtherBean other;

    /**
     * Each getter returns the stored bean itself, possibly null, so callers must null-check before
     * reading its fields, as AuctionInfo does.
     */
    public CourtAccountBean getCourt_account() {
        return court_account;
    }

    public PowerLimitBean getPower_limit() {
        return power_limit;
    }

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public AuctionStatusBean getAuction_status() {
        return auction_status;
    }

    public OtherBean getOther() {
        return other;
    }

    /**
     * Setters accept any value, including null, without validation.
     */
    public void setCourt_account(CourtAccountBean court_account) {
        this.court_account = court_account;
    }

    public void setPower_limit(PowerLimitBean power_limit) {
        this.power_limit = power_limit;
    }

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public void setAuction_status(AuctionStatusBean auction_status) {
        this.auction_status = auction_status;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    /**
     * Bank and paperwork text for the court account. Each string may be null, and AuctionInfo
     * treats null and empty alike.
     */
    public static class CourtAccountBean implements Serializable{

        private String comment;
        private String account_bank;
        private String account_name;
        /**
         * AuctionInfo has no getter that reads account_num.
         */
        private String account_num;
        private String provide_file;
        private String auction_evidence;

        public String getComment() {
            return comment;
        }

        public String getAccount_bank() {
            return account_bank;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_num() {
            return account_num;
        }

        public String getProvide_file() {
            return provide_file;
        }

        public String getAuction_evidence() {
            return auction_evidence;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setAccount_bank(String account_bank) {
            this.account_bank = account_bank;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_num(String account_num) {
            this.account_num = account_num;
        }

        public void setProvide_file(String provide_file) {
            this.provide_file = provide_file;
        }

        public void setAuction_evidence(String auction_evidence) {
            this.auction_evidence = auction_evidence;
        }
    }

    /**
     * Restrictions on the property: seal_up is text, while mortgage and preemption are flags that
     * stay false until set.
     */
    public static class PowerLimitBean implements Serializable{

        private String seal_up;
        private boolean mortgage;
        private boolean preemption;

        public String getSeal_up() {
            return seal_up;
        }

        public boolean isMortgage() {
            return mortgage;
        }

        public boolean isPreemption() {
            return preemption;
        }

        public void setSeal_up(String seal_up) {
            this.seal_up = seal_up;
        }

        public void setMortgage(boolean mortgage) {
            this.mortgage = mortgage;
        }

        public void setPreemption(boolean preemption) {
            this.preemption = preemption;
        }
    }

    /**
     * Ownership text; AuctionInfo shows get_manner through its getGetType method.
     */
    public static class BaseInfoBean implements Serializable{

        private String owner;
        private String get_manner;
        private String building_age;

        public String getOwner() {
            return owner;
        }

        public String getGet_manner() {
            return get_manner;
        }

        public String getBuilding_age() {
            return building_age;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setGet_manner(String get_manner) {
            this.get_manner = get_manner;
        }

        public void setBuilding_age(String building_age) {
            this.building_age = building_age;
        }
    }

    /**
     * Occupancy and utility details, mixing flags with free-text notes.
     */
    public static class AuctionStatusBean implements Serializable{

        private boolean is_live_self;
        /**
         * The electric and water flags sit beside electric_note and water_note, and AuctionInfo's
         * water and electric getters read only the notes.
         */
        private boolean electric;
        private boolean water;
        private String electric_note;
        private String used_info;
        /**
         * A false default cannot be told apart from an explicit false, so AuctionInfo renders both
         * as the negative answer.
         */
        private boolean key;
        private String land_info;
        private boolean is_empty;
        private String water_note;
        /**
         * rent alone decides between 在租 and 未出租 in AuctionInfo.getRentingStatus.
         */
        private boolean rent;
        /**
         * Bill text shown by AuctionInfo.getBillStatus, which falls back to 暂无数据 when it is null
         * or empty.
         */
        private String bill;

        public boolean isIs_live_self() {
            return is_live_self;
        }

        public boolean isElectric() {
            return electric;
        }

        public boolean isWater() {
            return water;
        }

        public String getElectric_note() {
            return electric_note;
        }

        public String getUsed_info() {
            return used_info;
        }

        public boolean isKey() {
            return key;
        }

        public String getLand_info() {
            return land_info;
        }

        public boolean isIs_empty() {
            return is_empty;
        }

        public String getWater_note() {
            return water_note;
        }

        public boolean isRent() {
            return rent;
        }

        public String getBill() {
            return bill;
        }

        public void setIs_live_self(boolean is_live_self) {
            this.is_live_self = is_live_self;
        }

        public void setElectric(boolean electric) {
            this.electric = electric;
        }

        public void setWater(boolean water) {
            this.water = water;
        }

        public void setElectric_note(String electric_note) {
            this.electric_note = electric_note;
        }

        public void setUsed_info(String used_info) {
            this.used_info = used_info;
        }

        public void setKey(boolean key) {
            this.key = key;
        }

        public void setLand_info(String land_info) {
            this.land_info = land_info;
        }

        public void setIs_empty(boolean is_empty) {
            this.is_empty = is_empty;
        }

        public void setWater_note(String water_note) {
            this.water_note = water_note;
        }

        public void setRent(boolean rent) {
            this.rent = rent;
        }

        public void setBill(String bill) {
            this.bill = bill;
        }
    }

    /**
     * Utility notes. AuctionInfo compares each note with 无 after defaulting, so a note that is
     * literally 无 counts as absent in getDoubleGas.
     */
    public static class OtherBean implements Serializable{

        private String gas_note;
        private String heating_note;

        public String getGas_note() {
            return gas_note;
        }

        public String getHeating_note() {
            return heating_note;
        }

        public void setGas_note(String gas_note) {
            this.gas_note = gas_note;
        }

        public void setHeating_note(String heating_note) {
            this.heating_note = heating_note;
        }
    }
}
