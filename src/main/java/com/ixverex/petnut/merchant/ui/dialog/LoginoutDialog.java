package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.ui.activity.AboutWeActivity;
import com.ixverex.petnut.merchant.ui.activity.LoginActivity;

/**
 * Asks whether to log out. Yes clears the login in the "userinfo" preferences, opens LoginActivity
 * and closes MainActivity and AboutWeActivity; no only closes the dialog.
 */
public class LoginoutDialog extends Dialog implements View.OnClickListener {
	Context context;

	public LoginoutDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loginout);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Only the keys a login writes go; other preferences, such as "isshujuku", stay.
			context.getSharedPreferences(LoginActivity.SPNAME, Context.MODE_PRIVATE).edit()
					.remove(LoginActivity.UID).remove(LoginActivity.USERNAME)
					.remove(LoginActivity.PASSWORD).remove(LoginActivity.AVATAR)
					.remove(LoginActivity.NICK).remove(LoginActivity.BUSINESSID)
					.remove(LoginActivity.SHANGCHUAN).commit();
			dismiss();
			context.startActivity(new Intent(context, LoginActivity.class));
			// Both are static and null until their screen has been created.
			if (MainActivity.activity != null) {
				MainActivity.activity.finish();
			}
			if (AboutWeActivity.activity != null) {
				AboutWeActivity.activity.finish();
			}
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}
}
