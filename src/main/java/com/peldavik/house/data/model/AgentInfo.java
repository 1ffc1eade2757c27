/*
 * Groups the lists shown for an agent: communities with deals, communities recently visited with
 * clients, claimed houses, houses of interest and scheduled trips. Each list is stored and
 * returned by reference, so a caller that edits a returned list edits this object's data. Any list
 * never set stays null.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;
import java.util.List;

public class AgentInfo implements Serializable {
    /**
     * Same element type as recent_look_communities.
     */
    private List<DealCommunities> deal_communities;
    private List<DealCommunities> recent_look_communities;//最近带看楼盘
    private List<BaseHouse> claim_houses;//已认领房源
    private List<BaseHouse> prospect_houses;//意向房源
    private List<ServiceTrip> service_trip;//经纪人行程

    public List<BaseHouse> getClaim_houses() {
        // Returns the stored list itself, not a copy.
        return claim_houses;
    }

    public List<DealCommunities> getDeal_communities() {
        return deal_communities;
    }

    public List<BaseHouse> getProspect_houses() {
        return prospect_houses;
    }

    public List<DealCommunities> getRecent_look_communities() {
        return recent_look_communities;
    }

    public List<ServiceTrip> getService_trip() {
        return service_trip;
    }

    public void setClaim_houses(List<BaseHouse> claim_houses) {
        this.claim_houses = claim_houses;
    }

    public void setDeal_communities(List<DealCommunities> deal_communities) {
        this.deal_communities = deal_communities;
    }

    public void setProspect_houses(List<BaseHouse> prospect_houses) {
        this.prospect_houses = prospect_houses;
    }

    public void setRecent_look_communities(List<DealCommunities> recent_look_communities) {
        this.recent_look_communities = recent_look_communities;
    }

    /**
     * Replaces the list reference; passing null makes getService_trip return null afterwards.
     */
    public void setService_trip(List<ServiceTrip> service_trip) {
        this.service_trip = service_trip;
    }

    /**
     * Non-static inner class: every instance holds a reference to an enclosing AgentInfo and can
     * only be constructed through one.
     */
    public class ServiceTrip {
        /**
         * Package-private fields, unlike the private fields elsewhere in this file.
         */
        String type;
        String name;
        String time;
        /**
         * Numeric id of the house tied to this trip entry.
         */
        int house_id;

        public int getHouse_id() {
            return house_id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Also a non-static inner class, so the same enclosing-instance rule as ServiceTrip applies.
     */
    public class DealCommunities {
        private String name;//楼盘名称
        private String business_name;//商圈名称
        private String district_name;//行政区名称
        private int num;
        private int deal_num;
        private int mysql_business_id;
        private int mysql_district_id;
        private int community_mysql_id;

        public String getBusiness_name() {
            return business_name;
        }

        public int getCommunity_mysql_id() {
            return community_mysql_id;
        }

        public int getDeal_num() {
            return deal_num;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public int getMysql_business_id() {
            return mysql_business_id;
        }

        public int getMysql_district_id() {
            return mysql_district_id;
        }

        public String getName() {
            return name;
        }

        /**
         * num and deal_num are separate counts, each returned unchanged; nothing here derives one
         * from the other.
         */
        public int getNum() {
            return num;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public void setCommunity_mysql_id(int community_mysql_id) {
            this.community_mysql_id = community_mysql_id;
        }

        public void setDeal_num(int deal_num) {
            this.deal_num = deal_num;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public void setMysql_business_id(int mysql_business_id) {
            this.mysql_business_id = mysql_business_id;
        }

        public void setMysql_district_id(int mysql_district_id) {
            this.mysql_district_id = mysql_district_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * No range check, so any int, negative included, is stored as given.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
