/*
 * Shows a luck-team order for payment and carries it through order submission and a WeChat, Alipay
 * or points payment. initUI reads the detail id, quantity and order number from the launching
 * Intent. getDataOrder then fires two requests at once: the payment-method list, and the order
 * check that returns price, address, goods and a token. The payment list is built only after both
 * have answered, which the IsGetPayWay and IsGetPrice flags track. Tapping buy posts the order
 * with address_id, pay_id and token, then asks flow/pay for payment data and routes the answer by
 * price and pay_id; Alipay results come back through mHandler on the main thread.
 */
package com.android.lepaiauction.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.lepaiauction.model.MainTabData;
import com.android.lepaiauction.model.detail.DirectBuyAliPayData;
import com.android.lepaiauction.model.detail.DirectBuyAliPayDataCallback;
import com.android.lepaiauction.model.detail.DirectBuyJifenData;
import com.android.lepaiauction.model.detail.DirectBuyJifenDataCallback;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrder;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrderCallback;
import com.android.lepaiauction.model.detail.DirectBuyWXPayData;
import com.android.lepaiauction.model.detail.DirectBuyWXPayDataCallback;
import com.android.lepaiauction.model.group.FlowPaymentData;
import com.android.lepaiauction.model.group.FlowPaymentDataCallback;
import com.android.lepaiauction.model.member.LuckteamOrderData;
import com.android.lepaiauction.model.member.LuckteamOrderDataCallback;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.utils.ReleaseManager;
import com.android.lepaiauction.utils.alipay.PayResult;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LuckTeamPayOrderActivity extends BaseActivity {
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.firmorder_bottom_buy)
    LinearLayout toBuy;
    @BindView(R.id.firmorder_goods_score)
    TextView goodsScore;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.firmorder_bottom_score)
    TextView totalScore;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_goodss_total_score)
    TextView subTotalScore;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.addfuhao)
    TextView addfuhao;
    @BindView(R.id.addfuhao1)
    TextView addfuhao1;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Index of the checked row in payStyleList; onBind compares each position with it, so after
     * updateUI only the row at this index shows as checked.
     */
    private int pospay;
    NestFullListViewAdapter PayWayAdapter;
    /**
     * Read from the launching Intent in initUI; detailid is sent as the check request's id and is
     * reused for the reload after the address screen.
     */
    private String detailid, totalprice;
    /**
     * Falls back to 1 when the Intent has no qty extra; sent as num in the order check.
     */
    private int qty;
    /**
     * Set only when the check response carries an address with a non-null id; its id is copied
     * into addressId.
     */
    private LuckteamOrderData.DataBean.AddressBean addressData;
    /**
     * The chosen payment method. It is reset to the first fetched method whenever the list is
     * rebuilt and replaced on each row tap, then sent to both order/done and flow/pay.
     */
    private String pay_id, pay_name;
    /**
     * Starts as the Intent's order_id for display and is replaced by the order_sn that order/done
     * returns before flow/pay is called.
     */
    private String order_sn;
    private LuckTeamPayOrderActivity mcontext;
    /**
     * Message code for Alipay results; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private boolean networkConnected;//是否有网络
    /**
     * Raw payment methods from flow/payment, cleared and refilled on each successful answer.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    String addressId = null;
    /**
     * Rows actually shown in payStyleList, rebuilt by AdapterPayway; row taps read pay_id from
     * here, not from listdata, so the index always matches what is on screen.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    /**
     * Goods price from the check response, kept as a string; IsPriceZero parses it to choose
     * between the points flow and the paid flow.
     */
    private String price;
    /**
     * Token from the check response, sent back unchanged with order/done.
     */
    String token;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main Looper, and handleMessage runs there even though the Alipay call posts
     * from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 counts as paid: a broadcast with the DIRECTBUY_ORDER_PAY
                    // action is sent, PaySuccessActivity opens and this screen finishes, so Back
                    // does not return to a paid order.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
                        mcontext.sendBroadcast(mIntent);
                        toPaySuccess();
                        finish();
                    } else {// 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            // Any status not matched above, including a null one (TextUtils.equals
                            // returns false for it), ends here; no non-9000 path closes the
                            // screen.
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    break;
                }
            }
        }

    };

    /**
     * Reached only after Alipay status 9000; the caller finishes this activity right after
     * starting it.
     */
    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
    }

    /**
     * mcontext is assigned before initUI because the toasts and request callbacks started from
     * there use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckteam_payorder1);
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initTitle(0, "支付订单");
        initUI();
    }

    /**
     * Buying needs the filled-address row to be visible, which dataCallback1 makes true only for
     * an address with an id. Both address rows open TakeOverAddressActivity with request code 0,
     * so returning from it reloads the order.
     */
    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_add_ll, R.id.firmorder_address_ll})
    public void onClick(View view) {
        Intent intent_address;
        switch (view.getId()) {
            case R.id.firmorder_bottom_buy:
                if (payAddressLl.getVisibility() != View.VISIBLE) {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                } else {
                    toPay();
                }
                break;
            case R.id.firmorder_address_add_ll:
                intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);

                break;
            case R.id.firmorder_address_ll:
                intent_address = new Intent(this, TakeOverAddressActivity.class);
                startActivityForResult(intent_address, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                getDataOrder(detailid, qty);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ConstantsUrl.wxpaysuc == 1) {
            Intent intent = new Intent(mcontext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TabSelect", 0);
            mcontext.startActivity(intent);
        }
    }

    private void initUI() {
        ConstantsUrl.wxpaysuc = 0;
        tv_right.setVisibility(View.INVISIBLE);
        detailid = getIntent().getStringExtra("detailid");
        totalprice = getIntent().getStringExtra("totalPrice");
        qty = getIntent().getIntExtra("qty", 1);
        order_sn = getIntent().getStringExtra("order_id");
        orderNumber.setText("" + order_sn);
        getDataOrder(detailid, qty);

        // A tap stores the position and redraws through updateUI, so onBind moves the check mark.
        // pay_id and pay_name come from the same index of mSortListdata, the list the adapter
        // shows.
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pospay = position;
                parent.updateUI();
                if (mSortListdata != null && mSortListdata.size() > 0) {
                    pay_id = mSortListdata.get(position).getId();
                    pay_name = mSortListdata.get(position).getName();

                }
            }
        });
    }

    /**
     * Resets IsGetPrice here, and IsGetPayWay through GetPayWays, before sending, so AdapterPayway
     * waits for both fresh answers instead of rebuilding from one stale half. For example, if the
     * payment list returns first, AdapterPayway sees IsGetPrice false and does nothing; when the
     * check answer arrives it sets IsGetPrice, calls AdapterPayway again, and the list is built.
     */
    private void getDataOrder(String id, int qty) {
        GetPayWays();
        IsGetPrice = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/order/check";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("num", "" + qty);
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, dataCallback1);
        } else {
            // When offline the check is not sent, so IsGetPrice stays false and no payment list is
            // built until a later reload succeeds.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * True once the current check response has supplied the price; paired with IsGetPayWay to gate
     * AdapterPayway.
     */
    boolean IsGetPrice = false;

    /**
     * Handles the order check. Code 0 with data stores the token and price and then tries to build
     * the payment list; the rest depends on whether an address with a non-null id came back.
     */
    LuckteamOrderDataCallback dataCallback1 = new LuckteamOrderDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Any transport error shows the login-expired toast; IsGetPrice stays false, so no
            // payment list appears.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "登录过期");
        }

        @Override
        public void onResponse(LuckteamOrderData response, int id) {
            if (response.getCode() == 0 && response.getData() != null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                LuckteamOrderData.DataBean data = response.getData();
                token = data.getToken();
                price = data.getGoods().getPrice();
                // Set before AdapterPayway so that call passes its gate when the payment list has
                // already arrived.
                IsGetPrice = true;
                AdapterPayway();
                if (data.getAddress() != null && data.getAddress().getId() != null) {
                    // Showing the filled address row is what lets the buy button proceed in
                    // onClick.
                    payAddressLl.setVisibility(View.VISIBLE);
                    payAddressAddLl.setVisibility(View.GONE);
                    addressData = data.getAddress();
                    addressName.setText(addressData.getName());
                    addressPhone.setText(addressData.getMobile());
                    addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        LuckteamOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }
                    goodsTitle.setText(data.getGoods().getName());
                    // In this branch the score and the plus sign are simply hidden, while the
                    // no-address branch shows the plus sign according to the price.
                    goodsScore.setVisibility(View.GONE);
                    addfuhao.setVisibility(View.GONE);
                    goodsPrice.setText("￥" + data.getGoods().getPrice());
                    subTotal.setText("¥" + data.getGoods().getSubtotal());
                    String goods_buy_num = data.getGoods().getNum();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getGoods().getImg_cover();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                    // addressId is assigned only in this branch, from the field stored above;
                    // order/done sends it as address_id.
                    addressId = LuckTeamPayOrderActivity.this.addressData.getId();
                } else {
                    // Without an address the add-address row is shown instead, and the buy button
                    // only shows a toast until an address is chosen and the reload lands in the
                    // branch above.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    payAddressAddLl.setVisibility(View.VISIBLE);
                    payAddressLl.setVisibility(View.GONE);
                    if (data.getAddress() != null && data.getAddress().getId() != null) {
                        LuckteamOrderData.DataBean.AddressBean addressData = data.getAddress();
                        addressName.setText(addressData.getName());
                        addressPhone.setText(addressData.getMobile());
                        addressAddress.setText(addressData.getArea() + addressData.getAddress());
                    }
                    goodsTitle.setText(data.getGoods().getName());
                    // Hides the price and plus sign for a null or zero price and shows both for a
                    // non-zero one.
                    SetPriceViewHideOrVisible(goodsPrice, addfuhao, data.getGoods().getPrice());
                    goodsPrice.setText("￥" + data.getGoods().getPrice());
                    subTotal.setText("¥" + data.getGoods().getSubtotal());
                    String goods_buy_num = data.getGoods().getNum();
                    goodsNum.setText("x" + goods_buy_num);
                    String goods_img_src = data.getGoods().getImg_cover();
                    ObjectUtils.photo(mcontext, goods_img_src, goodsImg);
                }
            } else {
                // 40001 also triggers reLogin; every non-success answer ends by showing the
                // no-data view.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                noData.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows tv, prefixed with the yen sign, and addtv only when str parses to a non-zero number;
     * null or zero hides both. For example, "0.00" parses to 0.0 and hides them, while "15" shows
     * "￥15". str must be numeric, because Double.parseDouble throws NumberFormatException
     * otherwise.
     */
    private void SetPriceViewHideOrVisible(TextView tv, TextView addtv, String str) {
        if (str != null) {
            Double value = Double.parseDouble(str);
            if (value != 0) {
                tv.setVisibility(View.VISIBLE);
                addtv.setVisibility(View.VISIBLE);
                tv.setText("￥" + str);
            } else {
                tv.setVisibility(View.GONE);
                addtv.setVisibility(View.GONE);
            }
        } else {
            tv.setVisibility(View.GONE);
            addtv.setVisibility(View.GONE);
        }
    }

    /**
     * Treats a missing price as zero. For example, "0" or null returns true and "9.90" returns
     * false; a non-numeric price makes parseDouble throw.
     */
    private boolean IsPriceZero() {
        if (price != null) {
            Double value = Double.parseDouble(price);
            if (value != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True once flow/payment has answered with code 0 and listdata has been refilled.
     */
    boolean IsGetPayWay = false;

    /**
     * Called from both response handlers and does nothing until both flags are true, so whichever
     * answer arrives last builds the list. A zero price yields one points row whose id is the
     * first fetched method's pay_id, with the button labelled for exchange. Otherwise every
     * fetched method becomes a row with the pay label.
     */
    private void AdapterPayway() {

        if (IsGetPayWay && IsGetPrice) {
            // The rebuilt list checks its first row again, as pay_id goes back to the first method.
            pospay = 0;
            if (IsPriceZero()) {
                gotopay.setText("立即兑换");
                mSortListdata.clear();
                if (listdata.size() > 0) {
                    // If no methods were fetched, pay_id keeps whatever value it had before.
                    pay_id = listdata.get(0).getPay_id();
                }
                mSortListdata.add(new MainTabData("积分支付", pay_id, 0));
            } else {
                gotopay.setText("立即支付");
                mSortListdata.clear();
                if (listdata.size() > 0) {
                    pay_id = listdata.get(0).getPay_id();
                    for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                        mSortListdata.add(new MainTabData(pojo.getPay_name(), pojo.getPay_id(), pojo.getThumb()));
                    }
                } else {
                    // No fetched methods hides payStyleList; nothing in this class shows it again,
                    // and pay_id keeps its earlier value.
                    payStyleList.setVisibility(View.GONE);
                }
            }

            // A new adapter is made on each rebuild over the same mSortListdata. onBind loads
            // logos only when the price is non-zero; the points row carries 0 where paid rows
            // carry the method's thumb.
            PayWayAdapter = new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                @Override
                public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder1) {

                    holder1.setText(R.id.pay_name, testBean.getName());
                    if (!IsPriceZero()) {
                        ImageView payLogo = holder1.getView(R.id.pay_logo);
                        ObjectUtils.photo(mcontext, testBean.getSrc(), payLogo);
                    }
                    if (pospay == pos) {
                        holder1.setChecked(R.id.item_list_mine_pay_check, true);
                    } else {
                        holder1.setChecked(R.id.item_list_mine_pay_check, false);
                    }
                }
            };
            payStyleList.setAdapter(PayWayAdapter);
            payStyleList.updateUI();
        }
    }

    /**
     * First of two chained requests: order/done takes address_id, pay_id and the check token, and
     * on success orderCallback posts flow/pay. addressId and pay_id are concatenated onto empty
     * strings, so a null value is sent as the text null; the token is put as is, and the log masks
     * it.
     */
    private void submitOrder() {
        ReleaseManager.printLog(" submitOrder()", " submitOrder()");
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/order/done";
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", "" + addressId);
        map.put("pay_id", "" + pay_id);
        map.put("token", token);
        MyLog.e("inest", "token=token=" + (token != null ? "***" : null));
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(address, header, map, orderCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Success needs error 0 and data. The returned order_sn replaces the one from the Intent and
     * goes to flow/pay with pay_id. A zero price uses the points callback, pay_id "61" the WeChat
     * one, and any other pay_id the Alipay one; a failed but non-null answer shows its message.
     */
    DirectBuySubmitOrderCallback orderCallback = new DirectBuySubmitOrderCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuySubmitOrder response, int id) {
            ReleaseManager.printLog(" orderCallback()", " orderCallback()");
            ReleaseManager.printLog("response != null && !response.equals(\"\") && response.getError() == 0 && response.getData() != null ", "    " + (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null));
            if (response != null && !response.equals("") && response.getError() == 0 && response.getData() != null) {
                order_sn = response.getData().getOrder_sn();
                ReleaseManager.printLog(" order_sn()", order_sn);
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                String address = "https://www.auction.example/api/flow/pay";
                HashMap<String, String> map = new HashMap<>();
                map.put("order_sn", "" + order_sn);
                map.put("pay_id", "" + pay_id);
                ReleaseManager.printLog(" pay_id()", pay_id);
                if (networkConnected) {
                    HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
                    // The price from the last check response, not the row label, decides the route
                    // here.
                    if (IsPriceZero()) {
                        HttpUtils.post(address, header, map, JifenDataCallback);
                    } else {
                        // 跳转第三方支付
                        if (pay_id.equals("61"))
                            HttpUtils.post(address, header, map, wxPayDataCallback);//微信支付
                        else
                            HttpUtils.post(address, header, map, aliPayDataCallback);//支付宝支付
                    }
                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

            } else if (response != null && !response.equals("")) {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Fetches the payment methods with a GET and no header, clearing IsGetPayWay first so a reload
     * waits for this answer. On code 0 listdata is replaced and AdapterPayway tries to build;
     * errors and other codes only show a toast, which leaves the flag false and the list unbuilt.
     */
    private void GetPayWays() {
        IsGetPayWay = false;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction.example/api/flow/payment";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new FlowPaymentDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "没付有获取到支方式");
                }

                @Override
                public void onResponse(FlowPaymentData response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        listdata.clear();
                        listdata.addAll(response.getData().getPayment());
                        IsGetPayWay = true;
                        AdapterPayway();
                    } else {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    private void getPayMethod() {
        if (addressId == null) {
            ObjectUtils.toast(mcontext, "请填写地址！");
        } else {
            submitOrder();
        }
    }

    /**
     * Reached from the buy button only after the address row check; it goes straight to
     * submitOrder.
     */
    private void toPay() {
        ReleaseManager.printLog(" toPay()", " toPay()");
        submitOrder();
    }

    /**
     * Opens MainTab with the tabsort_id and tabsort_type extras when logged in, otherwise the
     * login screen; the points callback calls it with 0 and 8.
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


    /**
     * Needs data, paycode and the paycode's appid. It builds a PayReq from the paycode fields and
     * hands it to the WeChat app; the timestamp is appended to an empty string because
     * PayReq.timeStamp is a String. Nothing here waits for the result; this screen's only
     * follow-up is the ConstantsUrl.wxpaysuc check in onResume.
     */
    DirectBuyWXPayDataCallback wxPayDataCallback = new DirectBuyWXPayDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyWXPayData response, int id) {
            if (response.getData() != null && response.getData().getPaycode() != null && response.getData().getPaycode().getAppid() != null) {
                //生成微信订单，调用微信接口
                IWXAPI api = WXAPIFactory.createWXAPI(mcontext, "YOUR_WX_APP_ID", true);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = response.getData().getPaycode().getPartnerid();
                req.prepayId = response.getData().getPaycode().getPrepayid();
                req.packageValue = response.getData().getPaycode().getWxpackage();
                req.nonceStr = response.getData().getPaycode().getNoncestr();
                req.timeStamp = response.getData().getPaycode().getTimestamp() + "";
                req.sign = response.getData().getPaycode().getSign();
                api.sendReq(req);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };
    /**
     * Only code 100008 is acted on: its message is shown, the order tab opens through ToOrder(0,
     * 8) and this screen finishes. Any other code leaves the screen as it is, with no message.
     */
    DirectBuyJifenDataCallback JifenDataCallback = new DirectBuyJifenDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyJifenData response, int id) {
            ReleaseManager.printLog(" JifenDataCallback()", "JifenDataCallback");
            if (response.getCode() == 100008) {
                ObjectUtils.toast(mcontext, response.getMsg());
                ToOrder(0, 8);
                finish();
            }
        }
    };
    /**
     * The paycode string is the order info that PayTask.payV2 takes, and true asks the SDK to show
     * its loading view. payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
     * its result map goes through mHandler with SDK_PAY_FLAG so the toasts and navigation happen
     * on the main thread.
     */
    DirectBuyAliPayDataCallback aliPayDataCallback = new DirectBuyAliPayDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(DirectBuyAliPayData response, int id) {
            ReleaseManager.printLog(" aliPayDataCallback()", "aliPayDataCallback");
            if (response.getData() != null && response.getData().getPaycode() != null) {
                final String orderInfo = response.getData().getPaycode();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mcontext);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
    }
}
