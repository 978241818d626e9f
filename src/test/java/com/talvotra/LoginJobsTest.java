/*
 * Runs the app's login flow under Robolectric against a fresh local REST server from StubServer
 * for each test. Every test drives real activities through Robolectric controllers and then reads
 * the outcome from shadows: the next started activity, the latest toast and dialog, the shared
 * UserInfo singleton and a shared preferences file. setUp clears UserInfo and resets the static
 * LoginActivity.isPushPage, because both outlive a single test in the same process, and tearDown
 * stops the server. Checks that depend on a server reply wait on a condition with
 * StubServer.waitFor instead of asserting once.
 */
package com.talvotra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obtaria.framework.data.network.exception.ApiException;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.http.HttpResultFunc;
import com.talvotra.view.activity.ForgetPasswordActivity;
import com.talvotra.view.activity.LoginActivity;
import com.talvotra.view.activity.MainActivity;
import com.talvotra.view.activity.PushMessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import stubs.server.RestStubServer;

import static com.talvotra.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, log in, an opened push notification, an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Replaced in every setUp and stopped in tearDown, so no test sees another test's server.
     */
    private RestStubServer server;
    /**
     * The same Application whose shadow records started activities, which nextStarted and the
     * assertions read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // UserInfo is a process-wide singleton; without this clear a token from an earlier test
        // would make loginRefusals' check for an empty token fail.
        UserInfo.getUserInfo().clear();
        LoginActivity.isPushPage = false; // as in a new process
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the login screen with the intent, types the credentials and taps the login button. */
    private static LoginActivity login(Intent intent, String name, String pwd) {
        // setup() takes the activity through create, start and resume, so the views exist before
        // findViewById is called.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.login_username_edittext)).setText(name);
        ((EditText) activity.findViewById(R.id.login_password_edittext)).setText(pwd);
        // The click only starts the login; callers wait for its effects with nextStarted or
        // waitFor.
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    /** Waits for the next started activity and returns its intent. */
    private Intent nextStarted() throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then
        // removes it, so a later call returns the activity started after this one.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startOpensLoginWithSavedCredentials() {
        // The application class comes from the manifest, so this confirms the test runs the app's
        // own startup, including the push library's start that is logged under the JPushInterface
        // tag.
        assertTrue(app instanceof MyApplication);
        // The push stand-in logs its start.
        assertFalse(ShadowLog.getLogsForTag("JPushInterface").isEmpty());
        // Saved before LoginActivity is built, so the two fields below show that the screen fills
        // them from UserInfo on creation.
        UserInfo.getUserInfo().setLoginName("zhangwei");
        UserInfo.getUserInfo().setPassword("zw123456");
        // The launcher intent from the package manager proves the manifest makes LoginActivity the
        // entry screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("zhangwei", text(activity, R.id.login_username_edittext));
        assertEquals("zw123456", text(activity, R.id.login_password_edittext));
    }

    @Test
    public void loginStoresSessionAndOpensHome() throws Exception {
        login(new Intent(), "zhangwei", "zw123456");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The home screen receives a server-relative background path as an extra, not a full URL.
        assertEquals("/files/home_bg.png", main.getStringExtra("homeBackground"));
        UserInfo user = UserInfo.getUserInfo();
        assertFalse(user.getAccessToken().isEmpty());
        assertEquals(1, user.getTemplateId());
        assertEquals("12", user.getCompanyId());
        assertEquals("12", user.getAppKey());
        assertEquals("张伟", user.getUserName());
        assertEquals(1, user.getUserType());
        assertEquals("zhangwei", user.getLoginName());
        assertEquals("zw123456", user.getPassword());
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        // A successful login also sets a push tag built from the company id, here "companyId_" +
        // "12", which shows up in the push library's preferences.
        assertEquals(Collections.singleton("companyId_12"), app.getSharedPreferences("cn.jpush.android.api",
                Context.MODE_PRIVATE).getStringSet("tags", null));
        // Without push_key the home screen opens no push list.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Built from an intent without push_key, MainActivity starts nothing further.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginRefusals() throws Exception {
        // An empty user name is refused on the device with a toast; the empty password below is
        // refused the same way.
        LoginActivity activity = login(new Intent(), "", "zw123456");
        assertEquals("用户名或手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.login_username_edittext)).setText("zhangwei");
        ((EditText) activity.findViewById(R.id.login_password_edittext)).setText("");
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a request, so no progress dialog was ever shown.
        assertNull("no request, no progress dialog", ShadowDialog.getLatestDialog());

        // A wrong password does reach the server; the server's refusal appears as a toast, no
        // screen opens and the token stays empty.
        login(new Intent(), "zhangwei", "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", UserInfo.getUserInfo().getAccessToken());
    }

    @Test
    public void openedNotificationLeadsToPushListAfterLogin() throws Exception {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED));
        // Idling the main looper delivers the broadcast now, so the null check below is meaningful
        // rather than early.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("other push actions open nothing", shadowOf(app).getNextStartedActivity());

        // Only the notification-opened action starts LoginActivity, with push_key set to true.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        Intent loginIntent = nextStarted();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(loginIntent.getBooleanExtra("push_key", false));

        // Logging in from that intent carries the push flag forward: the home screen built from
        // the resulting intent opens PushMessageListActivity.
        login(loginIntent, "lina", "ln654321");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(PushMessageListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionClosesScreensAndOpensLogin() throws Exception {
        // A token the server does not know, so the home screen's request gets the session-expired
        // reply.
        UserInfo.getUserInfo().setAccessToken("unknown");
        Activity other = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // asks for the home list
        // Session expiry finishes every open screen, including the unrelated
        // ForgetPasswordActivity, before starting LoginActivity.
        waitFor(() -> main.isFinishing() && other.isFinishing());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Building LoginActivity from that intent checks that the started intent can actually
        // create the screen.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    @Test
    public void httpResultFuncCodes() throws Exception {
        // Called directly on parsed replies, with no network involved.
        HttpResultFunc<Object> func = new HttpResultFunc<>();
        ApiResponse<Object> ok = reply("{\"code\":1,\"msg\":\"用户名或密码错误\",\"statusCode\":200}");
        // Code 1 passes the same reply object through even though it carries an error message, and
        // opens no screen.
        assertSame(ok, func.apply(ok));
        assertNull(shadowOf(app).getNextStartedActivity());
        try {
            // Code -1 turns into an ApiException carrying the reply's statusCode and msg.
            func.apply(reply("{\"code\":-1,\"msg\":\"服务器错误\",\"statusCode\":500}"));
            throw new AssertionError("code -1 must throw");
        } catch (ApiException e) {
            assertEquals(500, e.getStatusCode());
            assertEquals("服务器错误", e.getMessage());
        }
        // Code 1000 is still returned unchanged, but it also starts LoginActivity as the
        // session-expired path.
        ApiResponse<Object> expired = reply("{\"code\":1000,\"msg\":\"请重新登录\",\"statusCode\":200}");
        assertSame(expired, func.apply(expired));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static ApiResponse<Object> reply(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
        // ApiResponse<Object> rather than a raw map.
        return new Gson().fromJson(json, new TypeToken<ApiResponse<Object>>() { }.getType());
    }

    @Test
    public void serverErrorReachesPresenterErrorPaths() throws Exception {
        // A server built with the code -1 body; the finally block stops it so that a failed
        // assertion does not leave it running.
        HttpServer failing = StubServer.replying("{\"code\":-1,\"msg\":\"服务器错误\",\"statusCode\":500}");
        try {
            login(new Intent(), "zhangwei", "zw123456");
            // The login presenter replaces the server's message with its own failure toast and
            // stores no token.
            waitFor(() -> "登录失败，请重登录".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", UserInfo.getUserInfo().getAccessToken());

            Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
            ((EditText) forget.findViewById(R.id.register_username_edittext)).setText("13800000001");
            // Asking for a verification code with the failing server ends in the code-sending
            // failure toast.
            forget.findViewById(R.id.counttime_view).performClick();
            waitFor(() -> "验证码发送失败！".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) forget.findViewById(R.id.check_username_edittext)).setText("123456");
            ((EditText) forget.findViewById(R.id.new_pwd_edittext)).setText("new123");
            // The password reset fails in the same way, and the screen stays open so the user can
            // retry.
            forget.findViewById(R.id.register_btn).performClick();
            waitFor(() -> "密码重置失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(forget.isFinishing());
        } finally {
            // stop(0) closes the server at once, without waiting for exchanges in progress.
            failing.stop(0);
        }
    }
}
