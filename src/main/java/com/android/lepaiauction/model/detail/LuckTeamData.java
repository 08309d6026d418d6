/*
 * Gson target for a reply with an int code, a msg and an ArrayList of rows. Each row gives an id,
 * name, thumb and prices as text and implements MultiItemEntity for a multi-type list adapter.
 */
package com.android.lepaiauction.model.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LuckTeamData implements Serializable {

    private int code;
    private String msg;
    /**
     * Declared as ArrayList, so Gson creates an ArrayList directly. It is null when the key is
     * missing.
     */
    private ArrayList<listBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<listBean> getList() {
        return list;
    }

    public static class listBean implements MultiItemEntity {

        /**
         * No constructor or setter touches itemType, so every parsed row reports 0 unless the
         * reply itself has an itemType key.
         */
        private int itemType;
        private String id;
        private String name;
        private String thumb;
        private String price;
        private String team_price;
        private String team_num;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_num() {
            return team_num;
        }
    }
}
