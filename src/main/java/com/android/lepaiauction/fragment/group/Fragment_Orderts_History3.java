/*
 * Shows the current member's own share orders from a separate endpoint, paging through the
 * adapter's load-more instead of a host handler. It reuses the parent's view setup, request and
 * handler, and changes only the host hook, the address and how each load ends. Because setPager is
 * never called from this class, requests carry no auction_id.
 */
package com.android.lepaiauction.fragment.group;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * MainTab type 11 "我的晒单": the logged-in user's own share orders. It has no host pager, so it
 * pages through the adapter's load-more instead of the host's handler.
 */
public class Fragment_Orderts_History3 extends Fragment_Orderts_History {

    public static Fragment_Orderts_History3 newInstance() {
        return new Fragment_Orderts_History3();
    }

    @Override
    void setHostHandler(Activity activity) {
    }

    @Override
    String address() {
        return "https://api.auction-shop.example/api/member/share";
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Goes through the same handler as a host would, so page is incremented before the
                // next request.
                mHandler.sendEmptyMessage(1);
            }
        }, mRecyclerView);
        return view;
    }

    @Override
    void notifyFinish(int size) {
        // A short page ends paging. For example, 7 rows call loadMoreEnd and stop further
        // requests; 10 rows call loadMoreComplete and allow the next one. An error passes 0, which
        // also ends paging.
        if (size < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
