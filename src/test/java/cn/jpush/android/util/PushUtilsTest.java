/*
 * Exercises the push utility class under Robolectric. The schedule and push-window checks are fed
 * by writing JSON and strings into the SDK's shared preferences file. The intent builders and the
 * broadcast sender are checked on their components, flags and extras. The manifest lookups for
 * receivers and permissions are checked against the test application. setUp fetches the
 * application and that preferences file before each test, so each test writes its settings into
 * the same store the checks read.
 */
package cn.jpush.android.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import cn.jiguang.api.MultiSpHelper;
import cn.jpush.android.ScheduleStore;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.PopWinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push SDK utilities with their hidden strings as they are (every key and name is empty at run time).
 */
@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    private Application app;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MultiSpHelper.SP_FILE is the preferences file the checks below depend on. Writing to any
        // other file would leave them reading defaults.
        sp = app.getSharedPreferences(MultiSpHelper.SP_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Stores the JSON under the key the schedule fields share and returns isWithinSchedule's
     * answer. commit, unlike apply, finishes the write before the check reads it.
     */
    private boolean schedule(String json) {
        sp.edit().putString("", json).commit();
        return PushUtils.isWithinSchedule(app);
    }

    /** The four window fields share the empty key: one valid value is a zero-length window that always allows. */
    @Test
    public void scheduleWindow() {
        // With nothing stored the schedule check refuses. Values 0 and 5 allow, while 24, -1, an
        // object without the field and text that is not JSON all refuse.
        assertFalse(PushUtils.isWithinSchedule(app));
        assertTrue(schedule("{\"\":5}"));
        assertTrue(schedule("{\"\":0}"));
        assertFalse(schedule("{\"\":24}"));
        assertFalse(schedule("{\"\":-1}"));
        assertFalse(schedule("{}"));
        assertFalse(schedule("not json"));
    }

    /** The push time's first character is the day (0 = Sunday); the switch stored under the empty key turns it off. */
    @Test
    public void pushWindow() {
        // With no push time stored, the window check allows.
        assertTrue(PushUtils.isWithinPushWindow(app));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the 0-based day the push
        // time begins with. On a Wednesday this is 3, and the stored string becomes "35".
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        sp.edit().putString(ScheduleStore.KEY_PUSH_TIME, today + "5").commit();
        assertTrue(PushUtils.isWithinPushWindow(app));
        // (today + 3) % 7 names a day three ahead, wrapped into 0 to 6. For example, Friday's 5
        // gives 1, so the first character can never match today.
        sp.edit().putString(ScheduleStore.KEY_PUSH_TIME, (today + 3) % 7 + "5").commit();
        assertFalse(PushUtils.isWithinPushWindow(app));
        // The switch is turned off and the push time removed, so the refusal that follows comes
        // from the switch and not from a day mismatch.
        sp.edit().putBoolean("", false).commit();
        sp.edit().remove(ScheduleStore.KEY_PUSH_TIME).commit();
        assertFalse(PushUtils.isWithinPushWindow(app));
    }

    @Test
    public void intentsAndBroadcast() {
        PushMessage m = new PushMessage();
        m.messageId = "m1";
        m.packageName = app.getPackageName();
        m.title = "t";

        // The pop-up intent targets PopWinActivity explicitly. getFlags is compared whole, so
        // new-task and clear-top must be the only flags set.
        Intent pop = PushUtils.buildPopWinIntent(app, m);
        assertEquals(PopWinActivity.class.getName(), pop.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, pop.getFlags());
        // assertSame checks that the extra is the same PushMessage instance, not merely an equal
        // one.
        assertSame(m, pop.getSerializableExtra(""));

        // With false as the third argument, the push intent is implicit: it has no component, is
        // routed by action plus a category equal to the package name, and has only single-top set.
        Intent push = PushUtils.buildPushIntent(app, m, false);
        assertNull(push.getComponent());
        assertEquals("", push.getAction());
        assertTrue(push.hasCategory(app.getPackageName()));
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, push.getFlags());
        assertSame(m, push.getSerializableExtra(""));

        // all extras share the empty key: the last one put (message id, or platform data when there is some) stays
        int before = shadowOf(app).getBroadcastIntents().size();
        // Two sends, the second after platformData is set, so each broadcast shows the extra as it
        // was when it was sent.
        PushUtils.sendMessageBroadcast(app, m);
        m.platformData = "pd";
        PushUtils.sendMessageBroadcast(app, m);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Keeps only the broadcasts sent from here on, so broadcasts from earlier do not shift the
        // indexes.
        sent = sent.subList(before, sent.size());
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).hasCategory(app.getPackageName()));
        assertEquals("m1", sent.get(0).getStringExtra(""));
        assertEquals("pd", sent.get(1).getStringExtra(""));

        // opening the app brings its task forward with the launcher activity; it does not clear it
        PushUtils.launchApp(app);
        // getNextStartedActivity pops the launch intent recorded on the application.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talvotra.view.activity.LoginActivity", launch.getComponent().getClassName());
        // Masking with both flags isolates them from any other flags launchApp sets, so the check
        // reads as new-task set and clear-task unset.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void permissionsAndComponents() {
        String receiver = "com.talvotra.view.receive.MyJPushReceiver";
        // These lookups read the test application's manifest: the declared receiver and the
        // message-received action are found, and other names are not.
        assertTrue(PushUtils.isReceiverDeclared(app, receiver));
        assertFalse(PushUtils.isReceiverDeclared(app, "com.talvotra.view.receive.Other"));
        assertTrue(PushUtils.hasBroadcastReceiver(app, "cn.jpush.android.intent.MESSAGE_RECEIVED", false));
        assertFalse(PushUtils.hasBroadcastReceiver(app, "cn.jpush.android.intent.OTHER", false));
        assertTrue(PushUtils.hasPermission(app, "android.permission.INTERNET"));
        assertFalse(PushUtils.hasPermission(app, "android.permission.CAMERA"));
        // An empty permission name is refused rather than matched.
        assertFalse(PushUtils.hasPermission(app, ""));
    }
}
