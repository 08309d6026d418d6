/*
 * Lists messages of one type taken from the arguments. request sends that type to the message
 * index endpoint. The response list goes to onList with the code, or onFail is called on error.
 * Each row shows a title, the content and the formatted time.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.MessageIndexData;
import com.android.lepaiauction.model.member.MessageIndexDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 消息: the member's messages ("0"), the announcements ("1") or both (""), newest first.
 */
public class Fragment_Mine_Message extends BaseListFragment<MessageIndexData.ListBean> {
    /**
     * Bundle key shared by newInstance and request.
     */
    private static final String ARG_PARAM1 = "param1";

    public static Fragment_Mine_Message newInstance(String type) {
        Fragment_Mine_Message fragment = new Fragment_Mine_Message();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<MessageIndexData.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<MessageIndexData.ListBean, BaseViewHolder>(R.layout.item_list_mine_message, null) {
            @Override
            protected void convert(BaseViewHolder holder, MessageIndexData.ListBean item) {
                holder.setText(R.id.item_message_title, item.getTitle());
                holder.setText(R.id.item_message_content, item.getContent());
                // c_time is formatted by ObjectUtils.getStrTime as yyyy-MM-dd HH:mm.
                holder.setText(R.id.item_message_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
            }
        };
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // The type goes out verbatim, so "" asks for both kinds.
        map.put("type", getArguments().getString(ARG_PARAM1));
        HttpUtils.get("https://www.shop-server.example/api/message/index", ObjectUtils.getHeader(mcontext), map, new MessageIndexDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(MessageIndexData response, int id) {
                // The list is read from the top level of the response, with no code check; onList
                // gets the code alongside it.
                onList(response.getCode(), response.getList());
            }
        });
    }
}
