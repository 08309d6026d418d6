/*
 * Shows one of three after-sale panels, chosen by the integer "type" extra, and fills them from
 * string extras. All setup happens in onCreate, in order: inflate, bind views, set the title, pass
 * the retry and progress views to ObjectUtils.GetDataNet, switch the panels, then set the texts.
 * In the return-shipping panel, either an editable express form or a read-only express block is
 * shown, depending on whether an express number was passed. onClick either closes the screen or
 * opens the phone dialer.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.view.MyGridView;

/**
 * After-sale (售后) of an order. Nothing in the app opens it: the caller passes "type" (0 the
 * application form, 1 the refund status, 2 the return shipping) and the texts that part shows.
 */
public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_detail_stauts_img)
    ImageView llDetailStautsImg;
    @BindView(R.id.ll_detail_stauts_tv)
    TextView llDetailStautsTv;
    @BindView(R.id.ll_detail_stauts_reason)
    TextView llDetailStautsReason;
    @BindView(R.id.ll_detail_back)
    TextView llDetailBack;
    @BindView(R.id.ll_detail_contact)
    TextView llDetailContact;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_express_store_name)
    TextView llExpressStoreName;
    @BindView(R.id.ll_express_store_phone)
    TextView llExpressStorePhone;
    @BindView(R.id.ll_express_store_address)
    TextView llExpressStoreAddress;
    @BindView(R.id.ll_express_edit_name)
    EditText llExpressEditName;
    @BindView(R.id.ll_express_edit_number)
    EditText llExpressEditNumber;
    @BindView(R.id.ll_express_edit_ll)
    LinearLayout llExpressEditLl;
    @BindView(R.id.ll_express_tv_name)
    TextView llExpressTvName;
    @BindView(R.id.ll_express_tv_number)
    TextView llExpressTvNumber;
    @BindView(R.id.ll_express_tv_ll)
    LinearLayout llExpressTvLl;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.ll_express)
    ScrollView llExpress;
    @BindView(R.id.service_apply)
    TextView serviceApply;
    @BindView(R.id.result_apply)
    TextView resultApply;
    @BindView(R.id.content_apply)
    EditText contentApply;
    @BindView(R.id.gridphoto)
    MyGridView gridphoto;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_apply)
    ScrollView llApply;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Binding has to follow setContentView, because the @BindView ids are looked up in the
        // inflated layout; before this call every bound field is null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        initTitle(0, type == 1 ? "售后详情" : type == 2 ? "退货物流" : "申请售后");
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        llApply.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llExpress.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // getStringExtra returns null for an absent key, and TextView.setText treats null as empty
        // text, so a missing extra leaves the view blank instead of failing.
        llDetailStautsTv.setText(intent.getStringExtra("refund_status"));
        llDetailStautsReason.setText(intent.getStringExtra("refund_reason"));
        llExpressStoreName.setText(intent.getStringExtra("store_name"));
        llExpressStorePhone.setText(intent.getStringExtra("store_phone"));
        llExpressStoreAddress.setText(intent.getStringExtra("store_address"));
        // Once the return is sent, its express company and number show instead of the form.
        String expressNumber = intent.getStringExtra("express_number");
        // TextUtils.isEmpty is true for both null and "", so an absent extra and an empty number
        // both count as not yet sent and keep the form on screen.
        boolean sent = !TextUtils.isEmpty(expressNumber);
        llExpressTvName.setText(intent.getStringExtra("express_name"));
        llExpressTvNumber.setText(expressNumber);
        // These three visibilities move together. Exactly one of the read-only block and the edit
        // form is visible, and the post button follows the form.
        llExpressTvLl.setVisibility(sent ? View.VISIBLE : View.GONE);
        llExpressEditLl.setVisibility(sent ? View.GONE : View.VISIBLE);
        post.setVisibility(sent ? View.GONE : View.VISIBLE);
    }

    /**
     * The back arrow in the top bar and the detail panel's back text share one case, so both
     * simply finish the activity.
     */
    @OnClick({R.id.ll_detail_back, R.id.ll_detail_contact, R.id.post, R.id.service_apply, R.id.result_apply,
            R.id.photo, R.id.main_top_back, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
            case R.id.ll_detail_back:
                finish();
                break;
            case R.id.ll_detail_contact:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
                startActivity(dial);
                break;
        }
    }
}
