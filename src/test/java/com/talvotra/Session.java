package com.talvotra;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvotra.data.entity.UserInfo;
import com.talvotra.view.activity.LoginActivity;
import com.talvotra.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A job's start: a login through LoginActivity against the stand-in, then the screens it launches;
 * and the gestures of the list screens' PullLoadMoreRecyclerView.
 */
final class Session {

    private Session() {
    }

    /** Logs in as zhangwei; returns the login screen once it started MainActivity (that start is taken). */
    static Activity login() throws InterruptedException {
        UserInfo.getUserInfo().clear();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText("zw123456");
        login.findViewById(R.id.login_btn).performClick();
        StubServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        open(login, MainActivity.class, false);
        return login;
    }

    /** Takes the activity that from started last, checks its class and (when create) builds it. */
    static <T extends Activity> T open(Activity from, Class<T> type, boolean create) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return create ? Robolectric.buildActivity(type, intent).setup().get() : null;
    }

    /** Builds the activity that from started last (checked for its class); its controller, for a rotation. */
    static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Turns the screen to landscape: the activity handles it in onConfigurationChanged. */
    static void rotate(ActivityController<?> screen) {
        Configuration config = new Configuration(screen.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(config);
    }

    /** The list's RecyclerView, once it holds count rows (laid out). */
    static RecyclerView rows(Activity screen, int count) throws InterruptedException {
        RecyclerView rows = child(child(screen.findViewById(R.id.pullLoadMoreRecyclerView), SwipeRefreshLayout.class), RecyclerView.class);
        StubServer.waitFor(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 400);
        return rows;
    }

    /** Scrolls the list (back a little, then) to its last row: load-more; returns the footer. */
    static TextView loadMore(Activity screen, RecyclerView rows) {
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        return child(screen.findViewById(R.id.pullLoadMoreRecyclerView), TextView.class);
    }

    /** Load-more after the last page: the end text shows, and the footer hides a second later. */
    static void loadPastEnd(Activity screen, RecyclerView rows) throws InterruptedException {
        TextView footer = loadMore(screen, rows);
        assertEquals("已经到底啦...", footer.getText().toString());
        assertEquals(View.VISIBLE, footer.getVisibility());
        StubServer.waitFor(() -> footer.getVisibility() == View.GONE);
    }

    /** A pull-down: the SwipeRefreshLayout tells its refresh listener. */
    static void pullDown(Activity screen) {
        SwipeRefreshLayout swipe = child(screen.findViewById(R.id.pullLoadMoreRecyclerView), SwipeRefreshLayout.class);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static <V extends View> V child(View group, Class<V> type) {
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            if (type.isInstance(((ViewGroup) group).getChildAt(i))) {
                return type.cast(((ViewGroup) group).getChildAt(i));
            }
        }
        throw new AssertionError(type + " not found");
    }
}
