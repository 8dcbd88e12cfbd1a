package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixverex.petnut.merchant.R;

/**
 * Asks yes or no. Mode 1 (refuse an order) and mode 3 (delete a member): yes sends the handler a
 * message whose obj is "true". Mode 2: yes dials phone, and the handler may be null. No only
 * closes the dialog.
 */
public class PhoneDialog extends Dialog implements View.OnClickListener {
	Context context;
	String phone;
	int mode;
	Handler handler;
	TextView tv_update_content;
	Button btn_confirm, btn_cancel;

	public PhoneDialog(Context context, int theme, String phone, int mode, Handler handler) {
		super(context, theme);
		this.context = context;
		this.phone = phone;
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_phone);
		tv_update_content = (TextView) findViewById(R.id.tv_update_content);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		if (mode == 2) {
			tv_update_content.setText("是否拨打 " + phone + " ?");
		} else if (mode == 1) {
			tv_update_content.setText("确定拒绝该预约吗?");
		} else {
			tv_update_content.setText("确定删除该会员吗?");
		}
		btn_confirm.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (mode == 2) {
				// ACTION_DIAL opens the dialer with the number; it needs no runtime permission.
				context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			} else {
				Message msg = handler.obtainMessage();
				msg.obj = "true";
				handler.sendMessage(msg);
			}
			dismiss();
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}
}
