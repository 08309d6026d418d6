/*
 * Gson target for a reply whose data key is a JSON array of entries, each with a title, src, href,
 * path and link, all as text.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;
import java.util.List;

public class MainBannerData implements Serializable {

    private int code;
    /**
     * Here data is a list directly, while MainBannerData2 expects data to be an object wrapping a
     * list, so the two shapes are not interchangeable.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String src;
        private String href;
        private String path;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }

        public String getHref() {
            return href;
        }

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }
    }
}
