package com.android.lepaiauction.model.detail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for a reply whose data object wraps a list of entries, each an id and a thumb
 * string.
 */
public class MainBannerData2 implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<DataListBean> list;

        public ArrayList<DataListBean> getList() {
            return list;
        }
    }

    /**
     * DataListBean sits beside DataBean rather than inside it. Gson resolves it from the list's
     * declared type, not from nesting.
     */
    public static class DataListBean {

        private String id;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
