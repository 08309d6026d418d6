/*
 * Result code with brand entries under data.list, each giving id, name and an end time as text.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class SortBrandData implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    private DataBean data;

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
            private String catname;
            /**
             * end_time is kept exactly as sent; no date parsing happens here, so its format is
             * whatever the reply uses.
             */
            private String end_time;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
