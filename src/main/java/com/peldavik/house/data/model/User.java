/*
 * Holds one account's profile fields and per-category favourite counters, and moves them between
 * Android components through a Parcel as well as through Java serialization. writeToParcel and the
 * Parcel constructor work as a pair: they write and read the same nineteen values in the same
 * order, with each boolean stored as one byte. Adding or moving a field therefore means changing
 * both methods at the same position. Four string getters turn null into an empty string, while
 * sex_str and create_time are returned exactly as stored.
 */
package com.peldavik.house.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

/**
 * Both Serializable and Parcelable. Java serialization and the parcel format below both carry
 * every field, including the six *_fav_count counters.
 */
public class User implements Serializable, Parcelable {
    private String id;
    private String nickname;
    private String name;
    private String sex_str;
    private String headimgurl;//用户头像
    private String telephone;//用户电话
    private String create_time;
    private boolean bind_weixin;
    private int sex;
    private int house_count;
    /**
     * 聊聊响应率
     */
    private float chat_ratio;
    /**
     * This value only has meaning together with hasSetRegisterCouponStatus: false here can mean
     * either an explicit false or that no value was ever set.
     */
    private boolean registerCouponStatus;

    /**
     * Tells whether setRegisterCouponStatus has run on this object, or on the object it was
     * parcelled from. A plain false from getRegisterCouponStatus cannot show this.
     */
    public boolean isHasSetRegisterCouponStatus() {
        return hasSetRegisterCouponStatus;
    }

    /**
     * Starts false and is flipped to true only by setRegisterCouponStatus, and nothing here resets
     * it. The Parcel constructor overwrites this initializer with the parcelled value.
     */
    private boolean hasSetRegisterCouponStatus = false;//是否主动设置过

    private int agent_fav_count;
    private int auction_fav_count;
    private int community_fav_count;
    private int house_fav_count;
    private int newhouse_fav_count;
    private int rent_fav_count;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBind_weixin() {
        return bind_weixin;
    }

    public void setBind_weixin(boolean bind_weixin) {
        this.bind_weixin = bind_weixin;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHeadimgurl() {
        return headimgurl == null ? "" : headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex_str() {
        return sex_str;
    }

    public void setSex_str(String sex_str) {
        this.sex_str = sex_str;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Marks the status as explicitly set before storing it, and logs the flag together with the
     * object's toString. The Boolean is unboxed into a primitive field, so the argument must not
     * be null.
     */
    public void setRegisterCouponStatus(Boolean registerCouponStatus) {
        this.hasSetRegisterCouponStatus = true;
        Log.d("========", "setRegisterCouponStatus: " + isHasSetRegisterCouponStatus() + "----" + this);
        this.registerCouponStatus = registerCouponStatus;
    }

    public boolean getRegisterCouponStatus() {
        return registerCouponStatus;
    }

    public int getHouse_count() {
        return house_count;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public float getChat_ratio() {
        return chat_ratio;
    }

    public void setChat_ratio(float chat_ratio) {
        this.chat_ratio = chat_ratio;
    }

    public int getAgent_fav_count() {
        return agent_fav_count;
    }

    public void setAgent_fav_count(int agent_fav_count) {
        this.agent_fav_count = agent_fav_count;
    }

    public int getAuction_fav_count() {
        return auction_fav_count;
    }

    public void setAuction_fav_count(int auction_fav_count) {
        this.auction_fav_count = auction_fav_count;
    }

    public int getCommunity_fav_count() {
        return community_fav_count;
    }

    public void setCommunity_fav_count(int community_fav_count) {
        this.community_fav_count = community_fav_count;
    }

    public int getHouse_fav_count() {
        return house_fav_count;
    }

    public void setHouse_fav_count(int house_fav_count) {
        this.house_fav_count = house_fav_count;
    }

    public int getNewhouse_fav_count() {
        return newhouse_fav_count;
    }

    public void setNewhouse_fav_count(int newhouse_fav_count) {
        this.newhouse_fav_count = newhouse_fav_count;
    }

    public int getRent_fav_count() {
        return rent_fav_count;
    }

    public void setRent_fav_count(int rent_fav_count) {
        this.rent_fav_count = rent_fav_count;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a single mismatch shifts every later value. Any non-zero byte comes back as true.
     */
    protected User(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        name = in.readString();
        sex_str = in.readString();
        headimgurl = in.readString();
        telephone = in.readString();
        create_time = in.readString();
        bind_weixin = in.readByte() != 0;
        sex = in.readInt();
        house_count = in.readInt();
        chat_ratio = in.readFloat();
        registerCouponStatus = in.readByte() != 0;
        hasSetRegisterCouponStatus = in.readByte() != 0;
        agent_fav_count = in.readInt();
        auction_fav_count = in.readInt();
        community_fav_count = in.readInt();
        house_fav_count = in.readInt();
        newhouse_fav_count = in.readInt();
        rent_fav_count = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild User objects, and arrays of them, from a Parcel.
     * It delegates to the protected Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings and primitives and carries no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(name);
        dest.writeString(sex_str);
        dest.writeString(headimgurl);
        dest.writeString(telephone);
        dest.writeString(create_time);
        // Booleans are written as a 1 or 0 byte, which matches the != 0 check when reading.
        dest.writeByte((byte) (bind_weixin ? 1 : 0));
        dest.writeInt(sex);
        dest.writeInt(house_count);
        dest.writeFloat(chat_ratio);
        dest.writeByte((byte) (registerCouponStatus ? 1 : 0));
        dest.writeByte((byte) (hasSetRegisterCouponStatus ? 1 : 0));
        dest.writeInt(agent_fav_count);
        dest.writeInt(auction_fav_count);
        dest.writeInt(community_fav_count);
        dest.writeInt(house_fav_count);
        dest.writeInt(newhouse_fav_count);
        dest.writeInt(rent_fav_count);
    }
}
