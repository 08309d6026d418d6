/*
 * Shows the member's invitation code and offers two actions. initView inflates the layout, binds
 * the views through ButterKnife and keeps the activity. initPrepare then writes the LoginState id
 * into the code view. onClick either opens TransparentActivity with share extras or opens
 * BaseObject titled 我的邀请. The share text reads the code back from the TextView, so it depends on
 * initPrepare having filled it.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.LoginState;

/**
 * 邀请好友: the member's id is the invitation code a friend types in when signing up; share it, or
 * see who came (我的邀请).
 */
public class Fragment_Mine_Invitation extends BaseLazyFragment {
    @BindView(R.id.invitation_code)
    TextView invitationCode;
    /**
     * Activity captured in initView; it is the context for LoginState and for both intents.
     */
    private FragmentActivity mcontext;

    public static Fragment_Mine_Invitation newInstance() {
        return new Fragment_Mine_Invitation();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_invitation, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
        // The invitation code shown is the id LoginState holds for this context.
        invitationCode.setText(LoginState.getInstance().getid(mcontext));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * Both buttons share one handler and the view id picks the branch; no other id reaches it.
     */
    @OnClick({R.id.invitation_share, R.id.invitation_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitation_share:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                // TransparentActivity must read these same keys: show_type, share_title,
                // share_content, share_imgurl and share_link.
                share.putExtra("show_type", 1);
                share.putExtra("share_title", getString(R.string.app_name));
                // Built from the text currently shown; for example code 1024 gives
                // "注册时填写邀请码1024，一起来拍".
                share.putExtra("share_content", "注册时填写邀请码" + invitationCode.getText() + "，一起来拍");
                share.putExtra("share_imgurl", "https://www.shop-server.example/upload/logo.png");
                share.putExtra("share_link", "https://www.shop-server.example/home/www/#/");
                startActivity(share);
                break;
            case R.id.invitation_list:
                Intent intent = new Intent(mcontext, BaseObject.class);
                // Only a title extra is passed, so BaseObject gets no id from here.
                intent.putExtra("title", "我的邀请");
                startActivity(intent);
                break;
        }
    }
}
