/*
 * Builds a ShowerPriceAdapter over breeds sorted by PinyinComparator and checks what each row
 * shows: the letter header on the first row of each letter, then the breed and its min-max price.
 * It also checks which position getPositionForSection returns for a letter.
 */
package com.ixverex.petnut.merchant.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.letterindex.LetterIndexUtil;
import com.developer.letterindex.PinyinComparator;
import com.developer.letterindex.ShowerPriceBean;
import com.ixverex.petnut.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShowerPriceAdapterTest {
    /** Each row as shown: its letter header when visible, breed, min-max. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh, with no recycled view, so every row's header visibility is
            // set by the adapter itself.
            View row = list.getAdapter().getView(i, null, list);
            TextView header = row.findViewById(R.id.tv_catalog);
            // A hidden header adds nothing, so it is left out of the row's text.
            rows.add((header.getVisibility() == View.VISIBLE ? header.getText().toString() : "")
                    + ((TextView) row.findViewById(R.id.tv_breed)).getText() + ((TextView) row.findViewById(R.id.tv_minprice)).getText()
                    + "-" + ((TextView) row.findViewById(R.id.tv_maxprice)).getText());
        }
        return rows;
    }

    @Test
    public void headerOnFirstRowOfEachLetterWithHashLast() {
        ArrayList<ShowerPriceBean> beans = new ArrayList<>();
        for (String name : new String[]{"9号", "柯基", "abc", "卡斯罗", "#x", "ka", "阿拉斯加"}) {
            // Only the breed name and the letter from getAlpha differ between beans; every price
            // range is 1-2.
            beans.add(new ShowerPriceBean("", "", "", "1", "2", name, LetterIndexUtil.getAlpha(name)));
        }
        // After sorting, letters come before #, which holds the names that start with a digit or a
        // symbol.
        Collections.sort(beans, new PinyinComparator());
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        ShowerPriceAdapter adapter = new ShowerPriceAdapter(list.getContext(), beans, null);
        list.setAdapter(adapter);
        // Only the first row of each letter shows its header: A for abc, K for 柯基 and # for 9号.
        assertEquals("[Aabc1-2, 阿拉斯加1-2, K柯基1-2, 卡斯罗1-2, ka1-2, #9号1-2, #x1-2]", rows(list).toString());
        // Returns the index of the first row of a letter: K starts at 2, # at 5, and a letter with
        // no rows, such as B, gives -1.
        assertEquals(2, adapter.getPositionForSection('K'));
        assertEquals(5, adapter.getPositionForSection('#'));
        assertEquals(-1, adapter.getPositionForSection('B'));
    }
}
