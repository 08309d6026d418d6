/*
 * Robolectric test of SearchActivity against the replacement server. A keyword submitted with the
 * keyboard's search action must list its matches and hide the ll_search panel. A later launch must
 * show that keyword first in the history list, which the clear button then empties.
 */
package com.android.lepaiauction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods search: the matches of a keyword, and the keyword kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void searchShowsMatchesAndKeepsTheKeyword() throws Exception {
        SearchActivity search = launch(SearchActivity.class, null).get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("充电");
        // Passes the search action to the field's editor listener, as the keyboard's search key
        // does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView results = search.findViewById(R.id.listView_result);
        // Waits for any result first, so that the exact count of one is checked only after the
        // answer has arrived.
        assertTrue(waitFor(() -> results.getAdapter().getItemCount() > 0));
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());

        // A new launch, whose history can only come from what the first search stored.
        SearchActivity again = launch(SearchActivity.class, null).get();
        ListView history = again.findViewById(R.id.listView);
        assertEquals("充电", history.getAdapter().getItem(0));
        // TestSupport.click re-enables the debounced listener before the tap and runs the looper
        // after it.
        click(again.findViewById(R.id.tv_clear));
        assertEquals(0, history.getAdapter().getCount());
    }
}
