/*
 * Shows an alert that first says it is checking, then sends a GET for the version reply and
 * rewrites that same dialog's message when the callback arrives. A failed request and an older or
 * unreadable reply each end with a different text, and the dialog stays open until the user closes
 * it.
 */
package com.android.lepaiauction.utils.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.android.lepaiauction.BuildConfig;
import com.android.lepaiauction.utils.HttpUtils;

import okhttp3.Call;

/** "Check update": asks /api/goods/version and tells whether a newer version than this one exists. */
public class UpVersionDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("版本更新")
                .setMessage("正在检查新版本…")
                .setPositiveButton("确定", null)
                .create();
        HttpUtils.get("https://www.auction-host.example/api/goods/version", null, null, new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.setMessage("检查更新失败，请稍后再试");
            }

            @Override
            public void onResponse(UpVersion response, int id) {
                boolean newer = false;
                try {
                    // The reply's code must be 0 and its name must parse above
                    // BuildConfig.VERSION_CODE, so name "12" against version code 11 gives true. A
                    // null data or a non-numeric name throws, and the catch keeps newer false, so
                    // the user is told the installed version is current.
                    newer = response.getCode() == 0 && Integer.parseInt(response.getData().getName()) > BuildConfig.VERSION_CODE;
                } catch (RuntimeException ignored) {
                }
                dialog.setMessage(newer ? "发现新版本，请前往应用市场更新" : "当前已是最新版本 " + BuildConfig.VERSION_NAME);
            }
        });
        return dialog;
    }
}
