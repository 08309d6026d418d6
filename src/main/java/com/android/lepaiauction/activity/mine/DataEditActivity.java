/*
 * Shows the member's avatar, nickname, phone and sex from intent extras and lets each row be
 * changed in TransparentActivity. onClick picks a show_type per row and starts the panel with that
 * same number as request code, and onActivityResult uses the request code to choose which view
 * gets the returned text.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.utils.ObjectUtils;

/**
 * Profile page opened from the "mine" avatar. Each row opens its TransparentActivity panel
 * (3 nickname, 4 mobile, 5 password, 6 sex) and shows the "data_result" it returns.
 */
public class DataEditActivity extends BaseActivity {
    @BindView(R.id.data_avatar)
    ImageView dataAvatar;
    @BindView(R.id.data_nick)
    TextView dataNick;
    @BindView(R.id.data_phone)
    TextView dataPhone;
    @BindView(R.id.data_sex)
    TextView dataSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataedit);
        ButterKnife.bind(this);
        initTitle(0, "个人资料");
        ObjectUtils.photoCircleUSERAVATAR(this, getIntent().getStringExtra("member_avatar"), dataAvatar);
        dataNick.setText(getIntent().getStringExtra("member_nick"));
        dataPhone.setText(getIntent().getStringExtra("member_phone"));
        // The server sends sex as "1" (male) or "0" (female), as the sex panel posts it.
        String sexy = getIntent().getStringExtra("member_sexy");
        // Any other value is shown as it arrives, and a missing extra leaves the field blank.
        dataSex.setText("1".equals(sexy) ? "男" : "0".equals(sexy) ? "女" : sexy);
    }

    @OnClick({R.id.data_nick_ll, R.id.data_phone_ll, R.id.data_pd_ll, R.id.data_sex_ll})
    public void onClick(View view) {
        int type;
        switch (view.getId()) {
            case R.id.data_nick_ll:
                type = 3;
                break;
            case R.id.data_phone_ll:
                type = 4;
                break;
            case R.id.data_pd_ll:
                type = 5;
                break;
            // default covers data_sex_ll, the only bound id left after the three cases.
            default:
                type = 6;
                break;
        }
        Intent intent = new Intent(this, TransparentActivity.class);
        intent.putExtra("show_type", type);
        // Every panel receives the current nickname text as member_data, whichever row was tapped.
        intent.putExtra("member_data", dataNick.getText().toString());
        // The request code equals show_type, which is how onActivityResult tells the panels apart.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled panel, or a result without an intent, leaves the views unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = data.getStringExtra("data_result");
        // Only 3, 4 and 6 update a view; a password result (5) leaves the page as it is.
        switch (requestCode) {
            case 3:
                dataNick.setText(result);
                break;
            case 4:
                dataPhone.setText(result);
                break;
            case 6:
                dataSex.setText(result);
                break;
        }
    }
}
