/*
 * Room entity for a second-hand house listing, keyed by the pair of house id and city id, so the
 * same house id may appear once in each city. Flat fields map one-to-one onto columns named
 * exactly as the fields are. Nested data such as images, agents, community and loan stay as
 * fastjson JSONObject or JSONArray values, which Room can persist only through a type converter
 * for those types. Every member is a plain getter or setter and nothing is derived, so related
 * values stay in step only if callers set each of them.
 */
package com.peldavik.house.data.db.entity;

import androidx.room.Entity;
import androidx.room.Index;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 二手房
 */
@Entity(
        primaryKeys = {"id", "city_id"},
        indices = {@Index(value = {"id", "city_id"}, unique = true)}
)
public class House {
    private String code;
    // With city_id, forms the composite primary key; nothing auto-generates it, so the caller must
    // supply it, and as a primitive int an unset id is stored as 0 rather than null.
    private int id;
    private String business;
    private String name;
    private String title;
    private String property_type;
    private int is_key;
    // vr is its own int column, kept apart from vr_url, vr_cover and vrimage; setting the url
    // leaves vr unchanged.
    private int vr;
    private String vr_url;
    private String vr_cover;
    private int is_exquisite;
    private int mortgage;
    // price and unit_price are independent stored ints; unit_price is not computed from price and
    // area here, and each tops out at 2147483647.
    private int price;
    private int unit_price;
    // The only floating-point field, stored as a SQLite REAL; float keeps about seven significant
    // digits.
    private float area;
    private int rooms;
    private int halls;
    private int family;
    // Stored as given; this class does not check floor against total_floor.
    private int floor;
    private int total_floor;
    private String direction;
    private String house_desc;
    private String cover;
    private String cover_chat;
    private String video_url;
    private String video_cover;
    // Plain int id kept apart from the community JSONObject; replacing one leaves the other
    // unchanged.
    private int community_id;
    private int district_id;
    private String district;
    private String address;
    private int building_age;
    private String property_owner;
    private long create_agent;
    private int is_only;
    private int elevator;
    // An int here, whereas the other entities hold user ids as String, so comparisons across them
    // need a conversion; the user JSONObject is a separate column.
    private int user_id;
    // supports and the nine support_* int flags are separate columns; the class never derives one
    // from the other.
    private JSONArray supports;
    private int support_garden;
    private int support_heating;
    private int support_gas;
    private int support_appliance;
    private int support_furniture;
    private int support_parking;
    private int support_attic;
    private int support_terrace;
    private int support_basement;
    // sold5years and sold_years are separate columns, and neither is computed from the other.
    private int sold5years;
    private String buying_point;
    // Second half of the primary key; an int here, while CommunityFav, CompareHouse and
    // HouseAppointment keep city_id as a String.
    private int city_id;
    //销售状态
    private int sell_status = 0;

    // From here most reference fields are fastjson containers, and each stays null until a setter
    // or Room assigns it.
    private JSONArray images;
    private JSONObject community;
    private JSONObject agent;
    private JSONObject user;
    private String decorating_type;
    private JSONArray recommend;
    private JSONObject loan;
    private JSONObject claim_agent;
    // A separate column from elevator; setting one does not update the other.
    private int has_elevator;
    // buy_time, update_time and create_time are primitive longs, so they are never null and read 0
    // when unset, unlike the nullable Long times in EnChat and EnConversation.
    private long buy_time;
    private long update_time;
    private long create_time;
    private long agent_claim;
    private int has_deed;
    private JSONObject vrimage;
    private JSONObject top_agent;
    private int is_prospect;
    // Holds whatever array was last set; null when the row had none.
    private JSONArray near_centers;
    private int from_type;
    private int sold_years;
    private JSONObject auction;
    private int accept_mortgage;
    private JSONObject dynamic;
    // A long column kept apart from create_agent and the agent JSON objects.
    private long agent_code;
    private String agent_say;
    private JSONObject community_claim_agent;
    private JSONObject advisory_agent;
    private JSONObject prospect_comment;
    private JSONObject auction_agent;
    private JSONObject random_agent;

    // An ordinary column despite its late position; field order has no effect on Room's mapping.
    private int washrooms;

    // Room reads each column through the getter named after its field, e.g. getCity_id for
    // city_id, so renaming a getter or setter apart from its field breaks the mapping at compile
    // time.
    public int getAccept_mortgage() {
        return accept_mortgage;
    }

    public String getAddress() {
        return address;
    }

    public JSONObject getAdvisory_agent() {
        return advisory_agent;
    }

