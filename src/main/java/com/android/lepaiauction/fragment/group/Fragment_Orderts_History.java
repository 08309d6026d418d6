/*
 * Loads share orders ten at a time from address() and appends each page to a BaseQuickAdapter
 * shown in the recycler view. The first page comes from initData or the retry button. Later pages
 * come through mHandler, which a host activity reaches after onAttach registers it with
 * setHostHandler. After every reply, successful or not, notifyFinish is called. setHostHandler,
 * address and notifyFinish are the points that the subclasses override to change the host, the
 * endpoint and how load-more ends.
 */
package com.android.lepaiauction.fragment.group;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.AuctionShareData;
import com.android.lepaiauction.model.auction.AuctionShareDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.CustomViewpager;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 晒单: the share orders of one auction, page 0 of GoodsDetailActivity. The host asks for the next
 * page with what = 1 through setHandler1, and every reply ends its load-more with notifyFinish.
 */
public class Fragment_Orderts_History extends BaseLazyFragment {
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
    FragmentActivity mcontext;
    BaseQuickAdapter<AuctionShareData.ListBean, BaseViewHolder> adapter;
    /**
     * Starts at 1 and only ever grows; each page's rows are appended, never replaced.
     */
    int page = 1;
    /**
     * The three fields are set only through setPager, which has to run before initView for the
     * pager registration and the auction filter to take effect.
     */
    private CustomViewpager viewpager;
    private int position;
    private String auction_id;

    public void setPager(CustomViewpager viewpager, int position, String auction_id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id = auction_id;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered at attach time so the host can post load-more messages before the first page
        // arrives.
        setHostHandler(activity);
    }

    /**
     * Casts the host to GoodsDetailActivity, so any other host throws ClassCastException unless a
     * subclass overrides this.
     */
    void setHostHandler(Activity activity) {
        ((GoodsDetailActivity) activity).setHandler1(mHandler);
    }

    /**
     * The size is ignored here because the host decides how to end its load-more;
     * Fragment_Orderts_History3 overrides this to use it.
     */
    void notifyFinish(int size) {
        ((GoodsDetailActivity) getActivity()).notifyFinish();
    }

    /**
     * Subclasses override this to fetch from another endpoint while keeping the same paging and
     * parsing.
     */
    String address() {
        return "https://auction.example/api/auction/share";
    }

    /**
     * Created as the fragment object is built, so messages run on that thread's looper; only what
     * = 1 is handled, and other values are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                page += 1;
                GetDataListData();
            }
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        if (viewpager != null) {
            // Lets the host pager know which view belongs to this page position; it is skipped
            // when setPager was never called.
            viewpager.setObjectForPosition(view, position);
        }
        // Starts with no data; rows arrive only through addData in the response callback.
        adapter = new BaseQuickAdapter<AuctionShareData.ListBean, BaseViewHolder>(R.layout.item_detail_share, null) {
            @Override
            protected void convert(BaseViewHolder holder, AuctionShareData.ListBean item) {
                ObjectUtils.photoCircle(mContext, item.getPhoto(), holder.getView(R.id.share_img));
                holder.setText(R.id.share_username, item.getUsername());
                // c_time is seconds in a string; it is cast to long before multiplying by 1000, so
                // values such as 1500000000 do not overflow int. A non-numeric value makes
                // parseInt throw. The time is formatted in the device's default time zone.
                holder.setText(R.id.share_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((long) Integer.parseInt(item.getC_time()) * 1000));
                holder.setText(R.id.share_title, item.getTitle());
                holder.setText(R.id.share_content, item.getSquare_desc());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turned off so the list scrolls with its enclosing container rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initData() {
        if (ObjectUtils.isNetworkConnected(getActivity())) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    private void GetDataListData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        // Without setPager the auction_id parameter is left out and the request carries only page
        // and size.
        if (auction_id != null) {
            map.put("auction_id", auction_id);
        }
        // The header from ObjectUtils.getHeader goes with every request; address() is read on each
        // call, so an override applies to the first page and to later ones alike.
        HttpUtils.get(address(), ObjectUtils.getHeader(mcontext), map, new AuctionShareDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // notifyFinish runs on errors too, so the host's load-more does not stay in its
                // loading state.
                notifyFinish(0);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(AuctionShareData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                int size = 0;
                // A non-zero code or a null list adds nothing and leaves size at 0.
                if (response.getCode() == 0 && response.getData().getList() != null) {
                    size = response.getData().getList().size();
                    adapter.addData(response.getData().getList());
                }
                // An empty first page shows the no-data view.
                noData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // The count from this reply alone is passed on, not the adapter's running total.
                notifyFinish(size);
            }
        });
    }
}
