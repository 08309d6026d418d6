/*
 * Shows the member's address list and lets the user either mark one as the default or open an
 * editor for one. GetDataListData fetches the list into addressdata, which is the same list the
 * adapter built in initUI draws from, and listView.updateUI redraws the rows. The title button
 * flips isEdit. While it is true, each row shows a checkbox and tapping a row asks setDefault to
 * mark that address. While it is false, each row shows an edit area that opens
 * EditAddressActivity. A successful setDefault reloads the list, and so does a return from the
 * editor with request code 0.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.model.member.AddressListData;
import com.android.lepaiauction.model.member.AddressListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class TakeOverAddressActivity extends BaseActivity {
    /**
     * Used as the Context for toasts, intents, network checks and headers; set in onCreate before
     * anything else uses it.
     */
    private Activity mcontext;

    @BindView(R.id.main_top_title_editaddress)
    TextView maintop_title_editaddress;
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.address_add)
    TextView address_add;
    @BindView(R.id.main_top_back)
    ImageView back;

    private FindPwActivity.TimeCount time;

    @BindView(R.id.no_data_address)
    LinearLayout noData;

    /**
     * True, with the title reading 编辑, shows each row's default checkbox and makes row taps set
     * the default. False, with the title reading 完成, shows each row's edit area instead. Only
     * onClick changes it.
     */
    private boolean isEdit=true;
    /**
     * Backing list shared with the adapter. GetDataListData clears and refills it in place, so the
     * adapter keeps the same reference and sees the new rows after updateUI.
     */
    ArrayList<AddressListData.AddressData> addressdata = new ArrayList<>();
    /**
     * Re-read before each request; a request is sent only when it is true.
     */
    private boolean networkConnected;
