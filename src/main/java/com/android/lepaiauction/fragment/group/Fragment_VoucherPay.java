/*
 * Pays for a merchant voucher whose id, prices, count, coin amount, title, summary, picture and
 * validity arrive as ten string arguments and are shown as given. initData loads the payment
 * methods into a checkable list, and the checked row is pospay. Pressing pay first posts the
 * voucher id and count to create an order. It then passes the order number and the chosen method's
 * pay_id to FlowPay. FlowPay's result callback shows a toast and, on success, opens the success
 * screen and finishes the activity.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.PaySuccessActivity1;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrder;
import com.android.lepaiauction.model.detail.DirectBuySubmitOrderCallback;
import com.android.lepaiauction.model.group.FlowPaymentData;
import com.android.lepaiauction.model.group.FlowPaymentDataCallback;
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
 * BaseObject "购劵支付": pays for currentnumber of the merchant voucher need_id (voucher/buy, then
 * flow/pay by WeChat "61" or Alipay); a paid voucher opens PaySuccessActivity1.
 */
public class Fragment_VoucherPay extends BaseLazyFragment {
    /**
     * These are the Bundle keys, in the same order that newInstance's values and the args array
     * use, so args[i] holds the value stored under ARGS[i].
     */
    private static final String[] ARGS = {"need_id", "singleprice", "currentprice", "currentnumber", "currentcoin",
            "currenttitle", "currentsummary", "currentthumb", "currentstime", "currentetime"};
    @BindView(R.id.voucher_thumb)
    ImageView voucherThumb;
    @BindView(R.id.voucher_title)
    TextView voucherTitle;
    @BindView(R.id.voucher_summary)
    TextView voucherSummary;
    @BindView(R.id.voucher_time)
    TextView voucherTime;
    @BindView(R.id.voucher_single_price)
    TextView singlePrice;
    @BindView(R.id.voucher_number)
    TextView number;
    @BindView(R.id.voucher_coin)
    TextView coin;
    @BindView(R.id.firmorder_bottom_money)
    TextView totalPrice;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    private FragmentActivity mcontext;
    /**
     * Filled in onCreate: index 0 is the voucher id, 3 the count, 5 to 7 the title, summary and
     * picture, and 8 and 9 the start and end times.
     */
    private String[] args = new String[ARGS.length];
    /**
     * This list object backs the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<FlowPaymentData.DataBean.PaymentBean> listdata = new ArrayList<>();
    /**
     * This is the index of the checked payment row; it starts at 0, so the first method is
     * preselected once the list loads.
     */
    private int pospay;

