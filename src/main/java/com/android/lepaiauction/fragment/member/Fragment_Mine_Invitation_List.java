/*
 * Lists members returned by a server endpoint. request hands the base class's map, unchanged, to
 * HttpUtils.get with address() and the login header. The callback passes the code and list to
 * onList, or calls onFail on error. address() is the hook that subclasses override to reuse the
 * adapter and callback for another member list, so their rows must fit item_list_mine_member.
 */
package com.android.lepaiauction.fragment.member;


import com.android.lepaiauction.R;
import com.android.lepaiauction.model.member.MemberListData;
import com.android.lepaiauction.model.member.MemberListDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的邀请: the members who signed up with this member as inviter. The other member lists (fans,
 * rank, favourites) are the same screen on another path.
 */
public class Fragment_Mine_Invitation_List extends BaseListFragment<MemberListData.DataBean.ListBean> {

    public static Fragment_Mine_Invitation_List newInstance() {
        return new Fragment_Mine_Invitation_List();
    }

    /**
     * Package-private hook, read again on every request, so a subclass override takes effect for
     * each load.
     */
    String address() {
        return "https://www.shop-server.example/api/member/invite";
    }

    @Override
    protected BaseQuickAdapter<MemberListData.DataBean.ListBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<MemberListData.DataBean.ListBean, BaseViewHolder>(R.layout.item_list_mine_member, null) {
            @Override
            protected void convert(BaseViewHolder holder, MemberListData.DataBean.ListBean item) {
                // The thumb URL loads into the row image through ObjectUtils.photo2 with the
                // adapter's context.
                ObjectUtils.photo2(mContext, item.getThumb(), holder.getView(R.id.item_member_img));
                holder.setText(R.id.item_member_name, item.getName());
                holder.setText(R.id.item_member_desc, item.getDesc());
            }
        };
    }

    @Override
    protected void request(HashMap<String, String> map) {
        // No keys are added here; the map goes out as the base class filled it.
        HttpUtils.get(address(), ObjectUtils.getHeader(mcontext), map, new MemberListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(MemberListData response, int id) {
                // getData is read only when the code is 0; for any other code, null is passed with
                // that code.
                onList(response.getCode(), response.getCode() == 0 ? response.getData().getList() : null);
            }
        });
    }
}
