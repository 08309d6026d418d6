/*
 * Shows a paged list of past orders for one auction inside a page of the goods-detail screen,
 * fetching 30 rows per request and appending them to a multi-type list adapter. setPager or the
 * arguments bundle supplies the page position and auction id. onAttach hands the fragment's
 * handler to the host GoodsDetailActivity2, which can post message 2 to load the next page. Each
 * fetch goes through GetDataListData, which copies response rows into list beans, inserts them at
 * the running lastposition offset, and ends every outcome (offline, error, empty or filled) with
 * the host's notifyFinish. Each row draws one of two layouts depending on whether the order price
 * reached its safe price. Tapping a row reopens the detail screen for that order and closes the
 * current one.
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
 * Needs a GoodsDetailActivity2 host, since onAttach and the item click both cast the activity to
 * that type.
 */
public class Fragment_PastedTurnover2 extends BaseLazyFragment {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    private String mParam1;
    /**
     * The adapter is built over this list in initRecycle; each successful response replaces it
     * with a new list holding only that page's rows, which is then passed to addData.
     */
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
    private FragmentActivity mcontext;
    private View view;
    /**
     * Result of the last connectivity check, refreshed at the start of every GetDataListData; the
     * handler reads it right after that call to undo its page step.
     */
    private boolean networkConnected;

    private CustomViewpager viewpager;
    private int position;

    /**
     * Keeps the pager, page index and auction id both in fields and in the arguments bundle,
     * replacing the empty bundle set by newInstance.
     */
    public void setPager(CustomViewpager viewpager, int position,String auction_id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id=auction_id;
        // A fragment the system recreates gets only its arguments back, so the page and auction go there too.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("auction_id", auction_id);
        setArguments(args);
    }
    public Fragment_PastedTurnover2() {
    }

