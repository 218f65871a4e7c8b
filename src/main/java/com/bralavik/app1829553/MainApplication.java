package com.bralavik.app1829553;

import com.bralavik.corePush.ABApplicationPush;

/**
 * Application class of the app; tells the framework which activity is the
 * main one.
 */
public class MainApplication extends ABApplicationPush {

    @Override
    protected Class getMainActivityClass() {
        // MainActivity, not AppActivityPushBase, whose getAppConfiguration returns null.
        return MainActivity.class;
    }
}
