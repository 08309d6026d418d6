/*
 * Lists saved delivery addresses: a code, a message and a flat list of entries with id, recipient
 * name, mobile, area, street address and a default flag.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class AddressListData implements Serializable {

    private int code;
    private String msg;
    private List<AddressData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressData> getData() {
        return data;
    }

    public static class AddressData {

        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * is_default is text rather than a boolean, so callers compare it as a string, and a
         * missing key yields null.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
