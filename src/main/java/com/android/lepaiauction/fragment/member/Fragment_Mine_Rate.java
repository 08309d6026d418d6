/*
 * Submits a star rating and text for one goods item of an order. newInstance stores the thumb,
 * quantity, goods id and order id as string arguments. initPrepare shows the thumb and quantity.
 * onClick requires text, then posts goods_id, id, star and content through ObjectUtils.postAction,
 * passing a Runnable that finishes the activity.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

/**
 * 评价: rates one bought goods item of an order (stars and text).
 */
public class Fragment_Mine_Rate extends BaseLazyFragment {
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView goodsImg;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView goodsTitle;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar star;
    @BindView(R.id.ll_content_edit)
    EditText content;
    /**
     * Activity captured in initView; it is used for image loading, toasts, the post and the
     * finish.
     */
    private FragmentActivity mcontext;

    /**
     * Each value has its own key. The goods id is stored as good_id but sent as goods_id, so the
     * two names must stay paired.
     */
    public static Fragment_Mine_Rate newInstance(String thumb, String buy_num, String good_id, String id) {
        Fragment_Mine_Rate fragment = new Fragment_Mine_Rate();
        Bundle args = new Bundle();
        args.putString("thumb", thumb);
        args.putString("buy_num", buy_num);
        args.putString("good_id", good_id);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ordertoshare, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
        ObjectUtils.photo2(mcontext, getArguments().getString("thumb"), goodsImg);
        // The title view shows the quantity; for example "3" reads "购买数量：3".
        goodsTitle.setText("购买数量：" + getArguments().getString("buy_num"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {
    }

    @OnClick(R.id.release)
    public void onClick(View view) {
        String text = content.getText().toString().trim();
        // Empty or blank text shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            ObjectUtils.toast(mcontext, "请输入评价内容");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", getArguments().getString("good_id"));
        map.put("id", getArguments().getString("id"));
        // The float rating is truncated by the int cast; for example 3.5 stars sends "3", and no
        // stars sends "0".
        map.put("star", "" + (int) star.getRating());
        map.put("content", text);
        ObjectUtils.postAction(mcontext, "https://www.shop-server.example/api/member/comment", map, new Runnable() {
            @Override
            public void run() {
                // The Runnable closes the hosting activity; postAction decides when it runs.
                mcontext.finish();
            }
        });
    }
}
