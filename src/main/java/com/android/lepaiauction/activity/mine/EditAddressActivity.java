/*
 * Edits one delivery address and sends it to the server. onCreate fills the form from the intent
 * when isedit is true, keeping the address id, or hides the delete title otherwise. The region
 * rows open a three-level picker that sets the zone field. The save and delete taps both go
 * through post, which on code 0 sets RESULT_OK and finishes.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.detail.ProvinceBean;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Adds an address, or edits (and deletes) the one TakeOverAddressActivity passes with "isedit".
 * The region comes from the picker; its third-level id is sent as "zone", so an edit re-picks it.
 */
public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.main_top_title_delete)
    TextView maintop_title_delete;
    @BindView(R.id.add_detailname)
    EditText add_detailname;
    @BindView(R.id.add_detailaddress_phone)
    EditText add_detailaddress_phone;
    @BindView(R.id.add_detailaddress)
    EditText add_detailaddress;
    @BindView(R.id.add_detailaddress_province)
    TextView add_detailaddress_province;
    @BindView(R.id.add_detailaddress_city)
    TextView add_detailaddress_city;
    @BindView(R.id.add_detailaddress_county)
    TextView add_detailaddress_county;
    @BindView(R.id.province_ll)
    LinearLayout province_ll;
    @BindView(R.id.city_ll)
    LinearLayout city_ll;
    @BindView(R.id.county_ll)
    LinearLayout county_ll;

    /**
     * Created once and reconfigured each time a region row is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Server id of the address being edited; null in add mode, which decides whether save sends an
     * id.
     */
    private String id;
    /**
     * Third-level region id from the picker; null until a county is chosen, and save stops with a
     * toast while it is null.
     */
    private String zone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        ButterKnife.bind(this);
        ObjectUtils.redAddress(this);
        pvOptions = new OptionsPickerView<>(this);
        if (getIntent().getBooleanExtra("isedit", false)) {
            initTitle(0, "编辑地址");
            id = getIntent().getStringExtra("addressdetail_id");
            add_detailname.setText(getIntent().getStringExtra("addressdetail_name"));
            add_detailaddress_phone.setText(getIntent().getStringExtra("addressdetail_phone"));
            add_detailaddress.setText(getIntent().getStringExtra("addressdetail"));
        } else {
            initTitle(0, "新增地址");
            // Delete is hidden when adding, so its case below is reached from edit mode.
            maintop_title_delete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.main_top_back, R.id.main_top_title_delete, R.id.province_ll, R.id.city_ll, R.id.county_ll, R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_title_delete:
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                post("https://www.auction.example/api/member/addressDelete", params, "删除成功");
                break;
            case R.id.complete:
                String name = add_detailname.getText().toString().trim();
                String phone = add_detailaddress_phone.getText().toString().trim();
                String detail = add_detailaddress.getText().toString().trim();
                // Fields are trimmed first, so entries made only of spaces count as empty.
                if ("".equals(name) || "".equals(phone) || "".equals(detail) || zone == null) {
                    ObjectUtils.toast(this, "请填入完整信息");
                    return;
                }
                // Needs a 1 followed by ten digits: "13800000000" passes, while "1380000000" (ten
                // digits) or "+8613800000000" fails.
                if (!phone.matches("^1[0-9]{10}$")) {
                    ObjectUtils.toast(this, "请输入正确的手机号");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // Only edit mode includes id, so add mode posts the fields without one.
                if (id != null) {
                    map.put("id", id);
                }
                map.put("name", name);
                map.put("zone", zone);
                map.put("mobile", phone);
                map.put("address", detail);
                post("https://www.auction-api.example/api/member/addressUpdate", map, "保存成功");
                break;
            default:
                // The province, city and county rows all open the same picker, which sets all
                // three labels at once.
                setAddressPop();
                break;
        }
    }

    private void setAddressPop() {
        // The three lists come from ObjectUtils; if any is null the picker is not shown and the
        // tap does nothing.
        final ArrayList<ProvinceBean> mAddress1 = ObjectUtils.getAddress1();
        final ArrayList<ArrayList<String>> mAddress2 = ObjectUtils.getAddress2();
        final ArrayList<ArrayList<ArrayList<ProvinceBean>>> mAddress3 = ObjectUtils.getAddress3();
        if (mAddress1 == null || mAddress2 == null || mAddress3 == null) {
            return;
        }
        pvOptions.setPicker(mAddress1, mAddress2, mAddress3, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        // Selection restarts at the first entry of each wheel every time, not at the region
        // already shown.
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The indices address nested lists: province by options1, city by options1 and
                // option2, county by all three; e.g. (2, 0, 4) takes the fifth county of the first
                // city of the third province.
                ProvinceBean county = mAddress3.get(options1).get(option2).get(options3);
                add_detailaddress_province.setText(mAddress1.get(options1).getPickerViewText());
                add_detailaddress_city.setText(mAddress2.get(options1).get(option2));
                add_detailaddress_county.setText(county.getPickerViewText());
                // Only the county's id is kept; province and city are shown as text.
                zone = county.getId();
            }
        });
        pvOptions.show();
    }

    private void post(String address, HashMap<String, String> map, final String done) {
        MyLog.e("地址", address);
        // Offline requests are not sent; a toast is shown and the form stays open.
        if (!ObjectUtils.isNetworkConnected(this)) {
            ObjectUtils.toast(this, "网络连接出现异常");
            return;
        }
        HttpUtils.post(address, ObjectUtils.getHeader(this), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the screen stays and the user can tap again.
                MyLog.e("连接错误", "" + e);
            }

            @Override
            public void onResponse(data response, int id) {
                // On code 0 the done message is toasted and RESULT_OK is set before finish, so the
                // caller receives it.
                if (response.getCode() == 0) {
                    ObjectUtils.toast(EditAddressActivity.this, done);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // 40001 triggers ObjectUtils.reLogin before the server message is toasted; any
                    // other non-zero code only toasts the message.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(EditAddressActivity.this);
                    }
                    ObjectUtils.toast(EditAddressActivity.this, response.getMsg());
                }
            }
        });
    }
}
