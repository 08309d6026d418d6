/*
 * Gson model of a team detail reply. DataBean links one GoodsBean and a list of MemberBean; both
 * are declared at the top level of this class rather than inside DataBean, so other code names
 * them TeamDetailData.GoodsBean and TeamDetailData.MemberBean.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

/** One luck team: status "1" 拼团中, "10" 已成团, "2" 拼团失败; order_sn is the member's own order in it, or null. */
public class TeamDetailData implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String status;
        private String team_num;
        private String order_sn;
        /**
         * The only int in DataBean: Gson reads it as a number, and an absent key leaves 0.
         */
        private int time;
        private GoodsBean goods;
        /**
         * Holds one entry per joined member, with nickname, photo and c_time. It is null when the
         * reply has no members key, so check it before iterating.
         */
        private List<MemberBean> members;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getTime() {
            return time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public List<MemberBean> getMembers() {
            return members;
        }
    }

    public static class GoodsBean {
        private String id;
        private String name;
        private String thumb;
        private String price;
        /**
         * Both prices are strings; ObjectUtils.decimalFormat can render either with two decimals.
         */
        private String team_price;
        /**
         * Picture urls as a list beside the single thumb; null when the key is absent.
         */
        private List<String> thumbs;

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

        public List<String> getThumbs() {
            return thumbs;
        }
    }

    public static class MemberBean {
        private String nickname;
        private String photo;
        private String c_time;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
