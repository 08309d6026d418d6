/*
 * Collects a real name and an ID number and posts them, with the login header, to the ID-card
 * endpoint. onClick checks in order that the name is filled, the number is filled and the network
 * is up, and stops at the first failure with a toast. The response callback closes the screen on
 * code 0. On code 40001 it starts the re-login flow; on that and any other nonzero code it toasts
 * the server's message.
 */
package com.android.lepaiauction.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

import java.util.HashMap;

import okhttp3.Call;

/**
 * Real-name verification: the member's name and ID card number, posted to member/idcard.
 * After it, member/checkIdCard no longer reports status 1.
 */
public class VerifyIdCardActivity extends BaseActivity {
    @BindView(R.id.idcard_name)
    EditText idcardName;
    @BindView(R.id.idcard_num)
    EditText idcardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyidcard);
        ButterKnife.bind(this);
        initTitle(0, "实名认证");
    }

    @OnClick(R.id.idcard_submit)
    public void onClick(View view) {
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and triggers the
        // name prompt.
        String name = idcardName.getText().toString().trim();
        String idcard = idcardNum.getText().toString().trim();
        if ("".equals(name)) {
            ObjectUtils.toast(this, "请输入真实姓名");
            return;
        }
        if ("".equals(idcard)) {
            ObjectUtils.toast(this, "请输入身份证号码");
            return;
        }
        String address = "https://www.shop-server.example/api/member/idcard";
        MyLog.e("地址", address);
        // The network check comes after the field checks, so form errors still show while offline.
        if (!ObjectUtils.isNetworkConnected(this)) {
            ObjectUtils.toast(this, "网络连接出错了");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("realname", name);
        map.put("idcard", idcard);
        HttpUtils.post(address, ObjectUtils.getHeader(this), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure is only logged. The user sees no toast and the screen stays
                // open.
                MyLog.e("连接错误", "" + e);
            }

            @Override
            public void onResponse(data response, int id) {
                if (response.getCode() == 0) {
                    ObjectUtils.toast(VerifyIdCardActivity.this, "认证成功");
                    finish();
                } else {
                    // Code 40001 starts re-login, and the server message is toasted as well,
                    // because the toast sits outside this if.
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(VerifyIdCardActivity.this);
                    }
                    ObjectUtils.toast(VerifyIdCardActivity.this, response.getMsg());
                }
            }
        });
    }
}
