/*
 * Gson target for a reply carrying an int code and a top-level list of rows. Each row holds ids,
 * type, price, creation time and user details as text. Rows implement MultiItemEntity, so a
 * multi-type adapter picks their layout.
 */
package com.android.lepaiauction.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Auction_pastedturnover implements Serializable {

    private int code;
    /**
     * list sits beside code, not inside a data object, so the reply JSON must have it at the top
     * level.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {

        /**
         * Gson copies only keys that match field names, so parsed rows keep itemType 0 unless the
         * reply has an itemType key. Rows made with the full constructor get the type passed in.
         */
        private int itemType;
        private String id;
        private String order_id;
        private String mid;
        private String type;
        private String price;
        private String c_time;
        private String username;
        private String mobile;
        private String nickname;
        private String photo;
        private String city;

        /**
         * Gson builds parsed rows through this empty constructor, then copies keys into the
         * fields.
         */
        public ListBean() {
        }

        public ListBean(int itemType, String id, String order_id, String mid, String type, String price, String c_time, String username, String mobile, String nickname, String photo, String city) {
            this.itemType = itemType;
            this.id = id;
            this.order_id = order_id;
            this.mid = mid;
            this.type = type;
            this.price = price;
            this.c_time = c_time;
            this.username = username;
            this.mobile = mobile;
            this.nickname = nickname;
            this.photo = photo;
            this.city = city;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getC_time() {
            return c_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }
    }
}
