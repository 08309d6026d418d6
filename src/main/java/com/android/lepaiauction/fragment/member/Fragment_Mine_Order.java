/*
 * Lists a member's auction items and orders in a paged, pull-to-refresh RecyclerView, and mParam1
 * picks the source. "100" shows auction items that come back through the hosting MainTab. "0"
 * shows auction items first and fills the rest of a short page with orders fetched over HTTP. Any
 * other value shows only orders of that type. Auction requests are JSON strings passed to
 * MainTab.sendText, and the replies reach handler1, which parses them and runs get_auctions and
 * then AdapterListData; order requests go through GetDataListData, whose callback fills the
 * adapter itself. The page counter, the lists and the merge flags are shared by all these paths,
 * so each refresh resets page and the lists before asking for page 1, and load-more advances page
 * before asking for the next one.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.AuctioningPayOrderActivity;
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.OrderToShare;
import com.android.lepaiauction.adapt.listMineOrderAdapt;
import com.android.lepaiauction.model.auction.AuctionActivityData;
import com.android.lepaiauction.model.auction.AuctionActivitySendData;
import com.android.lepaiauction.model.auction.AuctionOrderListData;
import com.android.lepaiauction.model.auction.AuctionOrderListDataCallback;
import com.android.lepaiauction.model.auction.Auction_JoinBackData;
import com.android.lepaiauction.model.auction.Auction_detail_rule;
import com.android.lepaiauction.model.auction.Auction_detail_ruleCallback;
import com.android.lepaiauction.model.auction.UpdateAuctionBean;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.dialog.MainMsg;
import com.android.lepaiauction.view.recycleview.CustomLoadMoreView;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as the adapter's load-more listener, so onLoadMoreRequested runs when the list is scrolled
 * to its end, and each response settles the footer with loadMoreComplete, loadMoreEnd or
 * loadMoreFail.
 */
