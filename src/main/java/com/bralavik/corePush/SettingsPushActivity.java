/*
 * Shows the preferences from preferences_push, kept in the default shared preferences, so
 * AppActivityBase listeners hear each change.
 */
package com.bralavik.corePush;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows the push preferences; the running app activity hears their changes.
 */
public class SettingsPushActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_push);
	}
}