    // Returns the live JSONObject, not a copy, so editing it changes this entity in memory; the
    // database sees the change only after the entity is written again.
    public JSONObject getAgent() {
        return agent;
    }

    public long getAgent_claim() {
        return agent_claim;
    }

    public long getAgent_code() {
        return agent_code;
    }

    public String getAgent_say() {
        return agent_say;
    }

    public float getArea() {
        return area;
    }

    public JSONObject getAuction() {
        return auction;
    }

    public JSONObject getAuction_agent() {
        return auction_agent;
    }

    public int getBuilding_age() {
        return building_age;
    }

    public String getBusiness() {
        return business;
    }

    public long getBuy_time() {
        return buy_time;
    }

    public String getBuying_point() {
        return buying_point;
    }

    // Part of the key; reading it back always yields an int, 0 if never set.
    public int getCity_id() {
        return city_id;
    }

    public JSONObject getClaim_agent() {
        return claim_agent;
    }

    public String getCode() {
        return code;
    }

    public JSONObject getCommunity() {
        return community;
    }

    public JSONObject getCommunity_claim_agent() {
        return community_claim_agent;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_chat() {
        return cover_chat;
    }

    public long getCreate_agent() {
        return create_agent;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDecorating_type() {
        return decorating_type;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public JSONObject getDynamic() {
        return dynamic;
    }

    public int getElevator() {
        return elevator;
    }

    public int getFamily() {
        return family;
    }

    public int getFloor() {
        return floor;
    }

    public int getFrom_type() {
        return from_type;
    }

    public int getHalls() {
        return halls;
    }

    public int getHas_deed() {
        return has_deed;
    }

    public int getHas_elevator() {
        return has_elevator;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public int getId() {
        return id;
    }

    // Returns the stored array itself, or null when no images were set; check for null before
    // iterating.
    public JSONArray getImages() {
        return images;
    }

    public int getIs_exquisite() {
        return is_exquisite;
    }

    public int getIs_key() {
        return is_key;
    }

    public int getIs_only() {
        return is_only;
    }

    public int getIs_prospect() {
        return is_prospect;
    }

    public JSONObject getLoan() {
        return loan;
    }

    public int getMortgage() {
        return mortgage;
    }

    public String getName() {
        return name;
    }

    public JSONArray getNear_centers() {
        return near_centers;
    }

    public int getPrice() {
        return price;
    }

    public String getProperty_owner() {
        return property_owner;
    }

    public String getProperty_type() {
        return property_type;
    }

    public JSONObject getProspect_comment() {
        return prospect_comment;
    }

    public JSONObject getRandom_agent() {
        return random_agent;
    }

    public JSONArray getRecommend() {
        return recommend;
    }

    public int getRooms() {
        return rooms;
    }

    // Returns 0 for a house never given a status, from the field initializer.
    public int getSell_status() {
        return sell_status;
    }

    public int getSold5years() {
        return sold5years;
    }

    public int getSold_years() {
        return sold_years;
    }

    public int getSupport_appliance() {
        return support_appliance;
    }

    public int getSupport_attic() {
        return support_attic;
    }

    public int getSupport_basement() {
        return support_basement;
    }

    public int getSupport_furniture() {
        return support_furniture;
    }

    public int getSupport_garden() {
        return support_garden;
    }

    public int getSupport_gas() {
        return support_gas;
    }

    public int getSupport_heating() {
        return support_heating;
    }

    public int getSupport_parking() {
        return support_parking;
    }

    public int getSupport_terrace() {
        return support_terrace;
    }

    // May return null; the support_* flags are not consulted as a fallback.
    public JSONArray getSupports() {
        return supports;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject getTop_agent() {
        return top_agent;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public JSONObject getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getVr() {
        return vr;
    }

    public String getVr_cover() {
        return vr_cover;
    }

    public String getVr_url() {
        return vr_url;
    }

    public JSONObject getVrimage() {
        return vrimage;
    }

    public int getWashrooms() {
        return washrooms;
    }

    // Setters assign without validation, and Room also calls them to fill an entity read from the
    // table.
    public void setAccept_mortgage(int accept_mortgage) {
        this.accept_mortgage = accept_mortgage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvisory_agent(JSONObject advisory_agent) {
        this.advisory_agent = advisory_agent;
    }

    public void setAgent(JSONObject agent) {
        this.agent = agent;
    }

    public void setAgent_claim(long agent_claim) {
        this.agent_claim = agent_claim;
    }

    public void setAgent_code(long agent_code) {
        this.agent_code = agent_code;
    }

    public void setAgent_say(String agent_say) {
        this.agent_say = agent_say;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setAuction(JSONObject auction) {
        this.auction = auction;
    }

    public void setAuction_agent(JSONObject auction_agent) {
        this.auction_agent = auction_agent;
    }

    public void setBuilding_age(int building_age) {
        this.building_age = building_age;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBuy_time(long buy_time) {
        this.buy_time = buy_time;
    }

    public void setBuying_point(String buying_point) {
        this.buying_point = buying_point;
    }

    // Changing city_id changes the key: an update finds its row by id and city_id, so after this
    // call it targets a different row rather than moving the old one.
    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setClaim_agent(JSONObject claim_agent) {
        this.claim_agent = claim_agent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunity(JSONObject community) {
        this.community = community;
    }

    public void setCommunity_claim_agent(JSONObject community_claim_agent) {
        this.community_claim_agent = community_claim_agent;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover_chat(String cover_chat) {
        this.cover_chat = cover_chat;
    }

    public void setCreate_agent(long create_agent) {
        this.create_agent = create_agent;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDecorating_type(String decorating_type) {
        this.decorating_type = decorating_type;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDynamic(JSONObject dynamic) {
        this.dynamic = dynamic;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setHalls(int halls) {
        this.halls = halls;
    }

    public void setHas_deed(int has_deed) {
        this.has_deed = has_deed;
    }

    public void setHas_elevator(int has_elevator) {
        this.has_elevator = has_elevator;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    // Like setCity_id, this rewrites half of the key, so a later update or delete matches a row
    // under the new pair.
    public void setId(int id) {
        this.id = id;
    }

    // Stores the caller's array by reference, so the caller's later edits to it show up in this
    // entity.
    public void setImages(JSONArray images) {
        this.images = images;
    }

    public void setIs_exquisite(int is_exquisite) {
        this.is_exquisite = is_exquisite;
    }

    public void setIs_key(int is_key) {
        this.is_key = is_key;
    }

    public void setIs_only(int is_only) {
        this.is_only = is_only;
    }

    public void setIs_prospect(int is_prospect) {
        this.is_prospect = is_prospect;
    }

    public void setLoan(JSONObject loan) {
        this.loan = loan;
    }

    public void setMortgage(int mortgage) {
        this.mortgage = mortgage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNear_centers(JSONArray near_centers) {
        this.near_centers = near_centers;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProperty_owner(String property_owner) {
        this.property_owner = property_owner;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setProspect_comment(JSONObject prospect_comment) {
        this.prospect_comment = prospect_comment;
    }

    public void setRandom_agent(JSONObject random_agent) {
        this.random_agent = random_agent;
    }

    public void setRecommend(JSONArray recommend) {
        this.recommend = recommend;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    // Overwrites the default of 0; any int is accepted.
    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    public void setSold5years(int sold5years) {
        this.sold5years = sold5years;
    }

    public void setSold_years(int sold_years) {
        this.sold_years = sold_years;
    }

    public void setSupport_appliance(int support_appliance) {
        this.support_appliance = support_appliance;
    }

    public void setSupport_attic(int support_attic) {
        this.support_attic = support_attic;
    }

    public void setSupport_basement(int support_basement) {
        this.support_basement = support_basement;
    }

    public void setSupport_furniture(int support_furniture) {
        this.support_furniture = support_furniture;
    }

    public void setSupport_garden(int support_garden) {
        this.support_garden = support_garden;
    }

    public void setSupport_gas(int support_gas) {
        this.support_gas = support_gas;
    }

    public void setSupport_heating(int support_heating) {
        this.support_heating = support_heating;
    }

    public void setSupport_parking(int support_parking) {
        this.support_parking = support_parking;
    }

    public void setSupport_terrace(int support_terrace) {
        this.support_terrace = support_terrace;
    }

    // Replaces the array only; the support_* flags keep their old values.
    public void setSupports(JSONArray supports) {
        this.supports = supports;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_agent(JSONObject top_agent) {
        this.top_agent = top_agent;
    }

    public void setTotal_floor(int total_floor) {
        this.total_floor = total_floor;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser(JSONObject user) {
        this.user = user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVr(int vr) {
        this.vr = vr;
    }

    public void setVr_cover(String vr_cover) {
        this.vr_cover = vr_cover;
    }

    public void setVr_url(String vr_url) {
        this.vr_url = vr_url;
    }

    public void setVrimage(JSONObject vrimage) {
        this.vrimage = vrimage;
    }

    // Accepts any int, including negatives, as written.
    public void setWashrooms(int washrooms) {
        this.washrooms = washrooms;
    }
}
