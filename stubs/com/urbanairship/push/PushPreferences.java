/*
 * Stand-in for the Urban Airship push client's preferences, which no registry serves: kept in
 * memory, with a push id made on the device.
 */
package com.urbanairship.push;

import java.util.UUID;

public class PushPreferences {

	boolean pushEnabled;
	private boolean soundEnabled;
	private boolean vibrateEnabled;
	private final String pushId = UUID.randomUUID().toString();

	public boolean isPushEnabled() {
		return pushEnabled;
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public boolean isVibrateEnabled() {
		return vibrateEnabled;
	}

	public void setVibrateEnabled(boolean enabled) {
		vibrateEnabled = enabled;
	}

	public String getPushId() {
		return pushId;
	}
}
