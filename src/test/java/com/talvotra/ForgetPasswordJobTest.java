/*
 * Drives the forgotten-password flow of ForgetPasswordActivity against the stub server, which is
 * started before each test with the user state cleared. The main test requests a code for a
 * registered phone and watches the code button's 60-second countdown. It then submits the code
 * with a new password and logs in twice to show the new password replaced the old one. The other
 * tests cover the empty-field toasts raised before any request and the server's refusal messages.
 * Replies arrive asynchronously, so waits poll for a toast or for the activity to finish.
 */
package com.talvotra;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talvotra.data.entity.UserInfo;
import com.talvotra.view.activity.ForgetPasswordActivity;
import com.talvotra.view.activity.LoginActivity;
import com.talvotra.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.RestStubServer;

import static com.talvotra.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot password, from the login screen's forget text.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest {

    /**
     * The registered phone the stub server issues codes for; the other number used below is
     * refused.
     */
    private static final String PHONE = "13800000001";
    private RestStubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Clearing the shared user singleton keeps a login from an earlier test out of this one.
        UserInfo.getUserInfo().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private TextView codeButton() {
        return activity.findViewById(R.id.counttime_view);
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Polls until the latest toast has exactly this text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen; returns the screen the app opened, or null. */
    private Intent login(String pwd) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(pwd);
        // Resetting toasts first makes the wait below stop on this login's toast and not on one
        // left by the reset flow.
        ShadowToast.reset();
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Returns null when the login opened no screen, as happens with a wrong password.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pwd_txt).performClick();
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
        // The screen is built from the intent the forget text produced, so the launch path from
        // the login screen is part of the test.
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();

        type(R.id.register_username_edittext, PHONE);
        codeButton().performClick();
        awaitToast("验证码发送成功！");
        // Right after the send, the button shows 60s and cannot be clicked.
        assertEquals("60s", codeButton().getText().toString());
        assertFalse(codeButton().isClickable());
        // Sixty-one seconds of looper time runs the countdown past zero, after which the label and
        // clickability return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeButton().getText().toString());
        assertTrue(codeButton().isClickable());

        // sentCode reads the code the server issued for this phone, so the submission uses the
        // real code.
        type(R.id.check_username_edittext, server.sentCode(PHONE));
        type(R.id.new_pwd_edittext, "new123");
        activity.findViewById(R.id.register_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("密码重置成功，请重新登录！", ShadowToast.getTextOfLatestToast());

        // The old password is now refused, while the new one opens MainActivity.
        assertNull(login("zw123456"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), login("new123").getComponent().getClassName());
    }

    @Test
    public void emptyFieldsToastWithoutRequest() {
        open();
        // Validation stops at the first empty field, checking the phone before the code and the
        // code before the new password; the code button checks the phone too.
        codeButton().performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.register_btn).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.register_username_edittext, PHONE);
        activity.findViewById(R.id.register_btn).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.check_username_edittext, "123456");
        activity.findViewById(R.id.register_btn).performClick();
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        // The absence of any progress dialog and of any code at the server shows that no request
        // went out.
        assertNull("no request, no progress dialog", ShadowDialog.getLatestDialog());
        assertNull(server.sentCode(PHONE));
    }

    @Test
    public void refusalsShowServerMessage() throws Exception {
        open();
        type(R.id.register_username_edittext, "13900000000");
        codeButton().performClick();
        awaitToast("该手机号未注册");
        // After a refused send the button keeps its label, so no countdown started.
        assertEquals("获取验证码", codeButton().getText().toString());

        type(R.id.register_username_edittext, PHONE);
        codeButton().performClick();
        awaitToast("验证码发送成功！");
        String code = server.sentCode(PHONE);
        // Picks a code certain to differ from the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        type(R.id.check_username_edittext, code.equals("000000") ? "111111" : "000000");
        type(R.id.new_pwd_edittext, "new123");
        activity.findViewById(R.id.register_btn).performClick();
        awaitToast("验证码错误");
        // A wrong code leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
