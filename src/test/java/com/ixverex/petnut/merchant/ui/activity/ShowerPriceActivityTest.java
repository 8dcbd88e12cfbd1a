/*
 * Checks the price list screen: nine breeds sorted under letter headers, jumping by the SideBar
 * and filtering by typed text. After the first load the list is kept in a local database, so later
 * openings skip the petPrice request. The second test shows that an unreadable first load leaves
 * no database flag behind.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.letterindex.SideBar;
import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.db.PetPriceDBUtil;

import org.junit.Test;

import static com.ixverex.petnut.merchant.adapter.ShowerPriceAdapterTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShowerPriceActivityTest extends ApiTestBase {
    /**
     * A letter appears only on the first row of its group, for example B on 边境牧羊犬 but not on 布偶猫.
     */
    private static final String SORTED = "[B边境牧羊犬60-80, 布偶猫50-80, H哈士奇60-90, J金毛60-80, K柯基50-70, S萨摩耶70-100, T泰迪40-60, X暹罗猫45-65, Y英国短毛猫45-70]";

    @Test
    public void sortedWithHeadersSideBarSearchAndKeptInDatabase() {
        loggedIn();
        ShowerPriceActivity a = start(ShowerPriceActivity.class);
        ListView list = a.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 9);
        assertEquals(SORTED, rows(list).toString());

        SideBar bar = a.findViewById(R.id.sidrbar);
        // The touch point assumes 27 equal slots with A first. H is 7 slots down, so y is 7.5/27
        // of the bar's height, the middle of the H slot.
        float y = bar.getHeight() * ('H' - 'A' + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Rows 0 and 1 form the B group, so the H group begins at position 2.
        waitFor(() -> list.getFirstVisiblePosition() == 2);
        assertEquals("H", ((TextView) a.findViewById(R.id.tv_dialog)).getText().toString());

        EditText search = a.findViewById(R.id.et_search);
        search.setText("猫");
        assertEquals("[B布偶猫50-80, X暹罗猫45-65, Y英国短毛猫45-70]", rows(list).toString());
        // Pinyin input also matches, and jin finds only 金毛.
        search.setText("jin");
        assertEquals("[J金毛60-80]", rows(list).toString());
        search.setText("zz");
        assertEquals(0, list.getAdapter().getCount());
        // An empty result also shows the no-data view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_nodata).getVisibility());
        search.setText("");
        assertEquals(SORTED, rows(list).toString());

        // The first successful load sets isshujuku to 1 and stores all 9 rows in the database.
        assertEquals("1", context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("isshujuku", null));
        assertEquals(9, new PetPriceDBUtil(context).findPrice().size());
        // After a server price changes, reopening still shows the old list and only one petPrice
        // request exists in total, so the second opening read the database.
        server.set("price", "priceid", "4", "minprice", "1");
        ListView again = start(ShowerPriceActivity.class).findViewById(R.id.mListView);
        assertEquals(SORTED, rows(again).toString());
        assertEquals(1, server.requests().stream().filter(r -> "petPrice".equals(r.get("a"))).count());
    }

    @Test
    public void unreadableFirstLoadReportsNoData() throws Exception {
        loggedIn();
        garbleReplies();
        start(ShowerPriceActivity.class);
        waitForToast("获取数据失败了!");
        // No flag is written when the first load cannot be read, leaving the next opening to ask
        // the server again.
        assertNull(context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("isshujuku", null));
    }
}
