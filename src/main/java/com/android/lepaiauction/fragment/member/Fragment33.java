/*
 * Shows the market by category: a list of category names on the left, and a grid of up to 20 goods
 * of the chosen category. Tapping a goods cell opens its detail screen. onCreateView sends both
 * requests. The category reply fills cat_list, whose order matches the list rows, and tapping a
 * row sets cid and reloads the grid. Pull-to-refresh reloads only the goods of the current cid,
 * while the retry button reloads both.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.DirectBuyGoodsDetailActivity;
import com.android.lepaiauction.adapt.GridMainMarketAdapt;
import com.android.lepaiauction.model.group.DirectBuyData;
import com.android.lepaiauction.model.group.DirectBuyDataCallback;
import com.android.lepaiauction.model.group.DirectBuyGoodsList;
import com.android.lepaiauction.model.group.DirectBuyGoodsListCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The market by category: the categories on the left, the goods of the chosen one in a grid.
 */
public class Fragment33 extends Fragment {
    @BindView(R.id.sort_listview)
    ListView listview;
    @BindView(R.id.listView)
    MyGridView gridview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private FragmentActivity mcontext;
    /**
     * The categories in list order; after a successful reply, index 0 is the added 全部商品 entry with
     * id "0".
     */
    private final List<DirectBuyData.DataBean> cat_list = new ArrayList<>();
    /**
     * This category id is sent with each goods request; "0" matches the added 全部商品 entry, so the
     * first grid shows all goods.
     */
    private String cid = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment33, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopTitle.setText("全部商品");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        // The row position indexes cat_list directly because the adapter's names were built from
        // cat_list in the same order.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                cid = cat_list.get(position).getId();
                GetGoods();
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetGoods();
            }
        });
        // Both requests go out together; the goods do not wait for the categories because cid
        // already starts at "0".
        GetCategory();
        GetGoods();
        return view;
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        // Retry reloads both the categories and the goods.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetCategory();
        GetGoods();
    }

    private void GetCategory() {
        HttpUtils.get("https://www.auction.example/api/goods/category", null, new DirectBuyDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(DirectBuyData response, int id) {
                // With a non-zero code or no data, the previous list and adapter stay in place.
                if (response.getCode() == 0 && response.getData() != null) {
                    cat_list.clear();
                    // The fixed 全部商品 entry goes first so that position 0 selects id "0".
                    cat_list.add(new DirectBuyData.DataBean("0", "全部商品", "", "", "", "", ""));
                    cat_list.addAll(response.getData());
                    List<String> names = new ArrayList<>();
                    for (DirectBuyData.DataBean cat : cat_list) {
                        names.add(cat.getCatname());
                    }
                    // A new adapter is set on each success, built from the names in cat_list
                    // order.
                    listview.setAdapter(new ArrayAdapter<>(mcontext, R.layout.item_main_type_sort, R.id.tv_sort, names));
                }
            }
        });
    }

    private void GetGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cid);
        // This always asks for page 1 with 20 goods; this screen loads no further pages.
        map.put("page", "1");
        map.put("size", "20");
        HttpUtils.get("https://www.auction.example/api/goods/lists", map, new DirectBuyGoodsListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The spinner stops here too, so a failed pull-to-refresh does not keep spinning.
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(final DirectBuyGoodsList response, int id) {
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // With a non-zero code, the previous grid and no-data state stay as they were.
                if (response.getCode() == 0) {
                    // A null or empty list shows the no-data view, and the grid gets a new adapter
                    // in either case.
                    noData.setVisibility(response.getList() == null || response.getList().isEmpty() ? View.VISIBLE : View.GONE);
                    gridview.setAdapter(new GridMainMarketAdapt(mcontext, response.getList()));
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
                            Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                            // This reads the response captured with this adapter, so the position
                            // matches the goods shown in the grid.
                            intent.putExtra("detailid", response.getList().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
}