    public static Fragment_VoucherPay newInstance(String need_id, String singleprice, String currentprice, String currentnumber, String currentcoin,
                                                  String currenttitle, String currentsummary, String currentthumb, String currentstime, String currentetime) {
        // Must stay in ARGS order, since values[i] is stored under ARGS[i].
        String[] values = {need_id, singleprice, currentprice, currentnumber, currentcoin, currenttitle, currentsummary, currentthumb, currentstime, currentetime};
        Bundle bundle = new Bundle();
        for (int i = 0; i < ARGS.length; i++) {
            bundle.putString(ARGS[i], values[i]);
        }
        Fragment_VoucherPay fragment = new Fragment_VoucherPay();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < ARGS.length; i++) {
            // The arguments are read once here, so initView and the pay request can use the plain
            // array.
            args[i] = getArguments().getString(ARGS[i]);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucherpay, container, false);
        ButterKnife.bind(this, view);
        // mcontext is set here, before any callback or click uses it for toasts and for starting
        // the next screen.
        mcontext = getActivity();
        ObjectUtils.photo2(mcontext, args[7], voucherThumb);
        voucherTitle.setText(args[5]);
        voucherSummary.setText(args[6]);
        // An end time of "0" shows 长期有效 instead of a range; otherwise both times are formatted as
        // "yyyy-MM-dd 至 yyyy-MM-dd".
        voucherTime.setText("0".equals(args[9]) ? "长期有效"
                : ObjectUtils.getStrTime(args[8], "yyyy-MM-dd") + " 至 " + ObjectUtils.getStrTime(args[9], "yyyy-MM-dd"));
        singlePrice.setText("¥" + args[1]);
        number.setText("x" + args[3]);
        coin.setText(args[4] + getString(R.string.app_mine_currencyname));
        // The total shown is the currentprice argument as passed in; it is not computed from the
        // single price and the count.
        totalPrice.setText("¥" + args[2]);
        payStyleList.setAdapter(new NestFullListViewAdapter<FlowPaymentData.DataBean.PaymentBean>(R.layout.item_pay, listdata) {
            @Override
            public void onBind(int pos, FlowPaymentData.DataBean.PaymentBean item, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, item.getPay_name());
                ObjectUtils.photo(mcontext, item.getThumb(), holder.getView(R.id.pay_logo));
                // Only the row whose position equals pospay is checked, which gives single-choice
                // behaviour.
                holder.setChecked(R.id.item_list_mine_pay_check, pospay == pos);
            }
        });
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Tapping a row moves the check, and updateUI rebinds the rows so that the old
                // check clears.
                pospay = position;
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
        // No parameters are sent; on a failure or a non-zero code, listdata stays as it was and
        // only a toast is shown.
        HttpUtils.get("https://www.shop.example/api/flow/payment", null, new FlowPaymentDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "没有获取到支付方式");
            }

            @Override
            public void onResponse(FlowPaymentData response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    listdata.clear();
                    listdata.addAll(response.getData().getPayment());
                    payStyleList.updateUI();
                } else {
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }
            }
        });
    }

    @OnClick(R.id.gotopay)
    public void onClick(View view) {
        // Without loaded methods there is no pay_id to send, so nothing is posted.
        if (listdata.isEmpty()) {
            ObjectUtils.toast(mcontext, "没有获取到支付方式");
            return;
        }
        // This is read at click time and made final for the callback, so tapping another method
        // before the reply does not change it.
        final String pay_id = listdata.get(pospay).getPay_id();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", args[0]);
        map.put("num", args[3]);
        // This creates the order with the voucher id and count, sent with the login header. Only
        // error 0 with data goes on to payment; any other reply shows the server's message.
        HttpUtils.post("https://www.shop.example/api/voucher/buy", ObjectUtils.getHeader(mcontext), map, new DirectBuySubmitOrderCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(DirectBuySubmitOrder response, int id) {
                if (response.getError() == 0 && response.getData() != null) {
                    pay(response.getData().getOrder_sn(), pay_id);
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    /**
     * The order number from voucher/buy and the chosen pay_id go to FlowPay, which reports back
     * through onAliPayResult.
     */
    private void pay(String order_sn, String pay_id) {
        String address = "https://www.shop.example/api/flow/pay";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        map.put("pay_id", pay_id);
        flowPay.pay(mcontext, address, map);
    }

    /**
     * The field is created with the fragment, so it already exists when a click reaches pay().
     */
    private FlowPay flowPay = new FlowPay() {
        @Override
        protected void onAliPayResult(String status) {
            // Only "9000" counts as paid: it opens PaySuccessActivity1 and finishes the host
            // activity. "8000" and "6004" show 支付结果确认中, "6001" shows 支付取消, and any other value
            // shows 支付失败.
            if ("9000".equals(status)) {
                ObjectUtils.toast(mcontext, "支付成功");
                startActivity(new Intent(mcontext, PaySuccessActivity1.class));
                mcontext.finish();
            } else if ("8000".equals(status) || "6004".equals(status)) {
                ObjectUtils.toast(mcontext, "支付结果确认中");
            } else if ("6001".equals(status)) {
                ObjectUtils.toast(mcontext, "支付取消");
            } else {
                ObjectUtils.toast(mcontext, "支付失败");
            }
        }
    };
}
