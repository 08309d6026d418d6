/*
 * Gson model of a message list. Unlike the other replies here, list sits at the top level beside
 * code rather than inside a data object, and each row has title, content and c_time strings.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class MessageIndexData implements Serializable {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String content;
        private String c_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
