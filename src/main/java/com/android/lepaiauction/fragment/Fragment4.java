/*
 * Builds the member account page: it shows the user's name, avatar, balances, score and message
 * badge, and sends each tap to another screen. onCreateView binds the views and keeps the host
 * activity in mcontext. onStart and setDataChange both run initData, which either fills the header
 * from LoginState and starts the member-info and message-count requests, or resets the page to its
 * logged-out look. The request callbacks write into the bound views and into fields such as coin,
 * free_coin, photo and mobile, which the click handler later passes on as Intent extras. The
 * "userthreedata" preferences file is shared by avatar lookup, profile caching, web-title storage
 * and logout.
 */
package com.android.lepaiauction.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.BaseWeb;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.BuyTicketActivity;
import com.android.lepaiauction.activity.mine.DataEditActivity;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.NewGuideActivity;
import com.android.lepaiauction.activity.mine.ScoreSignInActivity;
import com.android.lepaiauction.activity.mine.TakeOverAddressActivity;
import com.android.lepaiauction.activity.mine.VerifyIdCardActivity;
import com.android.lepaiauction.model.member.CheckIDCardData;
import com.android.lepaiauction.model.member.CheckIDCardDataCallback;
import com.android.lepaiauction.model.member.LoginResultData;
import com.android.lepaiauction.model.member.LoginResultDataCallback;
import com.android.lepaiauction.model.member.MemberInfoData;
import com.android.lepaiauction.model.member.MemberInfoDataCallback;
import com.android.lepaiauction.model.member.MessageIndexData;
import com.android.lepaiauction.model.member.MessageIndexDataCallback;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The host can ask for a refresh through MainActivity.DataChange; setDataChange ignores the index
 * it receives and simply reruns initData.
 */
public class Fragment4 extends Fragment implements MainActivity.DataChange {

