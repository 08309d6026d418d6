// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry), written from its callers: a
// dialog with three linked lists; choosing in one level refills the levels below it, and the confirm button hands
// the three chosen indexes to the listener. An item shows getPickerViewText() when it has one, else toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private String title;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /**
     * The linkage flag is ignored, so the lower levels always refill from the choice made above
     * them, whereas the library's picker keeps its second and third levels independent of the
     * first when linkage is false.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Lists never wrap around, so there is nothing to set. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int below = level + 1; below < 3; below++) selected[below] = 0;
                    fill(level + 1);
                }
            });
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, context.getResources().getDisplayMetrics().heightPixels / 3, 1));
        }
        fill(0);
        new AlertDialog.Builder(context).setTitle(title).setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2]);
                    }
                }).show();
    }

    /** Shows the items of this level (and the levels below) for the choices made above it. */
    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            List<?> items = i == 0 ? items1 : i == 1 ? at(items2, selected[0]) : at(at(items3, selected[0]), selected[1]);
            List<String> texts = new ArrayList<>();
            for (Object item : items) texts.add(text(item));
            lists[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
            lists[i].setItemChecked(selected[i], true);
        }
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : new ArrayList<E>();
    }

    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
