/*
 * Stands in for cn.jpush.android.api.JPushInterface of the JPush push SDK, which no package
 * registry serves: a plain stand-in for the push service with the members this app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Keeps the device's push alias in the "jpush" preferences under "alias", where the push service
 * would keep it, and answers each request at once with code 0.
 */
public class JPushInterface {

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
				.putString("alias", alias).commit();
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}
}
