package com.android.lepaiauction.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.model.member.DirectBuyOrderData;
import com.android.lepaiauction.model.member.DirectBuyOrderDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的订单: the member's market and luck-team orders of one status ("0" all, "100" to pay, "101"
 * to ship, "102" to receive, "110" done). A paid order (broadcast DIRECTBUY_ORDER_PAY) reloads it.
 */
public class Fragment_Mine_DirectBuy_Order extends BaseListFragment<DirectBuyOrderData.DataBean.ListBean> {
    public static final String DIRECTBUY_ORDER_PAY = "com.android.lepaiauction.DIRECTBUY_ORDER_PAY";
    private static final String ARG_PARAM1 = "param1";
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
        getActivity().registerReceiver(payReceiver, new IntentFilter(DIRECTBUY_ORDER_PAY));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    void putKey(HashMap<String, String> map) {
        map.put("status", getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected BaseQuickAdapter<DirectBuyOrderData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<DirectBuyOrderData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_directbuy_order, null) {
            @Override
            protected void convert(BaseViewHolder holder, DirectBuyOrderData.DataBean.ListBean item) {
                holder.setText(R.id.item_order_sn, "订单号：" + item.getOrder_sn());
                holder.setText(R.id.item_order_status, item.getStatus_name());
                ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) holder.getView(R.id.item_order_img));
                holder.setText(R.id.item_order_title, item.getGoods_name());
                holder.setText(R.id.item_order_num, "x" + item.getNum());
                holder.setText(R.id.item_order_total, "合计：￥" + item.getTotal());
                holder.setText(R.id.item_order_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
            }
        };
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
        putKey(map);
        HttpUtils.get("https://www.shop-server.example/api/member/order", ObjectUtils.getHeader(mcontext), map, new DirectBuyOrderDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(DirectBuyOrderData response, int id) {
                onList(response.getCode(), response.getCode() == 0 ? response.getData().getList() : null);
            }
        });
    }
}
