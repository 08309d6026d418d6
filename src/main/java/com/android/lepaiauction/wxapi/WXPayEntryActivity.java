/*
 * Receives WeChat payment results and routes the user according to the result code. onCreate and
 * onNewIntent pass their intent to the WeChat API, which calls back onResp. Code 0 sets
 * ConstantsUrl.wxpaysuc, stores a pending tab selection in the "userthreedata" preferences, then
 * returns to MainActivity. Code -1 opens MainActivity with a TabSelect extra, and code -2 just
 * closes this screen.
 */
package com.android.lepaiauction.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.MyLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;
	private WXPayEntryActivity mcontext;
	private String common_id="";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mcontext=this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }
    Handler handler = new Handler();
    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
		MyLog.e("inest", "codecodecode=" + code);
        if (code == 0) {
			// payment succeeded: return to the main screen and ask it to select the result tab
			MyLog.e("inest", "codecodecode=" + code);
			ConstantsUrl.wxpaysuc = 1;
			Intent intent = new Intent(mcontext, MainActivity.class);
			// Together with SINGLE_TOP, this returns to an existing MainActivity and drops any
			// activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("TabSelect", "fragment11" );
			editor.putBoolean("needTabSelect", true);
			// commit writes synchronously, so the tab choice is stored before MainActivity starts.
			editor.commit();

			mcontext.startActivity(intent);
			finish();
        }
        // A code other than 0, -1 or -2 matches no branch and leaves this activity open.
        if (code == -1){
            finish();
			Intent intent = new Intent(mcontext, MainActivity.class);
			intent.putExtra("TabSelect", 0);
			mcontext.startActivity(intent);
        }
        if (code == -2){
            finish();
        }
    }
}
