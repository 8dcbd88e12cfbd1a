/*
 * Handles a tapped push notification by reading the order id from the payload's topicID and
 * opening DealFinishActivity for it.
 */
package com.ixverex.petnut.merchant.util.jiguangreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixverex.petnut.merchant.activity.members.DealFinishActivity;

import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

/**
 * 点击付款通知: opens DealFinishActivity for the order named in the push payload.
 */
public class JPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// When readJson throws IOException, nothing is opened.
			PushData data = new PushData().readJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			Intent open = new Intent(context, DealFinishActivity.class);
			open.putExtra("orderID", data.getTopicID());
			// A receiver's context is not an activity, so starting one from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(open);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
