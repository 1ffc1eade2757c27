/*
 * Room entity for a new-home development, keyed by its id together with city_id, holding many flat
 * text and numeric attributes plus nested data kept as fastjson JSONArray and JSONObject fields.
 * Typed views of the nested data are built on demand: each list getter re-serialises its raw JSON
 * field and parses it with a TypeReference, giving an empty list when the field is null or parsing
 * throws, while getShowAgentData gives null in those cases. Fields marked @Ignore are not stored
 * by Room. getPrice_avg_range builds display text from the two average-price bounds.
 */
package com.peldavik.house.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.data.model.NewHouseYouMayLike;
import com.peldavik.house.data.model.PreSell;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.xlog.XLog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A row is identified by the id and city_id pair together, so two rows may share an id only if
 * their city_id differs.
 */
@Entity(
        primaryKeys = {
                "id",
                "city_id"
        }
)
public class NewHouse implements Serializable {


    // With no @ColumnInfo, Room names each column after its field, so renaming a field renames its
    // column.
    private double     volume_ratio;           //容积率
    private String     parking;                //停车位
    private long       update_time;            //更新时间
    // Raw presale-licence entries; getPreSellList parses them into PreSell objects on each call.
    private JSONArray pre_sell;                //预售许可证
    private int        total_num;
    private int        property_age;           //物业年限
    private String     address;                //楼盘地址
    private int        land_area;      //土地面积
    private String     district_name;          //区域名称
    private String     heating;                //供热
    // Together with price_avg_max this feeds getPrice_avg_range; a value of zero or less here
    // makes that method return an empty string.
    private long       price_avg_min;          // 最低均价
    private int        dns_count;
    private int        id;                     //楼盘id
    private long       price_avg_max;          // 最高均价
    private String     university;             //高校
    private String     sell_address;           //售楼处地址
    // Room requires a non-null String for a primary-key column, hence @NonNull on this part of the
    // key.
    @NonNull
    private String     city_id;                //筛选城市id
    private String     feature;
    private String     electricity;            //电力
    private String     user_telephone;         //客服电话
    private int        low_payment;            //最低首付款
    private String     commit_house;           //交付准备
    private String     bank;                   //合作银行
    private float      property_costs;         //物业费
    private String     property_company;       //物业公司
    private int        total_building;         //总栋数
    private String     house_type;             //房屋类型
    private int        construction_area;      //规划面积
    private int        jd_count;
    private String     price_avg;              //楼盘均价
    private String     community_name;         //小区名称
    private String     gas;                    //燃气
    private String     mall;                   //商场
    private String     schools;                //学校
    private String     kindergarten;           //幼儿园
    private String     construction_category;  //建筑类别
    private String     traffic;                //交通
    private String     open_time;              //开盘时间
    private String     estate_developer;       //楼盘开发商
    private String     water_support;          //供水
    private float      greenery_ratio;             //绿化率
    private String     recommend_reason;       //推荐理由
    private String     water;                  //供水
    private int        sell_state;             //售卖状态
    private String     parking_ratio;          //停车率
    private String     hospital;               //医院
    private String     heating_type;           //供暖类型
    private String     buildings_price;        //建筑参考价格
    private String     titlepic;               //海报

    // Coordinates kept as strings and returned unparsed by their getters.
    private String a_lat,a_lng;

    // Parsed by getNearbyHouseList into BaseHouse items.
    private JSONArray nearby_houses;

    // Parsed by getNearbyNewhouseList into BaseNewHouse items.
    private JSONArray nearby_newhouses;

    // Parsed by getRecommandNewhouseList into NewHouseYouMayLike items.
    private JSONArray recommend_newhouse;

    // Single object parsed by getShowAgentData into a HouseAgent.
    private JSONObject show_agent;

    // 是否显示红包
    private boolean show_coupon;

    // Album data parsed by getImageInfoList into NewHouseImageInfo items.
    private JSONArray images;

    // Room-type data parsed and sorted by getRoomTypeList.
    private JSONArray house_types;

    // @Ignore keeps these typed lists out of the table; only the raw JSON fields above are
    // columns.
    @Ignore
    private List<BaseHouse> nearbyHouseList; // 附近房源

    @Ignore
    private List<BaseNewHouse> nearbyNewhouseList; // 附近楼盘

