/*
 * Debug messages go out only when the subclass enables logging, while warnings are always logged,
 * both under the subclass's tag.
 */
package com.bralavik.core.utilType;

import android.util.Log;

/**
 * Base of the framework's helpers: logging under the helper's own tag.
 */
public abstract class ABBase {

	protected abstract String getLogTag();

	protected abstract boolean isLoggingEnabled();

	protected void logMsg(String msg) {
		if (isLoggingEnabled()) {
			Log.d(getLogTag(), msg);
		}
	}

	protected void logWarning(String msg) {
		Log.w(getLogTag(), msg);
	}
}
