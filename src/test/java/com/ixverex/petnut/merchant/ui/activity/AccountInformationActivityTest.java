/*
 * Runs AccountInformationActivity against the test server and checks the balance, the first page
 * of records, loading the next page, and a refresh back to page one. A parse-failure case ends the
 * file.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;

import org.junit.Test;

import static com.ixverex.petnut.merchant.ui.fragment.ReservationOrderFragmentTest.pull;
import static org.junit.Assert.assertEquals;

public class AccountInformationActivityTest extends ApiTestBase {

	/**
	 * Builds a row through the adapter, as the pull-to-refresh list would, and returns one
	 * TextView's text.
	 */
	private String cell(AccountInformationActivity a, int row, int id) {
		View v = a.adapter.getView(row, null, a.mListView.getRefreshableView());
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void balanceAndRecordPages() {
		loggedIn();
		AccountInformationActivity a = start(AccountInformationActivity.class);
		// The first page has ten records, and the balance 1280.00 comes from the server's account
		// row.
		waitFor(() -> a.arrayList.size() == 10 && "1280.00".equals(a.tv_balance.getText().toString()));
		assertEquals("开卡", cell(a, 0, R.id.tv_project));
		// The first record is an account-opening entry shown with a plus sign and two decimals.
		assertEquals("+100.00", cell(a, 0, R.id.tv_money));
		assertEquals("交易完成", cell(a, 0, R.id.tv_state));
		// Pulling with true loads the next page, sent as page 2, and its two records bring the
		// list to 12.
		pull(a.mListView, true);
		waitFor(() -> a.arrayList.size() == 12);
		assertEquals("2", server.lastRequest("account").get("page"));
		assertEquals("+500.00", cell(a, 11, R.id.tv_money));

		// After the stored balance changes, pulling with false reloads page one. The new balance
		// shows and the list goes back to ten rows instead of growing.
		server.set("account", "businessID", "1001", "balance", "1300.00");
		pull(a.mListView, false);
		waitFor(() -> "1300.00".equals(a.tv_balance.getText().toString()));
		assertEquals(10, a.arrayList.size());
	}

	@Test
	public void unreadablePageShowsToast() throws Exception {
		loggedIn();
		// garbleReplies makes the server replies unreadable, so the first page fails to parse and
		// the list stays empty.
		garbleReplies();
		AccountInformationActivity a = start(AccountInformationActivity.class);
		waitForToast("数据解析失败");
		assertEquals(0, a.arrayList.size());
	}
}
