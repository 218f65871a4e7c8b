package com.bralavik.app1829553;

import com.bralavik.core.utilType.AppConfigurationBase;
import com.bralavik.corePush.AppActivityPushBase;

/**
 * Main activity; provides the app specific {@link AppConfiguration}.
 */
public class MainActivity extends AppActivityPushBase {

	@Override
	public AppConfigurationBase getAppConfiguration() {
		// Creates a fresh instance per call; its overrides only return constants.
		return new AppConfiguration();

	}

}
