package com.chad.library.adapter.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lepaiauction.TestSupport;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private RecyclerView list;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private int loadMoreCalls;

    @Before
    public void setUp() {
        Activity activity = TestSupport.launch(Activity.class, null).get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
                helper.addOnClickListener(android.R.id.text2);
            }
        };
        activity.setContentView(list);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void footerAsksForNextPageUntilEnd() {
        adapter.setLoadMoreView(new LoadMoreView() {
            public int getLayoutId() { return android.R.layout.simple_list_item_1; }
            protected int getLoadingViewId() { return android.R.id.text1; }
            protected int getLoadFailViewId() { return android.R.id.text1; }
            protected int getLoadEndViewId() { return android.R.id.text1; }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreCalls++;
            }
        }, list);
        list.setAdapter(adapter);
        layout();
        assertEquals(1, loadMoreCalls);
        layout();
        assertEquals("no second call while the page loads", 1, loadMoreCalls);

        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreComplete();
        layout();
        assertEquals(2, loadMoreCalls);

        adapter.loadMoreEnd();
        layout();
        adapter.addData(Arrays.asList("d"));
        layout();
        assertEquals(2, loadMoreCalls);

        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        layout();
        assertEquals(3, loadMoreCalls);

        adapter.loadMoreFail();
        layout();
        assertEquals(3, loadMoreCalls);
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        layout();
        assertEquals("a tap on the failed footer asks again", 4, loadMoreCalls);
    }

    @Test
    public void noFooterWithoutListenerOrData() {
        list.setAdapter(adapter);
        adapter.loadMoreEnd();
        adapter.loadMoreComplete();
        layout();
        assertEquals(2, adapter.getItemCount());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreCalls++;
            }
        }, list);
        adapter.setNewData(null);
        layout();
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, loadMoreCalls);
    }

    @Test
    public void clickPositionsAreDataIndexesPastTheHeader() {
        final int[] clicked = {-1, -1, 0};
        adapter.addHeaderView(new View(list.getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicked[1] = position;
                clicked[2] = view.getId();
                return true;
            }
        });
        list.setAdapter(adapter);
        layout();
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(2);
        row.itemView.performClick();
        row.getView(android.R.id.text2).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(1, clicked[1]);
        assertEquals(android.R.id.text2, clicked[2]);
        assertEquals("b", adapter.getItem(clicked[0]));
    }
}
