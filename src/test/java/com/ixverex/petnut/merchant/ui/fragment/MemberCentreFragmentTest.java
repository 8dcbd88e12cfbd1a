/*
 * Tests the member tab of MainActivity: a paged card list inside a PullToRefreshListView, pull
 * gestures to load more and to refresh, opening the member and add screens, the reload on resume
 * and the phone search box. open switches to the tab and captures the list views into the fields,
 * so every test calls it first. Row counts go through rows, which leaves out the list's header and
 * footer views.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.MemberBean;
import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.ui.activity.AddMemberActivity;
import com.ixverex.petnut.merchant.ui.activity.MemberInfoActivity;
import com.ixverex.petnut.merchant.ui.activity.SearchMemberInfoActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MemberCentreFragmentTest extends ApiTestBase {
    /**
     * Set by open and read by the helpers below.
     */
    MainActivity main;
    PullToRefreshListView ptr;
    ListView list;

    private void open() {
        loggedIn();
        // Mark.chushi is set to 1 before MainActivity starts, as MerchantsCenterFragmentTest also
        // does.
        Mark.chushi = 1;
        main = start(MainActivity.class);
        main.findViewById(R.id.btn_member).performClick();
        // The search button exists only once the member tab's view is in place, so the list can be
        // looked up after this.
        waitFor(() -> main.findViewById(R.id.search_sousuo) != null);
        ptr = (PullToRefreshListView) main.findViewById(R.id.mListView);
        list = ptr.getRefreshableView();
    }

    private int rows() {
        // For example, 10 cards with one header and one footer give a count of 12 and a result of
        // 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private void scrollTo(int position) {
        list.setSelection(position);
        // Idling a second lets the selection settle, so the list sits at that edge when the pull
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drag from y "from" to y "to" on the list, in small steps as PullToRefresh needs. */
    private void pull(float from, float to) {
        // All events share the down time t. The 20 moves come 10 ms apart, each a twentieth of the
        // way, and the up comes at t + 200.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 20; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 20, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void cardListPagesRefreshesAndOpensScreens() {
        open();
        waitFor(() -> rows() == 10);
        // The child after the headers is the second card on the first page: phone 13900000012,
        // 100.00 left, autoid 411.
        View row = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("13900000012", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("100.00元", ((TextView) row.findViewById(R.id.tv_residue)).getText().toString());
        list.performItemClick(row, list.getHeaderViewsCount() + 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("411", ((MemberBean) next.getParcelableExtra("memberInfo")).getAutoid());
        // Near the bottom, an upward drag of 400 pixels asks for page 2, which adds 2 cards for 12
        // in all.
        scrollTo(list.getCount() - 2);
        pull(ptr.getHeight() - 20, ptr.getHeight() - 420);
        waitFor(() -> rows() == 12);
        assertEquals("2", server.lastRequest("memCardList").get("page"));
        // Back at the top, a downward drag of 400 pixels reloads page 1 and the list drops back to
        // 10.
        scrollTo(0);
        pull(20, 420);
        waitFor(() -> rows() == 10);
        assertEquals("1", server.lastRequest("memCardList").get("page"));
        main.findViewById(R.id.ib_add).performClick();
        assertEquals(AddMemberActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Coming back to the front empties the list and tells it so: a scroll before the reply asks for no old row. */
    @Test
    public void reloadEmptiesListAndUnreadablePageShowsToast() throws Exception {
        open();
        waitFor(() -> rows() == 10);
        garbleReplies();
        // onResume is called on the fragment directly, which triggers the reload without leaving
        // the activity.
        main.getFragmentManager().findFragmentById(R.id.main_fragment_layout).onResume();
        list.scrollListBy(300);
        waitForToast("数据解析失败");
        assertEquals(0, rows());
        // The unreadable page leaves the list empty and the refresh indicator stopped.
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void searchRefusesEmptyAndBadPhoneThenOpensSearchScreen() {
        open();
        EditText edit = (EditText) main.findViewById(R.id.member_center_search_edit);
        View search = main.findViewById(R.id.search_sousuo);
        search.performClick();
        // An empty box is refused first, then a ten-digit number; neither starts a screen.
        waitForToast("请填写账号!");
        edit.setText("1390000000");
        search.performClick();
        waitForToast("请填写正确的手机号码!");
        assertNull(shadowOf(main).getNextStartedActivity());
        // Surrounding spaces are trimmed before the number is checked and passed on as searchkey.
        edit.setText(" 13900000001 ");
        search.performClick();
        Intent next = nextStarted(main);
        assertEquals(SearchMemberInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("searchkey"));
    }
}
