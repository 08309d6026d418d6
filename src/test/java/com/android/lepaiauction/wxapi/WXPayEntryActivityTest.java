/*
 * Checks WXPayEntryActivity against the pay response set in TestSupport.WeChat.response. With no
 * response the activity stays open, starts nothing and leaves ConstantsUrl.wxpaysuc at 0. A
 * cancelled response finishes it without marking payment. A response with no error code set counts
 * as paid: it sets wxpaysuc to 1, finishes, and starts MainActivity.
 */
package com.android.lepaiauction.wxapi;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat pay callback: the stand-in reports nothing, so nothing is paid; a reported payment goes home. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @After
    public void tearDown() throws Exception {
        // wxpaysuc is static and outlives the test, so it is reset for whatever runs next.
        ConstantsUrl.wxpaysuc = 0;
        TestSupport.finish();
    }

    @Test
    public void onlyAReportedPaymentCountsAsPaid() {
        WXPayEntryActivity unpaid = TestSupport.launch(WXPayEntryActivity.class, null).get();
        assertFalse(unpaid.isFinishing());
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        assertEquals(0, ConstantsUrl.wxpaysuc);

        BaseResp cancelled = new BaseResp();
        cancelled.errCode = -2;
        TestSupport.WeChat.response = cancelled;
        WXPayEntryActivity cancel = TestSupport.launch(WXPayEntryActivity.class, null).get();
        assertTrue(cancel.isFinishing());
        assertEquals(0, ConstantsUrl.wxpaysuc);

        // A new BaseResp with no errCode set must be treated as a successful payment.
        TestSupport.WeChat.response = new BaseResp();
        WXPayEntryActivity paid = TestSupport.launch(WXPayEntryActivity.class, null).get();
        assertTrue(paid.isFinishing());
        assertEquals(1, ConstantsUrl.wxpaysuc);
        assertEquals(MainActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
