package com.android.lepaiauction.fragment.member;

/**
 * 拼团王: the members with the most team-buys, best first.
 */
public class Fragment_Mine_Rank extends Fragment_Mine_Invitation_List {

    public static Fragment_Mine_Rank newInstance() {
        return new Fragment_Mine_Rank();
    }

    @Override
    String address() {
        return "https://www.shop-server.example/api/member/rank";
    }
}
