/*
 * AppActivityBase reads showScreenTitle and getTheme from this before creating each activity, to
 * choose its title bar and theme.
 */
package com.bralavik.core.utilType;

import com.bralavik.core.activityHelper.ABDrawables;

/**
 * What an app tells the framework about itself.
 */
public abstract class AppConfigurationBase {

	public abstract boolean showScreenTitle();

	public abstract boolean isAppReadyToSubmit();

	public abstract boolean isDevServer();

	public abstract int getAppId();

	public abstract ABDrawables.Theme getTheme();
}
