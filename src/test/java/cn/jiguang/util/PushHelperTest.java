package cn.jiguang.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.config.SdkConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PushHelper with its hidden strings as they are (every key and name is empty at run time).
 */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        CoreConstants.jobSchedulerEnabled = false;
    }

    /** The digest algorithm name is hidden (empty): every digest falls back to the empty string. */
    @Test
    public void digestsAndVersionCode() {
        assertEquals("", PushHelper.digestHex(new byte[]{1, 2, 3}));
        assertEquals("", PushHelper.digestHex("abc"));
        assertEquals("", PushHelper.digestHexEncoded("abc"));
        assertEquals((3 << 16) + (5 << 8) + 7, PushHelper.parseVersionCode("357"));
        assertEquals(255, PushHelper.toUnsigned((byte) -1));
    }

    @Test
    public void permissions() {
        assertTrue(PushHelper.hasPermission(app, "android.permission.INTERNET"));
        assertFalse(PushHelper.hasPermission(app, "android.permission.CAMERA"));
        assertFalse(PushHelper.hasPermission(app, ""));
        // the persisted job needs a permission whose name is hidden
        assertFalse(PushHelper.schedulePersistedJob(app));
    }

    /** Empty content gives no JSON; otherwise all fields share the empty key and the uid, put last, stays. */
    @Test
    public void pushJson() throws Exception {
        assertNull(PushHelper.buildPushJson("t", ""));
        assertNull(PushHelper.buildPushJson("t", new JSONArray()));
        JSONObject json = PushHelper.buildPushJson("t", "content");
        assertEquals(1, json.length());
        assertEquals(SdkConfig.getUid(), json.getLong(""));
    }

    @Test
    public void pushBroadcast() {
        int before = shadowOf(app).getBroadcastIntents().size();
        PushHelper.sendPushBroadcast(app, "some.ACTION", "k", "v");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(before + 1, sent.size());
        Intent intent = sent.get(before);
        assertEquals("some.ACTION", intent.getAction());
        assertTrue(intent.hasCategory(app.getPackageName()));
        assertEquals("v", intent.getStringExtra("k"));
    }

    /**
     * The alarm and job services are looked up by hidden (empty) names, so nothing is scheduled:
     * without the JobScheduler switch the undeclared PushJobService stops the job first.
     */
    @Test
    public void schedulingWithHiddenServiceNames() {
        PushHelper.scheduleAlarm(app);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertFalse(PushHelper.scheduleNetworkJob(app));
        CoreConstants.jobSchedulerEnabled = true;
        assertFalse(PushHelper.scheduleNetworkJob(app));
        assertTrue(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().isEmpty());
    }
}
