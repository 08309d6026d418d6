/*
 * Shows one trial goods item and a paged list of members, driven by the id passed to newInstance.
 * initData starts two independent requests: GetGoods fills the header, and GetResult fills the
 * list page by page. The page counter and listdata are shared with the click handler and the
 * NestFullListView adapter, which renders listdata after updateUI. Only GetGoods drives the shared
 * progress and retry views; GetResult uses its own load-more spinner.
 */
package com.android.lepaiauction.fragment.group;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailData;
import com.android.lepaiauction.model.detail.LuckTeamGoodsDetailDataCallback;
import com.android.lepaiauction.model.member.MemberListData;
import com.android.lepaiauction.model.member.MemberListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 试用结果: one trial goods item (picture, title, trial price over the struck-through price) and
 * the members who won a trial of it, ten more at each tap on "load more".
 */
public class Fragment_Main_Type_Result extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money_after)
    TextView moneyAfter;
    @BindView(R.id.money_before)
    TextView moneyBefore;
    @BindView(R.id.list_free_result)
    NestFullListView listFreeResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.result_list_loadmore_pb)
    ProgressBar resultListLoadmorePb;
    @BindView(R.id.result_list_loadmore_tv)
    TextView resultListLoadmoreTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private FragmentActivity mcontext;
    /**
     * The same list object is given to the adapter, so it is changed in place and never
     * reassigned; updateUI must follow each change.
     */
    private final List<MemberListData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * One-based; the value 1 is what makes GetResult replace the list rather than append to it.
     */
    private int page = 1;

    public static Fragment_Main_Type_Result newInstance(String need_id) {
        Fragment_Main_Type_Result fragment = new Fragment_Main_Type_Result();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_type_result, container, false);
        ButterKnife.bind(this, view);
        // Kept so the adapter and the request callbacks can load images after initView returns.
        mcontext = getActivity();
        // Setting the flags this way replaces every other paint flag on that TextView with the
        // strike-through one.
        moneyBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        listFreeResult.setAdapter(new NestFullListViewAdapter<MemberListData.DataBean.ListBean>(R.layout.item_list_mine_member, listdata) {
            @Override
            public void onBind(int position, MemberListData.DataBean.ListBean item, NestFullViewHolder holder) {
                ObjectUtils.photo2(mcontext, item.getThumb(), holder.getView(R.id.item_member_img));
                holder.setText(R.id.item_member_name, item.getName());
                holder.setText(R.id.item_member_desc, item.getDesc());
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void initData() {
        // The two requests run independently, so their replies may come back in either order.
        GetGoods();
        GetResult();
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick({R.id.result_list_loadmore_tv, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        // Load more just moves to the next page. A refresh re-fetches the goods and requests the
        // page number as it stands, without resetting it to 1.
        if (view.getId() == R.id.result_list_loadmore_tv) {
            page++;
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
            GetGoods();
        }
        GetResult();
    }

    private void GetGoods() {
        // The goods id comes from the arguments set in newInstance, so the fragment must be
        // created through newInstance or getArguments() is null.
        HttpUtils.get("https://api.example/api/goods/show?id=" + getArguments().getString(ARG_PARAM1), null, new LuckTeamGoodsDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(LuckTeamGoodsDetailData response, int id) {
                // The status views are set to 1 before the code is checked, so a non-zero code
                // hides the progress view but leaves the header empty.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 0) {
                    ObjectUtils.photo2(mcontext, response.getData().getThumb(), img);
                    title.setText(response.getData().getName());
                    // Both prices are shown as returned, with a currency sign in front and no
                    // formatting.
                    moneyAfter.setText("\uffe5" + response.getData().getTeam_price());
                    moneyBefore.setText("\uffe5" + response.getData().getPrice());
                }
            }
        });
    }

    private void GetResult() {
        // Shown before each request and hidden in both callbacks, so it never stays visible after
        // a reply.
        resultListLoadmorePb.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getArguments().getString(ARG_PARAM1));
        // Sent as a decimal string; with size fixed at 10, page 3 asks for items 21 to 30.
        map.put("page", "" + page);
        map.put("size", "10");
        HttpUtils.get("https://api.example/api/goods/trial", map, new MemberListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                resultListLoadmorePb.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(MemberListData response, int id) {
                resultListLoadmorePb.setVisibility(View.GONE);
                // A non-zero code is treated like an empty page; the list field is read only when
                // the code is 0.
                List<MemberListData.DataBean.ListBean> list = response.getCode() == 0 ? response.getData().getList() : null;
                // On page 1 the old rows are dropped even if the new list is null, so a failed
                // first page ends with an empty list.
                if (page == 1) {
                    listdata.clear();
                }
                if (list != null) {
                    listdata.addAll(list);
                }
                listFreeResult.updateUI();
                // Only a full page of exactly 10 enables the button. For example, 7 items disable
                // it with "没有更多了"; 10 items keep "查看更多", and if the next page returns 0 the button
                // is then disabled.
                boolean more = list != null && list.size() == 10;
                resultListLoadmoreTv.setEnabled(more);
                resultListLoadmoreTv.setText(more ? "查看更多" : "没有更多了");
            }
        });
    }
}
