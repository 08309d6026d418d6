package com.android.lepaiauction.fragment.member;

/**
 * 我的粉丝: the members this member brought in, as in 我的邀请.
 */
public class Fragment_Mine_Fans extends Fragment_Mine_Invitation_List {

    public static Fragment_Mine_Fans newInstance() {
        return new Fragment_Mine_Fans();
    }
}