    @BindView(R.id.num_auctioning_now)
    TextView num_Auctioning_now;
    @BindView(R.id.num_auctioning_mine)
    TextView num_Auctioning_mine;
    @BindView(R.id.num_waiting_aucton)
    TextView numWaiting_aucton;
    @BindView(R.id.num_mine_obligation)
    TextView numMine_obligation;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.set_setting)
    ImageView set_setting;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.money_auction)
    TextView money_auction;
    @BindView(R.id.num_msg)
    TextView num_msg;
    @BindView(R.id.money_sending)
    TextView money_sending;
    @BindView(R.id.myscore)
    TextView myscore;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.mine_exit)
    Button mineExit;
    /**
     * Sampled once in onCreateView and then sampled again inside each request method, so every
     * request checks connectivity at the moment it is sent.
     */
    private boolean networkConnected;
    private FragmentActivity mcontext;
    /**
     * Holds the verification dialog so that the two button listeners built in showVerifyDialog can
     * dismiss it. The field is assigned after the listeners are attached, which is enough because
     * a click can only arrive once show() has returned.
     */
    private AlertDialog dialog;
    /**
     * Static, so the flag belongs to the process and not to one fragment instance: the ID-card
     * check in onStart runs at most once per process, even when the fragment is recreated. It is
     * set before the request is sent, so an offline or failed check is not retried.
     */
    private static boolean isChecked;
    /**
     * Set from LoginState index 0 in initData, then overwritten from the member-info response; the
     * avatar click passes it on as "member_nick".
     */
    private String nickname;
    private String photo;
    /**
     * mobile and sexy are assigned only in GetDataNumber, so before the first successful
     * member-info response the avatar-edit extras carry null for them.
     */
    private String mobile;
    private String sexy;
    /**
     * Holds the raw response string, including the literal "false". The balance label shows "0" in
     * that case, but ToObject type 4 forwards the raw value.
     */
    private String coin;
    private String free_coin;
    private String commission;
    /**
     * Read from LoginState index 3 in initData; logout compares it with "1", "2" and "3" to choose
     * which SocialSDK revoke call runs.
     */
    private String login_type;
    private View view;

    /**
     * Inflates and binds the layout only. Data loading waits for onStart, which runs after this
     * method returns, so initData always finds the bound views non-null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        return view;
    }

    /**
     * Runs each time the fragment becomes visible, so the header is rebuilt from LoginState every
     * time. onResume then follows and also starts both requests when the user is logged in.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
        // Claims the once-per-process ID-card check before sending it, so a second onStart cannot
        // send it again.
        if (!isChecked) {
            isChecked = true;
            checkIDCard();
        }
    }

    /**
     * The curr argument is not used; any data change triggers the same full refresh.
     */
    @Override
    public void setDataChange(int curr) {
        initData();
    }

    /**
     * Chooses between two paths. When logged in, it fills the name, avatar and exit button from
     * local state right away, then sends the member-info and message requests, whose callbacks
     * overwrite those values later. When logged out, it applies the reset in unloginUI.
     */
    private void initData() {

        if (LoginState.getInstance().isLogin(mcontext)) {
            // getUserInfo is called with indices 0, 1 and 3 to fill nickname, photo and login_type
            // respectively.
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);
            login_type = LoginState.getInstance().getUserInfo(mcontext, 3);
            userName.setText(nickname);
            SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
            // A stored "USERAVATAR" value takes priority over this URL. The fallback is built from
            // the member id, so an id of 42 gives ".../images//photo//42_src.png", with the
            // doubled slashes kept exactly as written.
            String finaluserAvatar = "https://www.shop-server.example" + "//upload//1//images//photo//" + LoginState.getInstance().getid(mcontext) + "_src.png";
            String avatar = sp.getString("USERAVATAR", finaluserAvatar);
            ObjectUtils.photoCircleUSERAVATAR(mcontext, avatar, userAvatar);
            mineExit.setVisibility(View.VISIBLE);
            // The two requests run side by side, and each callback calls GetDataNet itself, so the
            // loading state shown at the end is set by whichever response arrives last.
            GetDataNumber();
            GetMessageNumber();
        } else {
            unloginUI();
        }
    }


    /**
     * Resets every user-specific view to its logged-out state. It is also the fallback when either
     * request returns code 40001, so it must stay callable from network callbacks.
     */
    @SuppressWarnings("ResourceType")
    private void unloginUI() {
        // Passes 1, the same value that the success callbacks pass to GetDataNet.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        mineExit.setVisibility(View.GONE);
        // The name label shows the fixed logged-out text instead of a nickname.
        userName.setText("未登录");
        userAvatar.setImageResource(R.mipmap.avater);
        money_auction.setText("0");
        money_sending.setText("0");
        myscore.setText("0");
        // Hides every badge instead of showing a zero. Only num_msg is made visible again in this
        // class, by GetMessageNumber.
        numAll.setVisibility(View.INVISIBLE);
        num_Auctioning_now.setVisibility(View.INVISIBLE);
        num_Auctioning_mine.setVisibility(View.INVISIBLE);
        numWaiting_aucton.setVisibility(View.INVISIBLE);
        numMine_obligation.setVisibility(View.INVISIBLE);
        num_msg.setVisibility(View.INVISIBLE);
    }

    /**
     * When the device is offline, nothing is sent. Because isChecked is already true by then, the
     * check is not attempted again in this process.
     */
    private void checkIDCard() {
        String address = "https://www.shop-server.example/api/member/checkIdCard";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Sends no query parameters. The reply goes to the shared callback field below instead
            // of a new anonymous callback.
            HttpUtils.get(address, header, null, callback);
        }
    }

    /**
     * Network errors are ignored. The dialog appears only when the code is 0, data is present and
     * its status equals 1; any other status, a null data or a non-zero code leaves the page
     * unchanged.
     */
    CheckIDCardDataCallback callback = new CheckIDCardDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CheckIDCardData response, int id) {
            if (response.getCode() == 0) {
                if (response.getData() != null && response.getData().getStatus() == 1) {
                    showVerifyDialog();
                }
            }
        }
    };

    /**
     * Inflates its own layout with a null parent, because the AlertDialog supplies the window. The
     * dialog is cancelable, so Back or a tap outside also closes it without opening the
     * verification screen.
     */
    private void showVerifyDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_verify_idcard, null);
        TextView sure = v.findViewById(R.id.dialog_sure);
        ImageView close = v.findViewById(R.id.dialog_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the verification activity first and dismisses the dialog second; both
                // happen in the same click.
                startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                dialog.dismiss();
            }
        });
        // show() both displays the dialog and returns it, and that return value is what the
        // listeners above dismiss.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * The badge value is the size of the returned list, not a count field: three items show "3",
     * and an empty list hides the badge. Code 40001 switches the page to the logged-out state and
     * calls reLogin; any other code leaves the badge as it was. GetDataNet receives 1 on a
     * response, 2 on an error and 4 when offline.
     */
    private void GetMessageNumber() {
        String address = "https://www.shop-server.example/api/message/index";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MessageIndexDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MessageIndexData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getList() != null) {
                        // The count is converted to text before the zero check, but it is only
                        // shown when the list is non-empty.
                        String messagenumber = "" + response.getList().size();
                        if (response.getList().size() == 0) {
                            num_msg.setVisibility(View.INVISIBLE);
                        } else {
                            num_msg.setVisibility(View.VISIBLE);
                            num_msg.setText(messagenumber);
                        }
                    } else if (response.getCode() == 40001) {
                        unloginUI();
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    /**
     * On code 0, this refreshes the cached profile fields, saves the name, photo and mid through
     * UpdateInfo, and fills the header and balances. Code 40001 behaves as it does in
     * GetMessageNumber. The same GetDataNet values are used: 1 on a response, 2 on an error, 4
     * when offline.
     */
    private void GetDataNumber() {
        String address = "https://www.shop-server.example/api/member/info";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        nickname = response.getData().getNickname();
                        photo = response.getData().getPhoto();
                        mobile = response.getData().getMobile();
                        sexy = response.getData().getSex();
                        // Saves the profile to "userthreedata" before updating any view, so the
                        // stored values are written even if a later line in this callback fails.
                        UpdateInfo(response.getData().getUsername(), photo, response.getData().getMid());
                        // The header shows getUsername, while the nickname field holds
                        // getNickname. The avatar-edit screen therefore receives the nickname,
                        // which can differ from the name shown here.
                        userName.setText(response.getData().getUsername());
                        coin = response.getData().getCoin();
                        // Normalises the server's "false" for display: "false" shows "0", while
                        // "12.50" shows as "12.50". The coin field itself keeps the raw string.
                        if ("false".equals(coin)) {
                            money_auction.setText("0");
                        } else {
                            money_auction.setText(coin);
                        }
                        free_coin = response.getData().getFree_coin();
                        if ("false".equals(free_coin)) {
                            money_sending.setText("0");
                        } else {
                            money_sending.setText(free_coin);
                        }
                        // The score is shown exactly as received, with no "false" handling like
                        // the two balances above.
                        myscore.setText(response.getData().getScore());
                        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        // Uses the same fallback rule as initData, but takes mid from this
                        // response instead of from LoginState.
                        String finaluserAvatar = "https://www.shop-server.example" + "//upload//1//images//photo//" + response.getData().getMid() + "_src.png";
                        String avatar = sp.getString("USERAVATAR", finaluserAvatar);
                        ObjectUtils.photoCircleUSERAVATAR(mcontext, avatar, userAvatar);
                    } else if (response.getCode() == 40001) {
                        unloginUI();
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }


    }

    /**
     * Writes three keys into "userthreedata" with a synchronous commit. Other keys such as
     * "threepd" or "USERAVATAR" are left as they were, unlike PostLoginTwo, which also writes the
     * password, token and login type.
     */
    private void UpdateInfo(String uname, String avatar, String uid) {
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.commit();

    }

    /**
     * One handler serves every listed id. Most cases check isLogin and otherwise open
     * LoginActivity; ToOrder makes that check itself. Recharge, the new-user guide, service
     * centre, common questions and about open with no login check. intent_data is created on every
     * click but is used only by the avatar case.
     */
    @OnClick({R.id.user_avatar,
            R.id.mine_sign_in,
            R.id.message,
            R.id.set_setting,
            R.id.ll_coin,
            R.id.ll_free_coin,
            R.id.ll_free_sorce,
            R.id.recharge,
            R.id.mine_group,
            R.id.mine_guess_my,
            R.id.mine_team_my,
            R.id.mine_questions_history,
            R.id.mine_money,
            R.id.mine_money_cash,
            R.id.mine_auction_all,
            R.id.mine_all,
            R.id.mine_auctioning_now,
            R.id.mine_auctioning_mine,
            R.id.mine_waiting_aucton,
            R.id.mine_obligation,
            R.id.mine_share_bill,
            R.id.mine_shopping_address,
            R.id.mine_mer_voucher,
            R.id.mine_directbuy_order,
            R.id.mine_directbuy_team,
            R.id.mine_invitation,
            R.id.mine_team,
            R.id.mine_verify,
            R.id.mine_business,
            R.id.mine_question_my,
            R.id.mine_question_all,
            R.id.mine_question,
            R.id.mine_newer_guide,
            R.id.mine_service_centre,
            R.id.mine_exit,
            R.id.mine_collect, R.id.mine_coupon, R.id.mine_rank, R.id.mine_fans, R.id.mine_about, R.id.user_ll, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        Intent intent_data = new Intent(mcontext, DataEditActivity.class);
        switch (view.getId()) {
            case R.id.mine_sign_in:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), ScoreSignInActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;
            case R.id.user_avatar://个人信息编辑页面

                if (LoginState.getInstance().isLogin(mcontext)) {
                    // These extras come from the fields, so they hold whatever initData or the
                    // latest member-info response last wrote.
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    intent_data.putExtra("member_sexy", sexy);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;
            case R.id.message://消息页面
                // ToOrder gets tab 0 and type 10 here; each order-style entry below differs only
                // in its (tab, type) pair.
                ToOrder(0, 10);
                break;
            case R.id.set_setting://设置

                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("设置", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;

            case R.id.ll_coin://保证金明细

                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Both the deposit row and the auction-coin row open the same detail screen
                    // with type 4, which forwards both balances.
                    ToObject("余额明细", 4);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;
            case R.id.ll_free_coin://拍卖币明细

                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("余额明细", 4);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;
            case R.id.ll_free_sorce://积分
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("积分明细", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.recharge://购买券码
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            case R.id.mine_group://我的团单

                ToOrder(0, 4);

                break;
            case R.id.mine_guess_my://我的竞猜

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("我的竞猜", "https://www.shop-server.example/home/www/#/guess-my");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.mine_team_my://我的拼团

                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("我的拼团", "https://www.shop-server.example/home/www/?/#/team-my");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_questions_history://答题奖品

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("答题奖品", "https://www.shop-server.example/home/www/#/questions-history/");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_money://我的佣金
            // The two commission ids fall through to one shared branch.
            case R.id.mine_money_cash://我的佣金

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("我的佣金", "https://www.shop-server.example/home/www/#/commission");
                    // startActivity only queues the launch, so this reset to 0 runs before BaseWeb
                    // is created and already reads the new value.
                    ConstantsUrl.mine_moneytoWeb = 0;
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_auction_all://竞拍汇总

                ToOrder(0, 4);

                break;
            case R.id.mine_all://全部

                ToOrder(0, 4);

                break;
            case R.id.mine_auctioning_now://拍卖中

                // Tabs 1 to 4 of type 4 match the case labels in the layout order; tab 0 of type 4
                // serves both summary entries above.
                ToOrder(1, 4);

                break;
            case R.id.mine_auctioning_mine://正在领先

                ToOrder(2, 4);

                break;
            case R.id.mine_waiting_aucton:
                ToOrder(3, 4);

                break;
            case R.id.mine_obligation://已成交

                ToOrder(4, 4);

                break;
            case R.id.mine_share_bill://晒单

                ToOrder(0, 11);

                break;
            case R.id.mine_shopping_address://购物领取地址
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), TakeOverAddressActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;

            case R.id.mine_mer_voucher://商家汇总

                ToOrder(0, 9);
                break;
            case R.id.mine_directbuy_order://我的直购订单

                ToOrder(0, 8);

                break;
            case R.id.mine_directbuy_team://我的直购拼团

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("我的团", "https://www.shop-server.example/home/www/?/#/team-my");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_invitation://邀请好友

                if (LoginState.getInstance().isLogin(mcontext)) {

                    ToObject("邀请好友", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_team://我的团队

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("我的团队", "https://www.shop-server.example/home/www/#/invite-my");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_verify://实名认证

                if (LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, VerifyIdCardActivity.class));

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_business://商家

                if (LoginState.getInstance().isLogin(mcontext)) {

                    toWeb("商家中心", "https://www.shop-server.example/home/www/#/business");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_question_my://我的问答

                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("我的问答", "https://www.shop-server.example/home/www/#/question-my");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.mine_question_all://所有问答
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("所有问答", "https://www.shop-server.example/home/www/#/question-all");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_newer_guide://新手指南
                // Uses NewGuideActivity with its own "title" extra instead of toWeb, so the
                // first-login title caching in toWeb does not apply here.
                Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
                intent_q.putExtra("web_url", "https://www.shop-server.example/home/www/#/guide");
                intent_q.putExtra("title", "新手指南");
                startActivity(intent_q);
                break;
            case R.id.mine_service_centre:

                ToObject("客服中心", 0);

                break;

            case R.id.mine_exit:

                // Only shows a confirmation. The actual logout runs later in onSure, and if the
                // user cancels, nothing changes.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否退出登录？");

                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {

                        // Any login_type other than "1", "2" or "3" revokes no social account but
                        // still clears the stored data below.
                        if (login_type.equals("1")) {
                            SocialSDK.revokeWeibo(getActivity());
                        } else if (login_type.equals("2")) {
                            SocialSDK.revokeWeChat(getActivity());
                        } else if (login_type.equals("3")) {
                            SocialSDK.revokeQQ(getActivity());
                        }
                        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Clears the whole "userthreedata" file, including the cached avatar,
                        // names, token and web title, not just the login keys. initData then
                        // redraws the page, and its result depends on what LoginState reports
                        // after the clear.
                        editor.clear();
                        editor.commit();
                        mineExit.setVisibility(View.GONE);
                        initData();
                        mainMsg.close();
                    }
                });

                break;
            case R.id.user_ll://未登录跳去登录
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.mine_collect://收藏
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon://优惠券
                ToOrder(0, 7);
                break;
            case R.id.mine_rank://拼团王
                if (LoginState.getInstance().isLogin(mcontext)) {

                    ToObject("拼团王", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_fans://我的粉丝
                if (LoginState.getInstance().isLogin(mcontext)) {

                    ToObject("我的粉丝", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_question://常见问题
                // The common-questions page passes an empty title, and type 1 supplies its
                // web_url.
                ToObject("", 1);
                break;
            case R.id.mine_about://关于我们
                ToObject("关于我们", 0);
                break;
            case R.id.click_resetnetwork_refresh:

                // Passes 3 before rerunning initData; if the user is logged out, unloginUI then
                // passes 1 straight away.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转WEB页面
     */
    private void toWeb(String title, String href) {
        // Opens BaseWeb with the URL and title. While ConstantsUrl.INTENT_KEY.isfirstLogin is set,
        // it also saves the title under "webtitle" in "userthreedata" before the launch.
        Intent intent = new Intent(getActivity(), BaseWeb.class);
        intent.putExtra("web_url", href);
        intent.putExtra("webtitle", title);
        if (ConstantsUrl.INTENT_KEY.isfirstLogin) {
            SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("webtitle", title);
            edit.commit();
        }
        startActivity(intent);
    }

    /**
     * The title is always added. Type 1 and type 2 each add a fixed web_url, type 3 adds
     * commission as need_id, and type 4 adds both raw balances; 0 and any other value add nothing
     * more.
     */
    private void ToObject(String title, int type) {
        Intent intent_q = new Intent(getActivity(), BaseObject.class);
        intent_q.putExtra("title", title);
        switch (type) {
            case 1:
                intent_q.putExtra("web_url", "http://pin.content-server.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "http://pin.content-server.example/content/index/23");
                break;
            case 3:
                intent_q.putExtra("need_id", commission);
                break;
            case 4:
                intent_q.putExtra("coin_num", coin);
                intent_q.putExtra("free_coin_num", free_coin);
                break;
            default:
                break;
        }
        startActivity(intent_q);
    }

    /**
     * The login check here is what lets the order-style click cases call ToOrder without checking
     * isLogin themselves.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member info and the message count are requested only when logged in; a logged-out
        // request would only come back 40001 and open the login screen again.
        if (LoginState.getInstance().isLogin(mcontext)) {
            GetDataNumber();
            GetMessageNumber();
        }
    }

    /**
     * 自动登录
     */

    private void PostLogin(String phone, String pd) {
        // Posts the username and password to the login endpoint. On code 0, it hands the returned
        // name, avatar, id, password and token to PostLoginTwo. Errors are ignored, and when
        // offline it only shows a toast. The parameter map is built before the connectivity check
        // either way.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        MyLog.e("地址", "https://www.shop-server.example/api/login/act_login");
        map.put("username", phone);
        map.put("password", pd);

        if (networkConnected) {
            HttpUtils.post("https://www.shop-server.example/api/login/act_login", map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    CookieManager.getInstance().getCookie("https://www.shop-server.example/api/login/act_login");
                    if (response.getCode() == 0) {
                        PostLoginTwo(response.getData().getUNAME(),
                                response.getData().getAvatar(),
                                response.getData().getUID(),
                                response.getData().getUPSW(),
                                response.getData().getTOKEN()
                        );
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出错了");
        }

    }

    /**
     * Stores the full login result in "userthreedata", a superset of UpdateInfo's keys, and fixes
     * "threeplogintype" at 0. It uses a synchronous commit, like the other writers in this class.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw, String token) {
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", 0);
        edit.commit();
    }
}
