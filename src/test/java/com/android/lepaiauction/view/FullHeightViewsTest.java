/*
 * Checks two views measured with an unspecified height, as a scroll view measures its child.
 * CustomViewpager must take the height of the page chosen by resetHeight, and MyGridView must
 * report the height of all its rows rather than one screen. Pages are plain Views whose minimum
 * height sets their measured size.
 */
package com.android.lepaiauction.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FullHeightViewsTest {

    private final Context c = RuntimeEnvironment.getApplication();
    private final int width = MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY);
    /**
     * An unspecified height gives no limit, so each view has to size itself from its content.
     */
    private final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private View page(int height) {
        View v = new View(c);
        v.setMinimumHeight(height);
        return v;
    }

    @Test
    public void viewpagerTakesTheHeightOfTheSelectedPage() {
        CustomViewpager pager = new CustomViewpager(c, null);
        pager.setObjectForPosition(page(100), 0);
        pager.setObjectForPosition(page(300), 1);
        // resetHeight picks which registered page drives the next measure, so measure is called
        // again after each change.
        pager.resetHeight(0);
        pager.measure(width, unspecified);
        assertEquals(100, pager.getMeasuredHeight());
        pager.resetHeight(1);
        pager.measure(width, unspecified);
        assertEquals(300, pager.getMeasuredHeight());
    }

    @Test
    public void gridShowsEveryRowInsideAScrollView() {
        MyGridView grid = new MyGridView(c, null);
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, Collections.nCopies(6, "x")) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                return page(50);
            }
        });
        grid.measure(width, unspecified);
        // Six items in two columns make three rows of 50 px, which gives 150.
        assertEquals(150, grid.getMeasuredHeight());
    }
}
