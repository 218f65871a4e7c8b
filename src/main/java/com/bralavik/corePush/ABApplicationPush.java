/*
 * At application start, registers a receiver for the push client's notification-opened broadcast,
 * which starts the main activity with the alert text and push id under PushHelper's keys. Because
 * it is registered in Application.onCreate, the receiver stays for the life of the process.
 */
package com.bralavik.corePush;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.urbanairship.push.PushManager;

/**
 * A notification the user opened starts the main activity, which shows its message.
 */
public abstract class ABApplicationPush extends Application {

	protected abstract Class getMainActivityClass();

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Intent main = new Intent(context, getMainActivityClass());
				main.putExtra(PushHelper.INTENT_KEY_PUSH_MSG, intent.getStringExtra(PushManager.EXTRA_ALERT));
				main.putExtra(PushHelper.INTENT_KEY_PUSH_ID, intent.getStringExtra(PushManager.EXTRA_PUSH_ID));
				// Needed because the activity is started from the application, not from an
				// activity.
				main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(main);
			}
		}, new IntentFilter(PushManager.ACTION_NOTIFICATION_OPENED));
	}
}
