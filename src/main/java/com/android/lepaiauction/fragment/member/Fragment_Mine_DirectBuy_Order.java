/*
 * Lists the member's orders of the status held in the "param1" argument, which request adds to
 * each page query. Rows of status 102 and 110 show a waybill button and an action button. 确认收货 on
 * 102 asks for confirmation and posts order_receive, and 评价 on 110 opens the review page. A
 * confirmed receipt broadcasts DIRECTBUY_ORDER_PAY. Each instance registered between onCreate and
 * onDestroy reloads once its list view exists.
 */
package com.android.lepaiauction.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.model.member.DirectBuyOrderData;
import com.android.lepaiauction.model.member.DirectBuyOrderDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.dialog.MainMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的订单: the member's market and luck-team orders of one status ("0" all, "100" to pay, "101"
 * to ship, "102" to receive, "110" done). A shipped order shows its waybill (物流详情) and is confirmed
 * received (确认收货), then reviewed (评价). A paid or received order (broadcast DIRECTBUY_ORDER_PAY)
 * reloads it.
 */
public class Fragment_Mine_DirectBuy_Order extends BaseListFragment<DirectBuyOrderData.DataBean.ListBean> {
    public static final String DIRECTBUY_ORDER_PAY = "com.android.lepaiauction.DIRECTBUY_ORDER_PAY";
    private static final String ARG_PARAM1 = "param1";
    /**
     * The receiver is registered in onCreate, before the list view is built, so a broadcast can
     * arrive while mRecyclerView is null; in that case reload is skipped.
     */
    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mRecyclerView != null) {
                reload();
            }
        }
    };

    public static Fragment_Mine_DirectBuy_Order newInstance(String status) {
        Fragment_Mine_DirectBuy_Order fragment = new Fragment_Mine_DirectBuy_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity and removed in onDestroy. The two calls must stay paired, or
        // the receiver outlives the fragment.
        getActivity().registerReceiver(payReceiver, new IntentFilter(DIRECTBUY_ORDER_PAY));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    /**
     * Adds status to the query; request calls this before every fetch.
     */
    void putKey(HashMap<String, String> map) {
        map.put("status", getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected BaseQuickAdapter<DirectBuyOrderData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<DirectBuyOrderData.DataBean.ListBean, BaseViewHolder> orders =
                new BaseQuickAdapter<DirectBuyOrderData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_directbuy_order, null) {
            @Override
            protected void convert(BaseViewHolder holder, DirectBuyOrderData.DataBean.ListBean item) {
                holder.setText(R.id.item_order_sn, "订单号：" + item.getOrder_sn());
                holder.setText(R.id.item_order_status, item.getStatus_name());
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.item_order_img));
                holder.setText(R.id.item_order_title, item.getGoods_name());
                holder.setText(R.id.item_order_num, "x" + item.getNum());
                holder.setText(R.id.item_order_total, "合计：￥" + item.getTotal());
                holder.setText(R.id.item_order_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
                // Status 102 or 110 shows the actions. For example, "101" hides them, "102" labels
                // the button 确认收货, and "110" labels it 评价.
                boolean shipped = "102".equals(item.getStatus()) || "110".equals(item.getStatus());
                holder.getView(R.id.item_order_actions).setVisibility(shipped ? View.VISIBLE : View.GONE);
                holder.setText(R.id.item_order_action, "102".equals(item.getStatus()) ? "确认收货" : "评价");
                // Both buttons must be registered here for the child listener to receive their
                // taps.
                holder.addOnClickListener(R.id.item_order_express).addOnClickListener(R.id.item_order_action);
            }
        };
        orders.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                onAction(view.getId(), adapter.getItem(position));
                return true;
            }
        });
        return orders;
    }

    private void onAction(int id, final DirectBuyOrderData.DataBean.ListBean item) {
        Intent intent = new Intent(mcontext, BaseObject.class);
        // The waybill button opens 物流详情 for any shipped row, while the action button is told apart
        // by status.
        if (id == R.id.item_order_express) {
            intent.putExtra("title", "物流详情");
            intent.putExtra("need_id", item.getId());
        } else if ("110".equals(item.getStatus())) {
            intent.putExtra("title", "评价");
            intent.putExtra("id", item.getId());
            intent.putExtra("good_id", item.getGoods_id());
            intent.putExtra("thumb", item.getThumb());
            intent.putExtra("buy_num", item.getNum());
        } else {
            final MainMsg sure = new MainMsg(mcontext);
            sure.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                @Override
                public void onSure() {
                    // The dialog is closed first, then receipt is posted for the row's order id.
                    sure.close();
                    receive(item.getId());
                }
            });
            sure.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
            // Returns before startActivity, so the intent built above is dropped and only the
            // dialog shows.
            return;
        }
        startActivity(intent);
    }

    /** 确认收货: the order is done (已完成), and the order lists reload. */
    private void receive(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // When postAction runs the Runnable, it broadcasts DIRECTBUY_ORDER_PAY, which reloads this
        // list and any other registered one.
        ObjectUtils.postAction(mcontext, "https://www.shop-server.example/api/member/order_receive", map, new Runnable() {
            @Override
            public void run() {
                mcontext.sendBroadcast(new Intent(DIRECTBUY_ORDER_PAY));
            }
        });
    }

    @Override
    protected void onItemClick(DirectBuyOrderData.DataBean.ListBean item) {
        Intent intent = new Intent(mcontext, BaseObject.class);
        intent.putExtra("title", "订单详情");
        intent.putExtra("type", 1);
        intent.putExtra("need_id", item.getId());
        startActivity(intent);
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // The status is put into the base's paging map before the fetch.
        putKey(map);
        HttpUtils.get("https://www.shop-server.example/api/member/order", ObjectUtils.getHeader(mcontext), map, new DirectBuyOrderDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(DirectBuyOrderData response, int id) {
                // Only code 0 passes the reply's list; any other code passes null along with the
                // code.
                onList(response.getCode(), response.getCode() == 0 ? response.getData().getList() : null);
            }
        });
    }
}
