/*
 * Drives the order confirmation for one direct-buy goods. getDataOrder starts two requests at
 * once: GetPayWays fetches the payment methods, and order/check fetches the price, token and
 * default address. Each request clears its flag before sending and sets it on success, and both
 * callbacks call AdapterPayway, which does nothing until both flags are set. Whichever answer
 * arrives second therefore builds the payment list. The buy button then posts order/done with the
 * token, the chosen pay_id and the address, and pay settles the returned order either with points
 * through a direct post or through FlowPay, whose result lands in onAliPayResult.
 */
package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.PaySuccessActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.lepaiauction.model.MainTabData;
import com.android.lepaiauction.model.detail.DirectBuyJifenData;
import com.android.lepaiauction.model.detail.DirectBuyJifenDataCallback;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrder;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrderCallback;
import com.android.lepaiauction.model.group.FlowPaymentData;
import com.android.lepaiauction.model.group.FlowPaymentDataCallback;
import com.android.lepaiauction.model.member.LuckteamOrderData;
import com.android.lepaiauction.model.member.LuckteamOrderDataCallback;
import com.android.lepaiauction.utils.FlowPay;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * BaseObject "确认订单" for a direct-buy goods (detailid, qty), the twin of
 * LuckTeamPayOrderActivity: order/check, address (选择收货地址), payment methods, order/done and
 * flow/pay with points (price 0), WeChat ("61") or Alipay.
 */
