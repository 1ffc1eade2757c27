/*
 * Holds a buyer's housing demand as eleven string fields and turns it into two forms: a request
 * parameter map from getParamsMap and a readable summary from toString. equals is defined through
 * getParamsMap, so two demands compare by the filter values that map carries rather than field by
 * field. toString looks up business and district names in the city data from CityDataManager, and
 * formats price, area and room values with SingleSelectWithEditMenuView.formatRange and
 * StringUtils. The Parcel constructor and writeToParcel share one fixed field order.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldavik.base.ui.view.menu.SingleSelectWithEditMenuView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Demand implements Parcelable {

    private String business;
    private String district;
    private String price;
    private String area;
    private String rooms;
    private String age;
    private String floor;
    private String direction;
    private String decorating;
    private String content;
    private String other_habit;

    public Demand() {
    }

    /**
     * Copies each field from the map under a key equal to the field name, and a missing key leaves
     * the field null. This constructor reads "business" and "district", while getParamsMap writes
     * those two values as "bid" and "did".
     */
    public Demand(Map<String, String> params) {
        business = params.get("business");
        district = params.get("district");
        price = params.get("price");
        area = params.get("area");
        rooms = params.get("rooms");
        age = params.get("age");
        floor = params.get("floor");
        direction = params.get("direction");
        decorating = params.get("decorating");
        content = params.get("content");
        other_habit = params.get("other_habit");
    }

    /**
     * Reads the eleven strings in the same order writeToParcel writes them; a new field has to go
     * in at the same position in both methods.
     */
    protected Demand(Parcel in) {
        business = in.readString();
        district = in.readString();
        price = in.readString();
        area = in.readString();
        rooms = in.readString();
        age = in.readString();
        floor = in.readString();
        direction = in.readString();
        decorating = in.readString();
        content = in.readString();
        other_habit = in.readString();
    }

    public static final Creator<Demand> CREATOR = new Creator<Demand>() {
        @Override
        public Demand createFromParcel(Parcel in) {
            return new Demand(in);
        }

        @Override
        public Demand[] newArray(int size) {
            return new Demand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares getParamsMap results, so a business, district or rooms value of "0" equals a null
     * one. Demands that differ only in content compare equal as long as both produce a map.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Demand)) {
            return false;
        }
        Demand d = (Demand) obj;
        Map<String, String> otherParams = d.getParamsMap();
        Map<String, String> params = getParamsMap();
        // Checking null first avoids calling equals on a null map.
        if (otherParams == null) {
            return params == null;
        }
        return otherParams.equals(params);
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getBusiness() {
        return business;
    }

    public String getContent() {
        return content;
    }

    public String getDecorating() {
        return decorating;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict() {
        return district;
    }

    public String getFloor() {
        return floor;
    }

    public String getOther_habit() {
        return other_habit;
    }

    /**
     * Returns null when every field is empty, counting "0" as empty for business, district and
     * rooms. Otherwise it builds a map holding only the filled fields, under the key "bid" for
     * business and "did" for district. content counts in the all-empty test but is never put into
     * the map, so a demand with only content set yields an empty map, not null. Example: business
     * "0", price "100,200" and rooms "2" give {price=100,200, rooms=2}.
     */
    public HashMap<String, String> getParamsMap() {
        if ((StringUtils.isEmpty(business) || business.equals("0"))
                && (StringUtils.isEmpty(district) || district.equals("0"))
                && StringUtils.isEmpty(price)
                && StringUtils.isEmpty(area)
                && (StringUtils.isEmpty(rooms) || rooms.equals("0"))
                && StringUtils.isEmpty(age)
                && StringUtils.isEmpty(floor)
                && StringUtils.isEmpty(direction)
                && StringUtils.isEmpty(decorating)
                && StringUtils.isEmpty(content)
                && StringUtils.isEmpty(other_habit)) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        if (StringUtils.isNotEmpty(business) && !business.equals("0")) {
            params.put("bid", business);
        }
        if (StringUtils.isNotEmpty(district) && !district.equals("0")) {
            params.put("did", district);
        }
        if (StringUtils.isNotEmpty(price)) {
            params.put("price", price);
        }
        if (StringUtils.isNotEmpty(area)) {
            params.put("area", area);
        }
        if (StringUtils.isNotEmpty(rooms) && !rooms.equals("0")) {
            params.put("rooms", rooms);
        }
        if (StringUtils.isNotEmpty(age)) {
            params.put("age", age);
        }
        if (StringUtils.isNotEmpty(floor)) {
            params.put("floor", floor);
        }
        if (StringUtils.isNotEmpty(direction)) {
            params.put("direction", direction);
        }
        if (StringUtils.isNotEmpty(decorating)) {
            params.put("decorating", decorating);
        }
        if (StringUtils.isNotEmpty(other_habit)) {
            params.put("other_habit", other_habit);
        }
        return params;
    }

    public String getPrice() {
        return price;
    }

    public String getRooms() {
        return rooms;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDecorating(String decorating) {
        this.decorating = decorating;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setOther_habit(String other_habit) {
        this.other_habit = other_habit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    /**
     * Builds a summary joined by "、": business names, district names, then prices in 万, areas in
     * ㎡, and room counts followed by 室. Without city data the name part is skipped entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData != null) {
            sb = initBusinessValue(cityData, sb);
            sb = initDistrictValue(cityData, sb);
        }
        if (StringUtils.isNotEmpty(price)) {
            // price holds "low,high". split drops trailing empty strings, so "100," becomes one
            // element and the endsWith branch formats it as a lower bound only. ",200" keeps its
            // leading empty string, splits into "" and "200", and takes the two-element branch. A
            // bare "100" with no comma matches neither branch and adds nothing.
            String[] lowHigh = price.split(",");
            if (lowHigh.length == 2) {
                sb.append(SingleSelectWithEditMenuView.formatRange(lowHigh[0], lowHigh[1], "万"));
                sb.append("、");
            } else if (lowHigh.length == 1) {
                if (price.endsWith(",")) {
                    sb.append(SingleSelectWithEditMenuView.formatRange(lowHigh[0], "", "万"));
                    sb.append("、");
                } else if (price.startsWith(",")) {
                    sb.append(SingleSelectWithEditMenuView.formatRange("", lowHigh[0], "万"));
                    sb.append("、");
                }
            }
        }
        if (StringUtils.isNotEmpty(area)) {
            // area may hold several ranges separated by "|", each in the same "low,high" form as
            // price; for example "50,90|120," yields two parts, and the second is formatted as a
            // lower bound only.
            List<String> list = Arrays.asList(area.split("\\|"));
            for (String s : list) {
                String[] lowHigh = s.split(",");
                if (lowHigh.length == 2) {
                    sb.append(SingleSelectWithEditMenuView.formatRange(lowHigh[0], lowHigh[1], "㎡"));
                    sb.append("、");
                } else if (lowHigh.length == 1) {
                    if (s.endsWith(",")) {
                        sb.append(SingleSelectWithEditMenuView.formatRange(lowHigh[0], "", "㎡"));
                        sb.append("、");
                    } else if (s.startsWith(",")) {
                        sb.append(SingleSelectWithEditMenuView.formatRange("", lowHigh[0], "㎡"));
                        sb.append("、");
                    }
                }
            }
        }
        if (StringUtils.isNotEmpty(rooms) && !rooms.equals("0")) {
            // rooms is a comma list of counts; each one goes through StringUtils.toChineseNumber
            // and gets 室 appended.
            List<String> list = Arrays.asList(rooms.split(","));
            for (String s : list) {
                sb.append(StringUtils.toChineseNumber(s));
                sb.append("室、");
            }
        }
        // Strips the single trailing "、" left by the last item appended; an empty builder stays
        // "".
        String val = sb.toString();
        if (val.endsWith("、")) {
            val = val.substring(0, val.length() - 1);
        }
        // The text 五室 is widened to 五室及以上 wherever it appears in the whole summary, not only in
        // the rooms part.
        return val.replace("五室", "五室及以上");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(business);
        dest.writeString(district);
        dest.writeString(price);
        dest.writeString(area);
        dest.writeString(rooms);
        dest.writeString(age);
        dest.writeString(floor);
        dest.writeString(direction);
        dest.writeString(decorating);
        dest.writeString(content);
        dest.writeString(other_habit);
    }

    /**
     * Appends the name of each business in the city list whose id, as a string, is among the
     * comma-separated ids in business. Names come out in the city list's order, not in the order
     * of the ids: business "3,1" over list ids 1, 2, 3 appends the name for 1, then the name for
     * 3.
     */
    private StringBuilder initBusinessValue(CityData cityData, StringBuilder sb) {
        List<Business_> business_s = cityData.getBusinessList();
        if (business_s == null) {
            return sb;
        }
        if (StringUtils.isNotEmpty(business) && !business.equals("0")) {
            List<String> list = Arrays.asList(business.split(","));
            for (Business_ business_ : business_s) {
                if (list.contains(String.valueOf(business_.getId()))) {
                    sb.append(business_.getName());
                    sb.append("、");
                }
            }
        }
        return sb;
    }

    /**
     * Works like initBusinessValue, over the district list and the district field. Both methods
     * return the same builder they are given, so the reassignment in toString keeps the same
     * object.
     */
    private StringBuilder initDistrictValue(CityData cityData, StringBuilder sb) {
        List<District_> district_s = cityData.getDistrictList();
        if (district_s == null) {
            return sb;
        }
        if (StringUtils.isNotEmpty(district) && !district.equals("0")) {
            List<String> list = Arrays.asList(district.split(","));
            for (District_ district_ : district_s) {
                if (list.contains(String.valueOf(district_.getId()))) {
                    sb.append(district_.getName());
                    sb.append("、");
                }
            }
        }
        return sb;
    }
}
