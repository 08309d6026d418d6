/*
 * The outer class has no fields of its own. Bannerdata holds a thumb, a link and a path; thumb and
 * link can be read, while path can only be set.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class Banner implements Serializable {

    public static class Bannerdata {

        private String thumb;
        private String link;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
