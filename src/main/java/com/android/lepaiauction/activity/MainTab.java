/*
 * Hosts a tabbed screen whose title, tabs and page fragments are chosen by the integer extra
 * "tabsort_type" (0 to 11), while "tabsort_id" gives the page opened first. onCreate sets the
 * title, then two seconds later GETSortData fills a tab source: cached brand, nation or
 * search-category JSON for types 0–2, or fixed name/id pairs in names for the other types. initUI
 * then attaches a pager adapter that reads that same list for page count, titles and fragments.
 * Type 4 uses a state-saving adapter of order fragments, and type 2 adds a grid pop-up for jumping
 * between category tabs. Websocket responses are forwarded to mHandler as numbered messages.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.cache.DiskLruCacheHelper;
import com.android.lepaiauction.fragment.group.Fragment_Orderts_History3;
import com.android.lepaiauction.fragment.group.Fragment_TabBrandList;
import com.android.lepaiauction.fragment.group.Fragment_TabKillList;
import com.android.lepaiauction.fragment.group.Fragment_TabNationList;
import com.android.lepaiauction.fragment.group.Fragment_TabSearchList;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CollectGoods;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CollectStore;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Coupon;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.lepaiauction.fragment.member.Fragment_Mine_MerVoucher;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Message;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Order;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Team;
import com.android.lepaiauction.model.MainTabData;
import com.android.lepaiauction.model.group.MainSearchDataTotal;
import com.android.lepaiauction.model.group.MainSearchSortData;
import com.android.lepaiauction.model.group.SortBrandData;
import com.android.lepaiauction.model.group.SortNationData;
import com.android.lepaiauction.utils.GsonUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainTab extends BaseActivity {
    /**
     * Set to the newest instance in onCreate; nothing in this class resets it.
     */
    public static MainTab instance = null;
    private MainTab mcontext;

    @BindView(R.id.sort_list)
    ImageView sortList;

    @BindView(R.id.sort_tab)
    TabLayout sortTab;
    @BindView(R.id.sort_viewpager)
    ViewPager sortViewpager;

    /**
     * Tab source for type 0, filled from cached brand JSON; pager positions index it for fragment
     * arguments and tab titles.
     */
    public ArrayList<SortBrandData.DataBean.ListBean> mSortListdata_dapai = new ArrayList<>();
    /**
     * Tab source for type 1, filled from cached nation JSON in the same way.
     */
    public ArrayList<SortNationData.Nationdata> mSortListdata_nation = new ArrayList<>();
    /**
     * Tab source for type 2: an "All" entry first, then top-level or sub categories; it also backs
     * the sort grid.
     */
    public ArrayList<MainSearchDataTotal> mSortListdata_search = new ArrayList<>();
    /**
     * Top-level categories with their own leading "All" entry, built only when sort_type is "0"
     * and handed whole to every search page fragment.
     */
    private List<MainSearchSortData.DataBean> mListSort=new ArrayList<>();

    private MyFragmentPagerAdapter4 pagerAdapter4;
    private MyFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.progress)
    RelativeLayout progress;

    /**
     * Selects title, tab source, tab mode and fragment type; 0 when the extra is absent.
     */
    private int tabsort_type;
    /**
     * Page index opened first, from the "tabsort_id" extra.
     */
    private int haitaocity;

    /**
     * Tab name/id pairs for types 3 to 11; the id string is the page fragment's argument, e.g.
     * "100" for the second tab of type 8.
     */
    private ArrayList<MainTabData> names = new ArrayList<>();
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.pop_sort)
    LinearLayout popSort;
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    /**
     * Index of the highlighted grid entry, shared by the pager scroll listener and the grid
     * adapter so the highlight follows the current tab.
     */
    private int lastPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
        mcontext = this;
        instance = this;
        // Missing extras give 0, so the screen falls back to the brand layout and its first page.
        tabsort_type = getIntent().getIntExtra("tabsort_type", 0);
        haitaocity = getIntent().getIntExtra("tabsort_id", 0);
        // Only the title is set here; a type outside 0–11 leaves it unset.
        switch (tabsort_type) {
            case 0:
                initTitle(0, "品牌团");
                break;
            case 1:
                initTitle(0, "海淘团");
                break;
            case 2:
                initTitle(0, "商品列表");
                break;
            case 3:
                initTitle(0, "秒杀团");
                break;
            case 4:
                // Type 4 takes its title from a string resource, the others use literals.
                initTitle(0, getString(R.string.app_mine_keyname));
                break;
            case 5:
                initTitle(0, "我的拼团");
                break;
            case 6:
                initTitle(0, "我的收藏");
                break;
            case 7:
                initTitle(0, "我的优惠券");
                break;
            case 8:
                initTitle(0, "我的订单");
                break;
            case 9:
                initTitle(0, "我的商家券");
                break;
            case 10:
                initTitle(0, "消息");
                break;
            case 11:
                initTitle(0, "我的晒单");
                break;
        }

        // Tab data loads two seconds later on mHandler; until then the pager has no adapter.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GETSortData();
            }
        }, 2000);

    }

    /**
     * Fills the tab source for the current type, sets the tab mode, hides the progress view once
     * data exists, then calls initUI. When a cache entry is empty, types 0 and 1 end with no tabs,
     * type 2 ends with only "All", and the progress view is left as it was.
     */
    private void GETSortData() {
        try {
            // An IOException from the cache helper lands in the catch below and skips initUI, so
            // no adapter is attached.
            DiskLruCacheHelper helper = new DiskLruCacheHelper(mcontext);
            switch (tabsort_type) {
                case 0:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Cleared first so a repeated call does not duplicate tabs.
                    mSortListdata_dapai.clear();
                    String cache_dapai = helper.getAsString("cache_home_sortdata_dapai");
                    if (!TextUtils.isEmpty(cache_dapai)) {
                        SortBrandData banner = GsonUtils.parseJSON(cache_dapai, SortBrandData.class);
                        // Each brand entry becomes one tab; its id and end time go to that tab's
                        // fragment.
                        mSortListdata_dapai.addAll(banner.getData().getList());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mSortListdata_nation.clear();
                    String cache_nation = helper.getAsString("cache_home_sortdata_nation");
                    if (!TextUtils.isEmpty(cache_nation)) {
                        SortNationData banner = GsonUtils.parseJSON(cache_nation, SortNationData.class);
                        mSortListdata_nation.addAll(banner.getData());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    String cache_sort = helper.getAsString("cache_home_sortdata_search");
                    // "0" makes top-level categories the tabs; any other value is matched against
                    // top-level ids to list that category's subcategories.
                    String sort_type = getIntent().getStringExtra("sort_type");

                    // The first tab is always "All", with sort_type itself as its id, added even
                    // when the cache is empty.
                    mSortListdata_search.add(new MainSearchDataTotal(sort_type,"全部"));
                    switch (sort_type){
                        case "0":
                            if (!TextUtils.isEmpty(cache_sort)) {
                                MainSearchSortData banner = GsonUtils.parseJSON(cache_sort, MainSearchSortData.class);
                                // mListSort gets its own "All" entry so it lines up by index with
                                // the tab list.
                                mListSort.add(new MainSearchSortData.DataBean(sort_type,"全部"));
                                mListSort.addAll(banner.getData());
                                // Example: cached categories A and B give tabs All, A, B at
                                // positions 0, 1, 2.
                                for(int i=0;i<banner.getData().size();i++){
                                    mSortListdata_search.add(new MainSearchDataTotal(banner.getData().get(i).getId(),banner.getData().get(i).getCatname()));
                                }
                                progress.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            if (!TextUtils.isEmpty(cache_sort)) {
                                MainSearchSortData banner = GsonUtils.parseJSON(cache_sort, MainSearchSortData.class);
                                for(int i=0;i<banner.getData().size();i++){
                                    // Only the top-level category whose id equals sort_type
                                    // contributes its subcategories; if none matches, only "All"
                                    // remains.
                                    if(banner.getData().get(i).getId().equals(sort_type)){
                                        List<MainSearchSortData.DataBean.SubBeanX> sub = banner.getData().get(i).getSub();
                                        for(int j=0;j<sub.size();j++){
                                            mSortListdata_search.add(new MainSearchDataTotal(sub.get(j).getId(),sub.get(j).getCatname()));
                                        }
                                    }
                                }
                                progress.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // The grid-opening button is shown only for type 2, whose categories the grid
                    // lists.
                    sortList.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Fixed lists need no cache, so progress is hidden at once; these ids are
                    // query-string pieces such as "&time=now" rather than numbers.
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("正在抢购", "&time=now"));
                    names.add(new MainTabData("即将开始", "&time=well"));
                    break;
                case 4:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("全部", "0"));
                    // Ids are status codes given to the order fragments of
                    // MyFragmentPagerAdapter4; e.g. the second tab carries "100".
                    names.add(new MainTabData(getString(R.string.app_mine_keyname1), "100"));
                    names.add(new MainTabData(getString(R.string.app_mine_keyname2), "1"));
                    names.add(new MainTabData(getString(R.string.app_mine_keyname3), "2"));
                    names.add(new MainTabData("待付款", "3"));
                    break;
                case 5:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("拼团中", "1"));
                    names.add(new MainTabData("已成团", "10"));
                    names.add(new MainTabData("拼团失败", "2"));
                    break;
                case 6:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("商品", "0"));
                    names.add(new MainTabData("店铺", "1"));
                    break;
                case 7:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    names.add(new MainTabData("未使用", "1"));
                    // One tab covers two statuses joined by "|".
                    names.add(new MainTabData("已使用/已过期", "2|3"));
                    break;
                case 8:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("待付款", "100"));
                    names.add(new MainTabData("待发货", "101"));
                    names.add(new MainTabData("待收货", "102"));
                    names.add(new MainTabData("已完成", "110"));
                    break;
                case 9:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("未使用", "1"));
                    names.add(new MainTabData("已使用", "2"));
                    names.add(new MainTabData("已过期", "3"));
                    break;
                case 10:
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("消息", "0"));
                    names.add(new MainTabData("公告", "1"));
                    break;
                case 11:
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    progress.setVisibility(View.GONE);
                    names.add(new MainTabData("我的晒单", "0"));
                    names.add(new MainTabData("待晒单", "1"));
                    break;
            }

            // Runs even when cached data was empty, which yields a pager with zero pages for types
            // 0 and 1.
            initUI();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Type 4 gets MyFragmentPagerAdapter4 and every other type MyFragmentPagerAdapter; the tabs
     * are then linked, the start page opened and scrolling tracked.
     */
    private void initUI() {
        switch (tabsort_type) {
            case 4:
                pagerAdapter4 = new MyFragmentPagerAdapter4(getSupportFragmentManager());
                sortViewpager.setAdapter(pagerAdapter4);
                break;
            default:
                pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                sortViewpager.setAdapter(pagerAdapter);
                break;
        }

        // Tabs are built from the adapter's count and titles, so the source lists must be filled
        // before this call.
        sortTab.setupWithViewPager(sortViewpager);
        // ViewPager clamps an index past the last page to the last page.
        sortViewpager.setCurrentItem(haitaocity);
        sortViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Records the page under scroll so the grid highlights the current tab when it is
                // next opened.
                lastPosition=position;
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves pages for every type except 4, reading the list that matches tabsort_type.
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is called
     * only when a position has no fragment yet.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private HashMap<String, Fragment> fragment_mine_order = new HashMap<>();

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (tabsort_type) {
                case 0:
                    // A brand page gets the brand's id and end time.
                    fragment = Fragment_TabBrandList.newInstance(mSortListdata_dapai.get(position).getId(), mSortListdata_dapai.get(position).getEnd_time());
                    break;
                case 1:
                    fragment = Fragment_TabNationList.newInstance(mSortListdata_nation.get(position).getId(), mSortListdata_nation.get(position).getThumb());
                    break;
                case 2:
                    // A search page gets its position, the category id and the whole mListSort
                    // list.
                    fragment = Fragment_TabSearchList.newInstance(position, mSortListdata_search.get(position).getId(),mListSort);
                    break;
                case 3:
                    // For types 3, 5, 7, 8, 9 and 10 the tab's names id is the fragment argument.
                    fragment = Fragment_TabKillList.newInstance(names.get(position).getId());
                    break;
                case 5:
                    fragment = Fragment_Mine_Team.newInstance(names.get(position).getId());
                    break;
                case 6:
                    // Types 6 and 11 pick the fragment class by position instead of by id.
                    if (position == 0) {
                        fragment = Fragment_Mine_CollectGoods.newInstance();
                    } else {
                        fragment = Fragment_Mine_CollectStore.newInstance();
                    }
                    break;
                case 7:
                    fragment = Fragment_Mine_Coupon.newInstance(names.get(position).getId());
                    break;
                case 8:
                    fragment = Fragment_Mine_DirectBuy_Order.newInstance(names.get(position).getId());
                    break;
                case 9:
                    fragment = Fragment_Mine_MerVoucher.newInstance(names.get(position).getId());
                    break;
                case 10:
                    fragment = Fragment_Mine_Message.newInstance(names.get(position).getId());
                    break;
                case 11:
                    if (position == 0) {
                        fragment = Fragment_Orderts_History3.newInstance();
                    } else {
                        // The second tab shows orders with the fixed status "4" rather than its
                        // names id.
                        fragment = Fragment_Mine_Order.newInstance("4");
                    }
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Counts the same list that getItem and getPageTitle index, so positions stay in
            // range.
            int count = 0;
            switch (tabsort_type) {
                case 0:
                    count = mSortListdata_dapai.size();
                    break;
                case 1:
                    count = mSortListdata_nation.size();
                    break;
                case 2:
                    count = mSortListdata_search.size();
                    break;
                // Types 3 to 11 count names.
                default:
                    count = names.size();
                    break;
            }
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String catname = "";
            switch (tabsort_type) {
                case 0:
                    catname = mSortListdata_dapai.get(position).getCatname();
                    break;
                case 1:
                    catname = mSortListdata_nation.get(position).getCatname();
                    break;
                case 2:
                    catname = mSortListdata_search.get(position).getCatname();
                    break;
                default:
                    catname = names.get(position).getName();
                    break;
            }
            return catname;
        }

    }

    //我的订单2
    class MyFragmentPagerAdapter4 extends FragmentStatePagerAdapter {
        private HashMap<String, Fragment> fragment_mine_order = new HashMap<>();

        public MyFragmentPagerAdapter4(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab is an order list filtered by its names id; FragmentStatePagerAdapter
            // destroys off-screen fragments and keeps only their saved state.
            return Fragment_Mine_Order.newInstance(names.get(position).getId());
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position).getName();
        }
    }

    @OnClick({R.id.sort_list, R.id.close_img,R.id.close, 2131689680})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Both close controls only hide the pop-up; the pager stays on its page.
                popSort.setVisibility(View.GONE);
                break;
            case R.id.sort_list:
                popSort.setVisibility(View.VISIBLE);
                // A new adapter over mSortListdata_search is built on each opening, so the grid
                // shows the current tabs and lastPosition.
                final GridSearchSortAdapt adapter_gridsort=new GridSearchSortAdapt(mSortListdata_search);
                gridView_sort.setAdapter(adapter_gridsort);
                gridView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Grid and tabs share positions, so the tapped index is highlighted and
                        // opened directly in the pager before the pop-up hides.
                        adapter_gridsort.setSeclection(position);
                        adapter_gridsort.notifyDataSetChanged();
                        sortViewpager.setCurrentItem(position);
                        popSort.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.close_img:
                popSort.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Grid of category names for the sort pop-up; the entry equal to lastPosition is drawn red,
     * the rest grey.
     */
    private class GridSearchSortAdapt extends BaseAdapter {
        private ArrayList<MainSearchDataTotal> listdata;
        public GridSearchSortAdapt(ArrayList<MainSearchDataTotal> listdata){
            this.listdata=listdata;
        }
        /**
         * Writes the activity's shared lastPosition rather than adapter state.
         */
        public void setSeclection(int position) {
            lastPosition = position;
        }
        @Override
        public int getCount() {
            return listdata.size();
        }
        @Override
        public Object getItem(int position) {
            // No item or id is exposed; clicks are handled by position only.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated with a null parent, so the root layout params of the item layout are not
            // applied.
            View view = MainTab.this.getLayoutInflater().inflate(R.layout.item_main_type_sort, null);
            TextView tv_sort = view.findViewById(R.id.tv_sort);
            tv_sort.setText(listdata.get(position).getCatname());
            if (lastPosition == position) {
                tv_sort.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv_sort.setTextColor(Color.parseColor("#5a5a5a"));
            }
            return view;
        }
    }

    /**
     * When true, leaving by key or back control finishes with RESULT_OK; nothing in this class
     * sets it.
     */
    public boolean isupdate;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isupdate set, any key press closes the screen with RESULT_OK.
        if (isupdate) {
            // The result intent carries no extras.
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
            return true;
        } else {
            // Otherwise default key handling applies, so Back finishes with the default result.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Back control: finishes with RESULT_OK when isupdate is set; otherwise the click does
     * nothing.
     */
    @OnClick(R.id.back)
    public void onClick() {
        if (isupdate) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Last matched websocket text, kept here as well as sent in the message bundle.
     */
    public String responseText="";
    /**
     * Created on the thread that builds the activity, so posted work runs there; setHandler can
     * replace it.
     */
    Handler mHandler = new Handler();
    @Override
    public void onMessageResponse(Response message) {
        if(message.getResponseText().contains("get_auctions")){
            responseText=message.getResponseText();
            Message msg = new Message();
            msg.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("get_auctions", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if(message.getResponseText().contains("get_banner")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 102;
            Bundle bundle = new Bundle();
            bundle.putString("get_banner", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if(message.getResponseText().contains("join_log")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 103;
            Bundle bundle = new Bundle();
            bundle.putString("join_log", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if(message.getResponseText().contains("join_auction")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 104;
            Bundle bundle = new Bundle();
            bundle.putString("join_auction", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if(message.getResponseText().contains("auction_result")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 105;
            Bundle bundle = new Bundle();
            bundle.putString("auction_result", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }else if(message.getResponseText().contains("get_menus")) {
            responseText = message.getResponseText();
            Message msg = new Message();
            msg.what = 106;
            Bundle bundle = new Bundle();
            bundle.putString("get_menus", responseText);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }

    }
    @Override
    public void onSendMessageError(ErrorResponse error) {
    }
    /**
     * Redirects later forwarded messages to another handler; the delayed GETSortData already
     * posted stays on the old handler.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

}
