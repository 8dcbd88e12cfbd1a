/*
 * Exercises the pick-up screen for a reservation order. open starts it with an orderid extra and
 * waits until that id is displayed, which marks the order details as loaded. The tests cover an
 * order charged with a typed price, one charged against a count card, and one whose count card is
 * used up. A last test charges while replies are garbled. Each checks the order, card and record
 * rows left on the server afterwards.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Intent;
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
import static org.junit.Assert.assertTrue;

public class ReservationInformActivityTest extends ApiTestBase {

	private ReservationInformActivity open(String orderid) {
		ReservationInformActivity a = start(ReservationInformActivity.class,
				new Intent(context, ReservationInformActivity.class).putExtra("orderid", orderid));
		// Tapping charge before this point would act without loaded details; the last test does
		// that on purpose.
		waitFor(() -> orderid.equals(text(a, R.id.tv_orderid)));
		return a;
	}

	private static String text(ReservationInformActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void fetchWithPrice() {
		ReservationInformActivity a = open("201601010013");
		assertEquals("13900000001", text(a, R.id.tv_phone));
		((EditText) a.findViewById(R.id.et_price)).setText("60");
		a.findViewById(R.id.btn_charge).performClick();
		waitFor(a::isFinishing);
		// A charge with a typed price sends cardType 2 in the takeDog request and stores the price
		// as paymoney.
		assertEquals("2", server.lastRequest("takeDog").get("cardType"));
		Map<String, String> order = server.row("order", "orderid", "201601010013");
		assertEquals("60", order.get("paymoney"));
		assertEquals("2", order.get("status"));
	}

	@Test
	public void fetchWithOneCountCardUse() {
		ReservationInformActivity a = open("201601010012");
		// With a count card the unit label reads 次 and the price field is fixed at one use.
		assertEquals("次", text(a, R.id.information_cioryuan));
		assertEquals("1", text(a, R.id.et_price));
		a.findViewById(R.id.btn_charge).performClick();
		waitFor(a::isFinishing);
		// One use takes one count off card 402, leaving 9, and appends a record whose cid is that
		// card.
		assertEquals("9", server.row("card", "autoid", "402").get("price"));
		assertEquals("2", server.row("order", "orderid", "201601010012").get("status"));
		List<Map<String, String>> records = server.rows("record");
		assertEquals("402", records.get(records.size() - 1).get("cid"));
	}

	@Test
	public void usedUpCountCardAsksForYuanAndRefusalShowsFailure() {
		// Zeroing the card's remaining count before opening makes the screen fall back to a money
		// amount with an editable price field.
		server.set("card", "autoid", "402", "price", "0");
		ReservationInformActivity a = open("201601010012");
		assertEquals("元", text(a, R.id.information_cioryuan));
		assertTrue(a.findViewById(R.id.et_price).isFocusable());
		assertTrue(a.findViewById(R.id.et_price).isFocusableInTouchMode());

		((EditText) a.findViewById(R.id.et_price)).setText("");
		// Charging with an empty price fails with a toast, the screen stays open and the order
		// keeps status 7.
		a.findViewById(R.id.btn_charge).performClick();
		waitForToast("操作失败");
		assertFalse(a.isFinishing());
		assertEquals("7", server.row("order", "orderid", "201601010012").get("status"));
	}

	@Test
	public void chargeWaitsForDetailsAndUnreadableRepliesShowToasts() throws Exception {
		ReservationInformActivity a = open("201601010012");
		// The charge tapped just before replies are garbled ends in the 操作失败 toast with the screen
		// still open. A second tap under garbled replies gets the parse-failure toast.
		a.findViewById(R.id.btn_charge).performClick();
		garbleReplies();
		waitForToast("操作失败");
		assertFalse(a.isFinishing());
		a.findViewById(R.id.btn_charge).performClick();
		waitForToast("数据解析失败");
		// Clears the earlier toast so the next wait has to see a new one rather than the identical
		// text already shown.
		ShadowToast.reset();
		// Started while replies are still garbled, so the details never load. Charging then yields
		// only the parse-failure toast, the order id stays blank and the order stays at status 7.
		ReservationInformActivity broken = start(ReservationInformActivity.class,
				new Intent(context, ReservationInformActivity.class).putExtra("orderid", "201601010013"));
		broken.findViewById(R.id.btn_charge).performClick();
		waitForToast("数据解析失败");
		assertEquals("", text(broken, R.id.tv_orderid));
		assertEquals("7", server.row("order", "orderid", "201601010013").get("status"));
	}
}
