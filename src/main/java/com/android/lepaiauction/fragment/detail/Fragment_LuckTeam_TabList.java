/*
 * Shows a paginated two-column grid of team-buy goods for one id taken from the fragment
 * arguments, fetched ten at a time from a list endpoint. initView binds views and builds the
 * adapter, initData loads page 1 or shows the offline panel, and pull-to-refresh, the retry button
 * and the adapter's load-more hook all go through GetListData. The shared page field is raised
 * before a load-more fetch and lowered again when that fetch fails, so the next try asks for the
 * same page. listCallback replaces listdata on page 1 and appends on later pages, ending load-more
 * when page 1 is short, a list is null or a later page is empty. Tapping an item opens its detail
 * screen, and tapping its buy button does so only when logged in, otherwise opening the login
 * screen.
 */
package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.android.lepaiauction.model.detail.LuckTeamDataCallback;
import com.android.lepaiauction.utils.DisplayUtil;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.android.lepaiauction.view.recycleview.decoration.Fragment_DirectBuy_TabListItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_LuckTeam_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle keys shared by newInstance and onCreate; ARG_PARAM2 carries the bid sent as the id
     * query parameter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int position;
    private String bid;

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;

    private GridLayoutManager mGridLayoutManager;
    private AdaptList adapter;
    /**
     * Backing list handed to the adapter; a first-page response clears and refills it, while later
     * pages go through adapter.addData.
     */
    private ArrayList<LuckTeamData.listBean> listdata = new ArrayList<>();


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.top_title)
    ImageView top_title;


    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.progress)
    RelativeLayout progress;


    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.no_data)
    RelativeLayout noData;


    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Last requested page, starting at 1; load-more raises it before fetching and the failure
     * paths lower it again.
     */
    private int page;
    private TextView refresh_textView;

    private LayoutInflater inflater;
    private View inflate;
    private View rootView;

    /**
     * Page size sent as the size parameter; a first page with fewer items than this ends
     * load-more.
     */
    private static int DATE_NUM = 10;


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            bid = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Stores both values in the argument bundle so onCreate can read them back, including after
     * the fragment is recreated.
     */
    public static Fragment_LuckTeam_TabList newInstance(int position, String bid) {
        Fragment_LuckTeam_TabList fragment = new Fragment_LuckTeam_TabList();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, bid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPrepare() {
        ReFreshData();
    }


    /**
     * Needs mcontext, rootView and the bound views, so initView calls it only after binding and
     * setting mcontext.
     */
    private void initRecycle() {
        ObjectUtils.photo2(mcontext,"https://images.example/upload/1/images/gallery/0/q/27_src.jpg",top_title);

        adapter = new AdaptList(listdata);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        // The two-column manager is attached to the list only when a non-empty first page arrives
        // in onResponse.
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setAdapter(adapter);


        // Item spacing of 5 dp converted to pixels for the current screen density.
        Fragment_DirectBuy_TabListItemDecoration decoration = new Fragment_DirectBuy_TabListItemDecoration(DisplayUtil.dip2px(getActivity(), 5));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.GetToTop(rootView.findViewById(R.id.top), 0);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the fragment's adapter field rather than the
                // listener parameter and opens its detail screen by id.
                String id = Fragment_LuckTeam_TabList.this.adapter.getItem(position).getId();
                ToDetailActivity(id);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_list_item_buy:
                        // Buy taps need a login; without one the login screen opens and no order
                        // screen is started.
                        boolean login = LoginState.getInstance().isLogin(mcontext);
                        if (login) {
                            String detailId = Fragment_LuckTeam_TabList.this.adapter.getItem(position).getId();
                            ToFirmOrder(detailId);
                        } else {
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                }
                return false;
            }
        });


    }

    /**
     * Opens the same detail activity as an item tap but adds a fixed quantity of 1 alongside the
     * id.
     */
    private void ToFirmOrder(String detailId) {
        Intent intent = new Intent(mcontext, LuckTeamGoodsDetailActivity.class);
        intent.putExtra("detailid", detailId);
        intent.putExtra("qty", 1);
        startActivity(intent);
    }

    public void ToDetailActivity(String id) {
        Intent intent = new Intent(mcontext, LuckTeamGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        startActivity(intent);
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // First load: page 1 when online, otherwise the offline panel is shown through GetDataNet.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page=1;
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }



    @Override
    protected View initView(final LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The inflater is kept in a field, and binding runs before initRecycle, which reads the
        // bound recycler view.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_luckteam_tablist, container, false);
        ButterKnife.bind(this, rootView);
        // mcontext must be set before initRecycle because the adapter constructor reads resources
        // and the window width through it.
        mcontext = getActivity();
        initRecycle();
        return rootView;
    }

    private void ReFreshData() {
        // Skipped when the views are not bound yet, in which case no pull-to-refresh listener is
        // registered.
        if (mRefreshLayout != null) {

            mRefreshLayout.setColorSchemeResources(R.color.app_title);
            mRefreshLayout.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // Fetches page 1 after a one-second delay; the callback stops the spinner
                        // once the response or error arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page=1;
                                GetListData(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        // An offline refresh stops the spinner right away, since no request is
                        // sent and no callback will run.
                        mRefreshLayout.setRefreshing(false);
                    }

                }
            });

        }
    }


    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Updates the panel through GetDataNet before restarting from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page=1;
                GetListData(page);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
            // Advances the shared page before fetching; GetListData or the error callback steps it
            // back on failure, so the footer retry repeats the same page.
            page++;
            GetListData(page);
    }

    private void GetListData(final int page) {
        // The parameter page shadows the field: the query and the page == 1 check use the
        // parameter, while this.page below names the field.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://api.example/api/goods/lists?best=0&typeid=6";
        HashMap<String, String> map = new HashMap<String, String>();
        // Query carries id from bid, the page number and the page size, for example page=2 and
        // size=10 on the second load.
        map.put("id", bid);
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);

        if (networkConnected) {
            HttpUtils.get(address, map, listCallback);
        } else {
            // Only a first-page failure shows the network-error panel. Later pages only mark the
            // load-more footer as failed, and a tap on it asks for the same page again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    LuckTeamDataCallback listCallback = new LuckTeamDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Both callback paths stop the refresh spinner. As offline, only a first page shows
            // the network-error panel, and a later one is asked again from the footer.
            mRefreshLayout.setRefreshing(false);
            // Uses the field page, the value last set by initData, refresh, retry or load-more.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                page--;
            }
            adapter.loadMoreFail();
        }

        @Override
        public void onResponse(LuckTeamData response, int id) {
            mRefreshLayout.setRefreshing(false);
            // Every response, successful or not, updates the panel through GetDataNet before the
            // code is checked.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0) {

                List<LuckTeamData.listBean> list = response.getList();
                // Null list: load-more stops, and on page 1 both the no-data panel and its text
                // show.
                if (list == null) {
                    adapter.loadMoreEnd();
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else if (list.size() == 0 && page == 1) {
                    noData.setVisibility(View.VISIBLE);
                } else if (list != null && list.size() > 0) {
                    // The first page replaces the whole list and attaches the grid manager and
                    // adapter again, so a refresh discards earlier pages.
                    if (page == 1) {
                        listdata.clear();
                        listdata.addAll(list);
                        noData.setVisibility(View.GONE);
                        adapter.setNewData(listdata);
                        mRecyclerView.setLayoutManager(mGridLayoutManager);
                        mRecyclerView.setAdapter(adapter);
                        // Example: 7 items on page 1 is under 10, so load-more ends and page 2 is
                        // never requested; exactly 10 leaves it open.
                        if (list.size() < DATE_NUM) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // Later pages append and complete the footer whatever their size; only an
                        // empty later page ends it.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Reached only for an empty list on a page after the first, so load-more ends
                    // below.
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreEnd();
                }
            } else {

                // A non-zero code shows the no-data panel with the server message as its text and
                // leaves the load-more state as is.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
            }

        }
    };

    /**
     * Grid adapter that binds each item to a square image, a struck-through price, a team price
     * and a name.
     */
    public class AdaptList extends BaseQuickAdapter<LuckTeamData.listBean, BaseViewHolder> {
        int width;

        public AdaptList(ArrayList<LuckTeamData.listBean> data) {
            super(R.layout.item_list_luckteam, data);
            int margin = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            // Cell side in pixels: window width minus four margins, halved; for example a 1080 px
            // window with 45 px margins gives (1080 - 180) / 2 = 450.
            width = (DisplayUtil.getWindowWidth(mcontext)-4*margin)/2;
        }

        @Override
        protected void convert(BaseViewHolder holder, LuckTeamData.listBean data) {
            ImageView imageView = holder.getView(R.id.goods_list_item_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Width and height both take the computed side, so every image is square.
            layoutParams.width = width;
            layoutParams.height = width;
            imageView.setLayoutParams(layoutParams);
            ObjectUtils.photo2(mContext, data.getThumb(), imageView);
            holder.setText(R.id.goods_list_item_score, data.getPrice());
            TextView oldmoney = holder.getView(R.id.goods_list_item_score);
            // setFlags replaces the text paint's flags with only the strike-through flag.
            oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.goods_list_item_money, "¥"+data.getTeam_price());
            holder.setText(R.id.goods_list_item_title,data.getName());
            // Registers the buy button so its taps reach onItemChildClick in initRecycle instead
            // of the item click listener.
            holder.addOnClickListener(R.id.goods_list_item_buy);
        }
    }


}
