/*
 * Exercises the address list and its editor against the local server for member 57, who starts
 * with one address. The list opens the editor for result. Each test launches EditAddressActivity
 * from the recorded intent, fills its fields, picks a region through the dialog, waits for the
 * editor to finish, then hands its result code and intent back to the list with receiveResult so
 * the list reloads. The tests cover adding an address and making it the default, editing the only
 * row, deleting it, and the editor's own field checks, including a login that has expired.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list (TakeOverAddressActivity) and the editor it opens for result. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Set by openList and read by openEditor and save, so openList must run first in any test that
     * uses them.
     */
    private TakeOverAddressActivity list;
    private NestFullListView rows;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Launches the list without an intent and waits until the rows loaded from the server number
     * expectedRows.
     */
    private void openList(int expectedRows) throws Exception {
        list = launch(TakeOverAddressActivity.class, null).get();
        rows = list.findViewById(R.id.listView);
        assertTrue(waitFor(() -> rows.getChildCount() == expectedRows));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The button must start the editor for result. Otherwise no IntentForResult is recorded and
     * reading its intent on the next line fails.
     */
    private ShadowActivity.IntentForResult openEditor(View button) {
        click(button);
        ShadowActivity.IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), editor.intent.getComponent().getClassName());
        return editor;
    }

    /** Picks the first district in the region picker. */
    private static void pickRegion(Activity editor) {
        // Opening the region row shows an alert dialog. Confirming it without changes keeps the
        // first entry at each level, which the add test sees as 北京市 and 东城区.
        click(editor.findViewById(R.id.province_ll));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Saves the editor and hands its result back to the list, which reloads. */
    private void save(ShadowActivity.IntentForResult intent, EditAddressActivity editor) throws Exception {
        // The editor finishes only after the save succeeds. Its result is then passed to the list
        // by hand, because the two activities were launched separately.
        click(editor.findViewById(R.id.complete));
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(intent.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void addsAnAddressAndMakesItTheDefault() throws Exception {
        // The seeded address is named Alice.
        openList(1);
        assertEquals("Alice", text(rows.getChildAt(0), R.id.item_list_mine_address_name));
        ShadowActivity.IntentForResult intent = openEditor(list.findViewById(R.id.address_add));
        EditAddressActivity editor = launch(EditAddressActivity.class, intent.intent).get();
        // A new address has no delete button. The edit test checks that the button is visible for
        // an existing address.
        assertEquals(View.GONE, editor.findViewById(R.id.main_top_title_delete).getVisibility());
        ((EditText) editor.findViewById(R.id.add_detailname)).setText("Bob");
        ((EditText) editor.findViewById(R.id.add_detailaddress_phone)).setText("13800000002");
        ((EditText) editor.findViewById(R.id.add_detailaddress)).setText("王府井1号");
        pickRegion(editor);
        assertEquals("北京市", text(editor.getWindow().getDecorView(), R.id.add_detailaddress_province));
        assertEquals("东城区", text(editor.getWindow().getDecorView(), R.id.add_detailaddress_county));
        save(intent, editor);
        // The new row is added after the existing one, so index 1 holds Bob's phone, and its
        // address text ends with the district followed by the detail line.
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        assertEquals("13800000002", text(rows.getChildAt(1), R.id.item_list_mine_address_phone));
        assertTrue(text(rows.getChildAt(1), R.id.item_list_mine_address_address).endsWith("东城区王府井1号"));

        // Clicking the row itself, not its edit area, makes it the default. The check boxes act as
        // a single choice, so row 0 loses its check.
        click(rows.getChildAt(1));
        assertTrue(waitFor(() -> ((CheckBox) rows.getChildAt(1).findViewById(R.id.item_list_mine_address_check)).isChecked()));
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.item_list_mine_address_check)).isChecked());
    }

    @Test
    public void editOpensTheRowWithItsOwnFieldsAndSavesIt() throws Exception {
        openList(1);
        // The edit toggle must be clicked before the row's edit_rl area will start the editor.
        click(list.findViewById(R.id.main_top_title_editaddress));
        ShadowActivity.IntentForResult intent = openEditor(rows.getChildAt(0).findViewById(R.id.edit_rl));
        EditAddressActivity editor = launch(EditAddressActivity.class, intent.intent).get();
        // An existing address opens with delete visible and its stored name, phone and street
        // already filled in.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.main_top_title_delete).getVisibility());
        assertEquals("Alice", ((EditText) editor.findViewById(R.id.add_detailname)).getText().toString());
        assertEquals("13800000001", ((EditText) editor.findViewById(R.id.add_detailaddress_phone)).getText().toString());
        assertEquals("建国路1号", ((EditText) editor.findViewById(R.id.add_detailaddress)).getText().toString());
        ((EditText) editor.findViewById(R.id.add_detailaddress)).setText("建国路2号");
        pickRegion(editor);
        save(intent, editor);
        // Editing updates the row in place: its address text changes and the row count stays at 1.
        assertTrue(waitFor(() -> text(rows.getChildAt(0), R.id.item_list_mine_address_address).endsWith("东城区建国路2号")));
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void deleteRemovesTheAddress() throws Exception {
        openList(1);
        click(list.findViewById(R.id.main_top_title_editaddress));
        ShadowActivity.IntentForResult intent = openEditor(rows.getChildAt(0).findViewById(R.id.edit_rl));
        EditAddressActivity editor = launch(EditAddressActivity.class, intent.intent).get();
        // Delete needs no save. The editor finishes by itself, shows the delete toast and returns
        // a result like a save does.
        click(editor.findViewById(R.id.main_top_title_delete));
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(intent.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // With no rows left, the empty-state view is shown and the list has no children.
        assertTrue(waitFor(() -> list.findViewById(R.id.no_data_address).getVisibility() == View.VISIBLE));
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void editorChecksItsFieldsAndAnExpiredLoginGoesToLogin() throws Exception {
        // Launched without extras, the editor is for a new address. The first two checks happen
        // before any request, so their toasts are read straight after each click.
        EditAddressActivity editor = launch(EditAddressActivity.class, null).get();
        ((EditText) editor.findViewById(R.id.add_detailname)).setText("Bob");
        ((EditText) editor.findViewById(R.id.add_detailaddress_phone)).setText("1380000");
        ((EditText) editor.findViewById(R.id.add_detailaddress)).setText("王府井1号");
        // The region is still empty, so the incomplete-fields message comes before any phone
        // check.
        click(editor.findViewById(R.id.complete));
        assertEquals("请填入完整信息", ShadowToast.getTextOfLatestToast());
        pickRegion(editor);
        // With the region now picked, the seven-digit phone fails the phone-number check.
        click(editor.findViewById(R.id.complete));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Replacing the stored login with a bad token lets the save reach the server and be
        // rejected. The editor then stays open, all preferences are cleared and the next started
        // activity is LoginActivity.
        login(57, "old", "expired");
        ((EditText) editor.findViewById(R.id.add_detailaddress_phone)).setText("13800000002");
        click(editor.findViewById(R.id.complete));
        assertTrue(waitForToast("登录已过期，请重新登录"));
        assertFalse(editor.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(editor).getComponent().getClassName());
    }
}
