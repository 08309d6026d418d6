/*
 * Each show() inflates a fresh layout, sets the message and loads the avatar through
 * ObjectUtils.photoCircle. It then displays the result as a long toast. Only the most recent toast
 * is kept, so dismiss() cancels that one, and dismiss() before any show() does nothing.
 */
package com.android.lepaiauction.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lepaiauction.R;
import com.android.lepaiauction.utils.ObjectUtils;

/** The "new order" notice: avatar and message near the top of the screen until dismissed. */
public class CustomToast {
    private final Context context;
    private final String message;
    private final String avatar;
    private Toast toast;

    public CustomToast(Context context, String message, String avatar, int id) {
        this.context = context;
        this.message = message;
        this.avatar = avatar;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_customtoast, null);
        ((TextView) view.findViewById(R.id.customtoast_msg)).setText(message);
        ObjectUtils.photoCircle(context, avatar, view.findViewById(R.id.customtoast_avatar));
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // Places the toast centred horizontally and 200 pixels down from the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) toast.cancel();
    }
}
