/*
 * Robolectric tests that drive the app through its main activity, its settings screen and the push
 * client's notification-opened broadcast, then check the push client. PushManager.shared() hands
 * out one instance, so each test first sets the client state it relies on. openPush plays the
 * whole path from broadcast to a started MainActivity and reports only an alert that is new; close
 * presses the alert's button and drains the looper.
 */
package com.bralavik.app1829553;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;

import com.bralavik.corePush.PushHelper;
import com.bralavik.corePush.R;
import com.bralavik.corePush.SettingsPushActivity;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushPreferences;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PushPreferences client = PushManager.shared().getPreferences();

    @Test
    public void launchEnablesPushUnderTheAppLabel() {
        // Everything is switched off first, so the assertion below passes only if launching the
        // app turned push, sound and vibrate on.
        PushManager.disablePush();
        client.setSoundEnabled(false);
        client.setVibrateEnabled(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(app instanceof MainApplication);
        assertTrue(client.isPushEnabled() && client.isSoundEnabled() && client.isVibrateEnabled());
        // A visible action bar with the app label and the light Material theme show that
        // AppActivityBase applied the app's configuration.
        assertEquals(app.getString(R.string.app_label), activity.getTitle());
        assertTrue(activity.getActionBar().isShowing());
        assertEquals(android.R.style.Theme_Material_Light, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void tagsChangeTheClientSet() {
        // Clears the client's tags first, so the expected result depends only on the calls below.
        PushManager.shared().setTags(new HashSet<String>());
        PushHelper helper = new PushHelper();
        helper.addTag("a");
        helper.addTag("b");
        // A second add of "a" keeps one entry, so the single remove leaves only b.
        helper.addTag("a");
        helper.removeTag("a");
        assertEquals("[b]", helper.getTags());
    }

    @Test
    public void settingsFromTheMenuReachThePushClient() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        // Item 0 is the settings entry that AppActivityBase adds; Robolectric records the started
        // settings intent instead of running it.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        SettingsPushActivity settings = Robolectric.buildActivity(SettingsPushActivity.class, opened).setup().get();

        checkBox(settings, "pushEnabled").setChecked(false);
        assertFalse(client.isPushEnabled());
        // Sound is turned off while push is off, and turning push back on must leave sound off.
        checkBox(settings, "soundEnabled").setChecked(false);
        checkBox(settings, "pushEnabled").setChecked(true);
        assertTrue(client.isPushEnabled() && !client.isSoundEnabled());

        // A change to an unrelated key must not copy the stored pushEnabled, still true, back to
        // the client.
        PushManager.disablePush();
        settings.getPreferenceManager().getSharedPreferences().edit().putBoolean("other", false).commit();
        assertFalse(client.isPushEnabled());
    }

    private static CheckBoxPreference checkBox(SettingsPushActivity settings, String key) {
        return (CheckBoxPreference) settings.findPreference(key);
    }

    @Test
    public void openedPushShowsItsMessageOnce() {
        AlertDialog alert = openPush("Hello", "id1");
        assertEquals(app.getString(R.string.app_label), shadowOf(alert).getTitle());
        assertEquals("Hello", shadowOf(alert).getMessage());
        close(alert);
        assertFalse(alert.isShowing());
        // The same id again, an empty message or an empty id each bring no alert.
        assertNull(openPush("Hello", "id1"));
        assertNull(openPush("", "id2"));
        assertNull(openPush("Hello", ""));
    }

    @Test
    public void theLastTenPushIdsAreRemembered() {
        for (int i = 1; i <= 10; i++) {
            assertNotNull(openPush("m", "id" + i));
        }
        // Ten ids are remembered, so id1 is still known; id11 then pushes id1 out, and id1 shows
        // again.
        assertNull(openPush("m", "id1"));
        assertNotNull(openPush("m", "id11"));
        assertNotNull(openPush("m", "id1"));
    }

    /** Plays the push client reporting an opened notification; returns the alert it brings, or null. */
    private AlertDialog openPush(String msg, String id) {
        app.sendBroadcast(new Intent(PushManager.ACTION_NOTIFICATION_OPENED)
                .putExtra(PushManager.EXTRA_ALERT, msg).putExtra(PushManager.EXTRA_PUSH_ID, id));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        // An activity started from the application context needs NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(MainActivity.class, started).setup();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        // If the latest dialog is unchanged, building MainActivity showed no alert.
        return after == before ? null : after;
    }

    private static void close(AlertDialog alert) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so that the dismissal and its callbacks have run before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aListenerHearsThePushShownAndClosed() {
        // The push extras go straight into the intent, skipping the broadcast.
        Intent push = new Intent().putExtra(PushHelper.INTENT_KEY_PUSH_MSG, "m").putExtra(PushHelper.INTENT_KEY_PUSH_ID, "id");
        ListeningActivity activity = Robolectric.buildActivity(ListeningActivity.class, push).setup().get();
        assertEquals("shown", activity.heard);
        close(ShadowAlertDialog.getLatestAlertDialog());
        // The activity itself is the listener, and it hears the show before the close.
        assertEquals("shown closed", activity.heard);
    }

    public static class ListeningActivity extends MainActivity implements PushHelper.PushMsgListener {
        String heard = "";

        public void onPushMsgShow() {
            heard += "shown";
        }

        public void onPushMsgClose() {
            heard += " closed";
        }
    }
}
