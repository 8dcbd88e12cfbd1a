/*
 * Stands in for cn.jpush.android.api.JPushInterface of the JPush push SDK, which no package
 * registry serves: a plain stand-in for the push service with the members this app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Keeps the device's push alias in the "jpush" preferences under "alias", where the push service
 * would keep it, and answers each request at once with code 0. The push service sends the
 * ACTION_NOTIFICATION_OPENED broadcast, with the payload in EXTRA_EXTRA, when a notification is tapped.
 */
public class JPushInterface {

	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
				.putString("alias", alias).commit();
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}
}
