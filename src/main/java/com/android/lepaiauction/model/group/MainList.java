/*
 * Models a list reply: a flag, code, message and time wrap a MainListdata, which carries a list
 * type, a total and the list of Mainlistdata entries. Gson fills these classes from the JSON by
 * field name, so keys missing from a reply leave fields null or zero. Each Mainlistdata also
 * carries an itemType that a multi-item adapter reads through getItemType to choose a row layout.
 */
package com.android.lepaiauction.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MainList implements Serializable {

    /**
     * flag : true
     * code : 200
     * msg : 获取成功
     * time : 1544071622
     */

    private boolean flag;
    /**
     * code and flag are stored as sent, such as 200 and true in the sample, and nothing here
     * checks them.
     */
    private int code;
    /**
     * This is null when the reply has no data key.
     */
    private MainListdata data;
    private String msg;
    /**
     * An int, so a time value above 2147483647 makes Gson throw while parsing.
     */
    private int time;

    public MainListdata getData() {
        return data;
    }

    public void setData(MainListdata data) {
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

    public static class MainListdata {
        /**
         * list_type : 0
         * list_total : 95
         */

        private int list_type;
        /**
         * list_total is the count the reply reports, 95 in the sample; it is a separate number and
         * need not equal the size of list.
         */
        private int list_total;
        /**
         * Null when the reply has no list key, so check it before iterating.
         */
        private List<Mainlistdata> list;

        /**
         * list_type is passed through as an int; the sample has 0.
         */
        public int getList_type() {
            return list_type;
        }

        public void setList_type(int list_type) {
            this.list_type = list_type;
        }

        public int getList_total() {
            return list_total;
        }

        public void setList_total(int list_total) {
            this.list_total = list_total;
        }

        public List<Mainlistdata> getList() {
            return list;
        }

        public void setList(List<Mainlistdata> list) {
            this.list = list;
        }


        /**
         * One list entry; implementing MultiItemEntity lets a multi-item adapter pick its layout
         * from getItemType.
         */
        public static class Mainlistdata implements MultiItemEntity{

            /**
             * id : z0695fcc
             * typeid : 217
             * name : CH/查尔斯纯手工果冻高跟鞋
             * price : 1200.00
             * team_price : 500.00
             * discount_price : 80
             * team_num : 0
             * team_people_num : 102
             * luck_num : 5
             * end_time : 2018-12-08 08:00:00
             * start_time : 2018-12-06 14:27:02
             * run_time : 155892
             */
            public static final int ONE  = 0x0;
            /**
             * Type values for itemType: ONE is 0, DOUBLE is 1 and THREE is 3, so a type of 2
             * matches none of these constants.
             */
            public static final int DOUBLE  = 0x1;
            public static final int THREE= 0x3;


            /**
             * Set only by a constructor and never by a setter; an entry that Gson builds without
             * an itemType key keeps 0, the value of ONE.
             */
            private int itemType;
            private String id;
            private String typeid;
            private String name;
            /**
             * price and team_price are text such as 1200.00; discount_price alone is a double, so
             * 80 in the sample becomes 80.0.
             */
            private String price;
            private String team_price;
            private double discount_price;
            private String thumb;
            /**
             * These counts are strings, 0 and 102 in the sample, while luck_num and run_time are
             * ints.
             */
            private String team_num;
            private String team_people_num;
            private int luck_num;
            private String end_time;
            private String start_time;
            private int run_time;

            /**
             * Builds an entry with only a type; every other field stays null or zero, so it suits
             * rows that need a layout but no goods data.
             */
            public Mainlistdata(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Returns the type fixed at construction, which the adapter uses to choose the row
             * layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            /**
             * Sets all fields at once; unlike the StoreAllData constructor, itemType comes first
             * and start_time follows end_time, so arguments must follow this order.
             */
            public Mainlistdata(int itemType, String id, String typeid, String name, String price, String team_price, double discount_price, String thumb, String team_num, String team_people_num, int luck_num, String end_time, String start_time, int run_time) {
                this.itemType = itemType;
                this.id = id;
                this.typeid = typeid;
                this.name = name;
                this.price = price;
                this.team_price = team_price;
                this.discount_price = discount_price;
                this.thumb = thumb;
                this.team_num = team_num;
                this.team_people_num = team_people_num;
                this.luck_num = luck_num;
                this.end_time = end_time;
                this.start_time = start_time;
                this.run_time = run_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public void setTeam_price(String team_price) {
                this.team_price = team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(double discount_price) {
                this.discount_price = discount_price;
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

            public String getTeam_people_num() {
                return team_people_num;
            }

            public void setTeam_people_num(String team_people_num) {
                this.team_people_num = team_people_num;
            }

            public int getLuck_num() {
                return luck_num;
            }

            public void setLuck_num(int luck_num) {
                this.luck_num = luck_num;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getRun_time() {
                return run_time;
            }

            public void setRun_time(int run_time) {
                this.run_time = run_time;
            }
        }
    }
}
