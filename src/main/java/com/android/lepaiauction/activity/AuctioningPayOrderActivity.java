/*
 * Reads order_id and address_id from the intent, then loads the order detail and the member's
 * address list side by side. Only a successful detail load goes on to fetch the payment methods.
 * The detail fills order_sn, the payment list presets pay_id to its first method, and GetAddress
 * keeps address_id pointed at the address on screen. The buy button needs a visible address plus
 * both order_sn and pay_id before toPay hands them to flowPay. Its result callback toasts the
 * outcome and, on success, opens PaySuccessActivity and closes this screen.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.PaySuccessActivity;
import com.android.lepaiauction.activity.mine.TakeOverAddressActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.MainTabData;
import com.android.lepaiauction.model.auction.Auction_OrderDetailData;
import com.android.lepaiauction.model.auction.Auction_OrderDetailDataCallback;
import com.android.lepaiauction.model.group.FlowPaymentData;
import com.android.lepaiauction.model.group.FlowPaymentDataCallback;
import com.android.lepaiauction.model.member.AddressListData;
import com.android.lepaiauction.model.member.AddressListDataCallback;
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
 * A won auction's order (extras order_id, address_id): the goods, the delivery address and the
 * payment methods, then pay through WeChat or Alipay as LuckTeamPayOrderActivity does.
 */
