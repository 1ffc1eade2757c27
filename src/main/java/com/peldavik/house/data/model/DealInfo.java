/*
 * Gathers everything shown for one deal: a center, the Deal, a House, the ordered DealStage list,
 * a numeric status with its display name, and an admin message. It is filled by fastjson or the
 * setters and is Serializable, and the nested House can also be sent through a Parcel. The
 * protected Parcel constructor and CREATOR rebuild a DealInfo from a Parcel in a fixed field
 * order; center is not among the fields read, so it stays null on that path.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable only, so Java serialization covers center, deal, house and stage_list,
 * and each of these must hold Serializable values. Center and House are declared Serializable
 * here.
 */
public class DealInfo implements Serializable{

    private Center center;
    private Deal deal;
    private House house;
    /**
     * getStage_list returns this parsed list directly, so it can be null, and changes made through
     * the returned list change this object.
     */
    private List<DealStage> stage_list;
    /**
     * A numeric status code. statusName carries its display text, and nothing checks one against
     * the other.
     */
    private int status;
    @JSONField(name = "status_name")
    private String statusName;
    private String admin_change_msg;

    public DealInfo() {
    }

    public String getAdmin_change_msg() {
        return admin_change_msg;
    }

    public void setAdmin_change_msg(String admin_change_msg) {
        this.admin_change_msg = admin_change_msg;
    }

    public Center getCenter() {
        return center;
    }

    public Deal getDeal() {
        return deal;
    }

    public House getHouse() {
        return house;
    }

