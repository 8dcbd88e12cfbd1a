package com.ixverex.petnut.merchant;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of every screen: onCreate runs setContentView(), initViews(), initData() and
 * initListeners() in that order.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView();
		initViews();
		initData();
		initListeners();
	}

	public abstract void setContentView();

	public abstract void initViews();

	public abstract void initData();

	public abstract void initListeners();

	/**
	 * True, with the hint as a toast, when text is empty.
	 */
	public boolean isEmpty(String text, String hint) {
		if (TextUtils.isEmpty(text)) {
			showToast(hint);
			return true;
		}
		return false;
	}

	/**
	 * True, with the hint as a toast, when text is not a mobile number: 11 digits starting with 1.
	 */
	public boolean isPhone(String text, String hint) {
		if (!text.matches("1\\d{10}")) {
			showToast(hint);
			return true;
		}
		return false;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
