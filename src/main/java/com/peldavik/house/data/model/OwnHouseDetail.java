/*
 * Bean for a house listing the user published, loaded to prefill editing: name and title, cover
 * and image count, layout, area, price, floor data, decoration, orientation, address parts,
 * description, ownership and mortgage flags, purchase time, contact, and a set of support_ amenity
 * flags. Each field is private with a getter and setter and no logic, so values pass through
 * unchanged. Yes-or-no facts are ints rather than booleans, so code reading them compares numeric
 * codes.
 */
package com.peldavik.house.data.model;

/**
 * 自己发布的房源详情（编辑用）
 */
public class OwnHouseDetail {

    /**
     * name and title are two separate strings, both kept as received.
     */
    private String name;
    private String title;
    /**
     * Cover image as a single string; the other images are not held in this bean.
     */
    private String cover;
    /**
     * A count only; nothing here ties it to any list of images.
     */
    private int image_count;
    /**
     * Rooms, halls and washrooms are separate ints, so a two-room, one-hall, one-bath layout is 2,
     * 1, 1.
     */
    private int rooms;
    private int halls;
    private int washrooms;
    /**
     * A float, so fractional areas such as 89.5 fit; no unit conversion is done here.
     */
    private float area;
    /**
     * A long with no unit fixed in this class; display code decides how to scale it.
     */
    private long price;
    /**
     * floor and total_floor are independent ints; nothing here keeps floor within total_floor.
     */
    private int floor;
    private int total_floor;
    /**
     * An int flag, not a boolean; no allowed values are checked here.
     */
    private int has_elevator;
    /**
     * Decoration and orientation are strings as received, not enums, so any text is accepted.
     */
    private String decorating_type;
    private String direction;
    /**
     * building, unit and door are strings, so numbers mixed with letters fit.
     */
    private String building;
    private String unit;
    private String door;
    /**
     * Free description text, stored as is with no length limit here.
     */
    private String house_desc;
    /**
     * mortgage, is_only and accept_mortgage are int flags like has_elevator; none are validated.
     */
    private int mortgage;
    private int is_only;
    private int accept_mortgage;
    /**
     * A long with no unit fixed here; an unset field reads 0, as for any primitive.
     */
    private long buy_time;
    /**
     * Contact name and telephone as plain strings with no format check.
     */
    private String user_name;
    private String telephone;
    /**
     * Each support_ field is an int amenity flag for one feature, from gas through attic; a new
     * feature needs a new field with its own getter and setter.
     */
    private int support_gas;
    private int support_basement;
    private int support_parking;
    private int support_heating;
    private int support_furniture;
    private int support_appliance;
    private int support_terrace;
    private int support_garden;
    private int support_attic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public int getHalls() {
        return halls;
    }

    public void setHalls(int halls) {
        this.halls = halls;
    }

    public int getWashrooms() {
        return washrooms;
    }

    public void setWashrooms(int washrooms) {
        this.washrooms = washrooms;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    /**
     * Returns the raw long unchanged; any scaling for display happens in the caller.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(int total_floor) {
        this.total_floor = total_floor;
    }

    public int getHas_elevator() {
        return has_elevator;
    }

    public void setHas_elevator(int has_elevator) {
        this.has_elevator = has_elevator;
    }

    public String getDecorating_type() {
        return decorating_type;
    }

    public void setDecorating_type(String decorating_type) {
        this.decorating_type = decorating_type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public int getMortgage() {
        return mortgage;
    }

    public void setMortgage(int mortgage) {
        this.mortgage = mortgage;
    }

    /**
     * The getter keeps the field's underscore, so the bean property is Is_only.
     */
    public int getIs_only() {
        return is_only;
    }

    public void setIs_only(int is_only) {
        this.is_only = is_only;
    }

    public int getAccept_mortgage() {
        return accept_mortgage;
    }

    public void setAccept_mortgage(int accept_mortgage) {
        this.accept_mortgage = accept_mortgage;
    }

    /**
     * Returns the stored long as is; converting it to a date is up to the caller.
     */
    public long getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(long buy_time) {
        this.buy_time = buy_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getSupport_gas() {
        return support_gas;
    }

    public void setSupport_gas(int support_gas) {
        this.support_gas = support_gas;
    }

    public int getSupport_basement() {
        return support_basement;
    }

    public void setSupport_basement(int support_basement) {
        this.support_basement = support_basement;
    }

    public int getSupport_parking() {
        return support_parking;
    }

    public void setSupport_parking(int support_parking) {
        this.support_parking = support_parking;
    }

    public int getSupport_heating() {
        return support_heating;
    }

    public void setSupport_heating(int support_heating) {
        this.support_heating = support_heating;
    }

    public int getSupport_furniture() {
        return support_furniture;
    }

    public void setSupport_furniture(int support_furniture) {
        this.support_furniture = support_furniture;
    }

    public int getSupport_appliance() {
        return support_appliance;
    }

    public void setSupport_appliance(int support_appliance) {
        this.support_appliance = support_appliance;
    }

    public int getSupport_terrace() {
        return support_terrace;
    }

    public void setSupport_terrace(int support_terrace) {
        this.support_terrace = support_terrace;
    }

    public int getSupport_garden() {
        return support_garden;
    }

    public void setSupport_garden(int support_garden) {
        this.support_garden = support_garden;
    }

    public int getSupport_attic() {
        return support_attic;
    }

    public void setSupport_attic(int support_attic) {
        this.support_attic = support_attic;
    }
}
