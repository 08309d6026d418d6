/*
 * Shows one group-buy team, fetched by the id given to newInstance: its goods, an image banner,
 * the members as an avatar grid and a collapsible list, the progress count, a countdown while the
 * team is open, and the one bottom action that fits the team's status. onCreateView binds the
 * views, attaches both member adapters to the shared members list, then calls GetData. A good
 * response goes to show, which stores the data in mInfo, refills members and sets every view that
 * depends on status. onClick reads mInfo, so until a load succeeds it ignores every tap except
 * back and the member-list toggle.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.activity.mine.LuckTeamPayOrderActivity;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.model.detail.Banner;
import com.android.lepaiauction.model.member.TeamDetailData;
import com.android.lepaiauction.model.member.TeamDetailDataCallback;
import com.android.lepaiauction.utils.DisplayUtil;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.MyGridView;
import com.android.lepaiauction.view.group.CountDownTimerView;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * BaseObject "团详情" (no title bar): one luck team need_id, its goods, members and countdown, and
 * the button its state offers: invite (member, 拼团中), join (拼团中), open again (拼团失败) or the
 * order (已成团).
 */
public class Fragment_Mine_TeamDetail extends Fragment {
    /**
     * Key under which newInstance stores need_id in the arguments and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    View top;
    @BindView(R.id.ll_tuan_goods_stuats)
    ImageView llTuanGoodsStuats;
    @BindView(R.id.ll_tuan_goods_title)
    TextView llTuanGoodsTitle;
    @BindView(R.id.ll_tuan_goods_price_before)
    TextView llTuanGoodsPriceBefore;
    @BindView(R.id.ll_tuan_goods_tip)
    TextView llTuanGoodsTip;
    @BindView(R.id.ll_tuan_goods_price_after)
    TextView llTuanGoodsPriceAfter;
    @BindView(R.id.ll_tuan_goods_img)
    ImageView llTuanGoodsImg;
    @BindView(R.id.ll_tuan_goods_ll)
    RelativeLayout llTuanGoodsLl;
    @BindView(R.id.ll_tuan_detail_num)
    TextView llTuanDetailNum;
    @BindView(R.id.ll_tuan_detail_grid_avatar)
    MyGridView llTuanDetailGridAvatar;
    @BindView(R.id.ll_tuan_detail_msg)
    TextView llTuanDetailMsg;
    @BindView(R.id.ll_tuan_detail_time_finish)
    TextView llTuanDetailTimeFinish;
    @BindView(R.id.ll_tuan_detail_time_time)
    CountDownTimerView llTuanDetailTimeTime;
    @BindView(R.id.ll_tuan_detail_time_ll)
    LinearLayout llTuanDetailTimeLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_tv)
    TextView llTuanDetailInfoIsopenTv;
    @BindView(R.id.ll_tuan_detail_info_isopen_ll)
    LinearLayout llTuanDetailInfoIsopenLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_listview)
    NestFullListView llTuanDetailInfoIsopenListview;
    @BindView(R.id.ll_tuan_bottom_common_invite_tv)
    TextView llTuanBottomCommonInviteTv;
    @BindView(R.id.ll_tuan_bottom_common_invite)
    LinearLayout llTuanBottomCommonInvite;
    @BindView(R.id.ll_tuan_bottom_common_can)
    LinearLayout llTuanBottomCommonCan;
    @BindView(R.id.ll_tuan_bottom_fail_kai)
    LinearLayout llTuanBottomFailKai;
    @BindView(R.id.ll_tuan_bottom_succed_order)
    LinearLayout llTuanBottomSuccedOrder;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_tuan_detail_jieti_num)
    TextView llTuanDetailJietiNum;
    @BindView(R.id.team_max)
    TextView teamMax;
    @BindView(R.id.main_top_right)
    ImageView main_top_right;
    @BindView(R.id.team_seekbar)
    SeekBar teamSeekbar;
    @BindView(R.id.ll_tuan_detail_grid_jieti)
    MyGridView llTuanDetailGridJieti;
    @BindView(R.id.ll_jieti)
    LinearLayout llJieti;
    /**
     * Team id, sent as the "id" query parameter of the detail request; it stays null when the
     * fragment has no arguments.
     */
    private String need_id;
    /**
     * Host activity, captured in onCreateView and used as context for requests, images and
     * intents; the back button finishes it.
     */
    private FragmentActivity mcontext;
    /**
     * Data from the last good response; null until show runs, and onClick returns early while it
     * is null.
     */
    private TeamDetailData.DataBean mInfo;
    /**
     * One list backs both the avatar grid and the nested member list. show refills it in place, so
     * both adapters keep pointing at this same instance.
     */
    private List<TeamDetailData.MemberBean> members = new ArrayList<>();

