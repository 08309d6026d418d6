/*
 * Response shape for the home config: an int code and a data object whose settings all arrive as
 * strings.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class AuctionHomeConfig implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every value is a String, so callers must compare or parse the switch flags and the size
     * themselves. A key missing from the response leaves its getter returning null.
     */
    public static class DataBean {

        private String index_voucher_size;
        private String switch_index_voucher;
        private String switch_index_team;
        private String switch_index_headline;
        private String auction_rule;

        public String getIndex_voucher_size() {
            return index_voucher_size;
        }

        public String getSwitch_index_voucher() {
            return switch_index_voucher;
        }

        public String getSwitch_index_team() {
            return switch_index_team;
        }

        public String getSwitch_index_headline() {
            return switch_index_headline;
        }

        public String getAuction_rule() {
            return auction_rule;
        }
    }
}
