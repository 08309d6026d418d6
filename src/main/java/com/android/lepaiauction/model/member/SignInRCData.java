/*
 * Holds one parsed server reply: four status fields and a nested data object that Gson fills by
 * matching each field name exactly to a JSON key, since no field is annotated.
 * SignInRCDataCallback is what builds it, straight from the response text. The accessors only read
 * or write the fields and check nothing, so any key the reply leaves out stays null, or 0 for the
 * one int field. Renaming a field silently stops it from being filled.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class SignInRCData implements Serializable {

    /**
     * All four status fields are Strings, so Gson accepts them whether the JSON sends text or a
     * number, turning a sent 200 into "200". Callers must therefore compare them as text.
     */
    private String msg;
    private String time;
    private String flag;
    private String code;
    /**
     * This is null when the reply has no data key or sends JSON null there, so check it before
     * reading any payload field.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload found under the data key. Every field must be spelled exactly like its JSON key,
     * underscores included, to be filled.
     */
    public static class DataBean {

        private String total_cost;
        private String today_sign_score;
        private String total_left;
        private String u_time;
        private String last_sign;
        /**
         * This is the only non-String field. Gson accepts a number or a numeric string here, so
         * both 1 and "1" give 1. It leaves 0 when the key is missing and throws on non-numeric
         * text, which fails the whole parse.
         */
        private int signed;
        private String continue_sign;
        /**
         * The six score fields, numbered 0 to 5, are declared out of order. Gson matches by name,
         * not by position, so score_1 always takes the JSON key score_1 whatever the order.
         */
        private String score_1;
        private String score_0;
        private String score_3;
        private String score_2;
        private String score_5;
        private String score_4;
        private String mid;
        private String total_amount;
        private String explain;
        private String rule;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public String getToday_sign_score() {
            return today_sign_score;
        }

        public void setToday_sign_score(String today_sign_score) {
            this.today_sign_score = today_sign_score;
        }

        public String getTotal_left() {
            return total_left;
        }

        public void setTotal_left(String total_left) {
            this.total_left = total_left;
        }

        public String getU_time() {
            return u_time;
        }

        public void setU_time(String u_time) {
            this.u_time = u_time;
        }

        public String getLast_sign() {
            return last_sign;
        }

        public void setLast_sign(String last_sign) {
            this.last_sign = last_sign;
        }

        /**
         * A sent 0 and a missing key both come back as 0, so this getter cannot tell them apart.
         */
        public int getSigned() {
            return signed;
        }

        public void setSigned(int signed) {
            this.signed = signed;
        }

        public String getContinue_sign() {
            return continue_sign;
        }

        public void setContinue_sign(String continue_sign) {
            this.continue_sign = continue_sign;
        }

        public String getScore_1() {
            return score_1;
        }

        public void setScore_1(String score_1) {
            this.score_1 = score_1;
        }

        public String getScore_0() {
            return score_0;
        }

        public void setScore_0(String score_0) {
            this.score_0 = score_0;
        }

        public String getScore_3() {
            return score_3;
        }

        public void setScore_3(String score_3) {
            this.score_3 = score_3;
        }

        public String getScore_2() {
            return score_2;
        }

        public void setScore_2(String score_2) {
            this.score_2 = score_2;
        }

        public String getScore_5() {
            return score_5;
        }

        public void setScore_5(String score_5) {
            this.score_5 = score_5;
        }

        public String getScore_4() {
            return score_4;
        }

        public void setScore_4(String score_4) {
            this.score_4 = score_4;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
