/*
 * Wraps a list of log rows, each giving a user's mid, name and photo plus type, IP, city, time and
 * price. Rows implement MultiItemEntity, so a multi-type list adapter picks each row's layout from
 * getItemType.
 */
package com.android.lepaiauction.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Auction_DetailRecentlyData implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {

        /**
         * Gson fills itemType only from a key named itemType, so parsed rows normally report 0.
         * Rows built with the full constructor carry whatever type the caller passes in.
         */
        private int itemType;
        private String getting;
        private String mid;
        private String username;
        private String photo;
        private String type;
        private String ip;
        private String city;
        private String c_time;
        private String price;

        /**
         * Gson builds parsed rows through this empty constructor, so every field starts at its
         * default before matching keys are copied in.
         */
        public ListBean() {
        }

        public ListBean(int itemType, String getting, String mid, String username, String photo, String type, String ip, String city, String c_time, String price) {
            this.itemType = itemType;
            this.getting = getting;
            this.mid = mid;
            this.username = username;
            this.photo = photo;
            this.type = type;
            this.ip = ip;
            this.city = city;
            this.c_time = c_time;
            this.price = price;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getGetting() {
            return getting;
        }

        /**
         * getting is the only settable field, so code can change it on a row already held in a
         * list.
         */
        public void setGetting(String getting) {
            this.getting = getting;
        }

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getIp() {
            return ip;
        }

        public String getCity() {
            return city;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPrice() {
            return price;
        }
    }
}
