package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.lepaiauction.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {
    public static class Area {
        private final String name;

        Area(String name) {
            this.name = name;
        }

        public String getPickerViewText() {
            return name;
        }
    }

    private static <E> ArrayList<E> list(E... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static void findLists(View view, List<ListView> found) {
        if (view instanceof ListView) found.add((ListView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findLists(((ViewGroup) view).getChildAt(i), found);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void levelsFollowTheChoiceAboveAndTheListenerGetsTheIndexes() {
        Activity activity = TestSupport.launch(Activity.class, null).get();
        OptionsPickerView picker = new OptionsPickerView<>(activity);
        picker.setPicker(list(new Area("江苏"), new Area("浙江")),
                list(list("南京", "苏州"), list("杭州")),
                list(list(list(new Area("玄武")), list(new Area("姑苏"), new Area("吴中"))),
                        list(list(new Area("西湖"), new Area("上城"), new Area("拱墅")))), true);
        final int[] chosen = new int[3];
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                chosen[0] = options1;
                chosen[1] = option2;
                chosen[2] = options3;
            }
        });
        picker.setSelectOptions(0, 1, 0);
        picker.show();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<ListView> lists = new ArrayList<>();
        findLists(dialog.getWindow().getDecorView(), lists);
        assertEquals(3, lists.size());
        assertEquals("江苏", lists.get(0).getAdapter().getItem(0));
        assertEquals(2, lists.get(2).getAdapter().getCount());

        lists.get(0).performItemClick(null, 1, 1);
        assertEquals(1, lists.get(1).getAdapter().getCount());
        assertEquals("杭州", lists.get(1).getAdapter().getItem(0));
        assertEquals(3, lists.get(2).getAdapter().getCount());
        lists.get(2).performItemClick(null, 2, 2);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{1, 0, 2}, chosen);
    }
}
