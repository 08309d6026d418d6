/*
 * Base for paged lists: initView inflates the refreshing list layout, takes the adapter from
 * createAdapter, and wires load-more, row taps and pull-to-refresh. Every load goes through
 * load(), which checks the network, puts page and SIZE into a map and calls the subclass's
 * request. Each request is expected to end in onList or onFail. page is shared state: reload
 * resets it to 1, load-more adds one before loading, and onList uses it to choose between
 * replacing and appending rows.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A paged list in layout_recycle_refresh: pull to refresh, load-more of SIZE rows a page. A
 * subclass builds the adapter and sends the request; its reply comes back through onList or onFail.
 */
public abstract class BaseListFragment<T> extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Rows per page; onList also uses this number as the threshold for deciding that no more pages
     * exist.
     */
    protected static final int SIZE = 10;
    @BindView(R.id.listView)
    protected CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Set in initView; subclasses use it for images and intents.
     */
    protected FragmentActivity mcontext;
    /**
     * Created in initView by createAdapter, so subclasses can add headers only after calling
     * super.initView.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * The 1-based page number is sent as "page"; Fragment_group_BrandNation_Sort reads it to
     * answer later pages with nothing.
     */
    protected int page = 1;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Sends the request with "page" and "size" in map. */
    protected abstract void request(HashMap<String, String> map);

    protected void onItemClick(T item) {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        // createAdapter is called first, and the load-more and click listeners are then attached
        // to its result.
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The tapped position is mapped to its item and passed to onItemClick, which does
                // nothing unless overridden.
                BaseListFragment.this.onItemClick(adapter.getItem(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initData() {
        // The first page is fetched from this hook, not from initView.
        reload();
    }

    @Override
    protected void onInvisible() {
    }

    protected void reload() {
        // Resetting page makes onList replace the rows instead of appending them.
        page = 1;
        load();
    }

    private void load() {
        // Offline, no request is sent: the refresh spinner stops and the network state view is
        // switched with code 4.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("size", "" + SIZE);
            request(map);
        } else {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before loading, so the reply is appended; after page 1, the next call
        // requests page 2.
        page++;
        load();
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        // Retry from the network state view restarts from page 1.
        reload();
    }

    protected void onFail() {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        // The load-more footer is marked as failed.
        adapter.loadMoreFail();
    }

    /** Page 1 replaces the rows, later pages append; a short page ends load-more; 40001 logs in again. */
    protected void onList(int code, List<T> list) {
        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // With this code, onList stops here: rows and load-more state stay untouched, and
        // ObjectUtils.reLogin runs instead.
        if (code == 40001) {
            ObjectUtils.reLogin(mcontext);
            return;
        }
        // A null list is treated as empty, so a page-1 reply with no rows clears the list.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // With SIZE 10, a page of 7 rows ends load-more and a page of 10 allows another page. An
        // exact multiple of 10 needs one more empty page to end it.
        if (list.size() < SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // A header row (a balance, a picture) counts as something to show.
        noData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