    /**
     * Puts need_id in the arguments bundle so that the value is still there when the system
     * re-creates the fragment.
     */
    public static Fragment_Mine_TeamDetail newInstance(String need_id) {
        Fragment_Mine_TeamDetail fragment = new Fragment_Mine_TeamDetail();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_teamdetail, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        llTuanGoodsPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        llTuanDetailInfoIsopenListview.setAdapter(new NestFullListViewAdapter<TeamDetailData.MemberBean>(R.layout.item_team_member, members) {
            @Override
            public void onBind(int pos, TeamDetailData.MemberBean item, NestFullViewHolder holder) {
                // Row 0 is labelled as the team leader, so the list only reads correctly if the
                // server sends the leader first.
                holder.setText(R.id.item_team_member_name, pos == 0 ? item.getNickname() + "（团长）" : item.getNickname());
                holder.setText(R.id.item_team_member_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm") + " 参团");
            }
        });
        final int size = DisplayUtil.dip2px(mcontext, 44);
        llTuanDetailGridAvatar.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return members.size();
            }

            @Override
            public Object getItem(int position) {
                return members.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when one is passed in, otherwise creates a new
                // ImageView. Every cell gets the same 44dp square size, converted to pixels once
                // above.
                ImageView avatar = convertView == null ? new ImageView(mcontext) : (ImageView) convertView;
                avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ObjectUtils.photoCircleUSERAVATAR(mcontext, members.get(position).getPhoto(), avatar);
                return avatar;
            }
        });
        GetData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        indicator.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        indicator.setVisible(false);
    }

    /**
     * When offline, hands the retry and progress views to GetDataNet with state 4 and sends no
     * request. Otherwise it GETs the team detail with the auth header and the id.
     */
    private void GetData() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", need_id);
        HttpUtils.get("https://www.api.example/api/member/team_detail", ObjectUtils.getHeader(mcontext), map, new TeamDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(TeamDetailData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 40001 starts a re-login but does not return. Because 40001 is non-zero, the
                // next check still shows the no-data panel with the server's message.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                // Any non-zero code or missing data shows the server message and leaves mInfo as
                // it was, so the action buttons stay inert.
                if (response.getCode() != 0 || response.getData() == null) {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    return;
                }
                show(response.getData());
            }
        });
    }

    private void show(TeamDetailData.DataBean data) {
        mInfo = data;
        TeamDetailData.GoodsBean goods = data.getGoods();
        llTuanGoodsTitle.setText(goods.getName());
        llTuanGoodsPriceBefore.setText("￥" + goods.getPrice());
        llTuanGoodsPriceAfter.setText("￥" + goods.getTeam_price());
        llTuanGoodsTip.setText(data.getTeam_num() + "人团");
        ObjectUtils.photo(mcontext, goods.getThumb(), llTuanGoodsImg);
        // Each thumbnail URL becomes a banner entry with an empty link and path.
        ArrayList<Banner.Bannerdata> banners = new ArrayList<>();
        for (String src : goods.getThumbs()) {
            Banner.Bannerdata banner = new Banner.Bannerdata();
            banner.setThumb(src);
            banner.setLink("");
            banner.setPath("");
            banners.add(banner);
        }
        indicator.autoScroll(getChildFragmentManager(), pager, 1);
        indicator.setViewPager(banners);
        indicator.setNotifyDataSetChanged();
        // Clearing and refilling keeps the list object both adapters hold; assigning a new list
        // would leave them showing the old one. The grid and the nested list each need their own
        // refresh call.
        members.clear();
        members.addAll(data.getMembers());
        ((BaseAdapter) llTuanDetailGridAvatar.getAdapter()).notifyDataSetChanged();
        llTuanDetailInfoIsopenListview.updateUI();
        // For example, 2 members in a team_num of "3" gives "2/3人".
        llTuanDetailNum.setText(members.size() + "/" + data.getTeam_num() + "人");
        // team_num arrives as a string, and parseInt throws if it is not numeric. With "3" and 2
        // members, left is 1, which shows as "还差1人成团".
        int left = Integer.parseInt(data.getTeam_num()) - members.size();
        String status = data.getStatus();
        // Status "1" counts as open and "10" as succeeded; the fail button appears only for "2".
        // The team counts as the user's own when order_sn is non-null.
        boolean open = status.equals("1");
        boolean mine = data.getOrder_sn() != null;
        // Any status other than "1" or "10" shows the failure text. The badge is hidden while the
        // team is open; it is red for "10" and grey for any other status.
        llTuanDetailMsg.setText(open ? "还差" + left + "人成团" : status.equals("10") ? "拼团成功" : "拼团失败");
        llTuanGoodsStuats.setVisibility(open ? View.GONE : View.VISIBLE);
        llTuanGoodsStuats.setImageResource(status.equals("10") ? R.drawable.corner_red_bg2 : R.drawable.corner_gray_bg2);
        llTuanDetailTimeTime.setVisibility(open ? View.VISIBLE : View.GONE);
        llTuanDetailTimeFinish.setVisibility(open ? View.GONE : View.VISIBLE);
        if (open) {
            // Multiplies by 1000L so the arithmetic is done in long; for example, 3600 becomes
            // 3600000 without int overflow.
            llTuanDetailTimeTime.start(data.getTime() * 1000L);
        }
        llTuanBottomCommonInviteTv.setText("邀请好友参团，还差" + left + "人");
        // Open and own team shows invite; open and not own shows join; "2" shows open-again
        // whether or not the team is the user's; "10" and own team shows the order. A "10" team
        // that is not the user's, or any other status, shows no button.
        llTuanBottomCommonInvite.setVisibility(open && mine ? View.VISIBLE : View.GONE);
        llTuanBottomCommonCan.setVisibility(open && !mine ? View.VISIBLE : View.GONE);
        llTuanBottomFailKai.setVisibility(status.equals("2") ? View.VISIBLE : View.GONE);
        llTuanBottomSuccedOrder.setVisibility(status.equals("10") && mine ? View.VISIBLE : View.GONE);
        // The llJieti section is always hidden on this screen, and llNormal is made visible once
        // data is shown.
        llJieti.setVisibility(View.GONE);
        llNormal.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_tuan_goods_ll, R.id.ll_tuan_detail_info_isopen_ll, R.id.ll_tuan_bottom_common_invite, R.id.ll_tuan_bottom_common_can,
            R.id.ll_tuan_bottom_fail_kai, R.id.ll_tuan_bottom_succed_order, R.id.main_top_right, R.id.main_top_back})
    public void onClick(View view) {
        // Back works even before any data has loaded.
        if (view.getId() == R.id.main_top_back) {
            mcontext.finish();
            return;
        }
        // Flips the nested list and sets the label to what the next tap will do: a shown list is
        // hidden and the label becomes "展开"; a hidden list is shown and the label becomes "收起".
        if (view.getId() == R.id.ll_tuan_detail_info_isopen_ll) {
            boolean shown = llTuanDetailInfoIsopenListview.getVisibility() == View.VISIBLE;
            llTuanDetailInfoIsopenListview.setVisibility(shown ? View.GONE : View.VISIBLE);
            llTuanDetailInfoIsopenTv.setText(shown ? "展开" : "收起");
            return;
        }
        if (mInfo == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // The goods card and the fail-state button both open the goods detail by goods id.
            case R.id.ll_tuan_goods_ll:
            case R.id.ll_tuan_bottom_fail_kai:
                intent = new Intent(mcontext, LuckTeamGoodsDetailActivity.class);
                intent.putExtra("detailid", mInfo.getGoods().getId());
                startActivity(intent);
                break;
            // Join opens the pay screen with the goods id, the team price as the total and a
            // quantity of 1.
            case R.id.ll_tuan_bottom_common_can:
                intent = new Intent(mcontext, LuckTeamPayOrderActivity.class);
                intent.putExtra("detailid", mInfo.getGoods().getId());
                intent.putExtra("totalPrice", mInfo.getGoods().getTeam_price());
                intent.putExtra("qty", 1);
                startActivity(intent);
                break;
            // The order sn is passed under the "need_id" key.
            case R.id.ll_tuan_bottom_succed_order:
                intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("need_id", mInfo.getOrder_sn());
                startActivity(intent);
                break;
            // Invite and the top-right icon both open the share screen with show_type 1; the
            // title, text and image come from the goods, and the link ends with the goods id.
            case R.id.ll_tuan_bottom_common_invite:
            case R.id.main_top_right:
                intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 1);
                intent.putExtra("share_title", mInfo.getGoods().getName());
                intent.putExtra("share_content", mInfo.getGoods().getName() + " 拼团价￥" + mInfo.getGoods().getTeam_price());
                intent.putExtra("share_imgurl", mInfo.getGoods().getThumb());
                intent.putExtra("share_link", "https://www.luckteam-shop.example/home/www/#/team-detail/" + mInfo.getGoods().getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets state 3 and reloads; GetData checks connectivity again before sending.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetData();
    }
}