public class Fragment_DirectBuy_FirmOrder extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.firmorder_goods_img)
    ImageView goodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView goodsTitle;
    @BindView(R.id.firmorder_goods_money)
    TextView goodsPrice;
    @BindView(R.id.firmorder_goods_num)
    TextView goodsNum;
    @BindView(R.id.firmorder_goods_total_price)
    TextView subTotal;
    @BindView(R.id.firmorder_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.firmorder_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.gotopay)
    TextView gotopay;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private FragmentActivity mcontext;
    /**
     * token and price come from order/check, addressId from its address block and pay_id from the
     * selected payment row; all are read again when submitting and paying.
     */
    private String detailid, token, price, addressId, pay_id;
    /**
     * qty is the quantity sent as "num"; pospay is the index of the checked payment row.
     */
    private int qty, pospay;
    /**
     * Set only by successful responses; together they gate both AdapterPayway and the buy button.
     */
    private boolean IsGetPrice, IsGetPayWay;
    /**
     * listdata holds the methods as the server returned them; mSortListdata is the list handed to
     * the payment adapter and rebuilt from listdata.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();

    public static Fragment_DirectBuy_FirmOrder newInstance(String detailid, int qty) {
        Fragment_DirectBuy_FirmOrder fragment = new Fragment_DirectBuy_FirmOrder();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, detailid);
        args.putInt(ARG_PARAM2, qty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailid = getArguments().getString(ARG_PARAM1);
            // A Bundle without param2 yields quantity 1; with no arguments at all, detailid stays
            // null and qty stays 0.
            qty = getArguments().getInt(ARG_PARAM2, 1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directbuy_firmorder, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
            @Override
            public void onBind(int pos, MainTabData item, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, item.getName());
                // Logos are loaded only when the price is non-zero, the case where the rows come
                // from the server's method list.
                if (!IsPriceZero()) {
                    ObjectUtils.photo(mcontext, item.getSrc(), holder.getView(R.id.pay_logo));
                }
                // Only the row at pospay is checked, so exactly one box shows as chosen.
                holder.setChecked(R.id.item_list_mine_pay_check, pospay == pos);
            }
        });
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Selecting a row moves the check and picks its id for order/done and flow/pay;
                // updateUI re-binds the rows to redraw the boxes.
                pospay = position;
                pay_id = mSortListdata.get(position).getId();
                parent.updateUI();
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        getDataOrder();
    }

    @OnClick({R.id.firmorder_bottom_buy, R.id.firmorder_address_ll, R.id.firmorder_address_add_ll, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_bottom_buy:
                // The address row is only visible after order/check returned an address, so its
                // visibility tells whether an address is known.
                if (payAddressLl.getVisibility() != View.VISIBLE) {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                } else if (IsGetPrice && IsGetPayWay) {
                    submitOrder();
                }
                break;
            case R.id.firmorder_address_ll:
            case R.id.firmorder_address_add_ll:
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "选择收货地址");
                // onActivityResult matches request code 0 to reload the order.
                startActivityForResult(intent, 0);
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                getDataOrder();
                break;
        }
    }

    /** Back from "选择收货地址": the order check is reloaded with the chosen default address. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // The result code is not checked, so backing out of the address screen also reloads.
            getDataOrder();
        }
    }

    /** A null or zero price ("0.00") is paid with points. */
    private boolean IsPriceZero() {
        // Parses the text: "0.00" gives 0 and thus true, while "12.50" gives false.
        return price == null || Double.parseDouble(price) == 0;
    }

    private void getDataOrder() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        // Methods are fetched again on every order reload, in parallel with the check below.
        GetPayWays();
        // Cleared before sending so the buy button stays blocked until this reload succeeds.
        IsGetPrice = false;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + detailid);
        map.put("num", "" + qty);
        // A market order: charged the goods' price, it forms no team.
        map.put("type", "1");
        HttpUtils.post("https://www.shop.example/api/order/check", ObjectUtils.getHeader(mcontext), map, new LuckteamOrderDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(LuckteamOrderData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() != 0 || response.getData() == null) {
                    // Code 40001 also calls ObjectUtils.reLogin, then still falls through to the
                    // no-data view.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    // IsGetPrice stays false here, so the buy button cannot submit.
                    noData.setVisibility(View.VISIBLE);
                    return;
                }
                LuckteamOrderData.DataBean data = response.getData();
                // The token is kept for order/done, which receives it along with the chosen
                // address and method.
                token = data.getToken();
                price = data.getGoods().getPrice();
                goodsTitle.setText(data.getGoods().getName());
                goodsPrice.setText("￥" + price);
                goodsNum.setText("x" + data.getGoods().getNum());
                // The subtotal fills both the line total and the bottom total.
                subTotal.setText("¥" + data.getGoods().getSubtotal());
                totalPrice.setText("¥" + data.getGoods().getSubtotal());
                ObjectUtils.photo(mcontext, data.getGoods().getImg_cover(), goodsImg);
                LuckteamOrderData.DataBean.AddressBean address = data.getAddress();
                // An address object without an id counts as none, and the add-address row is shown
                // instead.
                boolean hasAddress = address != null && address.getId() != null;
                payAddressLl.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
                payAddressAddLl.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
                if (hasAddress) {
                    addressId = address.getId();
                    addressName.setText(address.getName());
                    addressPhone.setText(address.getMobile());
                    addressAddress.setText(address.getArea() + address.getAddress());
                }
                // Only now may AdapterPayway proceed; if the methods are still loading, their
                // callback builds the list instead.
                IsGetPrice = true;
                AdapterPayway();
            }
        });
    }

    private void GetPayWays() {
        // On an error or a non-zero code the flag stays false, which keeps the buy button inert,
        // and a toast is shown.
        IsGetPayWay = false;
        HttpUtils.get("https://www.shop.example/api/flow/payment", null, new FlowPaymentDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "没有获取到支付方式");
            }

            @Override
            public void onResponse(FlowPaymentData response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    listdata.clear();
                    // Replaces the previous methods, so repeated reloads don't duplicate rows.
                    listdata.addAll(response.getData().getPayment());
                    IsGetPayWay = true;
                    AdapterPayway();
                } else {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }
            }
        });
    }

    /** Runs after both the price and the methods are known; a zero price offers points only. */
    private void AdapterPayway() {
        if (!IsGetPayWay || !IsGetPrice) {
            return;
        }
        mSortListdata.clear();
        // Each rebuild selects the first row and the first server method's id; with no methods,
        // pay_id is null.
        pospay = 0;
        pay_id = listdata.size() > 0 ? listdata.get(0).getPay_id() : null;
        if (IsPriceZero()) {
            gotopay.setText("立即兑换");
            // A zero price offers one points row that reuses the first method's pay_id.
            mSortListdata.add(new MainTabData("积分支付", pay_id, 0));
        } else {
            gotopay.setText("立即支付");
            // Otherwise every server method becomes a row, in server order.
            for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                mSortListdata.add(new MainTabData(pojo.getPay_name(), pojo.getPay_id(), pojo.getThumb()));
            }
        }
        payStyleList.updateUI();
    }

    private void submitOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", "" + addressId);
        map.put("pay_id", "" + pay_id);
        map.put("token", token);
        HttpUtils.post("https://www.shop.example/api/order/done", ObjectUtils.getHeader(mcontext), map, new DirectBuySubmitOrderCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuySubmitOrder response, int id) {
                // order/done reports success through error equal to 0, not through code; the order
                // number it returns is then paid.
                if (response.getError() == 0 && response.getData() != null) {
                    pay(response.getData().getOrder_sn());
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    private void pay(String order_sn) {
        String address = "https://www.shop.example/api/flow/pay";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        map.put("pay_id", "" + pay_id);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        // Both branches post to flow/pay with order_sn and pay_id; only the priced one goes
        // through FlowPay.
        if (IsPriceZero()) {
            HttpUtils.post(address, header, map, new DirectBuyJifenDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(DirectBuyJifenData response, int id) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                    // Only code 100008 leaves this screen: MainTab opens with tabsort_id 0 and
                    // tabsort_type 8, and the host activity finishes. Any other code just shows
                    // the message.
                    if (response.getCode() == 100008) {
                        Intent intent = new Intent(mcontext, MainTab.class);
                        intent.putExtra("tabsort_id", 0);
                        intent.putExtra("tabsort_type", 8);
                        startActivity(intent);
                        mcontext.finish();
                    }
                }
            });
        } else {
            // FlowPay reports the outcome later through onAliPayResult below.
            flowPay.pay(mcontext, address, map);
        }
    }

    /**
     * Created with the fragment. Each status string maps to one toast, and only "9000" also leaves
     * the screen.
     */
    private FlowPay flowPay = new FlowPay() {
        @Override
        protected void onAliPayResult(String status) {
            if ("9000".equals(status)) {
                ObjectUtils.toast(mcontext, "支付成功");
                // Broadcasts DIRECTBUY_ORDER_PAY, opens PaySuccessActivity and finishes the host
                // activity.
                mcontext.sendBroadcast(new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY));
                startActivity(new Intent(mcontext, PaySuccessActivity.class));
                mcontext.finish();
            } else if ("8000".equals(status) || "6004".equals(status)) {
                ObjectUtils.toast(mcontext, "支付结果确认中");
            } else if ("6001".equals(status)) {
                ObjectUtils.toast(mcontext, "支付取消");
            } else if ("6002".equals(status)) {
                ObjectUtils.toast(mcontext, "网络异常");
            } else {
                ObjectUtils.toast(mcontext, "支付失败");
            }
        }
    };
}
