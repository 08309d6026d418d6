package com.android.lepaiauction.fragment.group;

import android.os.Bundle;

/**
 * BaseObject "历史成交走势图": the web trend chart of one auction, shown as NewGuideActivity shows it
 * from the detail pages.
 */
public class Fragment_HistoryTrendingChart extends Fragment_NewerGuideWeb {

    public static Fragment_HistoryTrendingChart newInstance(String detail_htc) {
        Fragment_HistoryTrendingChart fragment = new Fragment_HistoryTrendingChart();
        Bundle args = new Bundle();
        args.putString("param1", "https://www.auction-api.example/home/www/?/#/auction-charts/" + detail_htc);
        fragment.setArguments(args);
        return fragment;
    }
}
