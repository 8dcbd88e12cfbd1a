/*
 * Collects a withdrawal amount and three contact fields, then posts them with the stored business
 * ID. initData shows the balance from the launching intent and disables the confirm button when
 * the intent's status is "0". A watcher cuts the amount to two decimals as the user types. onClick
 * checks the four fields in order and hands the request to hru. hru's loadData parses the reply
 * into json and signals the handler, and its succeed and error show a toast.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;

/**
 * @description 提现
 */
public class WithdrawDepositActivity extends BaseActivity {
	SharedPreferences sp;
	@InjectView(R.id.btn_confirm)
	Button btn_confirm;
	@InjectViews({ R.id.et_money, R.id.et_alipay, R.id.et_name, R.id.et_phone })
	EditText[] editTexts;
	String[] prices;
	@InjectView(R.id.tv_balance)
	TextView tv_balance;
	HintJson json;
	String status = "";
	@InjectView(R.id.widthdrawid)
	LinearLayout widthdrawid;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_withdraw);
		// ADJUST_RESIZE shrinks the window while the keyboard shows so the form stays reachable;
		// the two flags are OR-ed into one mode.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 进入时关闭输入法默认为弹出状态
	}

	@OnClick(R.id.widthdrawid)
	public void yincang() {
		// Hides the keyboard of the window that holds the tapped layout, found through its window
		// token; flag 0 asks for no special behaviour.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(widthdrawid.getWindowToken(), 0);
	}

	@Override
	public void initViews() {
		// Must run before initData, which uses tv_balance, editTexts and btn_confirm; these stay
		// null until they are injected.
		ButterKnife.inject(this);
	}

	@Override
	public void initData() {
		TitleBarUtil.initTitleBar(this, "\u63d0\u73b0");
		tv_balance.setText(getIntent().getStringExtra("balance") + "\u5143");
		status = getIntent().getStringExtra("status");
		// This is the same "userinfo" file that onClick reads businessID from.
		sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		editTexts[0].addTextChangedListener(watcher);

		// Only a status of "0", in any case, disables submission; setClickable(false) stops taps,
		// and the grey background and text colour show the state.
		if (status.equalsIgnoreCase("0")) {
			btn_confirm.setClickable(false);
			btn_confirm.setBackgroundResource(R.drawable.bg_fillet_e6e6e6_5dp);
			btn_confirm.setTextColor(getResources().getColor(
					R.color.transparent2));

		}
	}

	@Override
	public void initListeners() {
	}

	// 金额最多保留两位小数
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// Example: "12.345" splits into "12" and "345", and the fraction is cut to "34". The
			// resulting "12.34" is written back and focus moves to the next field. Writing it back
			// fires this callback again, but two decimals stop it there. "12." yields one part,
			// since split drops trailing empty strings, so it is left as typed.
			String jiage = s.toString();
			if (jiage.contains(".")) {
				prices = jiage.split("\\.");
				if (prices.length > 1) {
					jiage = prices[1];
					if (jiage.length() > 2) {
						jiage = jiage.substring(0, 2);
						jiage = prices[0] + "." + jiage;
						editTexts[0].setText(jiage);
						editTexts[1].requestFocus();
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void loadData(Handler handler, String result) {
			try {
				// If parsing fails, a toast shows and no handler message is sent.
				json = new HintJson().readJData(result);
			} catch (IOException e) {
				e.printStackTrace();
				showToast("数据解析失败");
				return;
			}
			// The handler receives 2 only when the result is true, and 4 when it is false.
			if (json.isResult()) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}

		}

		@Override
		public void succeed() {
			showToast("\u6b63\u5728\u5904\u7406\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
			finish();
		}

		@Override
		public void error() {
			// Shows the info text of the json that loadData stored.
			showToast(json.getInfo());
		}
	};

	@OnClick(R.id.btn_confirm)
	public void onClick() {
		String money = editTexts[0].getText().toString();
		String alipay = editTexts[1].getText().toString();
		String name = editTexts[2].getText().toString();
		String phone = editTexts[3].getText().toString();
		// The checks stop at the first field that isEmpty rejects, so one tap gives at most one
		// prompt.
		if (isEmpty(money, "\u8bf7\u586b\u5199\u63d0\u73b0\u91d1\u989d"))
			return;
		if (isEmpty(alipay, "\u8bf7\u586b\u5199\u652f\u4ed8\u5b9d\u8d26\u53f7"))
			return;
		if (isEmpty(name, "\u8bf7\u586b\u5199\u9a8c\u8bc1\u4eba\u59d3\u540d"))
			return;
		if (isEmpty(phone, "\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd"))
			return;
		// businessID falls back to an empty string when it is absent; the fields go in the order
		// money, account, name, phone, then ID.
		RequestParams params = HttpPostUtil.httpPost(
				17, money, alipay, name, phone,
				sp.getString("businessID", ""));
		hru.post("https://api.merchant.example/api.php?c=shop&a=withdrawals&", params, this);

	}

}
