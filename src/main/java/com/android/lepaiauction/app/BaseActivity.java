/*
 * Ties lifecycle callbacks to a recurring order-notice poll. A java.util.Timer fires on its own
 * thread and posts a message to a main-thread Handler. That handler fetches the notice over HTTP
 * and shows it in a CustomToast. The isshow flag is read and written by the lifecycle methods, the
 * handler and the delayed dismiss, and it stops requests and dismissals once the activity is
 * paused. Subclasses inherit initTitle for a standard top bar and makeLogTag for logging under
 * their own class name.
 */
package com.android.lepaiauction.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.WinnerObservable;
import com.android.lepaiauction.model.WinnerObserver;
import com.android.lepaiauction.model.group.MainNewOrderMsgData;
import com.android.lepaiauction.model.group.MainNewOrderMsgDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.utils.ReleaseManager;
import com.android.lepaiauction.view.dialog.CustomToast;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.umeng.analytics.MobclickAgent;
import com.zhangke.websocket.AbsWebSocketActivity;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.Response;

import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Base for screens. It keeps the activity on the event bus from onCreate to onDestroy and reports
 * pause and resume to analytics. From onStart until onPause it asks for an order notice every 10 s
 * and shows it as a toast. isshow is false while in the foreground, from onStart, and true after
 * onPause or onDestroy.
 */
public class BaseActivity extends AbsWebSocketActivity {
    /**
     * Set to this in onCreate, and used as the Context for the toast, the status bar call and bus
     * registration.
     */
    private BaseActivity mcontext;
    private CustomToast customToast;
    /**
     * Holds the task scheduled by the latest onStart; onPause cancels it, so each onStart/onPause
     * pair runs its own task on the shared timer.
     */
    private task task;
    private boolean isshow = false;
    private AlertDialog dialog;

    private WinnerObserver winnerObserver = new WinnerObserver() {
        @Override
        public void update(Observable observable, Object o) {
            super.update(observable, o);
            // The cast throws ClassCastException if this observer is ever added to an Observable
            // of another type.
            WinnerObservable winnerObservable = (WinnerObservable) observable;
            winnerObservable.getNotify_title();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeLogTag();
        mcontext = this;
        // Placeholder with empty text, so the dismiss calls in onPause and onDestroy have an
        // object to act on before any notice has arrived.
        customToast = new CustomToast(mcontext, "", "", 356);
        isshow = false;
        BusProvider.getInstance().register(mcontext);
    }


    /**
     * Needs a content view that contains main_top_back and main_top_title; otherwise findViewById
     * returns null and the calls below throw. The back arrow is made visible and routes clicks to
     * onBackPressed.
     */
    public void initTitle(int style, String title) {
        ObjectUtils.StatusBarWhiteBg(mcontext, false);
        ImageView main_top_back = this.findViewById(R.id.main_top_back);
        TextView main_top_title = this.findViewById(R.id.main_top_title);
        main_top_back.setVisibility(View.VISIBLE);
        main_top_title.setText(title);
        main_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.onBackPressed();
            }
        });
    }

    
    @Override
    public void onMessageResponse(Response response) {

    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        isshow = false;
        MonitorNetwork();
        // java.util.Observable ignores an observer that is already registered, so repeated onStart
        // calls add no duplicates; it is removed only in onDestroy.
        WinnerObservable.getInstance().addObserver(winnerObserver);
    }

    private void MonitorNetwork() {
        task = new task();
        // The first run comes 10000 ms after scheduling and then every 10000 ms, on the timer's
        // background thread.
        timer.schedule(task, 10000, 10000);
        ObjectUtils.isNetworkConnected(BaseActivity.this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isshow = true;
        customToast.dismiss();
        // Cancelling stops later runs, but a message the task already posted may still be handled;
        // the isshow check in update covers that case.
        if (task != null) {
            task.cancel();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isshow = true;
        customToast.dismiss();
        BusProvider.getInstance().unregister(mcontext);
        WinnerObservable.getInstance().deleteObserver(winnerObserver);
    }

    private void GetData() {
        String url = "https://www.auction.example/api/goods/order_notice";
        HttpUtils.get(url, null, new MainNewOrderMsgDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainNewOrderMsgData response, int id) {
                // A response without data shows nothing, and onError ignores failures, so a failed
                // poll just waits for the next tick.
                if (response.getData() != null) {
                    // Each response replaces this field, so the delayed runnable below reads
                    // whichever toast is current when it runs, not necessarily the one created
                    // here.
                    customToast = new CustomToast(BaseActivity.this, response.getData().getMessage(), response.getData().getAvatar(), response.getData().getId());
                    customToast.show();
                    // Hide the notice after a few seconds unless the activity is already paused
                    showmsghandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isshow) customToast.dismiss();
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views.
     */
    Handler showmsghandler = new Handler();

    // Asks the handler to poll for new order notices
    class task extends TimerTask {
        @Override
        public void run() {
            // The task runs on the Timer thread, so it only hands over a message; the HTTP call
            // and the toast happen on the handler's thread.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    Timer timer = new Timer();
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what == 1 triggers a poll; any other code goes straight to the default
            // handling.
            switch (msg.what) {
                case 1:
                    update();
                    break;
            }
            super.handleMessage(msg);
        }

        void update() {
            if (!isshow) {
                GetData();
            }
        }
    };

    public void makeLogTag() {
        // getClass() gives the runtime subclass, so the tag names the concrete screen rather than
        // BaseActivity.
        ReleaseManager.printLog(getClass().getSimpleName(), getClass().toString() + "---Acvitiy start");
    }

    public void makeLogTag(String string) {
        ReleaseManager.printLog(getClass().toString(), string);

    }


    private int stopCount = 0;


}