    private String auction_id;
    /**
     * The arguments bundle is empty, so viewpager, position and auction_id still have to be set
     * through setPager.
     */
    public static Fragment_PastedTurnover2 newInstance() {
        Fragment_PastedTurnover2 fragment = new Fragment_PastedTurnover2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing keys fall back to the current field values, so an empty bundle leaves position
        // and auction_id as they were.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
            auction_id = getArguments().getString("auction_id", auction_id);
        }
    }

    private GoodsDetailActivity2 mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host type throws ClassCastException here; registering mHandler lets the host
        // post messages that load more pages.
        mActivity = (GoodsDetailActivity2) activity;
        mActivity.setHandler(mHandler);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    /**
     * Must run after ButterKnife.bind, as it uses mRecyclerView; turning nested scrolling off
     * leaves scrolling to an outer scrolling parent.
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
                // Reads through the adapter's own data rather than listdata, since the adapter
                // holds every row added so far and position indexes into that list.
                intent.putExtra("detailid", Fragment_PastedTurnover2.this.adapter.getData().get(position).getId());
                intent.putExtra("common_id","");
                String ss = ((GoodsDetailActivity2) getActivity()).ishavesafePrice;
                // Prices are strings, so a non-numeric price or safe price throws
                // NumberFormatException. ishave is 1 when the price is at least the safe price
                // (12.0 against 10.0 gives 1) and 2 otherwise; ishavesafePrice is passed on
                // unchanged from the host.
                if (Double.parseDouble(Fragment_PastedTurnover2.this.adapter.getData().get(position).getPrice()) >= Double.parseDouble(Fragment_PastedTurnover2.this.adapter.getData().get(position).getSafe_price())) {
                    intent.putExtra("ishave", 1);
                    intent.putExtra("ishavesafePrice", ss);
                } else {
                    intent.putExtra("ishave", 2);
                    intent.putExtra("ishavesafePrice", ss);
                }
                // The new detail screen starts before this one finishes, so it takes the current
                // screen's place.
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 1-based page number sent to the server; only the handler advances it.
     */
    private int page = 1;
    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        // Binding must come before initRecycle, which needs mRecyclerView.
        ButterKnife.bind(this, view);
        // A recreated fragment is handed no pager; the container it is added to is the pager.
        if (viewpager == null) viewpager = (CustomViewpager) container;
        viewpager.setObjectForPosition(view, position);
        initRecycle();

        return view;
    }

    private void ReFreshData() {

    }

    public class AdaptList extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {

        private String type;
        private FragmentActivity mcontext;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            mcontext = context;
            this.type = type;
            this.addItemType(3, R.layout.item_detail_pastturnover);
        }

        @Override
        protected void convert(MyDateViewHolder holder, AuctionRecentlyOrder.DataBean.ListBean mainlistdata) {
            // Only view type 3 is registered in the constructor, and every row from
            // GetDataListData is built with 3 as its first argument; rows of any other type would
            // draw nothing.
            switch (holder.getItemViewType()) {
                case 3:
                    // At or above the safe price the row shows the price and the saving. Below it,
                    // the row shows a refund notice and a partly red message in place of the user
                    // name.
                    if (Double.parseDouble(mainlistdata.getPrice()) >= Double.parseDouble(mainlistdata.getSafe_price())) {
                        holder.getView(R.id.ll_ckxq).setVisibility(View.GONE);
                        // A recycled row may have shown a refund, which hides these and sets its notice.
                        holder.setVisible(R.id.aishang_marketprice, true);
                        holder.getView(R.id.ll_save).setVisibility(View.VISIBLE);
                        holder.setText(R.id.aishang_turnoverprice, "");
                        // c_time is read as seconds since the epoch and widened to long before the
                        // multiply, because a value such as 1,600,000,000 times 1000 would
                        // overflow an int.
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl);
                        holder.setText(R.id.recently_day, text);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));

                        holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                        holder.setText(R.id.aishang_marketprice, mainlistdata.getPrice());

                        // Saving is 100 minus the price as a percentage of market price: a price
                        // of 5 with a market price of 100 gives 5, so the saving is 95.
                        float percent = (Float.parseFloat(mainlistdata.getPrice()) / Float.parseFloat(mainlistdata.getMarket_price())) * 100;
                        percent = 100 - percent;
                        // Savings above 95 are replaced by the fixed text 99.95%; a price of 1
                        // against 100 gives 99, which is shown as 99.95%.
                        if (percent > 95) {
                            holder.setText(R.id.aishang_savepercent, "99.95%");
                        } else {
                            // The pattern has no integer digit, so 95 prints as 95.00 but 0.5
                            // prints as .50; a price above market price gives a negative figure
                            // such as -20.00.
                            DecimalFormat decimalFormat = new DecimalFormat(".00");
                            String aishang_savepercent = decimalFormat.format(percent);
                            holder.setText(R.id.aishang_savepercent, aishang_savepercent + "%");
                        }
                    } else {
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl);
                        holder.setText(R.id.recently_day, text);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        // The text says the fee was refunded and points were sent; the price and
                        // saving views are hidden and ll_ckxq is shown instead.
                        holder.setText(R.id.aishang_turnoverprice, "已退费，已送积分");
                        holder.setVisible(R.id.aishang_marketprice, false);
                        holder.getView(R.id.ll_save).setVisibility(View.GONE);
                        holder.getView(R.id.ll_ckxq).setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString("检测到作弊，活动已停止");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        // Colours only the first five characters, the cheating-detected part, red;
                        // the rest keeps the view's own colour.
                        spannableString.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.aishang_username, spannableString);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so fetches it starts run on
     * that thread. Message 2 advances to the next page; other messages are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    page += 1;
                    GetDataListData();
                    // Offline nothing was fetched, so the next message asks for this page again.
                    if (!networkConnected) page -= 1;
                    break;
            }
        }
    };

    /**
     * Adapter index where the next page's rows are inserted; it grows by each non-empty page's
     * size, e.g. 0, then 30, then 60 for full pages.
     */
    private int lastposition = 0;

    /**
     * Requests page number page with size 30 for auction_id. The connectivity result is stored in
     * networkConnected for the handler to read.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "30");
        map.put("auction_id", auction_id);
        String url = "";
        if (networkConnected) {
            url = "https://www.shop.example/api/auction/order";
            HttpUtils.get(url, map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    mActivity.notifyFinish();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

                }

                @Override
                public void onResponse(final AuctionRecentlyOrder response, int id) {

                    // Code 1 goes to GetDataNet on any response, before the response code is
                    // checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Each row is copied into a fresh ListBean with 3 first, the item type the
                        // adapter registered.
                        listdata = new ArrayList<AuctionRecentlyOrder.DataBean.ListBean>();
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                listdata.add(
                                        new AuctionRecentlyOrder.DataBean.ListBean(3,
                                                response.getData().getList().get(i).getId(),
                                                response.getData().getList().get(i).getC_time(),
                                                response.getData().getList().get(i).getThumb(),
                                                response.getData().getList().get(i).getPhoto(),
                                                response.getData().getList().get(i).getMid(),
                                                response.getData().getList().get(i).getPay_time(),
                                                response.getData().getList().get(i).getMarket_price(),
                                                response.getData().getList().get(i).getPrice(),
                                                response.getData().getList().get(i).getMid_coin_count(),
                                                response.getData().getList().get(i).getUsername(),
                                                response.getData().getList().get(i).getReturns_score(),
                                                response.getData().getList().get(i).getMid_count(),
                                                response.getData().getList().get(i).getSafe_price(),
                                                response.getData().getList().get(i).getSafe_rate(),
                                                response.getData().getList().get(i).getSafe_end(),
                                                response.getData().getList().get(i).getTop_price(),
                                                response.getData().getList().get(i).getTop_end()));
                            }
                            // Inserting at lastposition puts this page after all earlier rows;
                            // notifyDataSetChanged then redraws the whole list.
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
            // With no connection, the no-data views and a "network not connected" toast are shown,
            // and the host is notified.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
            mActivity.notifyFinish();
        }
    }

}
