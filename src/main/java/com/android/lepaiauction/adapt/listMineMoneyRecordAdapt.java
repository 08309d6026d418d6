/*
 * Binds each cash record into one row showing its time, its amount prefixed with ￥, and its status
 * name, all as the record gives them.
 */
package com.android.lepaiauction.adapt;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.CashRecordData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineMoneyRecordAdapt extends BaseQuickAdapter<CashRecordData.DataBean.ListBean, BaseViewHolder> {

    public listMineMoneyRecordAdapt(int layoutResId, List<CashRecordData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashRecordData.DataBean.ListBean listBean) {
        holder.setText(R.id.item_list_mine_money_record_time, listBean.getAddtime());
        // The amount is joined unformatted, so an amount of 8 shows as ￥8, not ￥8.00.
        holder.setText(R.id.item_list_mine_money_record_price, "￥" + listBean.getAmount());
        holder.setText(R.id.item_list_mine_money_record_stauts, listBean.getStatus_name());
    }
}
