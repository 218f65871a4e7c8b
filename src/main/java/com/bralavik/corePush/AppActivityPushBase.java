/*
 * Adds push setup to the base activity through a single PushHelper that is created on first use.
 * onCreate hands the activity to the helper once the base class is set up. Preference changes are
 * passed to the helper after the base class handles them, so that push settings are applied again.
 * The settings screen is SettingsPushActivity.
 */
package com.bralavik.corePush;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bralavik.core.AppActivityBase;
import com.bralavik.core.utilType.AppConfigurationBase;

/**
 * Basic functionality for Push initialization. Mostly used for Preferences
 * management related to Push.
 */
public abstract class AppActivityPushBase extends AppActivityBase {

	private PushHelper mPushHelper = null;

	/**
	 * Returns null here; concrete activities such as MainActivity override this to return their
	 * own configuration.
	 */
	@Override
	protected AppConfigurationBase getAppConfiguration() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the helper works on a fully initialised activity when it
		// reads its intent and preferences.
		getPushHelper().onActivityCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		logMsg("onResume called");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		logMsg("onNewIntent called");
	}

	@Override
	protected Class getSettingsActivityClass() {
		return SettingsPushActivity.class;
	}

	@Override
	protected void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		super.onSharedPreferenceChanged(prefs, key);
		getPushHelper().onSharedPreferenceChanged(this, prefs, key);

	}

	/**
	 * Creates the helper lazily, and the lock means concurrent first calls still share one
	 * instance held for the activity's lifetime.
	 */
	protected synchronized PushHelper getPushHelper() {
		if (mPushHelper == null) {
			mPushHelper = new PushHelper();
		}

		return mPushHelper;
	}

}
