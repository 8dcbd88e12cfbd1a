/*
 * Tests the withdrawal screen, started either from the account screen or directly through open
 * with balance and status extras. fill writes the four inputs in a fixed order — amount, account,
 * name, phone — and blanks any beyond the given values. That lets one loop produce each
 * missing-field case. Successful withdrawals are checked against the account balance and the
 * record table. Refusals, an amount past the balance and garbled replies must all leave the screen
 * open.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class WithdrawDepositActivityTest extends ApiTestBase {

	private WithdrawDepositActivity open(String balance, String status) {
		loggedIn();
		return start(WithdrawDepositActivity.class, new Intent(context, WithdrawDepositActivity.class)
				.putExtra("balance", balance).putExtra("status", status));
	}

	private static void fill(WithdrawDepositActivity a, String... values) {
		// This order must match both the values array and the hints array in
		// everyFieldRequiredAndPastBalanceShowsServerInfo.
		int[] ids = {R.id.et_money, R.id.et_alipay, R.id.et_name, R.id.et_phone};
		for (int i = 0; i < ids.length; i++) {
			((EditText) a.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
		}
	}

	@Test
	public void withdrawFromAccountScreen() {
		loggedIn();
		AccountInformationActivity account = start(AccountInformationActivity.class);
		// The wait ends once the account screen's balance has loaded, before the withdraw button
		// is tapped.
		waitFor(() -> "1280.00".equals(account.tv_balance.getText().toString()));
		account.findViewById(R.id.btn_withdraw_deposit).performClick();
		WithdrawDepositActivity a = start(WithdrawDepositActivity.class, nextStarted(account));
		// The balance arrives through the started intent and is shown with a one-character suffix.
		assertEquals("1280.00\u5143", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
		fill(a, "100.50", "shop@alipay.example", "Li", "13800000001");
		a.findViewById(R.id.btn_confirm).performClick();
		waitFor(a::isFinishing);
		// 1280.00 minus 100.50 leaves 1179.50, and the newest record has type 3 and a change of
		// -100.50.
		assertEquals("1179.50", server.row("account", "businessID", "1001").get("balance"));
		List<Map<String, String>> records = server.rows("record");
		assertEquals("3", records.get(records.size() - 1).get("type"));
		assertEquals("-100.50", records.get(records.size() - 1).get("moneyChange"));
	}

	@Test
	public void amountKeepsTwoDecimals() {
		WithdrawDepositActivity a = open("1280.00", "1");
		EditText money = (EditText) a.findViewById(R.id.et_money);
		// Input past two decimals is cut back, so 12.345 becomes 12.34, while a trailing point or
		// a single decimal is kept.
		money.setText("12.345");
		assertEquals("12.34", money.getText().toString());
		money.setText("12.");
		assertEquals("12.", money.getText().toString());
		money.setText("0.5");
		assertEquals("0.5", money.getText().toString());
	}

	@Test
	public void everyFieldRequiredAndPastBalanceShowsServerInfo() throws Exception {
		WithdrawDepositActivity a = open("1280.00", "1");
		String[] hints = {"\u8bf7\u586b\u5199\u63d0\u73b0\u91d1\u989d", "\u8bf7\u586b\u5199\u652f\u4ed8\u5b9d\u8d26\u53f7",
				"\u8bf7\u586b\u5199\u9a8c\u8bc1\u4eba\u59d3\u540d", "\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd"};
		String[] values = {"5000", "shop@alipay.example", "Li", "13800000001"};
		for (int i = 0; i < hints.length; i++) {
			// copyOf with length i keeps the first i values and fill blanks the rest. With i = 0
			// every field is empty and the amount hint shows; i = 1 gives the account hint, and so
			// on up to the phone hint at i = 3.
			fill(a, java.util.Arrays.copyOf(values, i));
			a.findViewById(R.id.btn_confirm).performClick();
			waitForToast(hints[i]);
		}
		// All four missing-field refusals happen before any withdrawals request.
		assertNull(server.lastRequest("withdrawals"));
		fill(a, values);
		a.findViewById(R.id.btn_confirm).performClick();
		// 5000 is more than the 1280.00 held, so the server's message with the available amount is
		// shown and the balance stays unchanged.
		waitForToast("余额不足，可提现1280.00元");
		assertFalse(a.isFinishing());
		assertEquals("1280.00", server.row("account", "businessID", "1001").get("balance"));
		garbleReplies();
		a.findViewById(R.id.btn_confirm).performClick();
		waitForToast("数据解析失败");
		assertFalse(a.isFinishing());
	}

	@Test
	public void statusZeroDisablesConfirm() {
		// Status 0 with a zero balance.
		WithdrawDepositActivity a = open("0.00", "0");
		View confirm = a.findViewById(R.id.btn_confirm);
		long t = SystemClock.uptimeMillis();
		// Raw down and up events are dispatched instead of performClick, which would run the click
		// listener regardless of the view's clickable state.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			confirm.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
		}
		waitFor(() -> true);
		// No toast may appear at all, and the button must not be clickable.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(confirm.isClickable());
	}
}
