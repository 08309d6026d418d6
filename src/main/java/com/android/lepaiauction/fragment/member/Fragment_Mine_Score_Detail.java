/*
 * Reuses the coin-detail fragment for points. It overrides only the endpoint the log is loaded
 * from and how the balance line above the log is written.
 */
package com.android.lepaiauction.fragment.member;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.PointsLogData;

/**
 * 积分明细: the points total on top, then every change of it.
 */
public class Fragment_Mine_Score_Detail extends Fragment_Mine_Coin_Detail {

    public static Fragment_Mine_Score_Detail newInstance() {
        return new Fragment_Mine_Score_Detail();
    }

    @Override
    String address() {
        return "https://www.shop-server.example/api/member/score_log";
    }

    /**
     * Writes the points label, a full-width colon and then the score into the inherited balance
     * view, so a score of 120 reads as label：120.
     */
    @Override
    void showBalance(PointsLogData.DataBean data) {
        balance.setText(getString(R.string.app_mine_jifen) + "：" + data.getScore());
    }
}
