/*
 * Checks the address picker BaseObject shows under the 选择收货地址 title, with member 57 logged in by
 * setUp. After a second address is added through the server API, the list shows two rows with the
 * first checked. Tapping the second closes the picker with RESULT_OK and makes that address the
 * default on the server.
 */
package com.android.lepaiauction.fragment.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseObject "选择收货地址": the tapped address becomes the default and goes back to the order. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Order_AddressTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void theChosenAddressBecomesTheDefaultAndIsReturned() throws Exception {
        call(server, "/api/member/addressUpdate?name=Alice2&mobile=13800000009&zone=110101&address=%E7%8E%8B%E5%BA%9C%E4%BA%951%E5%8F%B7", "57", "token-alice");
        BaseObject picker = launch(BaseObject.class, new Intent().putExtra("title", "选择收货地址")).get();
        NestFullListView rows = picker.findViewById(R.id.listView);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.item_list_mine_address_check)).isChecked());

        // Row 1 is the address just added, Alice2.
        click(rows.getChildAt(1));
        // The finish is polled rather than asserted at once, as it follows the tap asynchronously.
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // [^}]* cannot cross a closing brace, so is_default 1 must sit in the same address object
        // as Alice2.
        assertTrue(call(server, "/api/member/addressList", "57", "token-alice").matches(".*\"name\":\"Alice2\"[^}]*\"is_default\":\"1\".*"));
    }
}
