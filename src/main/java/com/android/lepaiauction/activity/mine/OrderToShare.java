/*
 * Fills the goods card from the order extras. On the release button it checks the input and posts
 * the share text, with the user's stored credentials as headers. A success response closes the
 * screen; a rejection shows the server's message and leaves the typed text in place so the user
 * can try again.
 */
package com.android.lepaiauction.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.LoginState;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 晒单 for a finished auction order (need_id): shows the goods passed in, checks the text and the
 * star rating, then publishes the text through member/issue.
 */
public class OrderToShare extends BaseActivity {
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView ll_orderdetail_goods_img;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView ll_orderdetail_goods_title;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView ll_orderdetail_goods_price;
    @BindView(R.id.ll_content_edit)
    EditText ll_content_edit;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar item_item_detail_comment_star;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;
    /**
     * Order id from the need_id extra, read once in onCreate and sent as order_id.
     */
    private String need_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordertoshare);
        initTitle(0, "晒单");
        // ButterKnife.bind must run before the image and text views below are used, since the
        // fields are null until then.
        ButterKnife.bind(this);
        need_id = getIntent().getStringExtra("need_id");
        // The thumbnail, title and price come straight from the starting intent; nothing is
        // fetched here.
        ObjectUtils.photo2(this, getIntent().getStringExtra("order_thumbs"), ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(getIntent().getStringExtra("order_title"));
        ll_orderdetail_goods_price.setText(getIntent().getStringExtra("order_price"));
    }

    @OnClick({R.id.release, R.id.main_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back control closes the screen without sending anything.
            case R.id.main_top_back:
                finish();
                break;
            case R.id.release:
                String content = ll_content_edit.getText().toString().trim();
                // Content is trimmed first, so text made only of spaces counts as empty.
                if (content.equals("")) {
                    ObjectUtils.toast(this, "请输入分享内容");
                } else if ((int) item_item_detail_comment_star.getRating() == 0) {
                    ObjectUtils.toast(this, "请输入评分");
                } else {
                    PostDataUpdate(content);
                }
                break;
        }
    }

    private void PostDataUpdate(String square_desc) {
        // When the device is offline a toast is shown and no request is sent.
        if (!ObjectUtils.isNetworkConnected(this)) {
            ObjectUtils.toast(this, "网络未连接");
            return;
        }
        HashMap<String, String> header = new HashMap<>();
        // Credentials go in the UID and UPSW headers, read from LoginState for this context.
        header.put("UID", LoginState.getInstance().getid(this));
        header.put("UPSW", LoginState.getInstance().getpd(this));
        HashMap<String, String> map = new HashMap<>();
        // The body carries order_id and the trimmed text as square_desc.
        map.put("order_id", need_id);
        map.put("square_desc", square_desc);
        HttpUtils.post("https://www.auction-api.example/api/member/issue", header, map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only shows a toast; the screen stays open with its input.
                ObjectUtils.toast(OrderToShare.this, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // Code 0 means the share was published: a toast confirms it and finish() returns
                // to the previous screen.
                if (response.getCode() == 0) {
                    ObjectUtils.toast(OrderToShare.this, "发布成功");
                    finish();
                } else {
                    ObjectUtils.toast(OrderToShare.this, response.getMsg());
                }
            }
        });
    }
}
