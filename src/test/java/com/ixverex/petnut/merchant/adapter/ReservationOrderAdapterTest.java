/*
 * Drives the order rows of MainActivity's reservation list: confirm, refuse and contact on
 * untreated orders, confirm-at-shop on accepted ones, and failed operations. Each check reads the
 * adapter's list, the server's stored rows or the next started intent.
 */
package com.ixverex.petnut.merchant.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.json.OrderDetailsJson;
import com.ixverex.petnut.merchant.ui.activity.ReservationInformActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReservationOrderAdapterTest extends ApiTestBase {
	MainActivity main;
	ListView list;

	/**
	 * Each test starts logged in, with the untreated list's first page of ten orders loaded.
	 */
	@Before
	public void openOrders() {
		loggedIn();
		Mark.chushi = 1;
		main = start(MainActivity.class);
		list = ((PullToRefreshListView) main.findViewById(R.id.mListView)).getRefreshableView();
		waitFor(() -> orders().size() == 10);
	}

	private java.util.ArrayList<OrderDetailsJson> orders() {
		// The pull-to-refresh list wraps the adapter in a HeaderViewListAdapter, so it is
		// unwrapped to reach the adapter's own list.
		return ((ReservationOrderAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).arrayList;
	}

	private boolean shown(String orderid) {
		for (OrderDetailsJson o : orders()) {
			if (o.getOrderid().equals(orderid)) {
				return true;
			}
		}
		return false;
	}

	/** Clicks a button in the row on screen that shows the order (after idling: ButterKnife drops a click right after another). */
	private void click(String orderid, int button) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// In these rows the tv_phone view holds the order id, and rows without it are skipped.
			TextView id = (TextView) row.findViewById(R.id.tv_phone);
			if (id != null && orderid.equals(id.getText().toString())) {
				row.findViewById(button).performClick();
				return;
			}
		}
		// Only rows laid out on screen are searched, so the order must be visible.
		throw new AssertionError("no row " + orderid);
	}

	private void answer(String question) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Checks the question text before confirming, so a wrong dialog fails here.
		assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
		dialog.findViewById(R.id.btn_confirm).performClick();
	}

	@Test
	public void untreatedOrderActions() {
		// Confirming needs no dialog: the row leaves the list and the server stores status 7.
		click("201601010011", R.id.btn_confirm_order);
		waitFor(() -> !shown("201601010011"));
		assertEquals("7", server.row("order", "orderid", "201601010011").get("status"));

		// Refusing asks first, then stores status 5.
		click("201601010010", R.id.btn_refused_order);
		answer("确定拒绝该预约吗?");
		waitFor(() -> !shown("201601010010"));
		assertEquals("5", server.row("order", "orderid", "201601010010").get("status"));

		// Contacting asks whether to dial the user's number, then opens the dialer with a tel:
		// address.
		click("201601010009", R.id.btn_contact_user);
		answer("是否拨打 13900000003 ?");
		Intent dial = nextStarted(main);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000003", dial.getDataString());
	}

	@Test
	public void acceptedOrderOpensInform() {
		// Switching to the accepted tab replaces the list with its three orders.
		main.findViewById(R.id.btn_accepted).performClick();
		waitFor(() -> orders().size() == 3);
		click("201601010014", R.id.btn_confirm_to_the_shop);
		// Confirm-at-shop on order 201601010014 opens nothing, while order 201601010013 opens
		// ReservationInformActivity with its id.
		assertNull(shadowOf(main).getNextStartedActivity());
		click("201601010013", R.id.btn_confirm_to_the_shop);
		Intent next = nextStarted(main);
		assertEquals(ReservationInformActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("201601010013", next.getStringExtra("orderid"));
	}

	@Test
	public void refusedOperationShowsFailureAndKeepsRow() throws Exception {
		// Every reply is unreadable, so the operation toasts 操作失败 and the row stays.
		garbleReplies();
		click("201601010010", R.id.btn_confirm_order);
		waitForToast("操作失败");
		assertTrue(shown("201601010010"));
		// The next wait looks for the same toast text, so the old one is cleared first or the wait
		// would pass at once.
		ShadowToast.reset();
		// Sends requests to the real server again.
		System.setProperty("api.server", server.url());
		// Changes that order's orderid to gone, so the request names an order the server no longer
		// has.
		server.set("order", "orderid", "201601010011", "orderid", "gone");
		click("201601010011", R.id.btn_confirm_order);
		waitForToast("操作失败");
		assertTrue(shown("201601010011"));
	}
}
