/*
 * Shows the past orders of one auction as a paged list on one page of a custom view pager, hosted
 * by GoodsDetailActivity1. setPager or the arguments bundle supplies the page position and
 * auction_id. initView binds the views and builds the adapter that GetDataListData fills. Each
 * fetch asks for 30 rows, rebuilds them as item type 3 and inserts them at lastposition. The host
 * activity gets mHandler in onAttach and asks for the next page by sending message 2. Both row
 * binding and item clicks compare price with safe_price to choose between a savings view and a
 * refunded view.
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
import com.android.lepaiauction.activity.mine.GoodsDetailActivity1;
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

public class Fragment_PastedTurnover1 extends BaseLazyFragment {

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
    private AdaptList adapter;

    /**
     * Host activity cast in onAttach; it receives the handler and is told through notifyFinish
     * when a fetch ends.
     */
    private GoodsDetailActivity1 mActivity;

    /**
     * Activity context set in initView; it is both the adapter context and the context used for
     * connectivity checks.
     */
    private FragmentActivity mcontext;

    private String mParam1;
    private View view;
    /**
     * Refreshed by each fetch and read afterwards by mHandler to decide whether the page counter
     * must be rolled back.
     */
    private boolean networkConnected;
    /**
     * Sent as the auction_id query parameter on every request.
     */
    private String auction_id;
    private int position;
    private CustomViewpager viewpager;

    /**
     * Holds the rows built from the latest response only, because each successful response
     * replaces it with a new list.
     */
    private ArrayList<AuctionRecentlyOrder.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * One-based page number sent with each request; mHandler advances it.
     */
    private int page = 1;
    /**
     * Index at which the next page's rows are inserted into the adapter. For example, a first page
     * of 30 rows goes in at 0 and moves it to 30, so the next page is inserted after those rows.
     */
    private int lastposition = 0;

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

    public Fragment_PastedTurnover1() {

    }

    /**
     * The arguments bundle is empty. The pager, position and auction_id come only from
     * setPager.
     */
    public static Fragment_PastedTurnover1 newInstance() {
        Fragment_PastedTurnover1 fragment = new Fragment_PastedTurnover1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the values already in the fields when a key is absent, as with the
            // empty bundle from newInstance.
            position = getArguments().getInt("position", position);
            auction_id = getArguments().getString("auction_id", auction_id);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a GoodsDetailActivity1, or this cast throws ClassCastException.
        mActivity = (GoodsDetailActivity1) activity;
        // Hands the handler to the activity so that the activity can request further pages.
        mActivity.setHandler(mHandler);
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    /**
     * Needs mcontext and the bound mRecyclerView, so it must run after both are set in initView.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity2.class);
                intent.putExtra("ischecking_det", 2);
                // The row is looked up through the adapter's own data, not listdata, because
                // listdata holds only the latest page.
                intent.putExtra("detailid", Fragment_PastedTurnover1.this.adapter.getData().get(position).getId());
                intent.putExtra("common_id", "");
                // The host's ishavesafePrice string is forwarded unchanged in both branches; only
                // the ishave extra differs.
                String ss = ((GoodsDetailActivity1) getActivity()).ishavesafePrice;
                // Uses the same test as convert, so the extra matches the view the row shows. For
                // example, price "120" and safe_price "100" give ishave 1. Both strings must parse
                // as numbers.
                if (Double.parseDouble(Fragment_PastedTurnover1.this.adapter.getData().get(position).getPrice()) >= Double.parseDouble(Fragment_PastedTurnover1.this.adapter.getData().get(position).getSafe_price())) {
                    intent.putExtra("ishave", 1);
                    intent.putExtra("ishavesafePrice", ss);
                } else {
                    intent.putExtra("ishave", 2);
                    intent.putExtra("ishavesafePrice", ss);
                }

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Checks connectivity before fetching; when offline it shows the reset-network state
        // without calling the server.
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
        // ButterKnife.bind must follow the inflate and come before initRecycle, because
        // initRecycle uses mRecyclerView.
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Registers the inflated view with the pager for this page's position. A recreated
        // fragment is handed no pager; the container it is added to is the pager.
        if (viewpager == null) viewpager = (CustomViewpager) container;
        viewpager.setObjectForPosition(view, position);
        initRecycle();
        return view;
    }

    private void ReFreshData() {

    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the fragment.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 2 is the only one handled; any other what value is ignored.
                case 2:
                    page++;
                    GetDataListData();
                    // Offline nothing was fetched, so the next message asks for this page again.
                    if (!networkConnected) page -= 1;
                    break;
            }

        }
    };


    /**
     * Reads connectivity again on each call and builds the query from page, a fixed size of 30 and
     * auction_id.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "30");
        map.put("auction_id", auction_id);
        if (networkConnected) {
            // Every outcome of the request calls mActivity.notifyFinish(): error, a non-zero code,
            // an empty list and a filled list.
            HttpUtils.get("https://www.auction-shop.example/api/auction/order", map, new AuctionRecentlyOrderCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mActivity.notifyFinish();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AuctionRecentlyOrder response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 adds rows; any other code just ends the load.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList<>();
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // Each server row is copied into a new ListBean with item type 3,
                                // which is the only type AdaptList registers a layout for.
                                listdata.add(new AuctionRecentlyOrder.DataBean.ListBean(3, response.getData().getList().get(i).getId(), response.getData().getList().get(i).getC_time(), response.getData().getList().get(i).getThumb(),
                                        response.getData().getList().get(i).getPhoto(), response.getData().getList().get(i).getMid(), response.getData().getList().get(i).getPay_time(), response.getData().getList().get(i).getMarket_price(), response.getData().getList().get(i).getPrice(), response.getData().getList().get(i).getMid_coin_count(), response.getData().getList().get(i).getUsername(),
                                        response.getData().getList().get(i).getReturns_score(), response.getData().getList().get(i).getMid_count(), response.getData().getList().get(i).getSafe_price(), response.getData().getList().get(i).getSafe_rate(), response.getData().getList().get(i).getSafe_end(), response.getData().getList().get(i).getTop_price(), response.getData().getList().get(i).getTop_end()));
                            }
                            // Inserts at the running offset rather than appending, and
                            // lastposition then moves past the new rows.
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
            // With no connection it shows the empty-state views and a toast instead of sending a
            // request.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
            mActivity.notifyFinish();
        }
    }


    /**
     * Multi-item adapter with a single registered type, 3, mapped to item_detail_pastturnover.
     * convert binds only that type, so rows of any other type get no content.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionRecentlyOrder.DataBean.ListBean, MyDateViewHolder> {

        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<AuctionRecentlyOrder.DataBean.ListBean> data, String type) {
            super(data);
            mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_detail_pastturnover);
        }


        @Override
        protected void convert(MyDateViewHolder holder, AuctionRecentlyOrder.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 3:
                    // Rows whose price is at least the safe price show the buyer, price and
                    // saving. All other rows show the refunded notice and hide the price and
                    // saving.
                    if (Double.parseDouble(mainlistdata.getPrice()) >= Double.parseDouble(mainlistdata.getSafe_price())) {
                        holder.getView(R.id.ll_ckxq).setVisibility(View.GONE);
                        // A recycled row may have shown a refund, which hides these and sets its notice.
                        holder.setVisible(R.id.aishang_marketprice, true);
                        holder.getView(R.id.ll_save).setVisibility(View.VISIBLE);
                        holder.setText(R.id.aishang_turnoverprice, "");
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        // The 1000l literal makes the multiply a long one, so seconds to
                        // milliseconds cannot overflow int. For example, 1500000000 becomes
                        // 1500000000000. The text uses the device's default time zone.
                        long msl = time * 1000l;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String d = format.format(msl);
                        holder.setText(R.id.recently_day, d);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_username, mainlistdata.getUsername());
                        holder.setText(R.id.aishang_marketprice, mainlistdata.getPrice());
                        // percent is the price as a percent of the market price, and saving is the rest.
                        // For example, price 50 and market price 200 give percent = 25 and saving = 75,
                        // shown as "75.00%".
                        float percent = (Float.parseFloat(mainlistdata.getPrice()) / Float.parseFloat(mainlistdata.getMarket_price())) * 100;
                        float saving = 100 - percent;
                        // Any saving above 95 is shown as the fixed text "99.95%". For example,
                        // price 5 and market price 200 give saving = 97.5.
                        if (saving > 95) {
                            holder.setText(R.id.aishang_savepercent, "99.95%");

                        } else {
                            // The pattern gives exactly two decimals and drops a leading zero, so
                            // a saving of 0.5 shows as ".50". A price above market price makes
                            // saving negative; for example, 250 against 200 shows "-25.00%".
                            DecimalFormat decimalFormat = new DecimalFormat(".00");
                            String aishang_savepercent = decimalFormat.format(saving);
                            holder.setText(R.id.aishang_savepercent, aishang_savepercent + "%");
                        }
                    } else {
                        int time = Integer.parseInt(mainlistdata.getC_time());
                        long msl = time * 1000l;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String d = format.format(msl);
                        holder.setText(R.id.recently_day, d);
                        ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), holder.getView(R.id.item_detail_pastturnoverimg));
                        holder.setText(R.id.aishang_turnoverprice, "已退费，已送积分");
                        holder.setVisible(R.id.aishang_marketprice,false);
                        holder.getView(R.id.ll_save).setVisibility(View.GONE);
                        holder.getView(R.id.ll_ckxq).setVisibility(View.VISIBLE);

                        SpannableString spannableString = new SpannableString("检测到作弊，活动已停止");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        // Colours the first five characters red. The inclusive start means text
                        // inserted at the front would take the colour too.
                        spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.aishang_username, spannableString);
                    }
                    break;
            }
        }
    }
}
