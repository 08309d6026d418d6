/*
 * Binds each team-purchase row from its goods record: title, team size with a 人团 suffix, status
 * name, price prefixed with ￥, and cover image. Every status branch, the default included, sets
 * the same visibility: the order-detail and team-detail buttons are shown and the invite and
 * update buttons are hidden. All four buttons get item-child click listeners.
 */
package com.android.lepaiauction.adapt;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.TeamListData;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineTeamAdapt extends BaseQuickAdapter<TeamListData.MineTuanData.MineTuandata, BaseViewHolder> {

    public listMineTeamAdapt(int layoutResId, List<TeamListData.MineTuanData.MineTuandata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamListData.MineTuanData.MineTuandata mineTuandata) {
        // Each row needs a goods record, because getGoods() is dereferenced four times without a
        // null check.
        holder.setText(R.id.item_list_mine_tuan_title, mineTuandata.getGoods().getGoods_name());
        // The team size is joined as it comes, so a size of 3 shows as 3人团.
        holder.setText(R.id.item_list_mine_tuan_tuanshu, mineTuandata.getGoods().getTeam_num() + "人团");
        holder.setText(R.id.item_list_mine_tuan_tuanzhuangtai, mineTuandata.getStatus_name());
        holder.setText(R.id.item_list_mine_tuan_totalmoney, "￥" + mineTuandata.getGoods().getSell_price());
        ObjectUtils.photo(mContext,mineTuandata.getGoods().getImg_cover(), holder.getView(R.id.item_list_mine_tuan_img));
        // The status is matched as text, so only the exact strings 1, 2 and 10 hit their cases,
        // and any other value falls to the default. A null status makes the String switch throw
        // NullPointerException.
        switch (mineTuandata.getStatus_common()) {
            case "1":
                holder.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_invaite, false);
                holder.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
            case "2":
                holder.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_invaite, false);
                holder.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
            case "10":
                holder.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_invaite, false);
                holder.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
            default:
                holder.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                holder.setVisible(R.id.item_list_mine_tuan_invaite, false);
                holder.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
        }

        // All four listeners are added even though the switch above hides the invite and update
        // buttons; a hidden view takes no taps, so only the two detail buttons can fire.
        holder.addOnClickListener(R.id.item_list_mine_tuan_invaite);
        holder.addOnClickListener(R.id.item_list_mine_tuan_update);
        holder.addOnClickListener(R.id.item_list_mine_tuan_dingdangdetail);
        holder.addOnClickListener(R.id.item_list_mine_tuan_pintuandetail);
    }
}
