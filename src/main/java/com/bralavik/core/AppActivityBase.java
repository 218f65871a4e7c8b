/*
 * Applies the app's configuration to each activity's window before the activity is created, lets
 * any options-menu item open the app's settings activity, and passes changes of the default shared
 * preferences on to the overridable onSharedPreferenceChanged. The listener is registered in
 * onCreate and removed in onDestroy, so a subclass hears changes only between those two calls.
 * Subclasses supply the configuration and the settings class.
 */
package com.bralavik.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.bralavik.core.activityHelper.ABDrawables;
import com.bralavik.core.utilType.AppConfigurationBase;

/**
 * Base of the app's activities: applies the app's configuration, opens its settings from the
 * menu and hands on changes of the default shared preferences.
 */
public abstract class AppActivityBase extends Activity {

	// Held here, as the preferences keep their listeners only weakly.
	private final SharedPreferences.OnSharedPreferenceChangeListener mPrefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			AppActivityBase.this.onSharedPreferenceChanged(prefs, key);
		}
	};

	protected abstract AppConfigurationBase getAppConfiguration();

	protected abstract Class getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppConfigurationBase config = getAppConfiguration();
		// Title and theme are set ahead of super.onCreate, because requesting a window feature
		// after content has been added throws.
		if (!config.showScreenTitle()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		// Any other theme, null included, keeps the theme given in the manifest.
		if (config.getTheme() == ABDrawables.Theme.LIGHT) {
			setTheme(android.R.style.Theme_Material_Light);
		}
		super.onCreate(savedInstanceState);
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(mPrefsListener);
	}

	@Override
	protected void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(mPrefsListener);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item opens the settings, since the menu holds only the one item added in
		// onCreateOptionsMenu.
		startActivity(new Intent(this, getSettingsActivityClass()));
		return true;
	}

	protected void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	}

	protected void logMsg(String msg) {
		Log.d(getClass().getSimpleName(), msg);
	}
}
