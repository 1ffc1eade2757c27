/*
 * Models a response holding a list of new-house activity pages, each with images, text, counters,
 * a home-page display switch and two featured communities. Data flows one way: a parser or caller
 * fills the outer list through its setter, and readers walk each NewhouseActivityPageBean and its
 * Community0Bean and Community1Bean through plain getters. No getter checks for null or copies
 * anything, so a missing list or community comes back as null, and changes made through a returned
 * list change the stored one.
 */
package com.peldavik.house.data.model;

import java.util.ArrayList;

public class ResNewHouseSubject {

    /**
     * Stays null until setNewhouse_activity_page is called, so callers iterating it must handle
     * that case.
     */
    private ArrayList<NewhouseActivityPageBean> newhouse_activity_page;

    public ArrayList<NewhouseActivityPageBean> getNewhouse_activity_page() {
        return newhouse_activity_page;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show through this object.
     */
    public void setNewhouse_activity_page(ArrayList<NewhouseActivityPageBean> newhouse_activity_page) {
        this.newhouse_activity_page = newhouse_activity_page;
    }


    /**
     * One activity page entry. Its snake_case field names, such as bottom_text and home_show_pic,
     * carry into the accessor names, so bean-style mapping sees those same property names.
     */
    public static class NewhouseActivityPageBean {
        /**
         * Typed as Object, so it holds whatever value it was set to, of any type; readers must
         * check the runtime type before casting.
         */
        private Object category;
        private String cover;
        private String img2;
        private String img3;
        private String name;
        private String path;
        /**
         * Java defaults this count to 0 when it is never set, so 0 cannot tell an absent value
         * from a real zero.
         */
        private int people;
        private String bottom_text;
        private String detail;
        /**
         * Also defaults to 0 when unset, with the same ambiguity as people.
         */
        private int num;
        private String home_show_pic;
        /**
         * Read through isHome_show rather than a get-prefixed accessor, following the bean
         * convention for boolean properties; defaults to false.
         */
        private boolean home_show;
        /**
         * The featured communities sit in two fixed fields rather than a list, so this entry holds
         * at most two, and either stays null if never set.
         */
        private Community0Bean community0;
        private Community1Bean community1;

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getImg3() {
            return img3;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public String getBottom_text() {
            return bottom_text;
        }

        public void setBottom_text(String bottom_text) {
            this.bottom_text = bottom_text;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public String getHome_show_pic() {
            return home_show_pic;
        }

        public void setHome_show_pic(String home_show_pic) {
            this.home_show_pic = home_show_pic;
        }

        public boolean isHome_show() {
            return home_show;
        }

        public void setHome_show(boolean home_show) {
            this.home_show = home_show;
        }

        public Community0Bean getCommunity0() {
            return community0;
        }

        public void setCommunity0(Community0Bean community0) {
            this.community0 = community0;
        }

        public Community1Bean getCommunity1() {
            return community1;
        }

        public void setCommunity1(Community1Bean community1) {
            this.community1 = community1;
        }

        /**
         * Describes the first featured community. Every field, including price, total price,
         * distance and areas, is kept as a String, so numeric-looking values are stored as text
         * and any arithmetic needs parsing first.
         */
        public static class Community0Bean {
            private String address;
            private String price;
            private String rooms;
            /**
             * sellPoint is camelCase while the page fields use snake_case, so property names in
             * this nested class follow that camelCase spelling.
             */
            private String sellPoint;
            private String allPrice;
            private String dis;
            private String name;
            /**
             * id is a String here, unlike the int id used in RoomType.
             */
            private String id;
            private String cover;
            /**
             * tags is a single String, not a list, so any separation into individual tags happens
             * outside this class.
             */
            private String tags;
            private String areas;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRooms() {
                return rooms;
            }

            public void setRooms(String rooms) {
                this.rooms = rooms;
            }

            public String getSellPoint() {
                return sellPoint;
            }

            public void setSellPoint(String sellPoint) {
                this.sellPoint = sellPoint;
            }

            public String getAllPrice() {
                return allPrice;
            }

            public void setAllPrice(String allPrice) {
                this.allPrice = allPrice;
            }

            public String getDis() {
                return dis;
            }

            public void setDis(String dis) {
                this.dis = dis;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getAreas() {
                return areas;
            }

            public void setAreas(String areas) {
                this.areas = areas;
            }
        }

        /**
         * Has exactly the same eleven String fields and accessors as Community0Bean but is a
         * separate type. A value of one cannot be assigned to a variable of the other, and a
         * change to one class's fields must be mirrored in the other by hand.
         */
        public static class Community1Bean {
            private String address;
            private String price;
            private String rooms;
            private String sellPoint;
            private String allPrice;
            private String dis;
            private String name;
            private String id;
            private String cover;
            private String tags;
            private String areas;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRooms() {
                return rooms;
            }

            public void setRooms(String rooms) {
                this.rooms = rooms;
            }

            public String getSellPoint() {
                return sellPoint;
            }

            public void setSellPoint(String sellPoint) {
                this.sellPoint = sellPoint;
            }

            public String getAllPrice() {
                return allPrice;
            }

            public void setAllPrice(String allPrice) {
                this.allPrice = allPrice;
            }

            public String getDis() {
                return dis;
            }

            public void setDis(String dis) {
                this.dis = dis;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getAreas() {
                return areas;
            }

            public void setAreas(String areas) {
                this.areas = areas;
            }
        }
    }
}