//--------------------------------------------------------------------------设置UI----------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeoveraddress);
        mcontext=this;
        // Must run before the setText below, because the title field stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // The starting label matches the starting isEdit of true.
        maintop_title_editaddress.setText("编辑");
        GetDataListData();
        initUI();
    }

    private void initUI() {

        // Rows are bound from addressdata, and onBind reads isEdit each time it runs. The mode a
        // row shows therefore follows the value isEdit had at the last updateUI.
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, final AddressListData.AddressData addressData, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_phone, addressData.getMobile());
                holder.setText(R.id.item_list_mine_address_name, addressData.getName());
                // Area and street are joined with no separator, so area "X" and address "Y"
                // display as "XY".
                holder.setText(R.id.item_list_mine_address_address, addressData.getArea()+addressData.getAddress());
                if(isEdit) {
                    holder.setVisible(R.id.item_list_mine_address_check, true);
                    holder.setVisible(R.id.add_address_in, false);

                    //是否已经是默认地址已选中
                    if (addressData.getIs_default().equals("1")) {
                        holder.setChecked(R.id.item_list_mine_address_check, true);
                    } else {
                        holder.setChecked(R.id.item_list_mine_address_check, false);
                    }
                    // The listener is set on the whole list, not on the row, and is replaced on
                    // every bind. It stays in place after a switch to edit mode, which is why the
                    // click checks isEdit again and does nothing in that mode.
                    listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView parent, View view, int position) {
                            if(isEdit) {
                                // Tapping the current default only shows a toast; any other row
                                // sends its id to setDefault.
                                if (addressdata.get(position).getIs_default().equals("1")) {
                                    ObjectUtils.toast(mcontext, "已设置为默认地址");
                                } else {
                                    setDefault(addressdata.get(position).getId());
                                }
                            }
                        }
                    });
                }else{
                    holder.setVisible(R.id.item_list_mine_address_check, false);
                    holder.setVisible(R.id.add_address_in, true);
                    // Edit mode wires the row's edit_rl area. Request code 0 makes
                    // onActivityResult reload the list when the editor returns.
                    holder.getView(R.id.edit_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mcontext,EditAddressActivity.class);
                            // "isedit" tells the editor to edit this address rather than add one.
                            intent.putExtra("isedit",true);
                            intent.putExtra("addressdetail_id",addressData.getId());
                            intent.putExtra("addressdetail_name",addressData.getName());
                            intent.putExtra("addressdetail_phone",addressData.getMobile());
                            // Only the street part: the editor re-picks the area.
                            intent.putExtra("addressdetail",addressData.getAddress());
                            startActivityForResult(intent, 0);
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置地址为默认地址
     */
    private void setDefault(String id) {
        final String url_user = "https://www.auction.example/api/member/addressDefault";
        // The check is repeated on every call. With no network, only a toast is shown and nothing
        // is posted.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected){
            HashMap<String, String> header= ObjectUtils.getHeader(mcontext);
            HashMap<String, String> params = new HashMap<>();
            // The address id is the only body field; the headers come from ObjectUtils.getHeader.
            params.put("id", id);
            HttpUtils.post(url_user, header, params, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(data response, int id) {
                    // Code 0 means success, and the list is reloaded so the checked row moves to
                    // the new default. Any other code shows the server's msg and leaves the list
                    // as it is.
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "设置成功");
                        GetDataListData();// 刷新数据
                    } else {
                        ObjectUtils.toast(mcontext,response.getMsg());
                    }
                }
            });
        }else{
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit launches use request code 0. The list reloads whatever
        // resultCode is, so a cancelled editor also triggers a fetch.
        switch (requestCode) {
            case 0:
                GetDataListData();
                break;
            default:
                break;
        }
    }
    //----------------------------------------------------------------------------------------监听事件----------------------------------------------------------------------------
    @OnClick({R.id.main_top_back,R.id.main_top_title_editaddress,R.id.address_add,R.id.address_add1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_title_editaddress:
                // The label doubles as the mode flag. 编辑 switches to edit mode (isEdit false,
                // label 完成), and any other label switches back.
                if (maintop_title_editaddress.getText().equals("编辑")) {
                    isEdit=false;
                    maintop_title_editaddress.setText("完成");
                } else {
                    isEdit=true;
                    maintop_title_editaddress.setText("编辑");
                }
                // Rebinds every row so onBind picks the branch for the new isEdit.
                listView.updateUI();
                break;
                // Both add buttons open an empty editor.
                case R.id.address_add1:
                case R.id.address_add:
                Intent intent = new Intent(mcontext,EditAddressActivity.class);
                // Unlike the row edit path, no addressdetail extras are sent here.
                intent.putExtra("isedit",false);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户地址组数据
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String url_user = "https://www.auction.example/api/member/addressList";
        MyLog.e("地址", url_user);
        // Issues a GET with only the headers and no params. With no network it toasts and keeps
        // whatever list is already shown.
        if (networkConnected){
            HashMap<String, String> header= ObjectUtils.getHeader(mcontext);
            HttpUtils.get(url_user, header,null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    // Runs for every response, before the code is checked, so an error code or
                    // null data leaves addressdata, and the rows shown, empty.
                    addressdata.clear();
                    listView.updateUI();
                    if (response.getCode() == 0) {
                        // Non-null data hides the empty panel even when the list is empty, so an
                        // empty array shows neither rows nor the noData panel.
                        if (response.getData()!=null) {
                            noData.setVisibility(View.GONE);
                            addressdata.addAll(response.getData());
                            listView.updateUI();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Code 40001 calls ObjectUtils.reLogin. Every non-zero code, including
                        // 40001, then shows the empty panel.
                        if(response.getCode() == 40001){
                            ObjectUtils.reLogin(mcontext);
                        }
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            ObjectUtils.toast(mcontext,"网络连接出现异常");
        }
    }
    //--------------------------------------------------------------------------生命周期----------------------------------------------------------------------------
    @Override
    protected void onStop() {
        super.onStop();
    }
}
