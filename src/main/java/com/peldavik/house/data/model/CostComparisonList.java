/*
 * Models the cost_comparison JSON array, with each element pairing a zhen entry and an other entry
 * that share the same five text fields. CostBean reads the elements by position, so the order of
 * the array carries meaning. The entry classes are non-static inner classes, so each instance
 * belongs to an enclosing object and cannot be created without one.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CostComparisonList {

    /**
     * "other": {
     "actual_rate": "1",
     "charge_money": "15.5",
     "charge_rate": "1",
     "cost_desc": "1",
     "cost_name": "1"
     },
     "zhen": {
     "actual_rate": "1",
     "charge_money": "15.5",
     "charge_rate": "1",
     "cost_desc": "1",
     "cost_name": "商业托管服务费"
     }
     */

    @JSONField(name = "cost_comparison")
    private List<CostComparisonList.CostComparisonEntity> costComparison;

    /**
     * Returns the stored list itself, or null if none was set; CostBean indexes into it directly.
     */
    public List<CostComparisonEntity> getCostComparison() {
        return costComparison;
    }

    public void setCostComparison(List<CostComparisonEntity> costComparison) {
        this.costComparison = costComparison;
    }

    /**
     * Being an inner class, a new instance needs an outer CostComparisonList, as in list.new
     * CostComparisonEntity().
     */
    public class CostComparisonEntity{

        /**
         * other and zhen are separate types with identical fields, so code handling both must deal
         * with each type on its own.
         */
        private OtherEntity other;
        private ZhenEntity zhen;

        public OtherEntity getOther() {
            return other;
        }

        public void setOther(OtherEntity other) {
            this.other = other;
        }

        public ZhenEntity getZhen() {
            return zhen;
        }

        public void setZhen(ZhenEntity zhen) {
            this.zhen = zhen;
        }

        /**
         * A nested inner class, so creating one needs a CostComparisonEntity instance to hold it.
         */
        public class OtherEntity{
            /**
             * All five values stay as text as received, so a charge_money of "15.5" must be parsed
             * by the caller before any arithmetic.
             */
            private String actual_rate;
            private String charge_money;
            private String charge_rate;
            private String cost_desc;
            private String cost_name;

            public String getActual_rate() {
                return actual_rate;
            }

            public void setActual_rate(String actual_rate) {
                this.actual_rate = actual_rate;
            }

            public String getCharge_money() {
                return charge_money;
            }

            public void setCharge_money(String charge_money) {
                this.charge_money = charge_money;
            }

            public String getCharge_rate() {
                return charge_rate;
            }

            public void setCharge_rate(String charge_rate) {
                this.charge_rate = charge_rate;
            }

            public String getCost_desc() {
                return cost_desc;
            }

            public void setCost_desc(String cost_desc) {
                this.cost_desc = cost_desc;
            }

            public String getCost_name() {
                return cost_name;
            }

            public void setCost_name(String cost_name) {
                this.cost_name = cost_name;
            }
        }

        /**
         * Mirrors OtherEntity with the same field names; a field added to one is not picked up by
         * the other.
         */
        public class ZhenEntity{
            /**
             * Also kept as strings; nothing here converts or checks the rate or money values.
             */
            private String actual_rate;
            private String charge_money;
            private String charge_rate;
            private String cost_desc;
            private String cost_name;

            public String getActual_rate() {
                return actual_rate;
            }

            public void setActual_rate(String actual_rate) {
                this.actual_rate = actual_rate;
            }

            public String getCharge_money() {
                return charge_money;
            }

            public void setCharge_money(String charge_money) {
                this.charge_money = charge_money;
            }

            public String getCharge_rate() {
                return charge_rate;
            }

            public void setCharge_rate(String charge_rate) {
                this.charge_rate = charge_rate;
            }

            public String getCost_desc() {
                return cost_desc;
            }

            public void setCost_desc(String cost_desc) {
                this.cost_desc = cost_desc;
            }

            public String getCost_name() {
                return cost_name;
            }

            public void setCost_name(String cost_name) {
                this.cost_name = cost_name;
            }
        }
    }



}
