/*
 * Shows a paged list of recent orders for one auction inside one page of a host pager, fetched
 * over HTTP and drawn by the inner AdaptList. setPager, or the restored arguments, supplies the
 * page position and auction_id; initView registers the inflated view with the pager and builds the
 * adapter. initData, the retry button, or a message 2 reaching mHandler calls GetDataListData.
 * Each successful response appends its rows after those already shown, with page and lastposition
 * as shared cursors, and every request path ends with notifyFinish on the host
 * GoodsDetailActivity3. Tapping a row opens GoodsDetailActivity2 for that order and closes the
 * host.
 */
package com.android.lepaiauction.fragment.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.GoodsDetailActivity2;
import com.android.lepaiauction.activity.GoodsDetailActivity3;
import com.android.lepaiauction.adapt.MyDateViewHolder;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrder;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrderCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.CustomViewpager;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * description: 最近风云的fragment
 */
public class Fragment_PastedTurnover3 extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String mParam1;
    private FragmentActivity mcontext;
    private AdaptList adapter;
    /**
     * Holds only the rows of the latest page: GetDataListData swaps in a fresh list on each
     * successful response before handing it to the adapter.
     */
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Result of the latest connectivity check, refreshed at the start of every GetDataListData
     * call.
     */
    private boolean networkConnected;
    /**
     * One-based page number sent to the server.
     */
    private int page = 1;
    /**
     * Adapter index where the next page's rows are inserted, which equals the number of rows added
     * so far.
     */
    private int lastposition = 0;
    private String auction_id;
    /**
     * Host captured in onAttach; it is sent notifyFinish after each request ends.
     */
    private GoodsDetailActivity3 mActivity;

    private View view;
    /**
     * Index of this page in viewpager, used to register the inflated view.
     */
    private int position;
    private CustomViewpager viewpager;

    /**
     * Call before the view is created: initView registers its view with viewpager at position, and
     * every request sends auction_id.
     */
    public void setPager(CustomViewpager viewpager, int position, String auction_id) {
        this.position =position;
        this.viewpager =viewpager;
        this.auction_id =auction_id;
        // A fragment the system recreates gets only its arguments back, so the page and auction go there too.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("auction_id", auction_id);
        setArguments(args);
    }

    /**
     * The arguments stay empty until setPager, which supplies position, viewpager and
     * auction_id, fills them.
     */
    public static Fragment_PastedTurnover3 newInstance() {
        Fragment_PastedTurnover3 fragment = new Fragment_PastedTurnover3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing key falls back to the current field value. A bundle from newInstance alone is
     * empty, so position stays 0 and auction_id stays null unless setPager ran.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
            auction_id = getArguments().getString("auction_id", auction_id);
        }
    }

    /**
     * The host must be a GoodsDetailActivity3, or the cast throws ClassCastException. Handing it
     * mHandler means any message with what 2 that it posts loads the next page.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (GoodsDetailActivity3) activity;//activity就是fragment依赖的activity
        mActivity.setHandler(mHandler);//在fragment依赖的activity中执行回传数据
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    /**
     * Needs the views bound in initView, which calls it right after ButterKnife.bind.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity2.class);
                intent.putExtra("ischecking_det", 2);
                // The row is read from the adapter's data, not listdata, because listdata holds
                // only the latest page while positions cover every page.
                intent.putExtra("detailid", Fragment_PastedTurnover3.this.adapter.getData().get(position).getId());
                intent.putExtra("common_id", "");
                String ss = ((GoodsDetailActivity3) (getActivity())).ishavesafePrice;
                // Uses the same test as convert. A price at or above safe_price gives ishave 1,
                // otherwise 2; for example, price 80 with safe_price 100 gives 2. Both strings
                // must parse as numbers, or parseDouble throws.
                if (Double.parseDouble(Fragment_PastedTurnover3.this.adapter.getData().get(position).getPrice()) >= Double.parseDouble(Fragment_PastedTurnover3.this.adapter.getData().get(position).getSafe_price())) {
                    intent.putExtra("ishave", 1);
                    intent.putExtra("ishavesafePrice",ss);
                } else {
                    intent.putExtra("ishave", 2);
                    intent.putExtra("ishavesafePrice", ss);
                }
                startActivity(intent);
                // Finishing the host after the launch removes it from the back stack, so pressing
                // back does not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // Online it loads the current page. Offline it moves the reset-network views to state 4
        // and sends nothing.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // viewpager is set through setPager. A recreated fragment is handed no pager;
        // the container it is added to is the pager.
        if (viewpager == null) viewpager = (CustomViewpager) container;
        // Registers the view at position, which is 0 unless setPager or the arguments set it.
        viewpager.setObjectForPosition(view, position);
        initRecycle();
        return view;
    }

    private void ReFreshData() {
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 2 is handled; every other message is ignored. The page moves forward
            // before the request, so page 1 becomes 2 and page=2 is sent. The offline check below
            // reads networkConnected as refreshed by that same call.
            switch (msg.what) {
                case 2:
                    page = page + 1;
                    GetDataListData();
                    // Offline nothing was fetched, so the next message asks for this page again.
                    if (!networkConnected) page -= 1;
                    break;
            }
        }
    };


    /**
     * Retry button: moves the reset-network views to state 3, then repeats the request for the
     * current page.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    private void GetDataListData() {
        // Connectivity is checked again on every call, so a handler-driven load sees the current
        // state.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // A page holds at most 30 rows. page starts at 1 and only mHandler moves it.
        map.put("size", "30");
        map.put("auction_id", auction_id);
        if (networkConnected) {
            HttpUtils.get("https://auction.example/api/auction/order", map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the host is told the load ended and the views go to state 2. page
                    // keeps the value it was requested with.
                    mActivity.notifyFinish();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    // State 1 is set for every response, even when code is not 0. In that case
                    // nothing is added and the host is still notified.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 marks success; any other code leaves the list as it was.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList<>();
                        // A null or empty list adds no rows and leaves lastposition unchanged.
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // Each row is rebuilt with item type 3 as its first argument, the
                                // only type AdaptList maps to a layout; the other fields are
                                // copied across in order.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3, response.getData().getList().get(i).getId(), response.getData().getList().get(i).getC_time(), response.getData().getList().get(i).getThumb(), response.getData().getList().get(i).getPhoto(), response.getData().getList().get(i).getMid(), response.getData().getList().get(i).getPay_time(), response.getData().getList().get(i).getMarket_price(), response.getData().getList().get(i).getPrice(), response.getData().getList().get(i).getMid_coin_count(), response.getData().getList().get(i).getUsername(), response.getData().getList().get(i).getReturns_score(), response.getData().getList().get(i).getMid_count(), response.getData().getList().get(i).getSafe_price(), response.getData().getList().get(i).getSafe_rate(), response.getData().getList().get(i).getSafe_end(), response.getData().getList().get(i).getTop_price(), response.getData().getList().get(i).getTop_end()));

                            }
                            // Inserting at lastposition keeps pages in arrival order. For example,
                            // a first page of 30 rows fills positions 0 to 29 and lastposition
                            // becomes 30; a second page of 12 then fills 30 to 41 and lastposition
                            // becomes 42.
                            adapter.addData(lastposition, listdata);
                            lastposition = lastposition + response.getData().getList().size();
                            mActivity.notifyFinish();
                            adapter.notifyDataSetChanged();
                        } else {
                            mActivity.notifyFinish();
                        }
                    } else {
                        mActivity.notifyFinish();
                    }
                }
            });
        } else {
            // Offline: shows the empty views, toasts that the network is not connected, and still
            // notifies the host.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
            mActivity.notifyFinish();
        }
    }


    /**
     * description：该类主要是作为最近风云列表适配器
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        /**
         * Only item type 3 gets a layout, so every row must carry that type, as GetDataListData
         * sets it.
         */
        public AdaptList(FragmentActivity mcontext, List<AuctionRecentlyOrder.DataBean.ListBean> listsdata, String type) {
            super(listsdata);
            this.mcontext = mcontext;
            this.type = type;
            addItemType(3, R.layout.item_detail_pastturnover);
        }

        @Override
        protected void convert(MyDateViewHolder holder, AuctionRecentlyOrder.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    if (Double.parseDouble(mainlistdata.getPrice()) >= Double.parseDouble(mainlistdata.getSafe_price())) {
                        holder.getView(R.id.ll_ckxq).setVisibility(View.GONE);
                        // A recycled row may have shown a refund, which hides these and sets its notice.
                        holder.setVisible(R.id.aishang_marketprice, true);
                        holder.getView(R.id.ll_save).setVisibility(View.VISIBLE);
                        holder.setText(R.id.aishang_turnoverprice, "");
                        // c_time is in whole seconds. Casting to long before multiplying keeps the
                        // millisecond value from overflowing int: 1,600,000,000 × 1000 is far
                        // above the int limit. The date is formatted in the device's default time
                        // zone.
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String s = format.format(msl);
                        holder.setText(R.id.recently_day, s);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                        holder.setText(R.id.aishang_marketprice, mainlistdata.getPrice());
                        // Takes the share of the market price that was paid, then turns it into
                        // the share saved. For example, price 60 against market price 100 gives
                        // 60, so 40 is saved and shown as 40.00%.
                        float percent = (Float.parseFloat(mainlistdata.getPrice()) / Float.parseFloat(mainlistdata.getMarket_price())) * 100;
                        percent = 100 - percent;
                        // Any saving above 95 is shown as 99.95%; price 5 against 200 saves 97.5
                        // but shows 99.95%.
                        if (percent > 95) {
                            holder.setText(R.id.aishang_savepercent, "99.95%");
                        } else {
                            // The .00 pattern keeps two decimals but drops a leading zero, so 0.5
                            // shows as .50%.
                            DecimalFormat decimalFormat = new DecimalFormat(".00");
                            String aishang_savepercent = decimalFormat.format(percent);
                            holder.setText(R.id.aishang_savepercent, aishang_savepercent + "%");
                        }
                    } else {
                        // Refund form, for a price below safe_price: the date and photo are shown,
                        // but no price or saving.
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String s = format.format(msl);
                        holder.setText(R.id.recently_day, s);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_turnoverprice, "已退费，已送积分");
                        holder.setVisible(R.id.aishang_marketprice, false);
                        holder.getView(R.id.ll_save).setVisibility(View.GONE);
                        holder.getView(R.id.ll_ckxq).setVisibility(View.VISIBLE);
                        // The notice takes the place of the username in that view, and its first
                        // five characters are coloured red.
                        SpannableString spannableString = new SpannableString("检测到作弊，活动已停止");
                        // getResources here belongs to the enclosing fragment, so it works only
                        // while the fragment is attached.
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        spannableString.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.aishang_username, spannableString);
                    }
                    break;
            }
        }
    }
}
