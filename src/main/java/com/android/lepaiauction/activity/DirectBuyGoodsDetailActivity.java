/*
 * Takes the goods id from "detailid" and fetches the goods. On success showDetail fills the title,
 * prices, banner, buy or sold-out bar and the two tab pages, then fetches the store by the goods'
 * store id. mInfo holds the loaded goods; the store, share and buy taps need it and do nothing
 * until it is set. The banner pager and the tab pager are separate ViewPagers. pager shows
 * thumbnails with an "n/total" counter, and mViewPager switches between the web detail and the
 * comments and recolours the two tab headers.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.lepaiauction.fragment.detail.Fragment_DirectBuy_GoodsDetail_DetailWeb;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailData;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailDataCallback;
import com.android.lepaiauction.model.detail.StoreInfo;
import com.android.lepaiauction.model.detail.StoreInfoCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Direct-buy goods detail ("detailid" extra): banner, price in money and points, its store, the
 * detail and comment tabs, and buy → BaseObject "确认订单".
 */
public class DirectBuyGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.detail_bottom_buy)
    LinearLayout detailBottomBuy;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.direct_goods_detail_money)
    TextView singleMoney;
    @BindView(R.id.goods_list_item_add)
    TextView goods_list_item_add;
    @BindView(R.id.direct_goods_detail_score)
    TextView singleScore;
    @BindView(R.id.direct_goods_detail_bottom_score)
    TextView totalScore;
    @BindView(R.id.direct_goods_detail_bottom_money)
    TextView totalMoney;
    @BindView(R.id.tv_tab_goods_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.rl_tab_goods_detail)
    RelativeLayout tabDetail;
    @BindView(R.id.rl_tab_comment)
    RelativeLayout tabComment;
    @BindView(R.id.line_tab_goods_detail)
    View lineTabDetail;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife; every
     * network-state update passes these two views.
     */
    private RelativeLayout progress;
    private LinearLayout clickResetnetwork;
    private DirectBuyGoodsDetailActivity mcontext;
    private String id;
    /**
     * The loaded goods, null until GetDetail succeeds; it supplies the store id, the share text
     * and the buy id.
     */
    private LuckTeamGoodsDetailData.DataBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directbuy_goods_detail);
        mcontext = this;
        ButterKnife.bind(this);
        progress = findViewById(R.id.progress);
        clickResetnetwork = findViewById(R.id.click_resetnetwork);
        id = getIntent().getStringExtra("detailid");
        // Page 0 is the detail tab and page 1 the comments. The selected tab turns red with its
        // underline visible; the other turns black and its underline goes invisible, so the line
        // keeps its space.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvTabDetail.setTextColor(position == 0 ? Color.RED : Color.BLACK);
                tvTabComment.setTextColor(position == 1 ? Color.RED : Color.BLACK);
                lineTabDetail.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                lineTabComment.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        GetDetail();
    }

    private void GetDetail() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.get("https://www.shop.example/api/goods/show", map, new LuckTeamGoodsDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(LuckTeamGoodsDetailData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // A nonzero code or missing data shows the no-data view and leaves mInfo null, so
                // store, share and buy stay inactive.
                if (response.getCode() != 0 || response.getData() == null) {
                    noData.setVisibility(View.VISIBLE);
                    return;
                }
                showDetail(response.getData());
            }
        });
    }

    private void showDetail(final LuckTeamGoodsDetailData.DataBean data) {
        mInfo = data;
        detailTitle.setText(data.getName());
        singleMoney.setText("¥" + data.getPrice());
        totalMoney.setText("¥" + data.getPrice());
        // Points show only for a real score price: null, "" and "0" all hide the points, the plus
        // sign and the total points; e.g. "50" shows "50积分" and "+50积分".
        boolean hasScore = data.getScore_price() != null && !data.getScore_price().equals("") && !data.getScore_price().equals("0");
        singleScore.setText(data.getScore_price() + "积分");
        totalScore.setText("+" + data.getScore_price() + "积分");
        singleScore.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        goods_list_item_add.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        totalScore.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        // A positive time shows the buy bar and zero or less the sold-out bar, so exactly one of
        // the two is visible.
        detailBottomBuy.setVisibility(data.getTime() > 0 ? View.VISIBLE : View.GONE);
        detailBottomShouwan.setVisibility(data.getTime() > 0 ? View.GONE : View.VISIBLE);
        final List<LuckTeamGoodsDetailData.DataBean.ThumbsBean> thumbs = data.getThumbs();
        // The counter starts at the first image; with no thumbnails it reads "1/0" and the pager
        // is empty.
        indicator.setText("1/" + thumbs.size());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return thumbs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page builds its own cropped ImageView and destroyItem removes it, so only
                // the pages the ViewPager keeps stay in the container.
                ImageView image = new ImageView(mcontext);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ObjectUtils.photo2(mcontext, thumbs.get(position).getSrc(), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page 0 reads "1/total".
                indicator.setText((position + 1) + "/" + thumbs.size());
            }
        });
        // Two fixed pages: FragmentPagerAdapter calls getItem only when a page's fragment does not
        // exist yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Page 0 is built from the goods content, page 1 from the goods id.
                    return Fragment_DirectBuy_GoodsDetail_DetailWeb.newInstance(data.getContent(), true);
                }
                return Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(data.getId());
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The store loads only after the goods, since its id comes from them.
        GetStore(data.getStore_id());
    }

    private void GetStore(String store_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", store_id);
        // A failed store request leaves the store name and logo unchanged.
        HttpUtils.get("https://www.shop.example/api/store/info", map, new StoreInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(StoreInfo response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    storeName.setText(response.getData().getName());
                    ObjectUtils.photo(mcontext, response.getData().getLogo(), storeLogo);
                }
            }
        });
    }

    @OnClick({R.id.detail_bottom_buy, R.id.detail_bottom_shouwan, R.id.click_resetnetwork_refresh, R.id.store_msg,
            R.id.rl_tab_goods_detail, R.id.rl_tab_comment, R.id.main_top_back, R.id.main_top_right, R.id.store_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry resets the network view and reloads everything through GetDetail.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDetail();
                break;
            case R.id.rl_tab_goods_detail:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_comment:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.detail_bottom_shouwan:
                ObjectUtils.toast(mcontext, "商品已售完");
                break;
            case R.id.store_msg:
            case R.id.store_in:
                // The store row and the enter button open the same store page, and only after the
                // goods have loaded.
                if (mInfo != null) {
                    Intent store = new Intent(mcontext, BaseObject.class);
                    store.putExtra("title", "店铺详情");
                    store.putExtra("need_id", mInfo.getStore_id());
                    startActivity(store);
                }
                break;
            case R.id.main_top_right:
                if (mInfo != null) {
                    Intent share = new Intent(mcontext, TransparentActivity.class);
                    share.putExtra("show_type", 1);
                    share.putExtra("share_title", mInfo.getName());
                    share.putExtra("share_content", mInfo.getName() + " ¥" + mInfo.getPrice());
                    share.putExtra("share_imgurl", mInfo.getThumb());
                    share.putExtra("share_link", "https://www.shop.example/home/www/#/goods-detail/" + mInfo.getId());
                    startActivity(share);
                }
                break;
            case R.id.detail_bottom_buy:
                // Logged-out users go to login and nothing is bought; a logged-in tap before the
                // goods load does nothing.
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                } else if (mInfo != null) {
                    Intent buy = new Intent(mcontext, BaseObject.class);
                    buy.putExtra("title", "确认订单");
                    buy.putExtra("detailid", mInfo.getId());
                    // Always one unit, since this screen offers no quantity choice.
                    buy.putExtra("qty", 1);
                    startActivity(buy);
                }
                break;
        }
    }
}
