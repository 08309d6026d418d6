/*
 * Wraps a list of auction rows for a multi-type list adapter, which chooses each row's layout from
 * getItemType. Rows come from the no-arg constructor or from one of two constructors, the longer
 * of which also sets the start and end times.
 */
package com.android.lepaiauction.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AuctionActivityData implements Serializable {

    /**
     * There is no setter, so getList returns null unless something fills this field by reflection.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * As a MultiItemEntity, each row's itemType tells the adapter which layout to use.
     */
    public static class ListBean implements MultiItemEntity {

        private int itemType;
        private String id;
        private String period;
        private String title;
        private String thumb;
        private String price;
        private int time;
        private int start;
        private String mid;
        private String username;
        private long startTime;
        private long endTime;

        public ListBean() {
        }

        /**
         * Leaves startTime and endTime at 0.
         */
        public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
        }

        public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username, long startTime, long endTime) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public int getTime() {
            return time;
        }

        /**
         * Only time, start, mid, startTime and endTime have setters, so only these can change
         * after construction through this class.
         */
        public void setTime(int time) {
            this.time = time;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
