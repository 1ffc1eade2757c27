/*
 * Plain container with no Room annotations for a response holding a numeric code, a message and a
 * DataBean payload, which in turn nests a ParamsBean with a coupon price and deadline. Every field
 * in all three classes has a matching getter and setter, and no method does more than read or
 * assign, so the classes carry no logic or validation of their own.
 */
package com.peldavik.house.data.db.entity;

public class NewHouseShoppingCard {

    /**
     * Values are stored exactly as set; nothing here checks or interprets code or message.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload record; fields keep their underscore names, with _id reached through get_id and
     * set_id.
     */
    public static class DataBean {

        private String _id;
        private int    dispatch_user_id;
        private String category;
        private String activity_id;
        /**
         * create_time and update_time are stored as int, not long, so they hold only values within
         * the int range.
         */
        private int    create_time;
        private int    remainder_times;
        private int    update_time;
        /**
         * Nested coupon settings; null until setParams is called.
         */
        private ParamsBean params;
        private int    status;

        public String getActivity_id() {
            return activity_id;
        }

        public String getCategory() {
            return category;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getRemainder_times() {
            return remainder_times;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public String get_id() {
            return _id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setRemainder_times(int remainder_times) {
            this.remainder_times = remainder_times;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public int getDispatch_user_id() {
            return dispatch_user_id;
        }

        public void setDispatch_user_id(int dispatch_user_id) {
            this.dispatch_user_id = dispatch_user_id;
        }

        /**
         * Coupon parameters, both plain ints with no range checks.
         */
        public static class ParamsBean {
            private int coupon_price;
            private int coupon_deadline;

            public int getCoupon_deadline() {
                return coupon_deadline;
            }

            public int getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_deadline(int coupon_deadline) {
                this.coupon_deadline = coupon_deadline;
            }

            public void setCoupon_price(int coupon_price) {
                this.coupon_price = coupon_price;
            }
        }
    }
}