public class Fragment_Mine_Order extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the mode string that onCreate reads back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.gotowander_fm)
    FrameLayout gotowander_fm;//去逛逛
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    /**
     * Holds only the items of the latest response: get_auctions and the order callback each
     * replace it with a new list, which goes to the adapter through setNewData on page 1 or
     * addData on later pages.
     */
    private ArrayList<AuctionOrderListData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Built fresh in the order callback for mode "0": the short auction page followed by the
     * orders that fill it, or the orders alone on later pages.
     */
    private ArrayList<AuctionOrderListData.DataBean.ListBean> merge_listdata = new ArrayList<>();
    /**
     * Auction items in the same order they were added to the list, kept across pages and cleared
     * on page 1. Child clicks index it by adapter position, and join_auction searches it by id.
     */
    private ArrayList<AuctionActivityData.ListBean> temporary_listdata = new ArrayList<>();


    private String mParam1;
    /**
     * One-based page number shared by auction and order requests; every refresh sets it to 1, and
     * onLoadMoreRequested increments it before sending.
     */
    private int page = 1;
    /**
     * Becomes true once the views are bound and initUI has run, so setlazyLoad does nothing when
     * it is called before onCreateView.
     */
    private boolean isPrepared;
    // 是否联网成功
    private boolean networkConnected;
    private View rootView;
    private listMineOrderAdapt adapter;
    /**
     * Signed-in user id taken from the login state, and 0 when the stored id is empty. It is
     * compared as a string with each item's mid, so taps only act on the user's own orders.
     */
    private int mid;
    private FragmentActivity mcontext;
    private MainMsg mainMsg;
    private AuctionActivityData auctionactivitydata;

    /**
     * Latest bidder name and price for each auction id. get_auctions puts an empty entry for every
     * id it loads, and join_auction fills one in before the adapter redraws names.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    private Message message3;
    /**
     * One request object reused for every auction request. Fields set for page 1, such as mid,
     * carry over into load-more requests, which do not set them again.
     */
    private AuctionActivitySendData auctionActivitySendData = new AuctionActivitySendData();
    private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
    private Gson gson = new Gson();
    private String gsonstring = "";
    /**
     * Becomes true when an auction page comes back with fewer than 10 items. After that, load-more
     * in mode "0" asks for orders instead of auctions, and order pages use remainsize as their
     * size.
     */
    private boolean isAucDataEnd = false;
    /**
     * True only for the one order request whose result must be merged with the short auction page;
     * the order callback sets it back to false after merging.
     */
    private boolean isNeedMerge = false;
    /**
     * Slots left on the short auction page, 10 minus its item count. For example, 7 auctions leave
     * 3, so orders are requested 3 at a time.
     */
    private int remainsize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 selects the mode that every load, refresh and click path below branches on.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    /**
     * 初始化
     */
    public static Fragment_Mine_Order newInstance(String param1) {
        // 参数，传递给Fragment
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * UI初始设置
     */
    private void initUI() {
        // The adapter starts with no data; each page arrives later through setNewData or addData.
        adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, null);
        // The user id is passed as a string in the same form that the click handlers compare
        // against item mids.
        adapter.setMid(mid+"");
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when that list
        // reaches its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A row tap opens the payment page only when the order's mid matches the signed-in
                // user; taps on other users' rows do nothing.
                if((mid+"").equals(adapter.getItem(position).getMid())) {
                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                    intent.putExtra("order_id", adapter.getItem(position).getId());
                    intent.putExtra("address_id",adapter.getItem(position).getAddress_id());
                    mcontext.startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                switch (view.getId()) {
                    // The bottom button of each order row acts according to the order's status
                    // code.
                    case R.id.waiting_topay_tv: //底部按钮根据状态更换
                        if((mid+"").equals(adapter.getItem(position).getMid())) {
                            // Codes 1 and 2 both open the payment page with the order and address
                            // ids. Code 4 asks the user to confirm receipt, and code 5 opens the
                            // share page with the item's thumbnail, title and price. Any other
                            // code does nothing.
                            switch (adapter.getItem(position).getOrder_code()) {
                                case 1: //未付款
                                    Intent intent = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent.putExtra("order_id", adapter.getItem(position).getId());
                                    intent.putExtra("address_id",adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(mcontext, AuctioningPayOrderActivity.class);
                                    intent1.putExtra("order_id", adapter.getItem(position).getId());
                                    intent1.putExtra("address_id",adapter.getItem(position).getAddress_id());
                                    mcontext.startActivity(intent1);
                                    break;
                                case 4: //待收货
                                    mainMsg = new MainMsg(mcontext);
                                    mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                                    mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                                        @Override
                                        public void onSure() {
                                            // The final position is captured so that, after the
                                            // user confirms, MakeSureOrder updates that same row
                                            // once the server replies.
                                            MakeSureOrder(position,adapter.getItem(position).getId());
                                            mainMsg.close();
                                        }
                                    });
                                    break;
                                case 5: //已经完成 （拍卖模式 确认收货成功后）晒单或评价
                                    Intent intentShare = new Intent(mcontext,OrderToShare.class);
                                    intentShare.putExtra("need_id",adapter.getItem(position).getId());
                                    intentShare.putExtra("order_thumbs",adapter.getItem(position).getThumb());
                                    intentShare.putExtra("order_title",adapter.getItem(position).getTitle());
                                    intentShare.putExtra("order_price",adapter.getItem(position).getPrice());
                                    startActivity(intentShare);
                                    break;
                            }
                        }
                        break;
                    // The continue-bidding button opens the goods detail page for the auction in
                    // that row.
                    case R.id.go_on_auctioning_ll: //继续拍卖 继续加价
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                            intent.putExtra("ischecking_det", 1);
                            // position indexes temporary_listdata, which holds the auction rows in
                            // list order. In mode "0" the auction rows come before the merged
                            // orders, so their positions line up.
                            intent.putExtra("detailid", temporary_listdata.get(position).getId());
                            intent.putExtra("common_id", "");
                            // Signed-in users go to the detail page with request code 1;
                            // signed-out users are sent to login with request code 2 instead.
                            startActivityForResult(intent, 1);
                        }else{
                            startActivityForResult(new Intent(mcontext, LoginActivity.class),2);
                        }
                        break;
                }


                // Returns false for every child view.
                return false;
            }
        });
    }


    /**
     * 加载碎片对应的UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh_mineauction, container, false);
        //用于控件的绑定
        ButterKnife.bind(this, rootView);
        // The activity is kept in mcontext for the callbacks and click handlers that run later.
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // mid is parsed only when a stored id exists; otherwise it keeps its default of 0.
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
        }
        initUI();
        // From here on, setlazyLoad may run its requests, because the views and the adapter now
        // exist.
        isPrepared = true;
        if (mParam1.equals("100")) {
        } else if (mParam1.equals("0")){

        }
        return rootView;
    }

    /**
     * 确认收货
     *
     * @param position
     * @param order_id
     */
    private void MakeSureOrder(final int position, String order_id) {
        // Network state is checked again at call time, because the confirm dialog can be answered
        // long after the list loaded.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://api.auction-shop.example/api/member/auction_receive";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        if (networkConnected) {
            // Posts only the order id, and only the code of the parsed reply is used.
            HttpUtils.post(address, map, new Auction_detail_ruleCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(Auction_detail_rule response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(getActivity(), "确认成功");
                        // On success the row's code is set to 5 locally, so the same button now
                        // opens sharing (case 5) without reloading the list.
                        adapter.getItem(position).setOrder_code(5);
                        adapter.notifyDataSetChanged();
                    } else {
                        ObjectUtils.toast(getActivity(), "确认收货失败");
                    }
                }
            });
        } else {
            // When offline, the network-error panel appears only on the first page; the toast
            // shows every time.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
        }
    }

    /**
     * Runs after get_auctions has built listdata from the latest auction reply. It stops the
     * refresh spinner and then places the items according to the mode.
     */
    private void AdapterListData() {

        mRefreshLayout.setRefreshing(false);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // Mode "100" shows auction items only.
        if (mParam1.equals("100")) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.INVISIBLE);
            if (auctionactivitydata.getList() != null && auctionactivitydata.getList().size() > 0) {
                // Later pages append, as temporary_listdata does.
                if (page == 1) {
                    adapter.setNewData(listdata);
                } else {
                    adapter.addData(listdata);
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // A page with fewer than 10 items is treated as the last one. For example, 4 items
                // on page 2 are appended and the footer then shows the end.
                if (auctionactivitydata.getList().size() < 10) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            } else {
                // An empty first page shows the no-data view; an empty later page just ends
                // load-more.
                if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
                adapter.loadMoreEnd();
            }
        } else { // mParam1 == 0
            // In mode "0" a short auction page triggers the merge. For example, 7 auctions set
            // remainsize to 3 and both flags, and orders are then requested for the same page with
            // size 3. These auction items reach the adapter only through the merge in the order
            // callback.
            if (auctionactivitydata.getList().size() < 10) {
                isAucDataEnd = true;
                isNeedMerge = true;
                remainsize = 10 - auctionactivitydata.getList().size();
                GetDataListData(page, mParam1);
            } else {
                // A full auction page is shown directly, and the adapter is set on the list again.
                if (auctionactivitydata.getList() != null) {
                    if (page == 1) {
                        adapter.setNewData(listdata);
                    } else {
                        adapter.addData(listdata);
                    }
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Handles a bid reply delivered as message 104. A positive numeric code shows the server's
     * message.
     */
    public void join_auction() {
        String code = auction_joinBackData.getCode();
        if (code != null && !code.equals("") && Integer.parseInt(code) > 0) {
            ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
        }
        if (temporary_listdata != null) {
            boolean isupdateusername = false;
            // Linear search by id: each string id in temporary_listdata is parsed to an int to
            // compare with the reply's id.
            for (int i = 0; i < temporary_listdata.size(); i++) {
                int id = Integer.parseInt(temporary_listdata.get(i).getId());
                if (auction_joinBackData.getId() == id) {
                    // Only a reply with a name and a positive price updates the map, and the loop
                    // stops at the first matching auction.
                    if (auction_joinBackData.getUsername() != null && auction_joinBackData.getPrice() > 0) {
                        isupdateusername = true;
                        UpdateAuctionBean update = new UpdateAuctionBean();
                        update.setUsername(auction_joinBackData.getUsername());
                        update.setPrice(auction_joinBackData.getPrice());
                        updateBean.put(temporary_listdata.get(i).getId(), update);
                        adapter.setCurrentId(temporary_listdata.get(i).getId());
                        adapter.setUpdateBean(updateBean);
                        break;
                    }
                }
            }
            // The redraw is posted through mRunnable3, so it reaches the adapter as message 1 on
            // handler1.
            if (isupdateusername) {
                handler1.post(mRunnable3);
            }
        }
    }

    /**
     * Turns the parsed auction reply into two parallel lists: list beans for the adapter and
     * auction beans for click lookups.
     */
    public void get_auctions() {
        if (auctionactivitydata.getList() != null) {
            // On page 1 the click list starts over so its positions match the new list; later
            // pages append to it.
            if (page == 1) {
                temporary_listdata.clear();
            }
            // A new list is made so that the objects from the previous page, already handed to the
            // adapter, are left as they are.
            listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
            for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
                // Both beans receive the same values: the constant 3 as their first argument, and
                // time and start each multiplied by 1000.
                listdata.add(new AuctionOrderListData.DataBean.ListBean(3, auctionactivitydata.getList().get(i).getId(), auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(),
                        auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getTime() * 1000,
                        auctionactivitydata.getList().get(i).getStart() * 1000, auctionactivitydata.getList().get(i).getMid(), auctionactivitydata.getList().get(i).getUsername()));
                //复制上面的整个对象，为临时获取大量数据接口  多个编号的商品数据 防止在拍卖模式下点击产生的位置变化
                updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
                temporary_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(), auctionactivitydata.getList().get(i).getPeriod(), auctionactivitydata.getList().get(i).getTitle(),
                        auctionactivitydata.getList().get(i).getThumb(), auctionactivitydata.getList().get(i).getPrice(), auctionactivitydata.getList().get(i).getTime() * 1000,
                        auctionactivitydata.getList().get(i).getStart() * 1000, auctionactivitydata.getList().get(i).getMid(), auctionactivitydata.getList().get(i).getUsername()));
            }
            // The adapter gets the updated map before AdapterListData places the new rows.
            adapter.setUpdateBean(updateBean);
            AdapterListData();
        } else {
            // A reply without a list shows the no-data view instead of calling AdapterListData.
            noData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the replies that MainTab delivers after setHandler. msg.what selects the action,
     * and each payload is a JSON string stored in the message bundle under its own key.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //更新用户名字
                    adapter.notifyUsernameDataAndRemove();
                    break;
                case 101: //列表数据
                    String get_auctions = msg.getData().getString("get_auctions");
                    // The parsed reply replaces auctionactivitydata before get_auctions reads it,
                    // since both get_auctions and AdapterListData read the field rather than a
                    // parameter.
                    auctionactivitydata = new Gson().fromJson(get_auctions, AuctionActivityData.class);
                    get_auctions();
                    break;
                case 104: //底部 继续拍卖
                    String join_auction = msg.getData().getString("join_auction");
                    auction_joinBackData = new Gson().fromJson(join_auction, Auction_JoinBackData.class);
                    join_auction();
                    break;
            }
        }
    };
    /**
     * Each run sends a new message: a new Message the first time, then one from Message.obtain. A
     * Message already sent is not sent again.
     */
    private Runnable mRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (message3 == null) {
                message3 = new Message();
            } else {
                message3 = Message.obtain();
            }
            message3.what = 1;
            handler1.sendMessage(message3);
        }
    };

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // The request runs only after onCreateView has set isPrepared and while the fragment is
        // visible.
        if (!isPrepared || !isVisible) {
            // 数据未加载完成
            return;
        }
        // Resets the page, all three lists and the scroll position, so the page-1 reply starts a
        // new list.
        page = 1;
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // Sends the request first and then registers handler1 with MainTab as the receiver of
            // the reply.
            if (mParam1.equals("100")) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                // Signed out, the id is empty and mid is 0, as in onCreateView.
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainTab) getActivity()).sendText(gsonstring);
                ((MainTab) getActivity()).setHandler(handler1);
            } else if (mParam1.equals("0")) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainTab) getActivity()).sendText(gsonstring);
                ((MainTab) getActivity()).setHandler(handler1);
            } else {
                // Modes other than "100" and "0" fetch orders directly.
                GetDataListData(page, mParam1);
            }
        } else {
            // Offline, the panel is set to state 4 and no request is made.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        // The pull-to-refresh listener is installed whether or not the network is up, so a later
        // pull can retry.
        ReFreshData();

    }

    //重新加载
    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Puts the panel into state 3 and then repeats the page-1 request for the current mode.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        merge_listdata.clear();
        listdata.clear();
        temporary_listdata.clear();
        if (mParam1.equals("100")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            ((MainTab) getActivity()).sendText(gsonstring);
            ((MainTab) getActivity()).setHandler(handler1);
        } else if (mParam1.equals("0")) {
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            String mid = LoginState.getInstance().getid(mcontext);
            auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
            gsonstring = gson.toJson(auctionActivitySendData);
            ((MainTab) getActivity()).sendText(gsonstring);
            ((MainTab) getActivity()).setHandler(handler1);
        } else {
            GetDataListData(page, mParam1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before sending, so a reply's page value tells AdapterListData and
        // the order callback whether to append.
        page++;
        if (mParam1.equals("100")) {
            // mid is not set here; it carries over from the last page-1 request on the shared
            // request object.
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(10);
            gsonstring = gson.toJson(auctionActivitySendData);
            ((MainTab) getActivity()).sendText(gsonstring);
            ((MainTab) getActivity()).setHandler(handler1);
        } else if (mParam1.equals("0")) {
            // Mode "0" keeps paging auctions until a short page sets isAucDataEnd; after that it
            // pages orders.
            if (!isAucDataEnd) {
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(page);
                auctionActivitySendData.setPer_page(10);
                gsonstring = gson.toJson(auctionActivitySendData);
                ((MainTab) getActivity()).sendText(gsonstring);
                ((MainTab) getActivity()).setHandler(handler1);
            } else {
                GetDataListData(page, mParam1);
            }
        } else {
            GetDataListData(page, mParam1);
        }
    }

    /**
     * 被动判断刷新
     */
    private void ReFreshData() {
        // 设置下拉进度的主题颜色
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // Each call installs a new listener in place of the old one. A pull checks the network,
        // resets page and the lists, and repeats the page-1 request for the mode; offline, it only
        // shows a toast and stops the spinner.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(getActivity());
                if (networkConnected) {
                    merge_listdata.clear();
                    listdata.clear();
                    temporary_listdata.clear();
                    page = 1;
                    if (mParam1.equals("100")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        ((MainTab) getActivity()).sendText(gsonstring);
                        ((MainTab) getActivity()).setHandler(handler1);
                    } else if (mParam1.equals("0")) {
                        auctionActivitySendData.setType("get_auctions");
                        auctionActivitySendData.setPage(page);
                        auctionActivitySendData.setPer_page(10);
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(mid.equals("") ? 0 : Integer.parseInt(mid));
                        gsonstring = gson.toJson(auctionActivitySendData);
                        ((MainTab) getActivity()).sendText(gsonstring);
                        ((MainTab) getActivity()).setHandler(handler1);
                    } else {
                        GetDataListData(page, mParam1);
                    }
                } else {
                    ObjectUtils.toast(getActivity(), "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 请求网络获取列表数据
     *
     * @param page
     * @param type
     */
    private void GetDataListData(final int page, String type) {
        // The page parameter hides the field, so the callback below uses the page value this
        // request was made for.
        String address = "https://api.auction-shop.example/api/member/auction_order";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = new HashMap<String, String>();
            HashMap<String, String> map = new HashMap<String, String>();
            // The order type is the mode string itself, so mode "0" asks for type "0" orders.
            map.put("type", type);
            map.put("page", page + "");
            // Once the auctions have ended, the orders keep the page size of the merged page, so
            // that their next page starts where it ended.
            if(isAucDataEnd) {
                map.put("size", remainsize + "");
            }else{
                map.put("size", "10");
            }

            // UID and TOKEN headers come from the stored login state.
            final String getid = LoginState.getInstance().getid(mcontext);
            String token = LoginState.getInstance().getUserInfo(mcontext, 2);
            MyLog.e("type", type);
            MyLog.e("UID", getid + "");
            header.put("UID", getid);
            header.put("TOKEN", token);
            HttpUtils.get(address, header, map, new AuctionOrderListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failure stops the spinner and puts the panel into state 2.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AuctionOrderListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Modes other than "0" show orders only and never merge.
                        if (!mParam1.equals("0")) {
                            listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                            noData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                // Page 1 replaces the adapter's data and sets the adapter on the
                                // list again; later pages append and settle the footer.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }

                                // Fewer than 10 orders means there is no next page.
                                if (response.getData().getList().size() < 10) {
                                    adapter.loadMoreEnd();//这里的数据显示为全部加载完成
                                }
                            } else {
                                //下拉刷新数据为空
                                if (page == 1) {
                                    noData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                                adapter.loadMoreEnd();
                            }
                        }else{ //拍卖数据不足一页时，与订单数据合并
                            // The merge happens once, right after a short auction page.
                            if (isNeedMerge) {
                                merge_listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                                if (response.getData().getList() != null ) {
                                    // At this point listdata still holds the short auction page
                                    // built by get_auctions, so the merged list shows auctions
                                    // followed by orders.
                                    merge_listdata.addAll(listdata);
                                    merge_listdata.addAll(response.getData().getList());
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                    } else {
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();
                                    }
                                    mRecyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // The end test uses the combined count. For example, 7
                                    // auctions plus 2 orders make 9, which is fewer than 10, so
                                    // the footer shows the end.
                                    if (listdata.size()+response.getData().getList().size() < 10) {
                                        adapter.loadMoreEnd();//这里的数据显示为全部加载完成
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                // Cleared so that later order pages take the branch below and are
                                // appended without auctions.
                                isNeedMerge = false;
                            } else {
                                merge_listdata = new ArrayList<AuctionOrderListData.DataBean.ListBean>();
                                if (response.getData().getList() != null ) {
                                    merge_listdata.addAll(response.getData().getList());
                                    if (page == 1) {
                                        adapter.setNewData(merge_listdata);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.addData(merge_listdata);
                                        adapter.loadMoreComplete();
                                    }

                                    // Order pages are requested remainsize at a time, so a smaller
                                    // page is the last one. For example, with remainsize 3, a page
                                    // of 2 ends load-more.
                                    if (response.getData().getList().size() < remainsize) {
                                        adapter.loadMoreEnd();//这里的数据显示为全部加载完成
                                    }
                                } else {
                                    if (page == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    adapter.loadMoreEnd();
                                }
                            }


                        }
                    } else {
                        // A non-zero server code only shows the no-data view.
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When offline, the panel changes only for page 1, and the toast shows every time.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            // Marking load-more as failed lets the user retry from the footer.
            adapter.loadMoreFail();
        }
    }

    /**
     * Sends a GET to the given url with UID and UPSW headers and no query parameters, and shows
     * progressLoading while the request is pending.
     */
    private void setCancel(String url, final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server's message is shown whatever the code is.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // On success the row at position is removed, and the no-data view appears once
                    // the list is empty.
                    adapter.remove(position);
                    if (adapter.getData().size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending mRunnable3 posts in the two auction modes, the only modes that register
        // handler1 with MainTab.
        if(mParam1.equals("100")||mParam1.equals("0")) {
            handler1.removeCallbacks(mRunnable3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // Reloads page 1 each time the fragment resumes, provided setlazyLoad's prepared and
       // visible checks pass.
       setlazyLoad();
    }

}
