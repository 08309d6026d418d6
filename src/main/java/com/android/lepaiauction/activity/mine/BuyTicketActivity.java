/*
 * Lists merchant vouchers in a paged RecyclerView and starts a voucher purchase. onCreate builds
 * the adapter, wires load-more and item taps and calls GetData for page 1. GetData posts page and
 * size to the voucher endpoint and hands the result to ObjectUtils.showPage, while the page field
 * is the shared cursor that onLoadMoreRequested advances and the retry button resets. A tap goes
 * through the login check and quantity dialog in toPay(item), then toPay(item, number) multiplies
 * price and coin into the extras.
 */
package com.android.lepaiauction.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.group.BusinessVoucherListData;
import com.android.lepaiauction.model.group.BusinessVoucherListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * "购买券码": the merchant vouchers on sale, ten a page; a voucher asks how many (购买数量) and opens
 * BaseObject "购劵支付" for that number of it (login required).
 */
public class BuyTicketActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page size sent as "size" and given to showPage; each request asks for ten items.
     */
    private static final int DATE_NUM = 10;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Kept as a field so the adapter, dialog and callbacks can use the activity as context.
     */
    private BuyTicketActivity mcontext;
    /**
     * 1-based page cursor shared by GetData, onLoadMoreRequested and the retry click; it is read
     * when the request map is built, so it must be set before GetData is called.
     */
    private int page = 1;
    private BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyticket);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "购买券码");
        // Created with null data, so the list starts empty until the first response reaches
        // showPage.
        adapter = new BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder>(R.layout.item_mainvoucher, null) {
            @Override
            protected void convert(BaseViewHolder holder, BusinessVoucherListData.DataBean.ListBean item) {
                // An end_time of "0" marks a voucher with no end date: the forever row is shown,
                // the date row hidden and no dates are formatted; any other value has both start
                // and end formatted with the pattern yyyy-MM-dd.
                boolean forever = item.getEnd_time().equals("0");
                // Visibility is set both ways on every call because holders are recycled and would
                // otherwise keep the previous voucher's rows.
                holder.setVisible(R.id.foreveruse_ll, forever);
                holder.setVisible(R.id.usetime_ll, !forever);
                if (!forever) {
                    holder.setText(R.id.start_time, ObjectUtils.getStrTime(item.getStart_time(), "yyyy-MM-dd"));
                    holder.setText(R.id.end_time, ObjectUtils.getStrTime(item.getEnd_time(), "yyyy-MM-dd"));
                }
                holder.setText(R.id.auction_bean, item.getCoin());
                holder.setText(R.id.voucher_price, item.getPrice());
                holder.setText(R.id.voucher_title, item.getTitle());
                holder.setText(R.id.voucher_summary, item.getSummary());
                ObjectUtils.photo2(mcontext, item.getThumb(), holder.getView(R.id.main_voucher_iv));
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to the recycler view; when the list scrolls to its end the adapter
        // calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                toPay(adapter.getItem(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        GetData();
    }

    private void toPay(final BusinessVoucherListData.DataBean.ListBean item) {
        // Logged-out users are sent to LoginActivity and no dialog is shown; they must tap the
        // voucher again after logging in.
        if (!LoginState.getInstance().isLogin(mcontext)) {
            startActivity(new Intent(mcontext, LoginActivity.class));
            return;
        }
        // Prefilled with 1 and given a number keyboard; the text is still checked when the dialog
        // is confirmed.
        final EditText number = new EditText(mcontext);
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        number.setText("1");
        new AlertDialog.Builder(mcontext).setTitle("购买数量").setView(number).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String n = number.getText().toString().trim();
                        // Accepts 1 to 999 without a leading zero: "3" and "120" pass, while "0",
                        // "05", "1000" or an empty field show the toast and the dialog closes
                        // without a purchase.
                        if (n.matches("[1-9][0-9]{0,2}")) {
                            toPay(item, n);
                        } else {
                            ObjectUtils.toast(mcontext, "请输入购买数量");
                        }
                    }
                }).show();
    }

    private void toPay(BusinessVoucherListData.DataBean.ListBean item, String number) {
        // number has passed the 1 to 999 check, e.g. "3" becomes BigDecimal 3 for both products
        // below.
        BigDecimal n = new BigDecimal(number);
        Intent intent = new Intent(mcontext, BaseObject.class);
        intent.putExtra("title", "购劵支付");
        intent.putExtra("need_id", item.getId());
        intent.putExtra("singleprice", item.getPrice());
        // BigDecimal keeps decimal totals exact: price "12.50" times 3 gives "37.50", and coin "5"
        // times 3 gives "15"; price and coin must be plain decimal strings or the constructor
        // throws NumberFormatException.
        intent.putExtra("currentprice", new BigDecimal(item.getPrice()).multiply(n).toString());
        intent.putExtra("currentnumber", number);
        intent.putExtra("currentcoin", new BigDecimal(item.getCoin()).multiply(n).toString());
        intent.putExtra("currenttitle", item.getTitle());
        intent.putExtra("currentsummary", item.getSummary());
        intent.putExtra("currentthumb", item.getThumb());
        intent.putExtra("currentstime", item.getStart_time());
        // Start and end times are forwarded as received, so an end of "0" still means no end date.
        intent.putExtra("currentetime", item.getEnd_time());
        startActivity(intent);
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        // Retry passes 3 to GetDataNet with the retry and progress views and reloads from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the cursor before fetching, so after the first screen the next request sends
        // page 2.
        page++;
        GetData();
    }

    private void GetData() {
        // Offline: passes 4 to GetDataNet and marks the load-more attempt failed without sending a
        // request.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            adapter.loadMoreFail();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Both values go as strings, e.g. page "2" and size "10".
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);
        HttpUtils.post("https://www.shop.example/api/voucher/index", map, new BusinessVoucherListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or parse failure passes 2 to GetDataNet and fails the load-more
                // footer; no list reaches showPage.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(BusinessVoucherListData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // The list is taken only when code is 0 and data is present; otherwise showPage
                // gets null for this page.
                List<BusinessVoucherListData.DataBean.ListBean> list = response.getCode() == 0 && response.getData() != null ? response.getData().getList() : null;
                ObjectUtils.showPage(adapter, page, list, DATE_NUM, noData);
            }
        });
    }
}
