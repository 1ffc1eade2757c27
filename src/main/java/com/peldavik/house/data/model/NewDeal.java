/*
 * Models a deal-progress response: an envelope of code, msg, time and a Data body, where Data
 * carries a list of SpeedProgress items and an owner record. Each SpeedProgress can hold child
 * SpeedProgress entries in childlist, so the items form a tree of any depth. Each item can also
 * carry a list of Follows, each pointing to an Admins record. All nested classes are static, so
 * instances need no enclosing NewDeal. Every class is a plain holder with no logic, and every list
 * getter returns the stored reference, which is null until set.
 */
package com.peldavik.house.data.model;

import java.util.List;

public class NewDeal {
    /**
     * Kept as a raw int; no method here maps it to success or failure, so callers compare it
     * themselves.
     */
    private int code;
    private Data data;
    private String msg;
    private double time;
    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public double getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(double time) {
        this.time = time;
    }

    /**
     * Static nested body type; getItems and getOwner return null when that part was never set.
     */
    public static class Data {
        private List<SpeedProgress> items;
        /**
         * Field and type share the name owner; the accessors spell the type as NewDeal.owner.
         */
        private owner owner;

        public List<SpeedProgress> getItems() {
            return items;
        }

        public NewDeal.owner getOwner() {
            return owner;
        }

        public void setItems(List<SpeedProgress> items) {
            this.items = items;
        }

        public void setOwner(NewDeal.owner owner) {
            this.owner = owner;
        }
    }

    /**
     * Holds avatar, nickname and phone strings as given, with no checks on their format.
     */
    public static class owner {
        private String avatar;
        private String nickname;
        private String phone;
        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * One progress step: ids (id, item_id, pid), a status int, titles, a creation time string, a
     * show flag, an optional service agent, follow-up records and nested child steps.
     */
    public static class SpeedProgress {
        /**
         * Holds children of the same type, so code that walks it must recurse and handle both null
         * and empty lists at each level.
         */
        private List<SpeedProgress> childlist;
        private String create_time;
        private String extend_data;
        private List<Follows> follows;
        private int id;
        private boolean is_show;
        private int item_id;

        /**
         * Returns the int sort value as set; nothing here orders items by it, so sorting is left
         * to the caller.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        private int sort;
        private int pid;
        private String role_id;

        /**
         * Returns the same HouseAgent reference passed to setServiceAgent, not a copy.
         */
        public HouseAgent getServiceAgent() {
            return serviceAgent;
        }

        public void setServiceAgent(HouseAgent serviceAgent) {
            this.serviceAgent = serviceAgent;
        }

        private HouseAgent serviceAgent;
        private String spacer;
        private int status;
        private String title;
        private String user_title;
        public List<SpeedProgress> getChildlist() {
            return childlist;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExtend_data() {
            return extend_data;
        }

        /**
         * Returns the stored list reference, so changes made by the caller alter this step's
         * follows.
         */
        public List<Follows> getFollows() {
            return follows;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns false until set, the default for a boolean field.
         */
        public boolean getIs_show() {
            return is_show;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getPid() {
            return pid;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getSpacer() {
            return spacer;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_title() {
            return user_title;
        }

        public void setChildlist(List<SpeedProgress> childlist) {
            this.childlist = childlist;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setExtend_data(String extend_data) {
            this.extend_data = extend_data;
        }

        public void setFollows(List<Follows> follows) {
            this.follows = follows;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setSpacer(String spacer) {
            this.spacer = spacer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

    }

    /**
     * One follow-up record reached through a step's follows list, with notice and result text, a
     * creation time string and extend_data kept as a String, so any structure inside it is not
     * parsed here.
     */
    public static class Follows {
        /**
         * admin_id is held as an int alongside the admins object; nothing here keeps the two
         * consistent.
         */
        private int admin_id;
        private NewDeal.Admins admins;
        private String create_time;
        /**
         * Plain int; no link to a SpeedProgress is checked or resolved here.
         */
        private int deal_item_id;
        private String extend_data;
        private int id;
        private String notice;
        private String result;

        public int getAdmin_id() {
            return admin_id;
        }

        public NewDeal.Admins getAdmins() {
            return admins;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDeal_item_id() {
            return deal_item_id;
        }

        public String getExtend_data() {
            return extend_data;
        }

        public int getId() {
            return id;
        }

        public String getNotice() {
            return notice;
        }

        public String getResult() {
            return result;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public void setAdmins(NewDeal.Admins admins) {
            this.admins = admins;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDeal_item_id(int deal_item_id) {
            this.deal_item_id = deal_item_id;
        }

        public void setExtend_data(String extend_data) {
            this.extend_data = extend_data;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * The admin of a follow-up record, as returned by Follows.getAdmins().
     */
    public static class Admins {
        /**
         * dep_id and id are plain ints that stay 0 until set.
         */
        private int dep_id;
        private int id;
        private String phone;
        private String username;

        public int getDep_id() {
            return dep_id;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public void setDep_id(int dep_id) {
            this.dep_id = dep_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

}
