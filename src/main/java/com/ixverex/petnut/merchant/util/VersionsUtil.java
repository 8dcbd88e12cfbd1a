/*
 * Runs an app version check and reacts to the reply. check stores the context and the isSet flag
 * on the single shared instance, then starts a request built by HttpGetUtil.httpGet(5, versions)
 * through the checkVer callback object. loadData parses the reply into data and sends handler
 * message 2 when its result flag is true, otherwise 4. succeed shows an update dialog with the
 * download url and description. error shows an up-to-date toast only when isSet is true.
 */
package com.ixverex.petnut.merchant.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.json.VersionsJson;
import com.ixverex.petnut.merchant.ui.dialog.VersionsDialog;

import java.io.IOException;

public class VersionsUtil {
	// ---------------------version check-------------
	VersionsJson data;
	Context context;
	boolean isSet;
	/**
	 * Created on the first getInstance call and then reused, so each check overwrites the context
	 * and isSet of the previous one.
	 */
	private static VersionsUtil versionsUtil = null;

	private VersionsUtil() {
	}

	public static VersionsUtil getInstance() {
		if (versionsUtil == null) {
			versionsUtil = new VersionsUtil();
		}
		return versionsUtil;
	}

	public void check(Context context, String versions, boolean isSet) {
		this.context = context;
		this.isSet = isSet;
		checkVer.get(HttpGetUtil.httpGet(5, versions), context);
	}

	HttpRequestUtil checkVer = new HttpRequestUtil() {

		@Override
		public void loadData(Handler handler, String content) {
			try {
				// On a parse failure the stack trace is printed and no message is sent, so neither
				// 2 nor 4 follows.
				data = new VersionsJson().readJData(content);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			if (data.isResult()) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed() {
			String des = data.getDes();
			if (data.getDes().contains("<br>")) {
				// Turns HTML line breaks in the description into newlines for the dialog's plain
				// text.
				des = data.getDes().replace("<br>", "\n");
			}
			Dialog dialog = new VersionsDialog(context, R.style.dialog, data.getUrl(), des);
			// The user must use the dialog's own controls; touching outside does not dismiss it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		public void error() {

			// The toast, saying the current version is already the latest, appears only when isSet
			// is true.
			if (isSet) {
				Toast.makeText(context, "当前版本已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	};

}
