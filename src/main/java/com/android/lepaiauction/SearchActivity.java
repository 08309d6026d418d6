/*
 * Keeps the keyword history in the private preferences file "search" as one newline-joined string,
 * loads it in onCreate and rewrites it on each search or clear. A search starts from the
 * keyboard's search key or from a tap on a past keyword. It moves the word to the front of the
 * history, swaps the history panel for the results panel and calls GetListData, which requests the
 * first 20 matches for the current keyword. Pull-to-refresh and the network retry button run the
 * same request again with the last keyword.
 */
package com.android.lepaiauction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.android.lepaiauction.model.detail.LuckTeamDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.MyListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Goods search: the past keywords (newest first, at most 10) until a search runs, then the team
 * goods whose name holds the keyword; a row opens the goods.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.canel)
    TextView canel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    ScrollView llSearch;
    @BindView(R.id.listView_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_result)
    FrameLayout llResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Past keywords, newest at index 0; the history list view's adapter is backed by this same
     * list.
     */
    private final List<String> history = new ArrayList<>();
    private BaseQuickAdapter<LuckTeamData.listBean, BaseViewHolder> adapter;
    /**
     * The last searched word; GetListData, refresh and retry all read it, so it is null until the
     * first search.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        String saved = getSharedPreferences("search", Context.MODE_PRIVATE).getString("history", "");
        // Splitting an empty stored string would give one blank entry, so nothing is added in that
        // case.
        if (!saved.isEmpty()) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        showHistory();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both reads happen before search reorders the history, so both get the tapped
                // word.
                etSearch.setText(history.get(position));
                search(history.get(position));
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
        adapter = new BaseQuickAdapter<LuckTeamData.listBean, BaseViewHolder>(R.layout.item_list_main, null) {
            @Override
            protected void convert(BaseViewHolder holder, LuckTeamData.listBean item) {
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.main_list_item_image));
                holder.setText(R.id.main_list_item_tuannumber, item.getTeam_num() + "人团");
                holder.setText(R.id.main_list_item_title, "               " + item.getName());
                holder.setText(R.id.main_list_item_money_after, "\uffe5" + item.getTeam_price());
                holder.setText(R.id.main_list_item_money_before, "\uffe5" + item.getPrice());
                ((TextView) holder.getView(R.id.main_list_item_money_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, LuckTeamGoodsDetailActivity.class);
                // The goods id travels as the "detailid" extra.
                intent.putExtra("detailid", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the request for the current keyword, which always asks for page
                // 1.
                GetListData();
            }
        });
    }

    private void showHistory() {
        // A fresh ArrayAdapter over the shared list is set on each call so the view shows the
        // latest order; the tip and clear button are hidden while the list is empty.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_main_type_sort, R.id.tv_sort, history));
        tvTip.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        tvClear.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void saveHistory() {
        // commit writes synchronously; after a clear the stored value is an empty string, which
        // onCreate treats as no history.
        getSharedPreferences("search", Context.MODE_PRIVATE).edit().putString("history", TextUtils.join("\n", history)).commit();
        showHistory();
    }

    private void search(String word) {
        // Blank input only shows a toast and leaves the history and panels unchanged; the keyboard
        // path trims first, so whitespace-only text counts as blank.
        if (TextUtils.isEmpty(word)) {
            ObjectUtils.toast(this, "请输入搜索内容");
            return;
        }
        keyword = word;
        // Removing before inserting keeps each word once: searching "b" in [a, b, c] gives [b, a,
        // c].
        history.remove(word);
        history.add(0, word);
        // Caps the history at 10: with 10 entries a new word makes 11, and index 10, the oldest,
        // is dropped.
        while (history.size() > 10) {
            history.remove(10);
        }
        saveHistory();
        llSearch.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        GetListData();
    }

    private void GetListData() {
        // Offline, both the loading overlay and the refresh spinner are cleared before the network
        // view is switched, so neither keeps spinning.
        if (!ObjectUtils.isNetworkConnected(this)) {
            progressLoading.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", "1");
        map.put("size", "20");
        HttpUtils.get("https://api.example/api/goods/lists?typeid=6", map, new LuckTeamDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(LuckTeamData response, int id) {
                progressLoading.setVisibility(View.GONE);
                mRefreshLayout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A nonzero code is handled like an empty result: the adapter gets null and the
                // no-data view shows.
                List<LuckTeamData.listBean> list = response.getCode() == 0 ? response.getList() : null;
                adapter.setNewData(list);
                noData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.canel, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canel:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing is written to preferences at once, and showHistory then hides the tip
                // and clear button.
                history.clear();
                saveHistory();
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry reuses the last searched keyword, not whatever text is now in the search box.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetListData();
    }
}