    @Ignore
    private List<PreSell> preSellList; // 预售许可证

    @Ignore
    private List<NewHouseYouMayLike> newHouseYouMayLikeList; // 你可能感兴趣的新房

    @Ignore
    private List<RoomType> roomTypeList;

    @Ignore
    private List<NewHouseImageInfo> imageInfoList; // 新房相册列表，包括效果图、实景图、样板房、区位等等

    public String getA_lat() {
        return a_lat;
    }

    public String getA_lng() {
        return a_lng;
    }

    // Null is turned into an empty string so callers can display or concatenate the value
    // directly; getDistrict_name, getPrice_avg and getTitlepic do the same.
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getBank() {
        return bank;
    }

    public String getBuildings_price() {
        return buildings_price;
    }

    public @NonNull String getCity_id() {
        return city_id;
    }

    public String getCommit_house() {
        return commit_house;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public int getConstruction_area() {
        return construction_area;
    }

    public String getConstruction_category() {
        return construction_category;
    }

    public String getDistrict_name() {
        return district_name == null ? "" : district_name;
    }

    public int getDns_count() {
        return dns_count;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getEstate_developer() {
        return estate_developer;
    }

    public String getFeature() {
        return feature;
    }

    public String getGas() {
        return gas;
    }

    public float getGreenery_ratio() {
        return greenery_ratio;
    }

    public String getHeating() {
        return heating;
    }

    public String getHeating_type() {
        return heating_type;
    }

    public String getHospital() {
        return hospital;
    }

    public String getHouse_type() {
        return house_type;
    }

    public JSONArray getHouse_types() {
        return house_types;
    }

    public int getId() {
        return id;
    }

    // Builds a fresh list on each call from images, so changes to the returned list do not alter
    // the stored JSON, and repeated calls repeat the parsing work.
    public List<NewHouseImageInfo> getImageInfoList() {

        // Checking for null first avoids calling toJSONString on a missing array and gives an
        // empty, non-null list instead.
        if (images == null) {
            return new ArrayList<>();
        }
        // Any exception, such as JSON whose shape does not match NewHouseImageInfo, is printed and
        // turned into an empty list, so callers cannot tell bad data from no data.
        try {
            // The anonymous TypeReference subclass keeps the generic element type, which erasure
            // would otherwise drop, so fastjson builds NewHouseImageInfo objects rather than plain
            // JSON objects.
            Type type = new TypeReference<List<NewHouseImageInfo>>() {
            }.getType();

            // The array is written back to text and parsed again to map it onto the target type.
            return JSON.parseObject(images.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public JSONArray getImages() {
        return images;
    }

    public int getJd_count() {
        return jd_count;
    }

    public String getKindergarten() {
        return kindergarten;
    }

    public int getLand_area() {
        return land_area;
    }

    public int getLow_payment() {
        return low_payment;
    }

    public String getMall() {
        return mall;
    }

    // Same null and failure handling as getImageInfoList, yielding BaseHouse items from
    // nearby_houses.
    public List<BaseHouse> getNearbyHouseList() {
        if (nearby_houses == null) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeReference<List<BaseHouse>>() {
            }.getType();

            return JSON.parseObject(nearby_houses.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // Same pattern, yielding BaseNewHouse items from nearby_newhouses.
    public List<BaseNewHouse> getNearbyNewhouseList() {
        if (nearby_newhouses == null) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeReference<List<BaseNewHouse>>() {
            }.getType();

            return JSON.parseObject(nearby_newhouses.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public JSONArray getNearby_houses() {
        return nearby_houses;
    }

    public JSONArray getNearby_newhouses() {
        return nearby_newhouses;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getParking() {
        return parking;
    }

    public String getParking_ratio() {
        return parking_ratio;
    }

    public String getPost_office() {
        return post_office;
    }

    // Same pattern, yielding PreSell items from pre_sell.
    public List<PreSell> getPreSellList() {
        if (pre_sell == null) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeReference<List<PreSell>>() {
            }.getType();

            return JSON.parseObject(pre_sell.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public JSONArray getPre_sell() {
        return pre_sell;
    }

    public String getPrice_avg() {
        return price_avg == null ? "" : price_avg;
    }

    public long getPrice_avg_max() {
        return price_avg_max;
    }

    public long getPrice_avg_min() {
        return price_avg_min;
    }

    /**
     * 获取新房均价范围
     */
    public String getPrice_avg_range() {
        // Starts empty and stays empty unless one of the branches below assigns it.
        String result = "";
        // Both bounds must be positive; if either is 0, the range text is empty.
        if (price_avg_max > 0 && price_avg_min > 0) {
            // Only a strictly larger max produces a range, e.g. min 8000 and max 12000 give
            // "8000-12000"; a max below the min matches neither branch and leaves the result
            // empty.
            if (price_avg_max > price_avg_min) {
                result = price_avg_min + "-" + price_avg_max;
            } else if (price_avg_max == price_avg_min) {
                // Appending an empty string converts the long to text, e.g. both bounds at 9000
                // give "9000".
                result = price_avg_max + "";
            }
        }
        return result;
    }

    public int getProperty_age() {
        return property_age;
    }

    public String getProperty_company() {
        return property_company;
    }

    public float getProperty_costs() {
        return property_costs;
    }

    public String getProperty_type() {
        return property_type;
    }

    // Same pattern, yielding NewHouseYouMayLike items from recommend_newhouse.
    public List<NewHouseYouMayLike> getRecommandNewhouseList() {
        if (recommend_newhouse == null) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeReference<List<NewHouseYouMayLike>>() {
            }.getType();

            return JSON.parseObject(recommend_newhouse.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public JSONArray getRecommend_newhouse() {
        return recommend_newhouse;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public String getRenovate() {
        return renovate;
    }

    // Parses house_types like the other list getters, then orders the items by room value
    // ascending before returning them.
    public List<RoomType> getRoomTypeList() {
        if (house_types == null) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeReference<List<RoomType>>() {
            }.getType();

            List<RoomType> list = JSON.parseObject(house_types.toJSONString(), type);
            // The parsed list is sorted in place; Collections.sort is stable, so items with equal
            // room values keep their JSON order, and an exception from parsing or comparing falls
            // through to the catch and gives an empty list.
            Collections.sort(list, new Comparator<RoomType>() {
                @Override
                public int compare(RoomType o1, RoomType o2) {
                    // Double.valueOf makes the comparison numeric, e.g. a room value of 2 sorts
                    // before 10.
                    return Double.valueOf(o1.getRoom()).compareTo(Double.valueOf(o2.getRoom()));
                }
            });
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public String getSchools() {
        return schools;
    }

    public String getSell_address() {
        return sell_address;
    }

    public int getSell_state() {
        return sell_state;
    }

    public String getSell_tel() {
        return sell_tel;
    }

    // Unlike the list getters, this returns null rather than an empty object when show_agent is
    // null or parsing fails, so callers must check for null.
    public HouseAgent getShowAgentData() {
        HouseAgent houseAgent = null;
        if (show_agent == null) {
            return houseAgent;
        }
        try {
            Type type = new TypeReference<HouseAgent>() {
            }.getType();

            houseAgent = JSON.parseObject(show_agent.toJSONString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            // Besides the stack trace, the failure message is logged through XLog.f under a fixed
            // tag.
            XLog.f("\u89e3\u6790show_agent", e.getMessage());
        }
        return houseAgent;
    }

    public JSONObject getShow_agent() {
        return show_agent;
    }

    public String getTitlepic() {
        return titlepic == null ? "" : titlepic;
    }

    public int getTotal_building() {
        return total_building;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getUniversity() {
        return university;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUser_telephone() {
        return user_telephone;
    }

    public double getVolume_ratio() {
        return volume_ratio;
    }

    public String getWater() {
        return water;
    }

    public String getWater_support() {
        return water_support;
    }

    public boolean isShow_coupon() {
        return show_coupon;
    }

    public void setA_lat(String a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(String a_lng) {
        this.a_lng = a_lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBuildings_price(String buildings_price) {
        this.buildings_price = buildings_price;
    }

    // Must not be null, since city_id is part of the primary key.
    public void setCity_id(@NonNull String city_id) {
        this.city_id = city_id;
    }

    public void setCommit_house(String commit_house) {
        this.commit_house = commit_house;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setConstruction_area(int construction_area) {
        this.construction_area = construction_area;
    }

    public void setConstruction_category(String construction_category) {
        this.construction_category = construction_category;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setDns_count(int dns_count) {
        this.dns_count = dns_count;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setEstate_developer(String estate_developer) {
        this.estate_developer = estate_developer;
    }

    public void setFeature(String feature) {
        this.feature = feature;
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

    public void setHeating_type(String heating_type) {
        this.heating_type = heating_type;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    // Replaces the raw JSON that getRoomTypeList parses, so the next call to that getter reflects
    // the new array.
    public void setHouse_types(JSONArray house_types) {
        this.house_types = house_types;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageInfoList(List<NewHouseImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    // Replaces the raw JSON behind getImageInfoList; the next call parses the new array.
    public void setImages(JSONArray images) {
        this.images = images;
    }

    public void setJd_count(int jd_count) {
        this.jd_count = jd_count;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public void setLand_area(int land_area) {
        this.land_area = land_area;
    }

    public void setLow_payment(int low_payment) {
        this.low_payment = low_payment;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setNearbyHouseList(List<BaseHouse> nearbyHouseList) {
        this.nearbyHouseList = nearbyHouseList;
    }

    public void setNearbyNewhouseList(List<BaseNewHouse> nearbyNewhouseList) {
        this.nearbyNewhouseList = nearbyNewhouseList;
    }

    public void setNearby_houses(JSONArray nearby_houses) {
        this.nearby_houses = nearby_houses;
    }

    public void setNearby_newhouses(JSONArray nearby_newhouses) {
        this.nearby_newhouses = nearby_newhouses;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setParking_ratio(String parking_ratio) {
        this.parking_ratio = parking_ratio;
    }

    public void setPost_office(String post_office) {
        this.post_office = post_office;
    }

    public void setPreSellList(List<PreSell> preSellList) {
        this.preSellList = preSellList;
    }

    // Replaces the raw JSON behind getPreSellList; the next call parses the new array.
    public void setPre_sell(JSONArray pre_sell) {
        this.pre_sell = pre_sell;
    }

    public void setPrice_avg(String price_avg) {
        this.price_avg = price_avg;
    }

    public void setPrice_avg_max(long price_avg_max) {
        this.price_avg_max = price_avg_max;
    }

    public void setPrice_avg_min(long price_avg_min) {
        this.price_avg_min = price_avg_min;
    }

    public void setProperty_age(int property_age) {
        this.property_age = property_age;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public void setProperty_costs(float property_costs) {
        this.property_costs = property_costs;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setRecommandNewhouseList(List<NewHouseYouMayLike> newHouseYouMayLikeList) {
        this.newHouseYouMayLikeList = newHouseYouMayLikeList;
    }

    public void setRecommend_newhouse(JSONArray recommend_newhouse) {
        this.recommend_newhouse = recommend_newhouse;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setRenovate(String renovate) {
        this.renovate = renovate;
    }

    public void setRoomTypeList(List<RoomType> roomTypeList) {
        this.roomTypeList = roomTypeList;
    }

    public void setSchools(String schools) {
        this.schools = schools;
    }

    public void setSell_address(String sell_address) {
        this.sell_address = sell_address;
    }

    public void setSell_state(int sell_state) {
        this.sell_state = sell_state;
    }

    public void setSell_tel(String sell_tel) {
        this.sell_tel = sell_tel;
    }

    // A null object here makes getShowAgentData return null.
    public void setShow_agent(JSONObject show_agent) {
        this.show_agent = show_agent;
    }

    public void setShow_coupon(boolean show_coupon) {
        this.show_coupon = show_coupon;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setTotal_building(int total_building) {
        this.total_building = total_building;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_telephone(String user_telephone) {
        this.user_telephone = user_telephone;
    }

    public void setVolume_ratio(double volume_ratio) {
        this.volume_ratio = volume_ratio;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setWater_support(String water_support) {
        this.water_support = water_support;
    }

    // Although declared after the methods, these are ordinary fields and become columns like the
    // ones above; each has a plain getter and setter.
    private String     post_office;            //邮局
    private String     renovate;               //装修情况
    private String     property_type;          //房屋类型
    private String     sell_tel;               //售楼处销售热线
}
