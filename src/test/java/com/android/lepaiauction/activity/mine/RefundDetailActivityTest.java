/*
 * Launches the after-sale screen with type 1 plus a status and reason, then reads its bound view
 * fields directly. It checks that the detail panel shows while the apply panel and progress are
 * hidden, and that the contact row starts a dial intent.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-sale screen binds its layout and shows the refund status it is given. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void showsRefundStatusAndDials() throws Exception {
        // The intent names RefundDetailActivity explicitly. The status and reason extras are
        // expected verbatim in the two detail text views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class)
                .putExtra("type", 1).putExtra("refund_status", "退款成功").putExtra("refund_reason", "商品破损");
        RefundDetailActivity a = TestSupport.launch(RefundDetailActivity.class, intent).get();
        assertEquals("售后详情", ((TextView) a.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("退款成功", a.llDetailStautsTv.getText().toString());
        assertEquals("商品破损", a.llDetailStautsReason.getText().toString());
        assertEquals(View.VISIBLE, a.llDetail.getVisibility());
        assertEquals(View.GONE, a.llApply.getVisibility());
        assertEquals(View.GONE, a.progress.getVisibility());
        // Calls onClick with the contact view instead of clicking it, so only the activity's own
        // handler runs. The dial intent is the next activity it starts.
        a.onClick(a.llDetailContact);
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
    }
}
