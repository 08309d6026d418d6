package com.android.lepaiauction.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * initView builds the view, initPrepare runs right after it, and initData runs once per created
 * view as soon as the fragment is also visible to the user (a pager page when it is selected).
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean viewReady;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        viewReady = true;
        loaded = false;
        initPrepare();
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) lazyLoad();
        else onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    private void lazyLoad() {
        if (viewReady && getUserVisibleHint() && !loaded) {
            loaded = true;
            initData();
        }
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
