/*
 * Lists the member's delivery addresses under a tappable add row, with the default address
 * checked. The base list calls request for each page, but only page 1 goes to the server; later
 * pages are answered at once with code 0 and no list. Tapping a row posts it as the new default
 * and reloads on code 0. The add row and each row's edit area open EditAddressActivity for a
 * result, and any return from it reloads the list.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.EditAddressActivity;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.model.member.AddressListData;
import com.android.lepaiauction.model.member.AddressListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 收货地址: the member's addresses, the default one checked. A tap makes an address the default, a
 * row's edit icon and the add row open the editor, whose return reloads the list.
 */
public class Fragment_Mine_Address extends BaseListFragment<AddressListData.AddressData> {
    private static final String ARG_PARAM1 = "param1";

    public static Fragment_Mine_Address newInstance(String need_id) {
        Fragment_Mine_Address fragment = new Fragment_Mine_Address();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        // The add row is inflated against mRecyclerView without attaching, so it takes the list's
        // layout params. It is then added through adapter.addHeaderView, so it sits above the
        // addresses.
        View add = inflater.inflate(R.layout.header_mine_address_add, mRecyclerView, false);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, EditAddressActivity.class);
                // isedit false, with no address extras, marks the add case. Request code 0 is
                // shared with the row edit, and onActivityResult tells neither apart.
                intent.putExtra("isedit", false);
                startActivityForResult(intent, 0);
            }
        });
        adapter.addHeaderView(add);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, so a cancelled edit also
        // fetches the list again.
        reload();
    }

    @Override
    protected BaseQuickAdapter<AddressListData.AddressData, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<AddressListData.AddressData, BaseViewHolder> adapter = new BaseQuickAdapter<AddressListData.AddressData, BaseViewHolder>(R.layout.item_list_mine_address, null) {
            @Override
            protected void convert(BaseViewHolder holder, AddressListData.AddressData item) {
                holder.setVisible(R.id.item_list_mine_address_check, true);
                ((CheckBox) holder.getView(R.id.item_list_mine_address_check)).setChecked("1".equals(item.getIs_default()));
                holder.setText(R.id.item_list_mine_address_name, item.getName());
                holder.setText(R.id.item_list_mine_address_phone, item.getMobile());
                // Area and address are joined with no separator; for example, area "X区" and
                // address "Y路1号" show as "X区Y路1号".
                holder.setText(R.id.item_list_mine_address_address, item.getArea() + item.getAddress());
                // edit_rl is the only child view registered for clicks, so the child listener
                // below needs no view id check.
                holder.addOnClickListener(R.id.edit_rl);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                AddressListData.AddressData item = (AddressListData.AddressData) a.getItem(position);
                Intent intent = new Intent(mcontext, EditAddressActivity.class);
                intent.putExtra("isedit", true);
                intent.putExtra("addressdetail_id", item.getId());
                intent.putExtra("addressdetail_name", item.getName());
                intent.putExtra("addressdetail_phone", item.getMobile());
                // The id, name, mobile and street address are passed, but not the area.
                intent.putExtra("addressdetail", item.getAddress());
                startActivityForResult(intent, 0);
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void onItemClick(AddressListData.AddressData item) {
        // Tapping the current default sends no request.
        if ("1".equals(item.getIs_default())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", item.getId());
        HttpUtils.post("https://www.auction.example/api/member/addressDefault", ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // Code 0 reloads so the check moves to the new default, and 40001 sends the member
                // to log in again. Any other code shows the server's message.
                if (response.getCode() == 0) {
                    reload();
                } else if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // Addresses come in one page. Page 1 fetches them all with no query params, since the
        // paging map is not sent. Any later page is answered at once as code 0 with a null list,
        // and no request is made.
        if (page > 1) {
            onList(0, null);
            return;
        }
        HttpUtils.get("https://www.auction.example/api/member/addressList", ObjectUtils.getHeader(mcontext), null, new AddressListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(AddressListData response, int id) {
                // The reply's code and list go to onList as they are, non-zero codes included.
                onList(response.getCode(), response.getData());
            }
        });
    }
}
