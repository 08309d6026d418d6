/*
 * Gson target for a reply carrying a code and msg, an id, mid, username, float price and int time,
 * and a sort list of users each with a photo and a count.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_JoinBackData implements Serializable {

    /**
     * Unlike the int codes of the other replies here, code is a String, so checks on it must
     * compare text.
     */
    private String code;
    private String msg;
    private int id;
    private int mid;
    private String username;
    /**
     * price is a float, so a JSON value such as "12.5" is parsed to a number here instead of being
     * kept as sent.
     */
    private float price;
    private int time;
    private List<SortBean> sort;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public float getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public static class SortBean {

        private int itemType;
        private String mid;
        private String photo;
        private String username;
        private String count;

        public SortBean() {
        }

        public SortBean(int itemType, String mid, String photo, String username, String count) {
            this.itemType = itemType;
            this.mid = mid;
            this.photo = photo;
            this.username = username;
            this.count = count;
        }

        public String getMid() {
            return mid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return username;
        }

        public String getCount() {
            return count;
        }
    }
}
