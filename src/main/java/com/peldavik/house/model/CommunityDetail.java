/*
 * Groups a Community base record with its house counts and price data, where the price holds an
 * average and a trend series. The counts here are Strings, separate from the int counts inside
 * base, and nothing keeps the two in step. PriceTrendBean holds the series as nested integer lists
 * together with title and x_ray string lists. Only getX_ray replaces null, and every other getter
 * can return null.
 */
package com.peldavik.house.model;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetail {
    private Community base;
    private String sold_houses_count;
    private String houses_count;
    private PriceBean price;

    public Community getBase() {
        return base;
    }

    public String getHouses_count() {
        return houses_count;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getSold_houses_count() {
        return sold_houses_count;
    }

    public void setBase(Community base) {
        this.base = base;
    }

    public void setHouses_count(String houses_count) {
        this.houses_count = houses_count;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public void setSold_houses_count(String sold_houses_count) {
        this.sold_houses_count = sold_houses_count;
    }

    public static class PriceBean {
        private int avg_price;
        private PriceTrendBean price_trend;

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

        public static class PriceTrendBean {
            /**
             * Nested lists of integers; their relation to title and x_ray is not enforced here.
             */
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
                // When the field is null this returns a new empty list each call, and the field
                // itself stays null. Items added to that returned list are therefore not kept.
                return x_ray == null ? new ArrayList<String>() : x_ray;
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
