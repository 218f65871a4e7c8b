package com.bralavik.app1829553;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
