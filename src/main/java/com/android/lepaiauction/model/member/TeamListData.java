/*
 * Models a paged list reply that Gson fills through TeamListDataCallback. It is a status envelope
 * whose data field holds a total count and a list of entries, and each entry carries its own
 * nested goods object. Every class is a plain holder whose fields map by exact name to JSON keys,
 * and its accessors hand fields back and forth directly without checks. Unlike SignInRCData, this
 * envelope types flag as boolean and code and time as int, so those keys must arrive in a form
 * Gson can convert to those types.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class TeamListData implements Serializable {

    /**
     * Gson leaves false when the key is missing, so an absent flag cannot be told apart from an
     * explicit false.
     */
    private boolean flag;
    /**
     * A missing key gives 0, the same as a sent 0.
     */
    private int code;
    private String msg;
    /**
     * Held as an int, so a sent value above 2147483647 makes Gson throw and the whole reply fails
     * to parse. SignInRCData, by contrast, keeps time as a String and accepts any value.
     */
    private int time;
    /**
     * This is null if the data key is missing or is JSON null, so check it before reading
     * list_total or list.
     */
    private MineTuanData data;

    public MineTuanData getData() {
        return data;
    }

    public void setData(MineTuanData data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }


    /**
     * Body found under the data key. Its name differs from the nested MineTuandata only in the
     * case of the final d, so pick the right one when importing or declaring types.
     */
    public static class MineTuanData {

        /**
         * Read from its own key, not computed. Nothing here ties it to the size of list, so a
         * reply with list_total 20 and three entries is accepted as it is.
         */
        private int list_total;
        /**
         * This is null when the key is absent and empty when the JSON array is empty. Gson builds
         * an ArrayList for a List field unless told otherwise.
         */
        private List<MineTuandata> list;

        public int getList_total() {
            return list_total;
        }

        public void setList_total(int list_total) {
            this.list_total = list_total;
        }

        public List<MineTuandata> getList() {
            return list;
        }

        public void setList(List<MineTuandata> list) {
            this.list = list;
        }

        /**
         * One list entry. Its id and goods_id are separate fields from the id and goods_id inside
         * goods, and nothing keeps them equal.
         */
        public static class MineTuandata {

            private String id;
            private GoodsBean goods;
            private String order_sn;
            private String common_id;
            private String status_common;
            /**
             * Typed as Object, so Gson picks the runtime type from the JSON. A string stays a
             * String, a number such as 12 becomes the Double 12.0, an object becomes a map and
             * null stays null. Check the type before casting.
             */
            private Object square_time;
            private String goods_id;
            private String name;
            private String thumb;
            /**
             * team_num and team_num_yes are text. As strings "10" sorts before "9", so parse them
             * before comparing or subtracting.
             */
            private String team_num;
            private String sell_price;
            private String status_name;
            /**
             * Left false when the key is absent.
             */
            private boolean issue;
            private String team_num_yes;

            public String getTeam_num_yes() {
                return team_num_yes;
            }

            public void setTeam_num_yes(String team_num_yes) {
                this.team_num_yes = team_num_yes;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getCommon_id() {
                return common_id;
            }

            public void setCommon_id(String common_id) {
                this.common_id = common_id;
            }

            public String getStatus_common() {
                return status_common;
            }

            public void setStatus_common(String status_common) {
                this.status_common = status_common;
            }

            /**
             * Returns whatever object Gson built, unchanged, so the caller must handle every type
             * listed on the field.
             */
            public Object getSquare_time() {
                return square_time;
            }

            public void setSquare_time(Object square_time) {
                this.square_time = square_time;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTeam_num() {
                return team_num;
            }

            public void setTeam_num(String team_num) {
                this.team_num = team_num;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public boolean isIssue() {
                return issue;
            }

            public void setIssue(boolean issue) {
                this.issue = issue;
            }

            /**
             * Nested object found under the entry's goods key. Every field is a String, so a JSON
             * number arrives as its text (for example 12 becomes "12"), and prices or counts such
             * as cost_price and buy_num need parsing before any arithmetic.
             */
            public class GoodsBean {

                private String goods_id;
                private String thumb;
                private String extension_id;
                /**
                 * The enclosing entry also has sell_price. Gson fills each copy from its own JSON
                 * level, so the two may differ and neither overrides the other.
                 */
                private String sell_price;
                private String goods_discount_amount;
                private String goods_discount_type;
                private String cost_price;
                private String goods_name;
                private String mid;
                private String spec;
                private String buy_num;
                private String order_id;
                private String verify_code_id;
                private String express_id;
                private String type;
                private String c_time;
                private String goods_spec;
                private String goods_market_price;
                private String goods_sid;
                private String img_src;
                /**
                 * good_id and goods_id are distinct keys. Each is filled only from a JSON key
                 * spelled exactly that way, and the other stays null if the reply uses just one.
                 */
                private String good_id;
                private String team_num;
                private String obj_id;
                private String share_id;
                private String score_price;
                /**
                 * thumbs, thumb, img_src and img_cover are four separate keys. This class never
                 * chooses among them, so the caller decides which one to show and what to do when
                 * it is null.
                 */
                private String thumbs;
                private String id;
                private String img_cover;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getExtension_id() {
                    return extension_id;
                }

                public void setExtension_id(String extension_id) {
                    this.extension_id = extension_id;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public String getGoods_discount_amount() {
                    return goods_discount_amount;
                }

                public void setGoods_discount_amount(String goods_discount_amount) {
                    this.goods_discount_amount = goods_discount_amount;
                }

                public String getGoods_discount_type() {
                    return goods_discount_type;
                }

                public void setGoods_discount_type(String goods_discount_type) {
                    this.goods_discount_type = goods_discount_type;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public void setCost_price(String cost_price) {
                    this.cost_price = cost_price;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getMid() {
                    return mid;
                }

                public void setMid(String mid) {
                    this.mid = mid;
                }

                public String getSpec() {
                    return spec;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getVerify_code_id() {
                    return verify_code_id;
                }

                public void setVerify_code_id(String verify_code_id) {
                    this.verify_code_id = verify_code_id;
                }

                public String getExpress_id() {
                    return express_id;
                }

                public void setExpress_id(String express_id) {
                    this.express_id = express_id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getC_time() {
                    return c_time;
                }

                public void setC_time(String c_time) {
                    this.c_time = c_time;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getGoods_market_price() {
                    return goods_market_price;
                }

                public void setGoods_market_price(String goods_market_price) {
                    this.goods_market_price = goods_market_price;
                }

                public String getGoods_sid() {
                    return goods_sid;
                }

                public void setGoods_sid(String goods_sid) {
                    this.goods_sid = goods_sid;
                }

                public String getImg_src() {
                    return img_src;
                }

                public void setImg_src(String img_src) {
                    this.img_src = img_src;
                }

                public String getGood_id() {
                    return good_id;
                }

                public void setGood_id(String good_id) {
                    this.good_id = good_id;
                }

                public String getTeam_num() {
                    return team_num;
                }

                public void setTeam_num(String team_num) {
                    this.team_num = team_num;
                }

                public String getObj_id() {
                    return obj_id;
                }

                public void setObj_id(String obj_id) {
                    this.obj_id = obj_id;
                }

                public String getShare_id() {
                    return share_id;
                }

                public void setShare_id(String share_id) {
                    this.share_id = share_id;
                }

                public String getScore_price() {
                    return score_price;
                }

                public void setScore_price(String score_price) {
                    this.score_price = score_price;
                }

                public String getThumbs() {
                    return thumbs;
                }

                public void setThumbs(String thumbs) {
                    this.thumbs = thumbs;
                }

                /**
                 * Returns the goods object's own id, not the id of the enclosing entry.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImg_cover() {
                    return img_cover;
                }

                public void setImg_cover(String img_cover) {
                    this.img_cover = img_cover;
                }
            }

        }
    }
}
