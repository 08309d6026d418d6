/*
 * Lists the member's saved addresses and lets one be picked. addressdata is the single list behind
 * the NestFullListView adapter: GetDataListData refills it from the server and calls updateUI, and
 * each item tap reads it by position to get the id it passes to choose. The list is reloaded on
 * first display, on the retry button and on every return from the address editor.
 */
package com.android.lepaiauction.fragment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.EditAddressActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.model.member.AddressListData;
import com.android.lepaiauction.model.member.AddressListDataCallback;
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
 * BaseObject "选择收货地址": the member's addresses; the one tapped becomes the default and the host
 * finishes with RESULT_OK, so the order screen that opened it reloads with that address.
 */
public class Fragment_Order_Address extends BaseLazyFragment {
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private FragmentActivity mcontext;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and never
     * reassigned; a new list object would leave the view showing the old one.
     */
    private List<AddressListData.AddressData> addressdata = new ArrayList<>();

    public static Fragment_Order_Address newInstance() {
        return new Fragment_Order_Address();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_address, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, AddressListData.AddressData item, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_name, item.getName());
                holder.setText(R.id.item_list_mine_address_phone, item.getMobile());
                holder.setText(R.id.item_list_mine_address_address, item.getArea() + item.getAddress());
                holder.setVisible(R.id.item_list_mine_address_check, true);
                // The literal comes first, so a null is_default shows the box unchecked instead of
                // throwing.
                holder.setChecked(R.id.item_list_mine_address_check, "1".equals(item.getIs_default()));
            }
        });
        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // The position matches addressdata because updateUI runs after every refill.
                choose(addressdata.get(position).getId());
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        GetDataListData();
    }

    @OnClick({R.id.click_resetnetwork_refresh, R.id.address_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData();
                break;
            case R.id.address_add:
                // The editor opens with isedit set to false, and request code 0 is not examined
                // when it returns.
                Intent intent = new Intent(mcontext, EditAddressActivity.class);
                intent.putExtra("isedit", false);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads for every request and result code, including a cancelled editor, so the
        // list always reflects the server after the editor closes.
        GetDataListData();
    }

    private void GetDataListData() {
        // When offline, the retry view is set to 4 and no request is made, so addressdata keeps
        // its previous entries.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HttpUtils.get("https://www.auction.example/api/member/addressList", ObjectUtils.getHeader(mcontext), null, new AddressListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(AddressListData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 40001 triggers reLogin, but processing continues below.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
                // The list is cleared before the success check, so any failed reply, such as code
                // 40001 or null data, empties the list and shows noData instead of keeping stale
                // rows.
                addressdata.clear();
                if (response.getCode() == 0 && response.getData() != null) {
                    addressdata.addAll(response.getData());
                }
                listView.updateUI();
                noData.setVisibility(addressdata.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts the tapped address id as the new default. The host closes only on code 0; any other
     * code shows the server's message and leaves this screen open.
     */
    private void choose(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.post("https://www.auction.example/api/member/addressDefault", ObjectUtils.getHeader(mcontext), params, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast and keeps the screen open.
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                if (response.getCode() == 0) {
                    mcontext.setResult(Activity.RESULT_OK);
                    mcontext.finish();
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }
}
