/*
 * Reuses Fragment_Mine_Invitation_List and replaces only its endpoint (collect with type=1) and
 * its row tap, which opens BaseObject on the store.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;

import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.model.member.MemberListData;

/**
 * 我的收藏, tab 店铺: the favourite stores; a row opens 店铺详情.
 */
public class Fragment_Mine_CollectStore extends Fragment_Mine_Invitation_List {

    public static Fragment_Mine_CollectStore newInstance() {
        return new Fragment_Mine_CollectStore();
    }

    @Override
    String address() {
        return "https://www.shop-server.example/api/member/collect?type=1";
    }

    @Override
    protected void onItemClick(MemberListData.DataBean.ListBean item) {
        Intent intent = new Intent(mcontext, BaseObject.class);
        // BaseObject gets the title 店铺详情 and the row's id as need_id; no other row data is passed.
        intent.putExtra("title", "店铺详情");
        intent.putExtra("need_id", item.getId());
        startActivity(intent);
    }
}
