package com.android.lepaiauction.utils.update;

/** Reply of /api/goods/version; data.name is the newest version code as decimal text. */
public class UpVersion {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
