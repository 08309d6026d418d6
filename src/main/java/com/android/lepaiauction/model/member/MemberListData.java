/*
 * Gson model for a reply whose data object holds one list of rows, each with id, name, thumb and
 * desc strings. Gson fills the private fields by reflection, and the fields are read only through
 * getters.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

/** A list of members, goods or stores in one shape: name, picture and one line of detail. */
public class MemberListData implements Serializable {

    /**
     * Stays 0, and data stays null, when the reply lacks that key, so getData can return null
     * before getList is reached.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String thumb;
            private String desc;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
