/*
 * Gson model of a sign-in reply: a msg and a data object with score and the continue count, with
 * no code field.
 */
package com.android.lepaiauction.model.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInData implements Serializable {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String score;
        /**
         * continue is a Java keyword, so the field takes another name and this annotation maps the
         * JSON key "continue" onto it; getContinue reads it.
         */
        @SerializedName("continue")
        private String continue_day;

        public String getScore() {
            return score;
        }

        public String getContinue() {
            return continue_day;
        }
    }
}
