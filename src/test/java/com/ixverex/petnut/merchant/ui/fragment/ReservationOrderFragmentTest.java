/*
 * Runs the first tab of MainActivity against the test API server. orders() starts the activity,
 * and each test waits on the main looper until the order list has loaded. pull() then drags the
 * list with made-up touch events to fetch the next page or reload. The tests check the rows shown,
 * the page each request asked for, and which toast, if any, appears.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ReservationOrderFragmentTest extends ApiTestBase {

	/** A finger drag on the list, scrolled to that end first, released past the loading row. */
	public static void pull(PullToRefreshListView v, boolean fromBottom) {
		ListView lv = v.getRefreshableView();
		float y = v.getHeight() / 2f, s = fromBottom ? -1 : 1;
		// A pull only starts when the list shows its last row (from the bottom) or its first row
		// (from the top). The list is scrolled by half the view's height up to 50 times to get
		// there.
		for (int i = 0; i < 50 && (fromBottom ? lv.getLastVisiblePosition() < lv.getCount() - 1 : lv.getFirstVisiblePosition() > 0); i++) {
			lv.scrollListBy((int) (-s * y));
		}
		// With a view 800 high pulled from the bottom, s is -1 and y runs 400, 370, 360, -1600,
		// -1600. The large last move takes the release past the loading row.
		float[] ys = {y, y + s * 30, y + s * 40, y + s * 2000, y + s * 2000};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			// All five events share the down time t and come 10 ms apart.
			MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], v.getWidth() / 2f, ys[i], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	private List<String> rows(ReservationOrderFragment f) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < f.adapter.getCount(); i++) {
			// Reads each row's R.id.tv_phone text, which the asserts compare with order ids.
			ids.add(((TextView) f.adapter.getView(i, null, f.mListView.getRefreshableView()).findViewById(R.id.tv_phone)).getText().toString());
		}
		return ids;
	}

	private ReservationOrderFragment orders() {
		// Setting the mark to 1 makes MainActivity treat its first version check as done.
		Mark.chushi = 1;
		return (ReservationOrderFragment) start(MainActivity.class).fragments.get(0);
	}

	@Test
	public void tabsPagesAndRefresh() {
		loggedIn();
		ReservationOrderFragment f = orders();
		waitFor(() -> f.arrayList.size() == 10);
		assertEquals("201601010011", rows(f).get(0));
		// The first page holds 10 orders, and page 2 adds one more. The next pull from the bottom
		// only brings the "无更多加载" toast.
		pull(f.mListView, true);
		waitFor(() -> f.arrayList.size() == 11);
		assertEquals("2", server.lastRequest("untreatedOrder").get("page"));
		assertEquals("201601010001", rows(f).get(10));
		pull(f.mListView, true);
		waitForToast("无更多加载");
		assertEquals(11, f.arrayList.size());

		f.buttons[1].performClick();
		waitFor(() -> f.arrayList.size() == 3);
		assertEquals(List.of("201601010014", "201601010013", "201601010012"), rows(f));
		// After the server gives order 201601010001 status 7, reloading the second tab with a pull
		// from the top asks for page 1 and lists 4 orders.
		server.set("order", "orderid", "201601010001", "status", "7");
		pull(f.mListView, false);
		waitFor(() -> f.arrayList.size() == 4);
		assertEquals("1", server.lastRequest("acceptedOrder").get("page"));
	}

	@Test
	public void emptyListIsNoDataWithoutToast() {
		context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("uid", "102").commit();
		ReservationOrderFragment f = orders();
		waitFor(() -> server.lastRequest("untreatedOrder") != null);
		pull(f.mListView, true);
		// The test goes on once the list leaves its refreshing state.
		waitFor(() -> !f.mListView.isRefreshing());
		assertEquals(0, rows(f).size());
		// No toast may have appeared at any point in the test.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
