/*
 * Runs the daily points sign-in screen through two requests. On creation it loads the sign-in
 * summary; when that reply carries code "0", the values are copied into the activity's fields and
 * initUI renders them. Tapping the sign-in image sends the sign-in action. A reply whose message
 * equals the success text updates score and continue_day and shows a success dialog, whose confirm
 * button reloads the summary so the screen reflects the new state. The rule dialog reads the rule
 * text kept from the last summary, and the header views close the screen or open the points
 * detail.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.member.SignInData;
import com.android.lepaiauction.model.member.SignInDataCallback;
import com.android.lepaiauction.model.member.SignInRCData;
import com.android.lepaiauction.model.member.SignInRCDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreSignInActivity extends BaseActivity {


     @BindView(R.id.main_top_back)
     ImageView back;


            /**
             * Set in onCreate before any request, since every request, toast and dialog uses it as
             * the context.
             */
            private Activity mcontext;

            /**
             * Refreshed before each request; when false, the request is skipped and only a toast
             * is shown.
             */
            private boolean networkConnected;

     @BindView(R.id.main_top_scoredetail)
     TextView main_top_scoredetail;

     @BindView(R.id.sign_in_score)
     TextView sign_in_score;

     @BindView(R.id.signin_date)
     TextView signin_date;

     @BindView(R.id.sign_in_score_add)
     TextView sign_in_score_add;

     @BindView(R.id.sign_in_progress)
     ImageView sign_in_progress;

     @BindView(R.id.sign_in_rightnow)
     ImageView sign_in_rightnow;

     @BindView(R.id.sign_in)
     ImageView sign_in;

     @BindView(R.id.scorein_explain_tv)
     TextView scoreExplain;

            /**
             * Points for today's sign-in, taken from the summary and then replaced by the amount
             * in a successful sign-in reply; shown in the header line and the success dialog.
             */
            private String score;

            /**
             * Points balance from the summary, shown by initUI.
             */
            private String score_left;

            /**
             * Consecutive sign-in days as text; initUI maps "1" to "7" onto progress images, and
             * the success dialog prints it.
             */
            private String continue_day;

            /**
             * Summary flag where 1 means today is already signed; any other value is treated as
             * not yet signed.
             */
            private int signed;

            /**
             * Starts empty so the rule dialog has text to render even before the summary arrives;
             * afterwards it holds the HTML rule text from the server.
             */
            private String rule = "";

            /**
             * HTML explanation text from the summary, rendered under the progress image.
             */
            private String explain;

            /**
             * Rule dialog, kept in a field so its own confirm button's listener can dismiss it.
             */
            AlertDialog dialog;

            /**
             * Success dialog, kept in a field so its confirm button's listener can dismiss it.
             */
            AlertDialog successDialog;


        /**
         * Binding has to follow setContentView so the ids exist, and getData runs last because its
         * reply calls initUI on the bound views.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_scoresignin);
                mcontext = this;
                ButterKnife.bind(this);
                getData();
            }

     /**
      * Renders the fields last set by the summary reply; it is called only from that reply, so it
      * never runs before the data has arrived.
      */
     private void initUI() {

                sign_in_score.setText(score_left);
                // For example, a score of "5" shows as "+5积分", meaning plus five points.
                sign_in_score_add.setText("+" + score + "积分");

                // Once today is signed, the tappable sign-in image is hidden and the static
                // sign_in image is shown, so toSign cannot be reached from the screen until a
                // summary says otherwise; the label switches between the tomorrow and today texts.
                if (signed == 1) {
                        signin_date.setText("明日签到");
                        sign_in_rightnow.setVisibility(View.GONE);
                        sign_in.setVisibility(View.VISIBLE);
                    }else {
                        signin_date.setText("今日签到");
                        sign_in_rightnow.setVisibility(View.VISIBLE);
                        sign_in.setVisibility(View.GONE);
                    }

                // Progress image shows the number of consecutive sign-in days (1-7)
                switch (continue_day) {
                        // A value with no matching case, such as "0" or "8", changes nothing, and
                        // the image already shown stays.
                        case "1":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress1);
                                break;
                        case "2":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress2);
                                break;
                        case "3":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress3);
                                break;
                        case "4":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress4);
                                break;
                        case "5":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress5);
                                break;
                        case "6":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress6);
                                break;
                        case "7":
                                sign_in_progress.setImageResource(R.mipmap.sign_progress7);
                                break;
                    }

                // Html.fromHtml turns the server's markup into styled text for the explanation
                // view.
                scoreExplain.setText(Html.fromHtml(explain));

            }


     /**
      * Shared handler for the clickable views wired by ScoreSignInActivity_ViewBinding; each case
      * is chosen by the id of the tapped view.
      */
     @OnClick({R.id.main_top_back, R.id.signin_rule_ll, R.id.main_top_scoredetail, R.id.sign_in_rightnow})
     public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.main_top_back:
                                finish();
                                break;
                        case R.id.main_top_scoredetail:
                                // Opens BaseObject with the title extra "积分明细", meaning points
                                // detail.
                                Intent intent_score = new Intent(mcontext, BaseObject.class);
                                intent_score.putExtra("title", "积分明细");
                                startActivity(intent_score);
                                break;
                        case R.id.signin_rule_ll:
                                showRuleDialog();
                                break;
                        case R.id.sign_in_rightnow:
                                toSign();
                                break;
                    }


            }

     /**
      * Sends the sign-in action with the header from ObjectUtils and no parameters; the reply goes
      * to signInCallback.
      */
     private void toSign() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                String address = "https://www.auction-host.example/api/sign/action";
                MyLog.e("地址", address);

                if (networkConnected) {
                        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                        HttpUtils.get(address, header, null, signInCallback);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
            }

     /**
      * Handles the sign-in reply. Errors are ignored, and success is recognised only when the
      * message exactly equals "签到成功" (sign-in successful), not by a code.
      */
     SignInDataCallback signInCallback = new SignInDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    }

                @Override
                public void onResponse(SignInData response, int id) {
                        if (response.getMsg().equals("签到成功")) {
                                // Both fields are overwritten before the dialog is built, because
                                // showSuccessDialog reads them directly.
                                score = response.getData().getScore();
                                continue_day = response.getData().getContinue();
                                showSuccessDialog();
                            }

                    }
            };

     /**
      * Loads the sign-in summary; called from onCreate and again after the success dialog is
      * confirmed.
      */
     private void getData() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                String address = "https://www.auction-host.example/api/sign/index";
                MyLog.e("地址", address);

                if (networkConnected) {
                        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                        HttpUtils.get(address, header, null, dataCallback);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
            }

     /**
      * Handles the summary reply; only code "0" updates the fields and redraws, and any other code
      * leaves the screen as it was.
      */
     SignInRCDataCallback dataCallback = new SignInRCDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    }

                @Override
                public void onResponse(SignInRCData response, int id) {
                        if (response.getCode().equals("0")) {
                                score = response.getData().getToday_sign_score();
                                score_left = response.getData().getTotal_left();
                                continue_day = response.getData().getContinue_sign();
                                signed = response.getData().getSigned();
                                rule =  response.getData().getRule();
                                explain =  response.getData().getExplain();

                                initUI();
                            }
                    }
            };

     @Override
     protected void onStop() {
                super.onStop();
            }

     private void showSuccessDialog() {
                successDialog = new AlertDialog.Builder(mcontext).create();
                // Dims the screen behind the dialog to half strength, and touches outside it do
                // not close it.
                successDialog.getWindow().setDimAmount(0.5f);
                successDialog.setCanceledOnTouchOutside(false);
                // The dialog is shown before its window content is replaced, because AlertDialog
                // installs its own layout when first shown and would otherwise cover the custom
                // view set below.
                successDialog.show();

                View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sign_success, null);

                TextView sure = v.findViewById(R.id.dialog_sure);
                TextView tvTodayScore = v.findViewById(R.id.dialog_tv_score_num);
                TextView tvContinueDay = v.findViewById(R.id.dialog_tv_sign_day);

                // The prefix "获得 " is three characters long, so the red span starts at index 3 and
                // ends right after score. For example, with score "10" the text is "获得 10 积分", and
                // indices 3 to 5 cover "10".
                SpannableString spannableString = new SpannableString("获得 " + score + " 积分");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(colorSpan, 3, score.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTodayScore.setText(spannableString);

                tvContinueDay.setText("已连续签到" + continue_day + "天");

                sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                successDialog.dismiss();
                                // Reloading after confirm refreshes the balance and the signed
                                // flag, which swaps the sign-in image for the static one.
                                getData();
                            }
                    });

                successDialog.getWindow().setContentView(v);
            }

     /**
      * Builds the rule dialog from the rule field, rendering its HTML; setCancelable(true) lets
      * the back key close it as well as the confirm button.
      */
     private void showRuleDialog() {
                View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_signin_rule, null);

                TextView sure = v.findViewById(R.id.dialog_sure);
                TextView content = v.findViewById(R.id.dialog_content);
                content.setText(Html.fromHtml(rule));

                sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The dialog field is assigned below, before the dialog can
                                // receive a click, so it is already set when this runs.
                                dialog.dismiss();
                            }
                    });

                dialog = new AlertDialog.Builder(mcontext)
                        .setView(v)
                        .setCancelable(true)
                        .show();
            }
}
