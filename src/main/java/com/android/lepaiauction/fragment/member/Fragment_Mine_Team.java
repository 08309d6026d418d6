/*
 * Shows the member's team list as a paged, load-more RecyclerView, filtered by a status string
 * passed in through newInstance. Loading starts from setlazyLoad once the view exists and the
 * fragment is visible. GetDataListData builds the request, and its callback either replaces the
 * adapter rows (page 1) or appends them (later pages). The shared page field is raised by the
 * load-more listener and lowered again on failure, so a retry asks for the same page. When the
 * update screen returns OK, the list reloads from page 1 and the tapped row is refreshed from the
 * reply through pos.
 */
package com.android.lepaiauction.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.BaseWebX5;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.adapt.listMineTeamAdapt;
import com.android.lepaiauction.model.member.TeamListData;
import com.android.lepaiauction.model.member.TeamListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Team extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
	/**
	 * Request code for the update screen; onActivityResult reloads only when a result comes back
	 * with RESULT_OK under this code.
	 */
	private static final int TO_REPLY = 1;

	private static final String ARG_PARAM1 = "param1";
	@BindView(R.id.listView)
	CustomRecycleView mRecyclerView;//实际数据
	@BindView(R.id.click_resetnetwork)
	LinearLayout clickResetnetwork;
	@BindView(R.id.progress)
	RelativeLayout progress;
	@BindView(R.id.no_data_tv)
	TextView noDataTv;
	@BindView(R.id.no_data)
	RelativeLayout noData;
	private listMineTeamAdapt adapter;

	/**
	 * Page the next request asks for; starts at 1, is reset to 1 by every full reload and is
	 * raised by one for each load-more.
	 */
	private int page = 1;
	/**
	 * Row to refresh from the next non-empty reply, or -1 for none; it is set from position when
	 * the update screen returns OK.
	 */
	private int pos = -1;
	/**
	 * Row whose update button was tapped last, kept until that screen returns its result.
	 */
	private int position;
	/**
	 * Set only at the end of onCreateView, so setlazyLoad does nothing before the views are bound
	 * and the adapter exists.
	 */
	private boolean isPrepared;
	private int Current_page=1;
	private boolean networkConnected;//网络连接
 	/**
 	 * Status filter from the arguments; "0" means the request carries no status parameter.
 	 * GetDataListData calls equals on it, so it must not be null.
 	 */
 	private String mParam1;
	private View rootView;
	private FragmentActivity mcontext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
 		}
	}
	/**
	 * Stores param1 in the argument bundle so that onCreate can read it back, also when Android
	 * recreates the fragment.
	 */
	public static Fragment_Mine_Team newInstance(String param1) {
		Fragment_Mine_Team fragment = new Fragment_Mine_Team();
 		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
 		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == TO_REPLY) {
			// Reloads from the top: page 1 replaces every row, and pos makes the reply's row at
			// the tapped index replace that row as well.
			mRecyclerView.scrollToPosition(0);
				page=1;
				pos=position;
				GetDataListData(page,mParam1);

				((MainTab)mcontext).isupdate = true;

			}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		networkConnected = ObjectUtils.isNetworkConnected(getActivity());
		rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
		ButterKnife.bind(this,rootView);
		mcontext = getActivity();
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		initUI();
		// Only from here on may setlazyLoad fetch, because mRecyclerView and adapter are now set
		// up.
		isPrepared = true;
		setlazyLoad();
		return rootView;
	}
	private void initUI() {

		// The adapter starts with no rows; they arrive through setNewData or addData in the
		// response callback.
		adapter = new listMineTeamAdapt(R.layout.item_list_mine_team, null);
		adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		adapter.setLoadMoreView(new CustomLoadMoreView());
		// Binding load-more to mRecyclerView makes a scroll to the footer call
		// onLoadMoreRequested.
		adapter.setOnLoadMoreListener(this,mRecyclerView);
		LinearLayoutManager mLayoutManager=new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(mcontext , BaseObject.class);
				intent.putExtra("title", "订单详情");
				// A tap on the row itself opens the order detail, keyed by the row's order_sn.
				intent.putExtra("need_id",((TeamListData.MineTuanData.MineTuandata)adapter.getItem(position)).getOrder_sn());
				mcontext.startActivity(intent);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Returns false for every child view. The invite and team-detail buttons share one
				// branch keyed by common_id, and the order button opens a web page whose path ends
				// in the row's id.
				switch (view.getId()) {
					case R.id.item_list_mine_tuan_invaite:
					case R.id.item_list_mine_tuan_pintuandetail:
						Intent intent_tuan = new Intent(mcontext , BaseObject.class);
						intent_tuan.putExtra("title", "团详情");
						intent_tuan.putExtra("need_id",((TeamListData.MineTuanData.MineTuandata)Fragment_Mine_Team.this.adapter.getItem(position)).getCommon_id());
						startActivity(intent_tuan);
						break;
					case R.id.item_list_mine_tuan_dingdangdetail:
						Intent intent = new Intent(getActivity(), BaseWebX5.class);
						intent.putExtra("web_url", "https://www.shop.example/home/www/?/#/goods-order-detail/" + ((TeamListData.MineTuanData.MineTuandata) Fragment_Mine_Team.this.adapter.getItem(position)).getId());
						intent.putExtra("webtitle", "订单详情");
						startActivity(intent);
						break;
					case R.id.item_list_mine_tuan_update:
						// Remembered so that onActivityResult can hand this index to pos.
						Fragment_Mine_Team.this.position = position;
						Intent share = new Intent(mcontext , TransparentActivity.class);

						share.putExtra("show_type", 2);
						share.putExtra("team_id",((TeamListData.MineTuanData.MineTuandata)Fragment_Mine_Team.this.adapter.getItem(position)).getId());
						share.putExtra("team_thumb",((TeamListData.MineTuanData.MineTuandata)Fragment_Mine_Team.this.adapter.getItem(position)).getThumb());
						share.putExtra("team_title",((TeamListData.MineTuanData.MineTuandata)Fragment_Mine_Team.this.adapter.getItem(position)).getName());
						share.putExtra("team_num",((TeamListData.MineTuanData.MineTuandata)Fragment_Mine_Team.this.adapter.getItem(position)).getTeam_num());
						// Started for a result so that a RESULT_OK return triggers the reload in
						// onActivityResult.
						startActivityForResult(share,TO_REPLY);
						break;
				}
				return false;
			}
		});
	}
	@Override
	protected void setlazyLoad() {
		super.setlazyLoad();
		// Both flags must hold: the view must be built and the inherited isVisible flag must be
		// set; otherwise nothing loads.
		if (!isPrepared || !isVisible) {
			return;
		} else {
			page=1;
			mRecyclerView.scrollToPosition(0);
			networkConnected=ObjectUtils.isNetworkConnected(mcontext);
			if(networkConnected){

				GetDataListData(page,mParam1);

			}else{

				// Offline on a lazy load, only the network state view is updated and no request is
				// made.
				ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
			}
			ReFreshData();
		}
	}
	private void ReFreshData() {
	}
	/**
	 * page is the requested page and param1 the status filter. Inside the callback, page means
	 * this parameter, while Fragment_Mine_Team.this.page is the shared field.
	 */
	private void GetDataListData(int page, String param1) {
		final String address;
			// Example: param1 "0" with page 2 sends only page=2; param1 "3" with page 2 sends
			// page=2&status=3.
			if(param1.equals("0")) {
				address = "https://www.api.example/api/member/team?page=" + page;
			}else{
				address = "https://www.api.example/api/member/team?page=" + page + "&status=" + param1;
			}
			MyLog.e("地址", address);
			networkConnected=ObjectUtils.isNetworkConnected(mcontext);
			if(networkConnected) {
				HashMap<String, String> head = ObjectUtils.getHeader(mcontext);
				HttpUtils.get(address, head, null, new TeamListDataCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// As offline below; a failed later page is asked again from the footer.
						if (page == 1) {
							ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
						} else {
							// Undoes the increment from onLoadMoreRequested. If page 3 fails, the
							// field drops back to 2, so the next load-more asks for page 3 again.
							Fragment_Mine_Team.this.page--;
						}
						adapter.loadMoreFail();
					}

					@Override
					public void onResponse(TeamListData response, int id) {
						ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
						// Code 0 is success; any other code shows the server's message in the
						// empty view.
						if (response.getCode() == 0) {//请求成功
							ArrayList<TeamListData.MineTuanData.MineTuandata> listdata = new ArrayList<TeamListData.MineTuanData.MineTuandata>();
							// Null data counts as an empty list only on page 1; on later pages it
							// falls through to loadMoreEnd.
							if (response.getData() == null && page == 1) {
								noData.setVisibility(View.VISIBLE);
							} else {
								noData.setVisibility(View.GONE);
								if (response.getData() != null && response.getData().getList().size() > 0) {
									listdata.addAll(response.getData().getList());
									if (page == 1) {
										// Page 1 replaces every row, which also clears the old
										// rows after a reload.
										adapter.setNewData(listdata);
									} else {
										adapter.addData(listdata);
										// Appends the rows and lets the footer ask for the next
										// page.
										adapter.loadMoreComplete();
									}
									// Only indices inside this reply's list are used. For example,
									// pos 4 with 10 rows replaces row 4, while pos 12 is skipped.
									if (pos > -1 && pos < response.getData().getList().size()) {
										adapter.setData(pos, response.getData().getList().get(pos));
									}
									// the edited item is refreshed only once
									pos = -1;
								} else {
									// An empty list ends paging, and the footer stops asking for
									// more.
									adapter.loadMoreEnd();
								}
							}
						} else {
							noData.setVisibility(View.VISIBLE);
							noDataTv.setText(response.getMsg());
							noDataTv.setVisibility(View.VISIBLE);
						}
					}
				});
			}
			else{
				// Offline: the network error view appears only for the first page; load-more is
				// marked failed either way, and a tap on its footer asks for the same page again.
				if(page==1){
					ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
				}else{
					// Same rollback as in onError, so a retry from the footer asks again for the
					// page that failed.
					this.page--;
				}
				ObjectUtils.toast(mcontext,"网络连接出现异常");
				adapter.loadMoreFail();
			}
 	}

	@OnClick(R.id.click_resetnetwork_refresh)
	public void onClick() {
		ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
		page=1;
		GetDataListData(page,mParam1);
	}

	@Override
	public void onLoadMoreRequested() {
		// Raised before the request is sent; GetDataListData lowers it again if the request fails.
		page++;
		GetDataListData(page,mParam1);
	}

}
