/*
 * Holds a residential community's detail record as decoded from JSON, with nested RoomCount,
 * PriceBean and PriceTrendBean types, all Serializable. Getters shape raw fields for display:
 * facility text falls back to the placeholder 暂无数据 (no data), names and keys fall back to an empty
 * string, and several list getters substitute an empty list for null. getLocationMap builds on
 * those facility getters, merging them into four labelled summary entries. The
 * construction-category getters keep only the first space-separated token. Setters store values as
 * given, so the fallbacks are applied only on read.
 */
package com.peldavik.house.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Community implements Serializable {
    /**
     * Two coordinate pairs are stored, a_lat/a_lng and lat/lng, each returned raw by its own
     * getter with no conversion between them.
     */
    private double a_lat;
    private double a_lng;
    private String address;
    private String agent_claim;
    /**
     * auction_houses_count is kept as a String, while the other house counts here are ints.
     */
    private String auction_houses_count;
    private int avg_price;//小区均价
    private String bank;
    private int business_id;//商圈id
    private String business_name;//商圈name
    private int center_id;
    private int city_id;
    private CommunityComment comment;
    private List<BaseCommunity> communities_nearby3;
    private List<String> community_alias;//小区别名
    private int community_id;//小区ID
    private String construction_category;//建筑类别
    private int construction_time;//建成年代
    private String cover;//小区封面
    private int district_id;
    private String district_name;//区域
    private String gas;
    private float greenery_ratio;//绿地率

    private String heating;
    private String hospital;

    private List<BaseHouse> houses_nearby;//周边二手房
    private int houses_count;
    /**
     * id is the value getCommunity_id falls back to when community_id is 0.
     */
    private int id;

    private List<ImageInfo> images;

    private String instruction;
    private String key;
    private String kindergarten;
    private double lat;
    /**
     * latest_prospect is a long, unlike the int counters, and no unit is applied to it here.
     */
    private long latest_prospect;
    private double lng;
    private String mall;
    private String name;
    private String parking;
    private String post_office;
    /**
     * price carries its own avg_price, separate from this class's avg_price field; the two are
     * read by different getters, and nothing here keeps them equal.
     */
    private PriceBean price;
    private int property_age;
    private float property_costs;//物业费

    private String remark;
    private int rent_houses_count;
    private int rents_count;

    /**
     * The rooms_distribution key decodes into roomCountList; getRoomCountList never returns null.
     */
    @JSONField(name = "rooms_distribution")
    private List<RoomCount> roomCountList;
    private String schools;
    private int sold_houses_count;
    private String traffic;
    private String university;
    private float volume_ratio;//容积率

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    /**
     * Facility getters like this one use StringUtils.isEmpty, so both null and an empty string
     * become the placeholder 暂无数据. getMall, getPost_office, getUniversity and getInstruction test
     * only for null and pass an empty string through.
     */
    public String getAddress() {
        if (StringUtils.isEmpty(address)) {
            return "暂无数据";
        }
        return address;
    }

    public String getAgent_claim() {
        return agent_claim;
    }

    public String getAuction_houses_count() {
        return auction_houses_count;
    }

    public int getAvg_price() {
        return avg_price;
    }

    public String getBank() {
        if (StringUtils.isEmpty(bank)) {
            return "暂无数据";
        }
        return bank;
    }

    public int getBusiness_id() {
        return business_id;
    }

    /**
     * Name and key getters return an empty string for null rather than the placeholder.
     */
    public String getBusiness_name() {
        return business_name == null ? "" : business_name;
    }

    public int getCenter_id() {
        return center_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public CommunityComment getComment() {
        return comment;
    }

    /**
     * A null list field comes back as a fresh empty ArrayList, so items added to that list are not
     * stored in this object. getHouses_nearby and getCommunity_alias have no such guard and can
     * return null.
     */
    public List<BaseCommunity> getCommunities_nearby3() {
        return communities_nearby3 == null ? new ArrayList<>() : communities_nearby3;
    }

    public List<String> getCommunity_alias() {
        return community_alias;
    }

    //未设置community_id时退回到id
    public int getCommunity_id() {
        // A community_id of 0 counts as unset. For example, community_id 0 and id 57 gives 57, and
        // if both are 0 the result is 0.
        return community_id == 0 ? id : community_id;
    }

    /**
     * Returns the first space-separated token, so "A B" gives "A". Null or empty input yields the
     * placeholder, and so does a value of only spaces, since split then returns an empty array. A
     * leading space makes the first token an empty string, which is returned as is.
     */
    public String getConstruction_category() {
        if (StringUtils.isEmpty(construction_category)) {
            return "暂无数据";
        } else {
            String[] split = construction_category.split(" ");
            if (split.length > 0) {
                return split[0];
            } else {
                return "暂无数据";
            }
        }

    }

    public int getConstruction_time() {
        return construction_time;
    }

    public String getCover() {
        return cover;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name == null ? "" : district_name;
    }

    public String getGas() {
        if (StringUtils.isEmpty(gas)) {
            return "暂无数据";
        }
        return gas;
    }

    public float getGreenery_ratio() {
        return greenery_ratio;
    }

    public String getHeating() {
        if (StringUtils.isEmpty(heating)) {
            return "暂无数据";
        }
        return heating;
    }

    public String getHospital() {
        if (StringUtils.isEmpty(hospital)) {
            return "暂无数据";
        }
        return hospital;
    }

    public int getHouses_count() {
        return houses_count;
    }

    public List<BaseHouse> getHouses_nearby() {
        return houses_nearby;
    }

    public int getId() {
        return id;
    }

    public List<ImageInfo> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    public String getInstruction() {
        return instruction == null ? "暂无数据" : instruction;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getKindergarten() {
        if (StringUtils.isEmpty(kindergarten)) {
            return "暂无数据";
        }
        return kindergarten;
    }

    public double getLat() {
        return lat;
    }

    public long getLatest_prospect() {
        return latest_prospect;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Builds four entries in fixed insertion order: 交通 (traffic), 医疗 (medical), 教育 (education) and
     * 生活 (life). Each entry holds real text or the placeholder, so all four keys are always
     * present. A value equal to the placeholder text itself counts as missing.
     */
    public LinkedHashMap<String, String> getLocationMap() {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        //交通信息
        String traffic = getTraffic();
        if (StringUtils.isNotEmpty(traffic) && !traffic.equals("暂无数据")) {
            maps.put("交通", traffic);
        } else {
            maps.put("交通", "暂无数据");
        }
        //医疗信息
        String hospital = getHospital();
        if (StringUtils.isNotEmpty(hospital) && !hospital.equals("暂无数据")) {
            maps.put("医疗", hospital);
        } else {
            maps.put("医疗", "暂无数据");
        }
        //教育信息
        StringBuilder sb;

        // Education joins kindergarten, schools and university with 、 and skips any that are
        // missing. Only the first two append a trailing separator, which the endsWith check then
        // removes.
        sb = new StringBuilder();
        String kindergarten = getKindergarten();
        if (StringUtils.isNotEmpty(kindergarten) && !kindergarten.equals("暂无数据")) {
            sb.append(kindergarten).append("、");
        }
        // getSchools returns the placeholder for null or empty, which the equals check filters
        // out, so a missing value adds neither text nor separator.
        String schools = getSchools();
        if (StringUtils.isNotEmpty(schools) && !schools.equals("暂无数据")) {
            sb.append(schools).append("、");
        }
        String university = getUniversity();
        if (StringUtils.isNotEmpty(university) && !university.equals("暂无数据")) {
            sb.append(university);
        }
        String educationText = sb.toString();
        // Removes one trailing 、. For example, kindergarten "K", schools "S" and no university
        // give "K、S、" and then "K、S"; all three present give "K、S、U" with nothing to strip.
        if (educationText.endsWith("、")) {
            educationText = educationText.substring(0, educationText.length() - 1);
        }
        // If all three parts are missing the builder stays empty, and the placeholder is stored
        // instead.
        if (StringUtils.isNotEmpty(educationText)) {
            maps.put("教育", educationText);
        } else {
            maps.put("教育", "暂无数据");
        }
        //生活资源

        sb = new StringBuilder();
        // Life text follows the same pattern with mall, post office and bank, where only bank is
        // appended without a separator.
        String mall = getMall();
        if (StringUtils.isNotEmpty(mall) && !mall.equals("暂无数据")) {
            sb.append(mall).append("、");
        }
        String post_office = getPost_office();
        if (StringUtils.isNotEmpty(post_office) && !post_office.equals("暂无数据")) {
            sb.append(post_office).append("、");
        }
        String bank = getBank();
        if (StringUtils.isNotEmpty(bank) && !bank.equals("暂无数据")) {
            sb.append(bank);
        }
        String lifeText = sb.toString();
        // As above: mall "M" alone gives "M、", trimmed to "M".
        if (lifeText.endsWith("、")) {
            lifeText = lifeText.substring(0, lifeText.length() - 1);
        }
        if (StringUtils.isNotEmpty(lifeText)) {
            maps.put("生活", lifeText);
        } else {
            maps.put("生活", "暂无数据");
        }
        return maps;
    }

    /**
     * Null becomes the placeholder, but an empty string passes through; getLocationMap's
     * isNotEmpty check still drops that empty value.
     */
    public String getMall() {
        return mall == null ? "暂无数据" : mall;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Parking follows the same placeholder rule but is not one of the entries getLocationMap
     * builds.
     */
    public String getParking() {
        if (StringUtils.isEmpty(parking)) {
            return "暂无数据";
        }
        return parking;
    }

    public String getPost_office() {
        return post_office == null ? "暂无数据" : post_office;
    }

    public PriceBean getPrice() {
        return price;
    }

    public int getProperty_age() {
        return property_age;
    }

    public float getProperty_costs() {
        return property_costs;
    }

    public String getRemark() {
        return remark;
    }

    public int getRent_houses_count() {
        return rent_houses_count;
    }

    public int getRents_count() {
        return rents_count;
    }

    public List<RoomCount> getRoomCountList() {
        return roomCountList == null ? new ArrayList<>() : roomCountList;
    }

    public String getSchools() {
        if (StringUtils.isEmpty(schools)) {
            return "暂无数据";
        }
        return schools;
    }

    public int getSold_houses_count() {
        return sold_houses_count;
    }

    public String getTraffic() {
        if (StringUtils.isEmpty(traffic)) {
            return "暂无数据";
        }
        return traffic;
    }

    /**
     * Same first-token rule as getConstruction_category, but empty or missing input gives an empty
     * string instead of the placeholder, so callers can tell real data from none.
     */
    public String getTrueConstruction_category() {
        if (StringUtils.isEmpty(construction_category)) {
            return "";
        } else {
            String[] split = construction_category.split(" ");
            if (split.length > 0) {
                return split[0];
            } else {
                return "";
            }
        }
    }

    public String getUniversity() {
        return university == null ? "暂无数据" : university;
    }

    public float getVolume_ratio() {
        return volume_ratio;
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent_claim(String agent_claim) {
        this.agent_claim = agent_claim;
    }

    public void setAuction_houses_count(String auction_houses_count) {
        this.auction_houses_count = auction_houses_count;
    }

    public void setAvg_price(int avg_price) {
        this.avg_price = avg_price;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCenter_id(int center_id) {
        this.center_id = center_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setComment(CommunityComment comment) {
        this.comment = comment;
    }

    public void setCommunities_nearby3(List<BaseCommunity> communities_nearby3) {
        this.communities_nearby3 = communities_nearby3;
    }

    public void setCommunity_alias(List<String> community_alias) {
        this.community_alias = community_alias;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setConstruction_category(String construction_category) {
        this.construction_category = construction_category;
    }

    public void setConstruction_time(int construction_time) {
        this.construction_time = construction_time;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public void setGreenery_ratio(float greenery_ratio) {
        this.greenery_ratio = greenery_ratio;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHouses_count(int houses_count) {
        this.houses_count = houses_count;
    }

    public void setHouses_nearby(List<BaseHouse> houses_nearby) {
        this.houses_nearby = houses_nearby;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatest_prospect(long latest_prospect) {
        this.latest_prospect = latest_prospect;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setPost_office(String post_office) {
        this.post_office = post_office;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public void setProperty_age(int property_age) {
        this.property_age = property_age;
    }

    public void setProperty_costs(float property_costs) {
        this.property_costs = property_costs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRent_houses_count(int rent_houses_count) {
        this.rent_houses_count = rent_houses_count;
    }

    public void setRents_count(int rents_count) {
        this.rents_count = rents_count;
    }

    public void setRoomCountList(List<RoomCount> roomCountList) {
        this.roomCountList = roomCountList;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public void setSold_houses_count(int sold_houses_count) {
        this.sold_houses_count = sold_houses_count;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setVolume_ratio(float volume_ratio) {
        this.volume_ratio = volume_ratio;
    }

    /**
     * One row of rooms_distribution: a rooms value and its count, both ints that default to 0 when
     * absent.
     */
    public static class RoomCount implements Serializable {
        private int count;
        private int rooms;//室

        public int getCount() {
            return count;
        }

        public int getRooms() {
            return rooms;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRooms(int rooms) {
            this.rooms = rooms;
        }
    }

    /**
     * Nested price block with its own average and a trend object; getters return fields as stored,
     * so price_trend may be null.
     */
    public static class PriceBean implements Serializable {
        private int avg_price;//小区均价
        private PriceTrendBean price_trend;//小区价格走势

        public int getAvg_price() {
            return avg_price;
        }

        public PriceTrendBean getPrice_trend() {
            return price_trend;
        }

        public void setAvg_price(int avg_price) {
            this.avg_price = avg_price;
        }

        public void setPrice_trend(PriceTrendBean price_trend) {
            this.price_trend = price_trend;
        }

        /**
         * Trend data held as nested integer lists plus title and x_ray string lists. Only getX_ray
         * replaces null with an empty list, while getData and getTitle can return null.
         */
        public static class PriceTrendBean implements Serializable {
            private List<List<Integer>> data;
            private List<String> title;
            private List<String> x_ray;

            public List<List<Integer>> getData() {
                return data;
            }

            public List<String> getTitle() {
                return title;
            }

            public List<String> getX_ray() {
                return x_ray == null ? new ArrayList<>() : x_ray;
            }

            public void setData(List<List<Integer>> data) {
                this.data = data;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }

            public void setX_ray(List<String> x_ray) {
                this.x_ray = x_ray;
            }
        }
    }
}
