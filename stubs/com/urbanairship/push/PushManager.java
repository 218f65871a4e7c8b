/*
 * Stand-in for the Urban Airship push client, which no registry serves: it keeps the client's
 * state in memory and reaches no push service. The client reports an opened notification by the
 * broadcast ACTION_NOTIFICATION_OPENED.
 */
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class PushManager {

	public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.NOTIFICATION_OPENED";
	public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
	public static final String EXTRA_PUSH_ID = "com.urbanairship.push.PUSH_ID";

	private static final PushManager INSTANCE = new PushManager();

	private final PushPreferences preferences = new PushPreferences();
	private Set<String> tags = new HashSet<String>();

	public static PushManager shared() {
		return INSTANCE;
	}

	public static void enablePush() {
		INSTANCE.preferences.pushEnabled = true;
	}

	public static void disablePush() {
		INSTANCE.preferences.pushEnabled = false;
	}

	public PushPreferences getPreferences() {
		return preferences;
	}

	public Set<String> getTags() {
		return new HashSet<String>(tags);
	}

	public void setTags(Set<String> tags) {
		this.tags = new HashSet<String>(tags);
	}
}
