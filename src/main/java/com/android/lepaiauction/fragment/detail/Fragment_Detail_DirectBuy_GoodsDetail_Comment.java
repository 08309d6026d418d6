/*
 * Shows one goods' reviews as a paged list. newInstance or a subclass's factory stores the id
 * through withId, onCreate reads it into need_id, and initView builds the adapter and hooks the
 * fragment in as its load-more listener. Every fetch goes through GetListData, which reads the
 * shared page counter: initData and the retry button set it to 1, and each load-more request adds
 * one before fetching. address() supplies the URL and the id's parameter name, so a subclass
 * changes the endpoint by overriding that one method.
 */
package com.android.lepaiauction.fragment.detail;

import android.os.Bundle;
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
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.AuctionShareData;
import com.android.lepaiauction.model.auction.AuctionShareDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The reviews (share orders) of one goods, param1 its id: the comment tab of the luck-team and
 * direct-buy detail and BaseObject "商品评价", ten a page with load-more.
 */
public class Fragment_Detail_DirectBuy_GoodsDetail_Comment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Sent as "size" and also given to showPage, so the request and the page check use one value.
     */
    private static final int DATE_NUM = 10;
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
    String need_id;
    /**
     * One-based page number shared by every fetch; GetListData reads it when building the request.
     */
    private int page = 1;
    private FragmentActivity mcontext;
    BaseQuickAdapter<AuctionShareData.ListBean, BaseViewHolder> adapter;

    public static Fragment_Detail_DirectBuy_GoodsDetail_Comment newInstance(String need_id) {
        return withId(new Fragment_Detail_DirectBuy_GoodsDetail_Comment(), need_id);
    }

    /**
     * Generic so each subclass factory can pass its own new instance and get its own type back, as
     * Fragment_Detail_GoodsDetail_Comment.newInstance does.
     */
    static <F extends Fragment_Detail_DirectBuy_GoodsDetail_Comment> F withId(F fragment, String need_id) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
        }
    }

    /** The list path and the name of its goods id parameter. */
    String[] address() {
        // Index 0 is used as the request URL and index 1 as the key for need_id; the auction
        // subclass returns its share endpoint with "auction_id".
        return new String[]{"https://www.luckteam-shop.example/api/goods/comment", "id"};
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        adapter = new BaseQuickAdapter<AuctionShareData.ListBean, BaseViewHolder>(R.layout.item_detail_share, null) {
            @Override
            protected void convert(BaseViewHolder holder, AuctionShareData.ListBean item) {
                // mContext here is BaseQuickAdapter's own field, not the fragment's mcontext.
                ObjectUtils.photoCircle(mContext, item.getPhoto(), holder.getView(R.id.share_img));
                holder.setText(R.id.share_username, item.getUsername());
                // c_time holds seconds, so it is scaled to milliseconds first: "1500000000"
                // becomes 1500000000000. The pattern is formatted in the device's default time
                // zone.
                holder.setText(R.id.share_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.parseLong(item.getC_time()) * 1000));
                holder.setText(R.id.share_title, item.getTitle());
                holder.setText(R.id.share_content, item.getSquare_desc());
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The fragment itself receives onLoadMoreRequested when the list asks for more rows.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // The lazy first load always starts again from page 1.
        page = 1;
        GetListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request, so after page 2 has been shown the next call asks
        // for page 3.
        page++;
        GetListData();
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        // Retry restarts paging from the first page.
        page = 1;
        GetListData();
    }

    private void GetListData() {
        // Offline, no request is sent, and loadMoreFail marks the pending load-more as failed.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            adapter.loadMoreFail();
            return;
        }
        String[] address = address();
        HashMap<String, String> map = new HashMap<>();
        // The key comes from address(): "id" here, "auction_id" in the auction subclass.
        map.put(address[1], need_id);
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);
        HttpUtils.get(address[0], map, new AuctionShareDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(AuctionShareData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A non-zero code or missing data yields a null list, which showPage receives like
                // any other page result.
                List<AuctionShareData.ListBean> list = response.getCode() == 0 && response.getData() != null ? response.getData().getList() : null;
                ObjectUtils.showPage(adapter, page, list, DATE_NUM, noData);
            }
        });
    }
}
