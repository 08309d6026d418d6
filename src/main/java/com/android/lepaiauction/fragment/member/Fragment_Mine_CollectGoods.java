/*
 * Reuses Fragment_Mine_Invitation_List and replaces only its endpoint (collect with type=0) and
 * its row tap.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;

import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.model.member.MemberListData;

/**
 * 我的收藏, tab 商品: the favourite goods; a row opens the goods.
 */
public class Fragment_Mine_CollectGoods extends Fragment_Mine_Invitation_List {

    public static Fragment_Mine_CollectGoods newInstance() {
        return new Fragment_Mine_CollectGoods();
    }

    @Override
    String address() {
        return "https://www.shop-server.example/api/member/collect?type=0";
    }

    @Override
    protected void onItemClick(MemberListData.DataBean.ListBean item) {
        Intent intent = new Intent(mcontext, LuckTeamGoodsDetailActivity.class);
        // The row's own id is taken as the goods id; no other row data is passed.
        intent.putExtra("detailid", item.getId());
        startActivity(intent);
    }
}
