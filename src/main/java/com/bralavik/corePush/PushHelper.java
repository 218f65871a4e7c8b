/*
 * Connects the app's push preference screen and launch intents to the Urban Airship PushManager.
 * On activity creation it fills in default preference values, turns push on or off with sound and
 * vibration to match the stored preferences, and shows the message carried by the intent. The same
 * push id is not shown twice, because the last ten ids are stored in a private preferences file.
 * Later changes to the three push keys switch push again through initPush. Tag helpers copy the
 * manager's tags into a set, change it, and write it back only when it differs.
 */
package com.bralavik.corePush;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralavik.core.utilType.ABBase;
import com.bralavik.core.utils.Utils;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PushHelper extends ABBase {

	private static final boolean DEBUG_LOGGING_ENABLED = true;
	/**
	 * Keys that onSharedPreferenceChanged reacts to; the names must match the keys in
	 * preferences_push.
	 */
	private static final String[] PUSH_PREFERENCES = new String[] { "pushEnabled", "soundEnabled", "vibrateEnabled" };
	public final static String INTENT_KEY_PUSH_MSG = "PUSH_MSG";
	public final static String INTENT_KEY_PUSH_ID = "PUSH_ID";
	private static final String PUSH_VIEWS_PREF = "pushAlreadyShown.pref";

	@Override
	protected String getLogTag() {
		return "PushHelper";
	}

	@Override
	protected boolean isLoggingEnabled() {
		return DEBUG_LOGGING_ENABLED;
	}

	/**
	 * Call this method from {@link Activity#onCreate(Bundle)}
	 */
	public void onActivityCreate(final Activity activity) {

		// With readAgain false, defaults are only written the first time, so values the user has
		// changed are kept.
		PreferenceManager.setDefaultValues(activity, R.xml.preferences_push, false);

		initPush(activity);
		PushPreferences pushPrefs = PushManager.shared().getPreferences();
		logWarning("onActivityCreate() - Urban airship App APID: " + pushPrefs.getPushId());
		showPendingPushMsg(activity);
	}

	/**
	 * Handle push settings updates
	 */
	public void onSharedPreferenceChanged(Activity activity, SharedPreferences prefs, String key) {
		logMsg("onSharedPreferenceChanged");
		// Changes to other keys do not touch PushManager.
		if (Arrays.asList(PUSH_PREFERENCES).contains(key)) {
			initPush(activity);
		}
	}

	private void initPush(final Activity activity) {

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing key counts as enabled, and sound and vibration default to true as well.
		Boolean pushIsEnabled = sp.getBoolean("pushEnabled", true);

		if (pushIsEnabled) {
			PushManager.enablePush();
			logMsg("AppActivityPushBase.onSharedPreferenceChanged(). vibrateEnabled=" + sp.getBoolean("vibrateEnabled", true));
			PushManager.shared().getPreferences().setSoundEnabled(sp.getBoolean("soundEnabled", true));
			PushManager.shared().getPreferences().setVibrateEnabled(sp.getBoolean("vibrateEnabled", true));

		} else {
			logMsg("AppActivityPushBase.onSharedPreferenceChanged(), disabling push");
			PushManager.disablePush();
		}
	}

	private void showPendingPushMsg(Activity activity) {

		SharedPreferences pushAlreadyShown;
		Intent intent = activity.getIntent();
		// Both extras must be present; an intent with only the message is ignored.
		if (intent != null && intent.hasExtra(INTENT_KEY_PUSH_MSG) && intent.hasExtra(INTENT_KEY_PUSH_ID)) {

			String pushMsg = intent.getStringExtra(INTENT_KEY_PUSH_MSG);
			String pushId = intent.getStringExtra(INTENT_KEY_PUSH_ID);
			logMsg("pushId=" + pushId);
			// An empty message or id skips the dialog and is not recorded.
			if (!Utils.isEmpty(pushMsg) && !Utils.isEmpty(pushId)) {

				boolean alreadyShown = false;

				pushAlreadyShown = activity.getSharedPreferences(PUSH_VIEWS_PREF, Context.MODE_PRIVATE);
				logMsg("pref:" + pushAlreadyShown.getAll());

				// The last 10 shown push ids are kept in a ring buffer
				for (int i = 1; i <= 10; i++) {
					// Slots are keys push_msg_1 through push_msg_10, and an unset slot reads as an
					// empty string.
					String pushIdPrev = pushAlreadyShown.getString("push_msg_" + String.valueOf(i), "");
					if (pushIdPrev.equals(pushId)) {
						alreadyShown = true;
						break;
					}
				}

				if (!alreadyShown) {
					showPushMsg(activity, pushMsg);

					// The counter starts at 0, so the first id goes to slot 1. After slot 10 it
					// wraps: a stored 10 resets to 0 and then becomes 1, overwriting the oldest
					// id.
					int lastSavedPos = pushAlreadyShown.getInt("last_saved_pos", 0);
					if (lastSavedPos >= 10) {
						lastSavedPos = 0;
					}

					lastSavedPos++;

					SharedPreferences.Editor editor = pushAlreadyShown.edit();
					editor.putString("push_msg_" + String.valueOf(lastSavedPos), pushId);
					editor.putInt("last_saved_pos", lastSavedPos);
					// commit writes synchronously, so the id is recorded before the method
					// returns.
					editor.commit();
				}
			}
		}
	}

	protected void showPushMsg(final Activity activity, String msg) {

		// The listener is told before the alert is built, and told again when the dialog button is
		// clicked.
		if (activity instanceof PushMsgListener) {
			((PushMsgListener) activity).onPushMsgShow();
		}

		Utils.showAlert(activity, activity.getResources().getString(R.string.app_label), msg, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (activity instanceof PushMsgListener) {
					((PushMsgListener) activity).onPushMsgClose();
				}
			}
		});
	}

	/*
	 * Tags management
	 */

	public String getTags() {
		// The result uses the set's toString form, e.g. "[news, sports]", with no fixed order.
		Set<String> tags = new HashSet<String>(PushManager.shared().getTags());
		return tags.toString();
	}

	public void addTag(String tag) {
		Set<String> tags = new HashSet<String>(PushManager.shared().getTags());
		// setTags is only called when the tag is new, so adding an existing tag does nothing.
		if (!tags.contains(tag)) {
			tags.add(tag);
			PushManager.shared().setTags(tags);
		}
	}

	public void removeTag(String tag) {
		Set<String> tags = new HashSet<String>(PushManager.shared().getTags());
		// Removing a tag that is not present leaves PushManager unchanged.
		if (tags.contains(tag)) {
			tags.remove(tag);
			PushManager.shared().setTags(tags);
		}
	}

	/**
	 * Useful if Parent Activity (viewed when push appear) needs to know when push appear
	 */
	public interface PushMsgListener {

		/**
		 * Called when push message comes
		 */
		void onPushMsgShow();

		/**
		 * Called when push message is closed
		 */
		void onPushMsgClose();

	}

}