    public List<DealStage> getStage_list() {
        return stage_list;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public void setStage_list(List<DealStage> stage_list) {
        this.stage_list = stage_list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Static nested, so it can be built without a DealInfo. Its fields are stored and returned
     * unchanged, and is_new_finance is an int rather than a boolean.
     */
    public static class Center implements Serializable {

        private String _id;
        private int city_id;
        private int is_new_finance;
        private String join_id;
        private int mysql_id;
        private String name;

        public String get_id() {
            return _id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getIs_new_finance() {
            return is_new_finance;
        }

        public String getJoin_id() {
            return join_id;
        }

        public int getMysql_id() {
            return mysql_id;
        }

        public String getName() {
            return name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setIs_new_finance(int is_new_finance) {
            this.is_new_finance = is_new_finance;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public void setMysql_id(int mysql_id) {
            this.mysql_id = mysql_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * House in a deal; the sample above shows the expected keys. All of them survive a
     * Parcel round trip, as listed at writeToParcel.
     */
    public static class House implements Serializable,Parcelable {
        /**
         * _id : 5b472af629c4ef00220065cd
         * agent_code : false
         * business : 测试
         * business_id : 1
         * code :
         * cover :
         * district : 区域名
         * district_id : 1
         * hall : 1
         * house_deleted : true
         * house_desc :
         * house_id : 4
         * id : 4
         * is_key
         * room : 3
         * soft_deleted : true
         * washroom : 2
         */

        private String _id;
        private boolean agent_code;
        private String business;
        private int business_id;
        private String code;
        private String cover;
        private String district;
        private int district_id;
        private int hall;
        /**
         * house_deleted and soft_deleted are separate flags, and nothing here ties them together.
         */
        private boolean house_deleted;
        private String house_desc;
        private int house_id;
        private int id;
        private int room;
        private boolean soft_deleted;
        /**
         * Not in the key sample above, yet it is written to and read from the Parcel like the
         * listed fields.
         */
        private boolean is_exquisite;
        /**是否有钥匙**/
        private boolean is_key;
        private String house_name;
        private int washroom;
        private boolean is_prospect;
        /**
         * Stored as an int; isSold5years turns it into a boolean.
         */
        private int sold5years;


        public boolean isIs_prospect() {
            return is_prospect;
        }

        public void setIs_prospect(boolean is_prospect) {
            this.is_prospect = is_prospect;
        }

        public boolean isIs_key() {
            return is_key;
        }

        public void setIs_key(boolean is_key) {
            this.is_key = is_key;
        }

        public String get_id() {
            return _id;
        }

        public boolean isAgent_code() {
            return agent_code;
        }

        public String getBusiness() {
            return business;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public String getCode() {
            return code;
        }

        /**
         * Returns "" whenever StringUtils.isEmpty(cover) is true and the stored cover otherwise.
         * setCover stores its argument unchanged, so the substitution happens only on read.
         */
        public String getCover() {
            return StringUtils.isEmpty(cover) ? "" : cover;
        }

        public String getDistrict() {
            return district;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public int getHall() {
            return hall;
        }

        public boolean isHouse_deleted() {
            return house_deleted;
        }

        public String getHouse_desc() {
            return house_desc;
        }

        public int getHouse_id() {
            return house_id;
        }

        public int getId() {
            return id;
        }

        public int getRoom() {
            return room;
        }

        public boolean isSoft_deleted() {
            return soft_deleted;
        }

        /**
         * Applies the same read-time substitution as getCover, to house_name.
         */
        public String getHouse_name() {
            return StringUtils.isEmpty(house_name) ? "" : house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getWashroom() {
            return washroom;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setAgent_code(boolean agent_code) {
            this.agent_code = agent_code;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public void setHall(int hall) {
            this.hall = hall;
        }

        public void setHouse_deleted(boolean house_deleted) {
            this.house_deleted = house_deleted;
        }

        public void setHouse_desc(String house_desc) {
            this.house_desc = house_desc;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public void setSoft_deleted(boolean soft_deleted) {
            this.soft_deleted = soft_deleted;
        }

        public void setWashroom(int washroom) {
            this.washroom = washroom;
        }

        public boolean isIs_exquisite() {
            return is_exquisite;
        }

        public void setIs_exquisite(boolean is_exquisite) {
            this.is_exquisite = is_exquisite;
        }

        /**
         * True only when sold5years is 0: a stored 0 gives true, while 1 or any other value gives
         * false.
         */
        public boolean isSold5years() {
            return sold5years == 0;
        }

        public void setSold5years(int sold5years) {
            this.sold5years = sold5years;
        }

        /**
         * Lets JSON parsers and callers create an empty House to fill through the setters.
         * Declaring the Parcel constructor removes the implicit default one.
         */
        public House() {
        }

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes _id, id, house_id, code, room, hall, washroom, the two deleted flags, cover,
         * house_name, district, district_id, business, business_id, house_desc, agent_code,
         * is_exquisite, is_key, is_prospect and sold5years, in that order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // _id goes first and sold5years last. The Parcel constructor must read in exactly this
            // order, because a Parcel stores values without names.
            parcel.writeString(_id);
            parcel.writeInt(id);
            parcel.writeInt(house_id);
            parcel.writeString(code);
            parcel.writeInt(room);
            parcel.writeInt(hall);
            parcel.writeInt(washroom);
            // Booleans travel as one byte each, 1 for true and 0 for false; the reader maps any
            // nonzero byte back to true.
            parcel.writeByte(house_deleted?(byte)1:(byte)0);
            parcel.writeByte(soft_deleted?(byte)1:(byte)0);
            // Strings here may be null; writeString and readString carry a null through a round
            // trip.
            parcel.writeString(cover);
            parcel.writeString(house_name);
            parcel.writeString(district);
            parcel.writeInt(district_id);
            parcel.writeString(business);
            parcel.writeInt(business_id);
            parcel.writeString(house_desc);
            parcel.writeByte(agent_code?(byte)1:(byte)0);
            parcel.writeByte(is_exquisite?(byte)1:(byte)0);
            parcel.writeByte(is_key?(byte)1:(byte)0);
            parcel.writeByte(is_prospect?(byte)1:(byte)0);
            // Written as an int, not a byte, so the reader must use readInt for it.
            parcel.writeInt(sold5years);
        }

        /**
         * Mirrors writeToParcel field by field. Adding or moving a field on one side only shifts
         * every later read onto another field's bytes.
         */
        protected House(Parcel in) {
            _id = in.readString();
            id = in.readInt();
            house_id = in.readInt();
            code = in.readString();
            room = in.readInt();
            hall = in.readInt();
            washroom = in.readInt();
            house_deleted = in.readByte() != 0;
            soft_deleted = in.readByte() != 0;
            cover = in.readString();
            house_name = in.readString();
            district = in.readString();
            district_id = in.readInt();
            business = in.readString();
            business_id = in.readInt();
            house_desc = in.readString();
            agent_code = in.readByte() != 0;
            is_exquisite = in.readByte() != 0;
            is_key = in.readByte() != 0;
            is_prospect = in.readByte() != 0;
            sold5years = in.readInt();
        }

        /**
         * Parcel readers use this to rebuild a House, including inside a typed list or a
         * readParcelable call.
         */
        public static final Creator<House> CREATOR = new Creator<House>() {
            @Override
            public House createFromParcel(Parcel in) {
                return new House(in);
            }

            @Override
            public House[] newArray(int size) {
                return new House[size];
            }
        };
    }


    /**
     * Reads deal, house, the stage list, statusName, status and admin_change_msg in that order.
     * Whatever wrote the Parcel must have used the same order and types, or each later read lands
     * on the wrong value.
     */
    protected DealInfo(Parcel in) {
        // Passing the class loader of the expected type lets readParcelable load the class named
        // in the Parcel when it builds the object.
        deal = in.readParcelable(Deal.class.getClassLoader());
        house = in.readParcelable(House.class.getClassLoader());
        // Builds the list through DealStage.CREATOR, one DealStage per stored entry, and gives
        // null when a null list was written.
        stage_list = in.createTypedArrayList(DealStage.CREATOR);
        statusName = in.readString();
        status = in.readInt();
        admin_change_msg = in.readString();
    }

    /**
     * Used by Parcel readers to create a DealInfo through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DealInfo> CREATOR = new Parcelable.Creator<DealInfo>() {
        @Override
        public DealInfo createFromParcel(Parcel in) {
            return new DealInfo(in);
        }

        @Override
        public DealInfo[] newArray(int size) {
            return new DealInfo[size];
        }
    };
}
