/*
 * Lets a user set a new password for the phone number passed in the starting intent, then stores
 * the account data the server returns. initViews binds the fields, and initData reads the phone
 * and opens the "userinfo" preferences. onClick checks both entries and posts them. loadData
 * parses the response into json, and succeed then saves the user fields, opens the next screen and
 * registers the user id as the push alias. error shows the server's info text.
 */
package com.ixverex.petnut.merchant.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.ui.activity.PerfectMessageActivity;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.util.Set;

/**
 * 修改密码界面
 *
 */
public class ChangePasswordActivity extends BaseActivity {

	@InjectViews({ R.id.et_password, R.id.et_password_again })
	EditText[] editTexts;

	String phone;

	SharedPreferences sp;

	SharedPreferences.Editor editor;

	HintJson json;

	Intent intent;

	@OnClick(R.id.btn_confirm)
	public void onClick(View v) {
		String password = editTexts[0].getText().toString();
		String password_again = editTexts[1].getText().toString();
		if (isEmpty(password, "请输入密码")) {
			return;
		}
		if (isEmpty(password_again, "请再次输入密码")) {
			return;
		}
		// Matching is exact, so "abc" and "abc " differ and the request is not sent.
		if (!password.equals(password_again)) {
			showToast("两次输入的密码不一致");
			return;
		}
		// The repeated entry is sent, and after the equality check it equals password.
		RequestParams params = HttpPostUtil.httpPost(5, phone, password_again);
		hru.post("https://api.shopapp.example/api.php?c=user&a=ediPass&", params, this);
	}

	@Override
	public void setContentView() {
		overridePendingTransition(R.anim.push_left_in, 0);
		setContentView(R.layout.activity_change_password);
	}

	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void loadData(Handler handler, String response) {
			try {
				// json is a field because succeed and error read it later. On a parse failure a
				// toast is shown and no message is sent.
				json = new HintJson().readJData(response);
			} catch (IOException e) {
				e.printStackTrace();
				showToast("数据解析失败");
				return;
			}
			// isResult picks message 2 when true and message 4 otherwise.
			if (json.isResult()) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed() {
			// commit writes synchronously, so these values are stored before startActivity runs.
			editor.putString("uid", json.getUid());
			editor.putString("avatar", json.getAvatar());
			editor.putString("nick", json.getNick());
			editor.putString("businessID", json.getBusinessID());
			editor.commit();
			// An empty avatar string leads to PerfectMessageActivity, and any other value leads to
			// MainActivity.
			if (json.getAvatar().equals("")) {
				intent = new Intent(ChangePasswordActivity.this, PerfectMessageActivity.class);
			} else {
				intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
			}
			startActivity(intent);
			finish();
			// 推送别名设为用户id
			JPushInterface.setAlias(ChangePasswordActivity.this, json.getUid(),
					new TagAliasCallback() {

						// The callback leaves the alias result unused.
						@Override
						public void gotResult(int code, String alias, Set<String> tags) {
						}
					});
		}

		@Override
		public void error() {
			showToast(json.getInfo());
		}
	};

	@Override
	public void initViews() {
		ButterKnife.inject(this);
	}

	@Override
	public void initData() {
		TitleBarUtil.initTitleBar(this, "修改密码");
		// Null when the intent has no "phone" extra, and onClick sends it as it is.
		phone = getIntent().getStringExtra("phone");
		sp = getSharedPreferences("userinfo", MODE_PRIVATE);
		editor = sp.edit();
	}

	@Override
	public void initListeners() {
	}

}
