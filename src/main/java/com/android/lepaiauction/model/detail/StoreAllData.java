/*
 * Holds one goods record as a plain bean whose fourteen fields are all filled by the constructor,
 * and each field is read or replaced through its own getter and setter.
 */
package com.android.lepaiauction.model.detail;

public class StoreAllData {
    /**
     * datelog : 4时
     * start_time : 2018-12-06 14:27:02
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
     * run_time : 155892
     */



    private String start_time;
    /**
     * datelog is free text such as the sample's 4时, not a number.
     */
    private String datelog;
    private String id;
    private String typeid;
    private String name;
    /**
     * Prices are kept as text, as in the sample's 1200.00 and 500.00, so a caller must parse them
     * before comparing them or doing arithmetic.
     */
    private String price;
    private String team_price;
    /**
     * Unlike the prices, this is a double, so the sample value 80 is read as 80.0.
     */
    private double discount_price;
    /**
     * thumb has no entry in the sample above, so it stays null unless the source supplies it.
     */
    private String thumb;
    /**
     * Both counts are strings too, such as 0 and 102 in the sample, and need parsing before they
     * can be used as numbers.
     */
    private String team_num;
    private String team_people_num;
    /**
     * luck_num is an int, taken straight from a numeric value such as 5.
     */
    private int luck_num;
    private String end_time;
    /**
     * An int, so it holds at most 2147483647; the sample's 155892 fits easily.
     */
    private int run_time;

    /**
     * Takes every field in declaration order; several neighbouring String parameters share a type,
     * so swapping two of them still compiles.
     */
    public StoreAllData(String start_time, String datelog, String id, String typeid, String name, String price, String team_price, double discount_price, String thumb, String team_num, String team_people_num, int luck_num, String end_time, int run_time) {
        this.start_time = start_time;
        this.datelog = datelog;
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
        this.run_time = run_time;
    }

    public int getRun_time() {
        return run_time;
    }

    public void setRun_time(int run_time) {
        this.run_time = run_time;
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

    public int getLuck_num() {
        return luck_num;
    }

    public void setLuck_num(int luck_num) {
        this.luck_num = luck_num;
    }

    public String getTeam_people_num() {
        return team_people_num;
    }

    public void setTeam_people_num(String team_people_num) {
        this.team_people_num = team_people_num;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getTeam_price() {
        return team_price;
    }

    public void setTeam_price(String team_price) {
        this.team_price = team_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatelog() {
        return datelog;
    }

    public void setDatelog(String datelog) {
        this.datelog = datelog;
    }
}
