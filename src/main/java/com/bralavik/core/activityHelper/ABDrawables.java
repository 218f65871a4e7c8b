/*
 * Holds the theme values; LIGHT makes AppActivityBase use the light Material theme.
 */
package com.bralavik.core.activityHelper;

public class ABDrawables {

	public enum Theme {
		LIGHT
	}
}
