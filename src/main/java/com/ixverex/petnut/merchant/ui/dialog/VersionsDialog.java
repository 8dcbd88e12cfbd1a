/*
 * Shows update text and, when update is tapped, opens the given address through an ACTION_VIEW
 * intent and then closes. Cancel only closes.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixverex.petnut.merchant.R;

public class VersionsDialog extends Dialog implements View.OnClickListener {
	Context context;
	Button btn_cancel, btn_update;
	Intent intent;
	String url;
	TextView tv_update_content;
	String content;

	public VersionsDialog(Context context, int theme, String... param) {
		super(context, theme);
		this.context = context;
		// The first value is the address and the second the shown text; with fewer than two values
		// this throws ArrayIndexOutOfBoundsException.
		url = param[0];
		content = param[1];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_versions);
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		tv_update_content = (TextView) findViewById(R.id.tv_update_content);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_update = (Button) findViewById(R.id.btn_update);
	}

	private void initData() {
		tv_update_content.setText(content);
	}

	private void initListeners() {
		btn_cancel.setOnClickListener(this);
		btn_update.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_update:
			Uri uri = Uri.parse(url);
			// The system picks the app that handles the address, and startActivity throws
			// ActivityNotFoundException when none matches.
			intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
			dismiss();
			break;
		}
	}
}
