/*
 * Robolectric tests of the host activities. BaseObject, BaseObject2 and BaseObject3 pick the
 * fragment placed in R.id.frament from the intent's title and extras such as type; MainTab builds
 * its title, tabs and pager pages from tabsort_type. shown() launches a host, checks the top title
 * echoes the title extra, and returns the shown fragment; tabs() reads the tab labels back. Every
 * test runs logged in as member 57 after TestSupport.start, with TestSupport.finish after it.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.fragment.group.Fragment_Main_Type_Result;
import com.android.lepaiauction.fragment.group.Fragment_TabKillList;
import com.android.lepaiauction.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Address;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CollectGoods;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CollectStore;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Coin_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_CommonProblem;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Customer;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order_Detail;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Express;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Fans;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Invitation;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Invitation_List;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Message;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Money;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Money_Cash;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Rank;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Rate;
import com.android.lepaiauction.fragment.member.Fragment_Mine_Score_Detail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hosts: BaseObject, BaseObject2 and BaseObject3 show the fragment of their title, MainTab the tabs of its type. */
@RunWith(RobolectricTestRunner.class)
public class HostsTest {
    @Before
    public void setUp() throws Exception {
        // The server is started but not kept; these tests only read views.
        TestSupport.start();
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private static Fragment shown(Class<? extends FragmentActivity> host, Intent intent) {
        // setClass changes the given intent and returns it, so one case intent is aimed at
        // whichever host is under test.
        FragmentActivity activity = launch(host, intent.setClass(RuntimeEnvironment.getApplication(), host)).get();
        assertEquals(intent.getStringExtra("title"), ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // Returns the fragment the host placed in its frament container; the caller compares its
        // class.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frament);
    }

    private static Intent title(String title) {
        // Every title intent also carries need_id "1".
        return new Intent().putExtra("title", title).putExtra("need_id", "1");
    }

    @Test
    public void eachTitleShowsItsFragment() {
        // Each row pairs an intent with the fragment class it must show; "订单详情" shows
        // Fragment_Mine_Detail on its own and Fragment_Mine_DirectBuy_Order_Detail with type 1.
        Object[][] cases = {
                {title("我的消息"), Fragment_Mine_Message.class}, {title("积分明细"), Fragment_Mine_Score_Detail.class},
                {title("余额明细").putExtra("coin_num", "100"), Fragment_Mine_Coin_Detail.class},
                {title("我的佣金"), Fragment_Mine_Money.class},
                {title("提现"), Fragment_Mine_Money_Cash.class}, {title("邀请好友"), Fragment_Mine_Invitation.class},
                {title("我的邀请"), Fragment_Mine_Invitation_List.class}, {title("我的粉丝"), Fragment_Mine_Fans.class},
                {title("拼团王"), Fragment_Mine_Rank.class}, {title("客服中心"), Fragment_Mine_Customer.class},
                {title("常见问题").putExtra("problem_title", "t").putExtra("problem_content", "c"), Fragment_Mine_CommonProblem.class},
                {title("收货地址"), Fragment_Mine_Address.class}, {title("物流详情"), Fragment_Mine_Express.class},
                {title("评价"), Fragment_Mine_Rate.class}, {title("订单详情"), Fragment_Mine_Detail.class},
                {title("订单详情").putExtra("type", 1), Fragment_Mine_DirectBuy_Order_Detail.class},
                {title("品牌团"), Fragment_group_BrandNation_Sort.class}, {title("试用结果"), Fragment_Main_Type_Result.class}};
        for (Object[] c : cases) {
            assertEquals(c[1], shown(BaseObject.class, (Intent) c[0]).getClass());
        }
        // BaseObject2 and BaseObject3 are checked only on these two titles.
        for (Class<? extends FragmentActivity> host : Arrays.asList(BaseObject2.class, BaseObject3.class)) {
            assertEquals(Fragment_Mine_Coin_Detail.class, shown(host, title("余额明细")).getClass());
            assertEquals(Fragment_Mine_DirectBuy_Order_Detail.class, shown(host, title("订单详情").putExtra("type", 1)).getClass());
        }
    }

    private static void press(FragmentActivity activity, int key) {
        // Calls onKeyDown directly rather than dispatching the event through the window.
        activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    @Test
    public void backStepsThroughTheServicePageAndOnlyBackCloses() {
        for (Class<? extends FragmentActivity> host : Arrays.asList(BaseObject.class, BaseObject2.class, BaseObject3.class)) {
            Intent service = title("客服").putExtra("web_url", "https://www.shop-server.example/home/www/#/service");
            FragmentActivity page = launch(host, service.setClass(RuntimeEnvironment.getApplication(), host)).get();
            WebView web = TestSupport.find(page.getWindow().getDecorView(), WebView.class);
            // Two history entries give the WebView somewhere to step back to.
            shadowOf(web).pushEntryToHistory("https://www.shop-server.example/home/www/#/a");
            shadowOf(web).pushEntryToHistory("https://www.shop-server.example/home/www/#/b");
            // Volume up goes first: it must neither step back nor close, so the single goBack
            // counted below comes from the back key.
            press(page, KeyEvent.KEYCODE_VOLUME_UP);
            press(page, KeyEvent.KEYCODE_BACK);
            assertEquals(host.getSimpleName(), 1, shadowOf(web).getGoBackInvocations());
            // With history left, back steps the WebView back instead of closing the host.
            assertFalse(host.getSimpleName(), page.isFinishing());

            // No history is pushed on this page, so back has nothing to step through and finishes
            // the host.
            Intent empty = title("").putExtra("web_url", "https://www.shop-server.example/home/www/#/question");
            FragmentActivity blank = launch(host, empty.setClass(RuntimeEnvironment.getApplication(), host)).get();
            press(blank, KeyEvent.KEYCODE_BACK);
            assertTrue(host.getSimpleName(), blank.isFinishing());
        }
    }

    private static List<String> tabs(MainTab tab) {
        List<String> names = new ArrayList<>();
        TabLayout tabs = tab.findViewById(R.id.sort_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        return names;
    }

    @Test
    public void eachTypeShowsItsTabsAndPages() {
        // Each row: tabsort_type, expected title, tab labels, then the classes of pager pages 0
        // and 1.
        Object[][] cases = {
                {3, "秒杀团", Arrays.asList("正在抢购", "即将开始"), Fragment_TabKillList.class, Fragment_TabKillList.class},
                {6, "我的收藏", Arrays.asList("商品", "店铺"), Fragment_Mine_CollectGoods.class, Fragment_Mine_CollectStore.class},
                {8, "我的订单", Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成"), Fragment_Mine_DirectBuy_Order.class, Fragment_Mine_DirectBuy_Order.class},
                {10, "消息", Arrays.asList("消息", "公告"), Fragment_Mine_Message.class, Fragment_Mine_Message.class}};
        for (Object[] c : cases) {
            // tabsort_id 1 selects the second tab, which is why the pager must start on item 1.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class).putExtra("tabsort_type", (Integer) c[0]).putExtra("tabsort_id", 1);
            MainTab tab = launch(MainTab.class, intent).get();
            assertEquals(c[1], ((TextView) tab.findViewById(R.id.main_top_title)).getText().toString());
            // The tabs come 2 s after the screen opens.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(c[2], tabs(tab));
            ViewPager pager = tab.findViewById(R.id.sort_viewpager);
            assertEquals(1, pager.getCurrentItem());
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
            // getItem is asked for pages 0 and 1 directly; only their classes are compared.
            assertEquals(c[3], adapter.getItem(0).getClass());
            assertEquals(c[4], adapter.getItem(1).getClass());
        }
    }
}
