/*
 * Each show() inflates the popup layout into a new full-screen PopupWindow centred on the parent's
 * window. Type 7 replaces the message with fixed team-buying steps and hides the cancel button,
 * and any other type shows the given message. The sure button passes control to the listener when
 * one is set and otherwise closes the popup. close() dismisses only the popup from the latest
 * show().
 */
package com.android.lepaiauction.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lepaiauction.R;

/** A popup over the screen: type 0 asks to confirm the message, type 7 explains the luck-team steps. */
public class MainMsg {
    private final Context context;
    private PopupWindow popup;
    private OnSetSureClickListener listener;

    public interface OnSetSureClickListener {
        void onSure();
    }

    public MainMsg(Context context) {
        this.context = context;
    }

    public void setOnSetSureClickListener(OnSetSureClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent, int type, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mainmsg, null);
        TextView content = view.findViewById(R.id.mainmsg_content);
        View cancel = view.findViewById(R.id.mainmsg_cancel);
        if (type == 7) {
            content.setText("拼团流程：\n1. 选择商品，开团或参团并支付\n2. 邀请好友参团\n3. 人数凑满即拼团成功，等待发货\n4. 到期人数不足则拼团失败，款项原路退回");
            cancel.setVisibility(View.GONE);
        } else {
            content.setText(message);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        view.findViewById(R.id.mainmsg_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the popup stays open, so the listener must call close()
                // itself to remove it.
                if (listener != null) listener.onSure();
                else close();
            }
        });
        // The fourth argument, true, makes the window focusable, so it takes key and touch input
        // while it is shown.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void close() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
