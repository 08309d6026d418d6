/*
 * Shows one store's header and its goods grid, both fetched by GetData using the same query map
 * built from need_id. The two GETs are sent one after the other and answered independently. The
 * info reply drives the retry and progress views and fills the header, while the goods reply only
 * replaces the adapter's data. Tapping a goods opens the direct-buy detail screen with its id.
 */
package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.android.lepaiauction.activity.DirectBuyGoodsDetailActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.detail.StoreAllData;
import com.android.lepaiauction.model.detail.StoreGood;
import com.android.lepaiauction.model.detail.StoreGoodCallback;
import com.android.lepaiauction.model.detail.StoreInfo;
import com.android.lepaiauction.model.detail.StoreInfoCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * BaseObject "店铺详情": the store need_id (logo, name, description) and a grid of its goods, each
 * opening its direct-buy detail.
 */
public class Fragment_Store_Info extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_desc)
    TextView storeDesc;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Stays null when the fragment was built without arguments.
     */
    private String need_id;
    private FragmentActivity mcontext;
    private BaseQuickAdapter<StoreAllData, BaseViewHolder> adapter;

    public static Fragment_Store_Info newInstance(String need_id) {
        Fragment_Store_Info fragment = new Fragment_Store_Info();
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

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        // The adapter is created with a null list, so the grid is empty until the goods reply
        // arrives.
        adapter = new BaseQuickAdapter<StoreAllData, BaseViewHolder>(R.layout.item_grid_main_market, null) {
            @Override
            protected void convert(BaseViewHolder holder, StoreAllData item) {
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.item_market_img));
                holder.setText(R.id.item_market_title, item.getName());
                holder.setText(R.id.item_market_price, "¥" + item.getPrice());
            }
        };
        // The tapped item's id travels to the detail screen as the detailid extra, as in the
        // category grid.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                intent.putExtra("detailid", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        // The grid has two columns, no item decoration and no load-more, so one goods reply fills
        // all of it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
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
        GetData();
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        // The retry view is set to 3 before both parts are fetched again.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetData();
    }

    private void GetData() {
        // When offline, neither request is sent and the retry view is set to 4.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        // One map serves both requests, so need_id "12" sends id=12 to each of them.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", need_id);
        HttpUtils.get("https://www.shop.example/api/store/info", map, new StoreInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(StoreInfo response, int id) {
                // Only this reply sets the retry view to 1; the goods reply never touches it, so
                // that state follows the header request alone.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A nonzero code or missing data shows noData and leaves the header unfilled,
                // while the goods grid is still filled by its own reply.
                if (response.getCode() != 0 || response.getData() == null) {
                    noData.setVisibility(View.VISIBLE);
                    return;
                }
                ObjectUtils.photo(mcontext, response.getData().getLogo(), storeLogo);
                storeName.setText(response.getData().getName());
                storeDesc.setText(response.getData().getDescription());
            }
        });
        HttpUtils.get("https://www.shop.example/api/store/goods", map, new StoreGoodCallback() {
            // A failed goods request changes nothing on screen, so the grid keeps its previous
            // contents.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(StoreGood response, int id) {
                // A nonzero code passes null, which the adapter treats as an empty list, so the
                // grid is cleared.
                adapter.setNewData(response.getCode() == 0 ? response.getList() : null);
            }
        });
    }
}
