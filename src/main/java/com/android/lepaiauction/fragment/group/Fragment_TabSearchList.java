/*
 * Shows a paged list of team goods from one goods-list address; tapping a row opens the detail
 * screen for that goods id. BaseListFragment drives paging and calls request with "page" and
 * "size" already in the map. request adds the filter through putKey, fetches address(), and
 * returns the reply to onList or onFail. The brand, nation and flash-sale lists override putKey,
 * address or initView to filter differently and add headers.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.fragment.member.BaseListFragment;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.android.lepaiauction.model.detail.LuckTeamDataCallback;
import com.android.lepaiauction.model.group.MainSearchSortData;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A MainTab page of 商品列表: the team goods of one category ("全部" is the category chosen
 * before); a row opens the goods. The brand, nation and flash-sale pages are this list filtered
 * another way.
 */
public class Fragment_TabSearchList extends BaseListFragment<LuckTeamData.listBean> {
    /**
     * These argument keys are shared with the subclasses, which store their own values under the
     * same names.
     */
    static final String ARG_PARAM1 = "param1";
    static final String ARG_PARAM2 = "param2";

    public static Fragment_TabSearchList newInstance(int position, String id, List<MainSearchSortData.DataBean> list) {
        Fragment_TabSearchList fragment = new Fragment_TabSearchList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is a package-private hook: Fragment_TabKillList appends its time query to this address.
     */
    String address() {
        return "https://api.example/api/goods/lists?typeid=6";
    }

    /**
     * The default filter is the category id under "id"; subclasses replace it with their own key
     * or send none.
     */
    void putKey(HashMap<String, String> map) {
        map.put("id", getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected BaseQuickAdapter<LuckTeamData.listBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<LuckTeamData.listBean, BaseViewHolder>(R.layout.item_list_main, null) {
            @Override
            protected void convert(BaseViewHolder holder, LuckTeamData.listBean item) {
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.main_list_item_image));
                // A team of 3 shows as "3人团".
                holder.setText(R.id.main_list_item_tuannumber, item.getTeam_num() + "人团");
                holder.setText(R.id.main_list_item_title, "               " + item.getName());
                // The team price and the struck-through normal price both get the fullwidth yuan
                // sign in front.
                holder.setText(R.id.main_list_item_money_after, "\uffe5" + item.getTeam_price());
                holder.setText(R.id.main_list_item_money_before, "\uffe5" + item.getPrice());
                ((TextView) holder.getView(R.id.main_list_item_money_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
    }

    @Override
    protected void onItemClick(LuckTeamData.listBean item) {
        Intent intent = new Intent(mcontext, LuckTeamGoodsDetailActivity.class);
        intent.putExtra("detailid", item.getId());
        startActivity(intent);
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // putKey runs before the call so that the filter joins the page and size already in map.
        putKey(map);
        HttpUtils.get(address(), map, new LuckTeamDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any network error goes to onFail, which stops the spinner and marks load-more as
                // failed.
                onFail();
            }

            @Override
            public void onResponse(LuckTeamData response, int id) {
                // The code and rows go to onList, which decides between replacing and appending
                // rows and whether load-more ends.
                onList(response.getCode(), response.getList());
            }
        });
    }
}
