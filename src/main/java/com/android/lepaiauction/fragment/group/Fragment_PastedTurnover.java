/*
 * Shows one auction's completed orders as a paged list inside one page of a custom pager in the
 * goods detail screen. On attach the fragment gives the host activity a Handler, and a message
 * with what 2 asks for the next page. GetDataListData fetches 30 rows for auction_id, turns each
 * into a type-3 row and inserts them into the adapter at lastposition; the host's notifyFinish is
 * called after a failed request, any response and an offline attempt. AdaptList draws a row as a
 * normal sale with its saving against market price, or as a refund notice when the price is below
 * the safe price. setPager must run before the view is created, and the host must be a
 * GoodsDetailActivity.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.android.lepaiauction.activity.GoodsDetailActivity;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_PastedTurnover extends BaseLazyFragment {

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private static final String ARG_PARAM1 = "param1";
    private AdaptList adapter;
    private FragmentActivity mcontext;

    private String mParam1;
    private View view;

    /**
     * Set again at the start of every GetDataListData call, so the handler reads the state of the
     * fetch it has just started.
     */
    private boolean networkConnected;

    /**
     * Reassigned to a fresh list on every successful response, so it holds only the latest page's
     * rows before they are added to the adapter.
     */
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList();
    /**
     * One-based page number sent with each request; only a what-2 handler message moves it
     * forward.
     */
    private int page = 1;
    /**
     * Adapter index where the next page's rows are inserted; it grows by the number of rows each
     * non-empty page returns.
     */
    private int lastposition = 0;
    private CustomViewpager viewpager;
    private int position;
    private String auction_id;
    private GoodsDetailActivity mActivity;

    /**
     * Hands the page its pager, its position there and its auction. Call it after newInstance()
     * and before the view is created: initView dereferences viewpager, and every page request
     * sends auction_id.
     */
    public void setPager(CustomViewpager viewpager, int position, String auction_id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id = auction_id;
        // A fragment the system recreates gets only its arguments back, so the page and auction go there too.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("auction_id", auction_id);
        setArguments(args);
    }


    /**
     * The arguments start empty; setPager replaces them with the position and auction id.
     */
    public static Fragment_PastedTurnover newInstance() {
        Fragment_PastedTurnover fragment = new Fragment_PastedTurnover();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps what setPager stored.
            position = getArguments().getInt("position", position);
            auction_id = getArguments().getString("auction_id", auction_id);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException for any other host; registering mHandler lets
        // that activity request more pages.
        mActivity = (GoodsDetailActivity) activity;
        mActivity.setHandler(mHandler);
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // load the next page
                    page += 1;
                    // Example: page is 3 when a message arrives offline; it becomes 4 for the
                    // call, which fetches nothing, then drops back to 3.
                    GetDataListData();
                    // Offline nothing was fetched, so the next message asks for this page again.
                    if (!networkConnected) page -= 1;
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        // Opens the detail screen for the tapped order. ishave is 1 when price is at least
        // safe_price and 2 otherwise, the same rule convert uses, while ishavesafePrice is copied
        // from the host either way; with price "120" and safe_price "100" it sends 1. A null or
        // non-numeric price makes parseDouble throw.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            Intent intent = new Intent(mcontext, GoodsDetailActivity2.class);
            intent.putExtra("ischecking_det", 2);
            intent.putExtra("detailid", adapter.getData().get(i).getId());
            intent.putExtra("common_id", "");
            String ss = ((GoodsDetailActivity) getActivity()).ishavesafePrice;
            if (Double.parseDouble(adapter.getData().get(i).getPrice()) >= Double.parseDouble(adapter.getData().get(i).getSafe_price())) {
                intent.putExtra("ishave", 1);
                intent.putExtra("ishavesafePrice", ss);
            } else {
                intent.putExtra("ishave", 2);
                intent.putExtra("ishavesafePrice", ss);
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // Online it fetches the current page; offline it passes the retry layout and progress view
        // to GetDataNet with code 4 instead.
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
        // Registers this page's view with the pager at the position given to setPager.
        // A recreated fragment is handed no pager; the container it is added to is the pager.
        if (viewpager == null) viewpager = (CustomViewpager) container;
        // Needs a pager here, so setPager must have run or the container must be a
        // CustomViewpager, or the cast throws.
        viewpager.setObjectForPosition(view, position);
        initRecycle();
        return view;
    }

    private void ReFreshData() {
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // page is unchanged here, so the retry asks for the same page that failed.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // Request parameters: the page number, a fixed page size of 30 and the auction to list.
        map.put("page", page + "");
        map.put("size", "30");
        map.put("auction_id", auction_id);
        if (networkConnected) {
            HttpUtils.get("https://auction.example/api/auction/order", map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request still calls notifyFinish, then passes code 2 to GetDataNet
                    // with the retry and progress views.
                    mActivity.notifyFinish();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    // Code 1 is passed to GetDataNet for every response, before the response code
                    // is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 adds rows; any other code, like an empty list, just calls
                    // notifyFinish.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList();
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {

                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // Every row gets item type 3, the only type AdaptList registers a
                                // layout for; the other fields are copied from the response in
                                // order.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3,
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
                            // Example: a first page of 30 rows goes in at 0 and lastposition
                            // becomes 30; a second page of 12 goes in at 30, leaving 42.
                            adapter.addData(lastposition, listdata);
                            lastposition += response.getData().getList().size();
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
            // Offline the no-data views and a toast are shown, and notifyFinish is still called so
            // the host can end its loading state.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
            mActivity.notifyFinish();
        }
    }


    /**
     * Binds order rows to item_detail_pastturnover; the constructor registers that layout for item
     * type 3.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_detail_pastturnover);
        }

        @Override
        protected void convert(final MyDateViewHolder holder, AuctionRecentlyOrder.DataBean.ListBean mainlistdata) {
            // Only type 3 is handled; a row of any other type is left unbound.
            switch (holder.getItemViewType()) {
                case 3:
                    // Same price against safe_price rule as the click listener: at or above it the
                    // row shows a normal sale, below it a refund notice.
                    if (Double.parseDouble(mainlistdata.getPrice()) >= Double.parseDouble(mainlistdata.getSafe_price())) {
                        holder.getView(R.id.ll_ckxq).setVisibility(View.GONE);
                        // A recycled row may have shown a refund, which hides these and sets its notice.
                        holder.setVisible(R.id.aishang_marketprice, true);
                        holder.getView(R.id.ll_save).setVisibility(View.VISIBLE);
                        holder.setText(R.id.aishang_turnoverprice, "");
                        // c_time is a count of seconds; the long cast before multiplying keeps a
                        // value such as 1500000000 from overflowing int. The date is formatted in
                        // the device's default time zone.
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl);
                        holder.setText(R.id.recently_day, text);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                        holder.setText(R.id.aishang_marketprice, mainlistdata.getPrice());
                        // Saving as a percentage of market price: price 200 against market 400
                        // gives 100 − 50 = 50, shown as "50.00%".
                        float percent = Float.parseFloat(mainlistdata.getPrice()) / Float.parseFloat(mainlistdata.getMarket_price()) * 100;
                        percent = 100 - percent;
                        // Savings above 95 are shown as a fixed figure: price 12 against market
                        // 400 gives 97, shown as "99.95%".
                        if (percent > 95.0) {
                            holder.setText(R.id.aishang_savepercent, "99.95%");
                        } else {
                            // The pattern ".00" has no required integer digit, so a saving of 0.5
                            // is shown as ".50%".
                            DecimalFormat decimalFormat = new DecimalFormat(".00");
                            String aishang_savepercent = decimalFormat.format(percent);
                            holder.setText(R.id.aishang_savepercent, aishang_savepercent + "%");
                        }
                    } else {
                        // Refund branch: hides the price and saving, shows the ll_ckxq view and
                        // puts a fixed notice where the price would be.
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = (long) time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String text = format.format(msl);
                        holder.setText(R.id.recently_day, text);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_turnoverprice, "已退费，已送积分");
                        holder.setVisible(R.id.aishang_marketprice,false);
                        holder.getView(R.id.ll_save).setVisibility(View.GONE);
                        holder.getView(R.id.ll_ckxq).setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString("检测到作弊，活动已停止");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        // Only the first five characters of the notice get the red colour span.
                        spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.aishang_username,spannableString);
                    }
                    break;
            }
        }
    }
}
