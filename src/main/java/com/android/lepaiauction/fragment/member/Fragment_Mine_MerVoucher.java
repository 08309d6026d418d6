/*
 * Lists the member's merchant vouchers filtered by a status string taken from the arguments.
 * request adds that status to the map and calls address(). The response goes to onList, or onFail
 * on error. Tapping a row opens BaseObject titled 使用商家券 with the voucher id. withStatus and
 * address() let a subclass reuse the argument key and swap the endpoint.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.os.Bundle;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.model.group.BusinessVoucherListData;
import com.android.lepaiauction.model.group.BusinessVoucherListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * MainTab 9 "我的商家券": the member's merchant vouchers of one status ("0" all, "1" unused, "2"
 * used, "3" expired); a voucher opens BaseObject "使用商家券".
 */
public class Fragment_Mine_MerVoucher extends BaseListFragment<BusinessVoucherListData.DataBean.ListBean> {
    private static final String ARG_PARAM1 = "param1";

    public static Fragment_Mine_MerVoucher newInstance(String status) {
        return withStatus(new Fragment_Mine_MerVoucher(), status);
    }

    /**
     * Generic so a subclass factory gets its own type back; the status is stored under ARG_PARAM1,
     * which request reads.
     */
    static <F extends Fragment_Mine_MerVoucher> F withStatus(F fragment, String status) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, status);
        fragment.setArguments(args);
        return fragment;
    }

    String address() {
        return "https://www.api.example/api/member/voucher";
    }

    @Override
    protected BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_voucher, null) {
            @Override
            protected void convert(BaseViewHolder holder, BusinessVoucherListData.DataBean.ListBean item) {
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.item_list_mine_voucher_img));
                holder.setText(R.id.item_list_mine_voucher_title, item.getTitle());
                holder.setText(R.id.item_list_mine_voucher_summary, item.getSummary());
                // end_time is shown as sent, with no formatting, after the prefix "有效期至 ".
                holder.setText(R.id.item_list_mine_voucher_time, "有效期至 " + item.getEnd_time());
            }
        };
    }

    @Override
    protected void onItemClick(BusinessVoucherListData.DataBean.ListBean item) {
        Intent intent = new Intent(mcontext, BaseObject.class);
        intent.putExtra("title", "使用商家券");
        // The voucher id travels under the key need_id.
        intent.putExtra("need_id", item.getId());
        startActivity(intent);
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // The status string is passed through unchanged; for example "2" asks for used vouchers.
        map.put("status", getArguments().getString(ARG_PARAM1));
        HttpUtils.get(address(), ObjectUtils.getHeader(mcontext), map, new BusinessVoucherListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(BusinessVoucherListData response, int id) {
                // Here the list is chosen by a null check on data, not by the code. A non-zero
                // code that still carries data therefore passes its list, and the code goes along
                // either way.
                onList(response.getCode(), response.getData() == null ? null : response.getData().getList());
            }
        });
    }
}
