/*
 * Supplies fixed settings for app 1829553 to the push-enabled base configuration: the screen title
 * is shown, the app is ready to submit, the dev server is off, and a light theme is used.
 */
package com.bralavik.app1829553;

import com.bralavik.core.activityHelper.ABDrawables;
import com.bralavik.corePush.AppConfigurationPushBase;

/**
 * Add Application Specific stuff here. 
 */
public class AppConfiguration extends AppConfigurationPushBase {

    @Override
    public boolean showScreenTitle() {
        return true;
    }

    @Override
    public boolean isAppReadyToSubmit() {
        return true;
    }

    @Override
    public boolean isDevServer() {
        return false;
    }

    @Override
    public int getAppId() {
        return 1829553;
    }

    @Override
    public ABDrawables.Theme getTheme() {
    	return ABDrawables.Theme.LIGHT;
    }
}
