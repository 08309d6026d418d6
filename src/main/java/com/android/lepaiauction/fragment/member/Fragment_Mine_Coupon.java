package com.android.lepaiauction.fragment.member;

import com.android.lepaiauction.model.group.BusinessVoucherListData;

/**
 * MainTab 7 "我的优惠券": the member's coupons, "1" unused or "2|3" used and expired, listed like
 * the merchant vouchers; a coupon opens nothing.
 */
public class Fragment_Mine_Coupon extends Fragment_Mine_MerVoucher {

    public static Fragment_Mine_Coupon newInstance(String status) {
        return withStatus(new Fragment_Mine_Coupon(), status);
    }

    @Override
    String address() {
        return "https://www.api.example/api/member/coupon";
    }

    @Override
    protected void onItemClick(BusinessVoucherListData.DataBean.ListBean item) {
    }
}
