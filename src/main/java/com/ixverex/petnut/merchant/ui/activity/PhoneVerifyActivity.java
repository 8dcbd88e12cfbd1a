/*
 * Checks a phone number for a forgotten password in two steps. The first button asks the server to
 * send a code, and the second checks the typed code. Both replies go through the same hru, so sign
 * records which request was last sent. Once the check succeeds, ChangePasswordActivity opens with
 * the phone number and this screen closes.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.activity.login.ChangePasswordActivity;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;

/**
 * 忘记密码：验证手机号
 **/
public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

	EditText et_phone, et_captcha;

	/**
	 * Set in loadData and read by succeed and error.
	 */
	HintJson json;

	// 10 发送验证码，11 校验验证码
	int sign;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_phone_verify);
	}

	@Override
	public void initViews() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_captcha = (EditText) findViewById(R.id.et_captcha);
	}

	@Override
	public void initData() {
		TitleBarUtil.initTitleBar(this, "验证手机");
	}

	@Override
	public void initListeners() {
		findViewById(R.id.btn_send).setOnClickListener(this);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The phone number is read once for either button. The confirm branch checks only that the
		// code field is not empty.
		String phone = et_phone.getText().toString().trim();
		switch (v.getId()) {
			case R.id.btn_send:
				// The empty check runs first, so an empty field shows its own hint. Then "12345"
				// fails the 1\d{10} pattern and shows the second hint.
				if (isEmpty(phone, "请输入手机号") || isPhone(phone, "请输入正确的手机号")) {
					return;
				}
				// sign is set before the post so that succeed, running on the reply, sees which
				// request it belongs to.
				sign = 10;
				hru.post("https://api.shopapp.example/api.php?c=user&a=sendCode&",
						HttpPostUtil.httpPost(10, phone), this);
				break;
			case R.id.btn_confirm:
				String code = et_captcha.getText().toString().trim();
				if (isEmpty(code, "请输入验证码")) {
					return;
				}
				sign = 11;
				RequestParams params = HttpPostUtil.httpPost(11, phone, code);
				hru.post("https://api.shopapp.example/api.php?c=user&a=checkCode&", params, this);
				break;
		}
	}

	HttpRequestUtil hru = new HttpRequestUtil() {
		@Override
		public void loadData(Handler handler, String content) {
			try {
				json = new HintJson().readJData(content);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			if (json.isResult()) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed() {
			// After a sent code, the screen stays open so the code can be typed in.
			if (sign == 10) {
				showToast("验证码已发送");
				return;
			}
			Intent intent = new Intent(PhoneVerifyActivity.this, ChangePasswordActivity.class);
			// The phone number is read again from the field at reply time, so any edit made while
			// waiting is what gets passed on.
			intent.putExtra("phone", et_phone.getText().toString().trim());
			startActivity(intent);
			finish();
		}

		@Override
		public void error() {
			// Shows the server's own message from the parsed reply.
			showToast(json.getInfo());
		}
	};
}