public class AuctioningPayOrderActivity extends BaseActivity {
    @BindView(R.id.address_add_ll)
    LinearLayout address_add_ll;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_address)
    TextView addressAddress;
    @BindView(R.id.order_number_tv)
    TextView orderNumber;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.bargain_money)
    TextView bargain_money;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.real_money)
    TextView real_money;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.pay_style_tv)
    TextView pay_style_tv;
    @BindView(R.id.order_express_name)
    TextView order_express_name;
    @BindView(R.id.order_express_num)
    TextView order_express_num;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.bottom_buy)
    Button bottom_buy;
    @BindView(R.id.pay_style_list)
    NestFullListView pay_style_list;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_status_ll)
    LinearLayout order_status_ll;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private AuctioningPayOrderActivity mcontext;
    private String order_id, address_id, order_sn, pay_id;
    /**
     * Index of the checked payment row; it starts at 0, matching the pay_id preset to the first
     * method.
     */
    private int pospay;
    /**
     * Raw payment methods from the server; mSortListdata mirrors it one to one as the rows the
     * list shows, so a row position indexes both.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();

    private FlowPay flowPay = new FlowPay() {
        @Override
        protected void onAliPayResult(String status) {
            if (TextUtils.equals(status, "9000")) {
                ObjectUtils.toast(mcontext, "支付成功");
                startActivity(new Intent(mcontext, PaySuccessActivity.class));
                finish();
            } else if (TextUtils.equals(status, "6001")) {
                ObjectUtils.toast(mcontext, "支付取消");
            } else {
                ObjectUtils.toast(mcontext, "支付失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctioning_payorder);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "支付订单");
        order_id = getIntent().getStringExtra("order_id");
        address_id = getIntent().getStringExtra("address_id");
        pay_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Rebinding after the index changes lets onBind move the check mark to the tapped
                // row.
                pospay = position;
                parent.updateUI();
                pay_id = mSortListdata.get(position).getId();
            }
        });
        GetOrder_Detail();
        GetAddress();
    }

    @OnClick({R.id.address_add_ll, R.id.address_ll, R.id.bottom_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_add_ll:
            case R.id.address_ll:
                startActivityForResult(new Intent(this, TakeOverAddressActivity.class), 0);
                break;
            case R.id.bottom_buy:
                // An address counts as chosen only when its row is visible, and GetAddress shows
                // that row only after it has stored address_id.
                if (address_ll.getVisibility() != View.VISIBLE) {
                    ObjectUtils.toast(mcontext, "请填写收货地址！");
                } else if (order_sn != null && pay_id != null) {
                    toPay();
                }
                break;
        }
    }

    /**
     * The address picker sets the member's default address, so the default is shown on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored, so even backing out of the picker reloads the
        // address.
        if (requestCode == 0) {
            address_id = null;
            GetAddress();
        }
    }

    private void GetOrder_Detail() {
        // Offline nothing loads, so order_sn and pay_id stay null and the buy button does nothing
        // on this screen.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        HttpUtils.get("https://www.auction-api.example/api/auction/order_detail", ObjectUtils.getHeader(mcontext), map, new Auction_OrderDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(Auction_OrderDetailData response, int id) {
                // The network view is reset on any response; a nonzero code shows the no-data view
                // instead of the order.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 0) {
                    Auction_OrderDetailData.DataBean data = response.getData();
                    order_sn = data.getOrder_sn();
                    orderNumber.setText(order_sn);
                    goodsTitle.setText(data.getTitle());
                    // Only the first thumbnail is shown, and none when the array is null or empty.
                    if (data.getThumbs() != null && data.getThumbs().length > 0) {
                        ObjectUtils.photo2(mcontext, data.getThumbs()[0], goodsImg);
                    }
                    goods_price.setText("￥" + data.getMarket_price());
                    // The winning price and the amount due show the same formatted price; the
                    // market price is shown as sent.
                    bargain_money.setText("￥" + ObjectUtils.decimalFormat(data.getPrice()));
                    real_money.setText("￥" + ObjectUtils.decimalFormat(data.getPrice()));
                    // Payment methods are fetched only after the detail succeeds, so a failed
                    // detail leaves pay_id unset.
                    GetPayWays();
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the order's address (address_id), else the member's default one, else the add row.
     */
    private void GetAddress() {
        // Sent without parameters; the whole list is searched locally, and an error leaves the
        // address rows as they are.
        HttpUtils.get("https://www.auction.example/api/member/addressList", ObjectUtils.getHeader(mcontext), null, new AddressListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AddressListData response, int id) {
                // Code 40001 sends the member to log in again and leaves the address rows
                // untouched.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                    return;
                }
                AddressListData.AddressData address = null;
                if (response.getCode() == 0 && response.getData() != null) {
                    for (AddressListData.AddressData a : response.getData()) {
                        // An id match always wins, even over a default seen earlier; a default is
                        // taken only while nothing is chosen, so the first default counts. With
                        // address_id null, as after the picker, only a default can match. E.g. [A
                        // default, B matching] ends on B; [A matching, B default] stays on A.
                        if (a.getId().equals(address_id) || (address == null && a.getIs_default().equals("1"))) {
                            address = a;
                        }
                    }
                }
                address_ll.setVisibility(address != null ? View.VISIBLE : View.GONE);
                address_add_ll.setVisibility(address != null ? View.GONE : View.VISIBLE);
                if (address != null) {
                    // Storing the shown id makes toPay send the address that is on screen.
                    address_id = address.getId();
                    addressName.setText(address.getName() + "  " + address.getMobile());
                    addressAddress.setText(address.getArea() + address.getAddress());
                }
            }
        });
    }

    private void GetPayWays() {
        HttpUtils.get("https://www.auction.example/api/flow/payment", null, new FlowPaymentDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "没有获取到支付方式");
            }

            @Override
            public void onResponse(FlowPaymentData response, int id) {
                // A nonzero code or missing data leaves pay_id as it was, which is null on the
                // first load.
                if (response.getCode() != 0 || response.getData() == null) {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    return;
                }
                listdata.clear();
                listdata.addAll(response.getData().getPayment());
                mSortListdata.clear();
                if (listdata.size() > 0) {
                    // Presets the first method so paying works without a tap, matching pospay's
                    // initial 0.
                    pay_id = listdata.get(0).getPay_id();
                }
                for (FlowPaymentData.DataBean.PaymentBean pojo : listdata) {
                    mSortListdata.add(new MainTabData(pojo.getPay_name(), pojo.getPay_id(), pojo.getThumb()));
                }
                pay_style_list.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                    @Override
                    public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                        holder.setText(R.id.pay_name, testBean.getName());
                        ObjectUtils.photo(mcontext, testBean.getSrc(), holder.getView(R.id.pay_logo));
                        // Only the row at pospay is checked.
                        holder.setChecked(R.id.item_list_mine_pay_check, pospay == pos);
                    }
                });
                pay_style_list.updateUI();
            }
        });
    }

    private void toPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        map.put("pay_id", pay_id);
        // toPay runs only after an address row is shown, so address_id holds that address's id
        // here.
        map.put("address_id", "" + address_id);
        flowPay.pay(mcontext, "https://www.auction.example/api/flow/pay", map);
    }
}
