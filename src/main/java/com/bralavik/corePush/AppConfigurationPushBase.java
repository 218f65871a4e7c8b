package com.bralavik.corePush;

import com.bralavik.core.utilType.AppConfigurationBase;

/**
 * Configuration of an app that takes push messages.
 */
public abstract class AppConfigurationPushBase extends AppConfigurationBase {
}
