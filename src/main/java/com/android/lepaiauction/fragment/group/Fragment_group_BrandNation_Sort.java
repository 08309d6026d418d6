/*
 * Shows either the brand sessions (type 0) or the countries (any other type) as a list of names,
 * fetched from the brand or the nation endpoint. A successful reply is also saved whole as JSON in
 * the disk cache, under one key per type. Tapping a row opens MainTab with the type and the row's
 * position. Every row comes in one reply, so requests for later pages are answered at once with an
 * empty list.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Intent;
import android.os.Bundle;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.cache.DiskLruCacheHelper;
import com.android.lepaiauction.fragment.member.BaseListFragment;
import com.android.lepaiauction.model.group.SortBrandData;
import com.android.lepaiauction.model.group.SortBrandDataCallback;
import com.android.lepaiauction.model.group.SortNationData;
import com.android.lepaiauction.model.group.SortNationDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 品牌团 (0) / 海淘团 (1): the brand sessions or the countries. The list is cached under the key
 * MainTab builds its tabs from, and a row opens MainTab of that type on its tab.
 */
public class Fragment_group_BrandNation_Sort extends BaseListFragment<String> {
    /**
     * This key holds the list type, which type() reads back on every request and click.
     */
    private static final String ARG_PARAM1 = "param1";

    public static Fragment_group_BrandNation_Sort newInstance(int type) {
        Fragment_group_BrandNation_Sort fragment = new Fragment_group_BrandNation_Sort();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int type() {
        // getInt gives 0 when the key is absent, which selects brands.
        return getArguments().getInt(ARG_PARAM1);
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_main_type_sort, null) {
            @Override
            protected void convert(BaseViewHolder holder, String catname) {
                holder.setText(R.id.tv_sort, catname);
            }
        };
    }

    @Override
    protected void onItemClick(String catname) {
        Intent intent = new Intent(mcontext, MainTab.class);
        intent.putExtra("tabsort_type", type());
        // The tab position is the index that indexOf finds for the name, which is the first row
        // with that name; for example, a tap on the third name sends 2.
        intent.putExtra("tabsort_id", adapter.getData().indexOf(catname));
        startActivity(intent);
    }

    /**
     * A write failure is only printed, so the list still shows when caching fails.
     */
    private void cache(String key, Object data) {
        try {
            new DiskLruCacheHelper(mcontext).put(key, new Gson().toJson(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // For page 2 and later, onList(0, null) appends an empty list, and since 0 is less than
        // SIZE this ends load-more.
        if (page > 1) {
            onList(0, null);
        } else if (type() == 0) {
            HttpUtils.get("https://api.example/api/goods/brand", null, new SortBrandDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onFail();
                }

                @Override
                public void onResponse(SortBrandData response, int id) {
                    // With a non-zero code, names stays empty, the cache is untouched, and onList
                    // receives the server's code.
                    List<String> names = new ArrayList<>();
                    if (response.getCode() == 0) {
                        // The cache is written before names are built, so the key holds the full
                        // response, not just the names.
                        cache("cache_home_sortdata_dapai", response);
                        for (SortBrandData.DataBean.ListBean item : response.getData().getList()) {
                            names.add(item.getCatname());
                        }
                    }
                    onList(response.getCode(), names);
                }
            });
        } else {
            HttpUtils.get("https://api.example/api/goods/nation", null, new SortNationDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onFail();
                }

                @Override
                public void onResponse(SortNationData response, int id) {
                    // Works like the brand branch, except that the reply's data is itself the list
                    // of countries.
                    List<String> names = new ArrayList<>();
                    if (response.getCode() == 0) {
                        cache("cache_home_sortdata_nation", response);
                        for (SortNationData.Nationdata item : response.getData()) {
                            names.add(item.getCatname());
                        }
                    }
                    onList(response.getCode(), names);
                }
            });
        }
    }
}
