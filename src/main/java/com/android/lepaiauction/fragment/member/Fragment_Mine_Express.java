/*
 * Shows the shipment trace of one order. The order id comes from the arguments and is sent by
 * request to the express endpoint. The response fills a header line above the list and passes the
 * trace entries to onList. A failed call goes to onFail instead. The header TextView is made in
 * initView right after super.initView, so the base class's adapter must already exist at that
 * point, and the header is in place before any response arrives.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.ExpressData;
import com.android.lepaiauction.model.member.ExpressDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 物流详情: the carrier and waybill of one order on top, then its trace, newest first; or the
 * server's message (an order not yet shipped).
 */
public class Fragment_Mine_Express extends BaseListFragment<ExpressData.DataBean.ListBean> {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Header row above the trace; its text is replaced on every response, with either the carrier
     * line or the server's message.
     */
    private TextView express;

    public static Fragment_Mine_Express newInstance(String need_id) {
        Fragment_Mine_Express fragment = new Fragment_Mine_Express();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        // Inflated against mRecyclerView for its layout params but not attached (attachToRoot
        // false), because the adapter adds it as a header itself.
        express = (TextView) inflater.inflate(R.layout.header_list_text, mRecyclerView, false);
        adapter.addHeaderView(express);
        return view;
    }

    @Override
    protected BaseQuickAdapter<ExpressData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<ExpressData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_money_record, null) {
            @Override
            protected void convert(BaseViewHolder holder, ExpressData.DataBean.ListBean item) {
                // c_time goes through ObjectUtils.getStrTime with pattern yyyy-MM-dd HH:mm, so
                // each row shows minute precision.
                holder.setText(R.id.item_list_mine_money_record_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.item_list_mine_money_record_stauts, item.getDesc());
            }
        };
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // The server takes the order under key id, read from the argument stored by newInstance.
        map.put("id", getArguments().getString(ARG_PARAM1));
        HttpUtils.get("https://www.shop-server.example/api/member/express", ObjectUtils.getHeader(mcontext), map, new ExpressDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(ExpressData response, int id) {
                // On code 0 the header reads the carrier name, two spaces, 运单号： and the waybill
                // number; for example name N and number 123 give "N  运单号：123". Any other code
                // shows the server's msg instead.
                express.setText(response.getCode() == 0
                        ? response.getData().getExpress_name() + "  运单号：" + response.getData().getExpress_sn() : response.getMsg());
                // getData is read only when the code is 0; for any other code, null is passed with
                // that code, so a failed response never touches the data object.
                onList(response.getCode(), response.getCode() == 0 ? response.getData().getList() : null);
            }
        });
    }
}
