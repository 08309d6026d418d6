/*
 * Binds each cash entry of a member's money list into one row: its source, description and time as
 * the entry gives them, and its total and commission each prefixed with ￥ and otherwise
 * unformatted.
 */
package com.android.lepaiauction.adapt;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.CashData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineMoneyAdapt extends BaseQuickAdapter<CashData.DataBean.ListBean, BaseViewHolder> {

    public listMineMoneyAdapt(int layoutResId, List<CashData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashData.DataBean.ListBean listBean) {
        holder.setText(R.id.item_list_mine_money_from, listBean.getWhereFrom());
        holder.setText(R.id.item_list_mine_money_tip, listBean.getDesc());
        holder.setText(R.id.item_list_mine_money_time, listBean.getAddtime());
        // The value is joined as it comes, so a total of 12.5 shows as ￥12.5, not with two fixed
        // decimals as the order adapter formats prices.
        holder.setText(R.id.item_list_mine_money_price, "￥"+listBean.getTotal());
        holder.setText(R.id.item_list_mine_money_c, "￥"+listBean.getCommission());
    }
}
