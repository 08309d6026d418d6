package com.android.lepaiauction.fragment.detail;

/**
 * BaseObject "用户评价": the reviews (share orders) of the auction goods need_id, as its sibling
 * shows them for shop goods.
 */
public class Fragment_Detail_GoodsDetail_Comment extends Fragment_Detail_DirectBuy_GoodsDetail_Comment {

    public static Fragment_Detail_GoodsDetail_Comment newInstance(String need_id) {
        return withId(new Fragment_Detail_GoodsDetail_Comment(), need_id);
    }

    @Override
    String[] address() {
        return new String[]{"https://auction.example/api/auction/share", "auction_id"};
    }
}
