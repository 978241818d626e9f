/*
 * Checks the framework's dialog helpers inside an AppCompat activity built fresh before each test.
 * The two bottom-sheet factories must host the given view, span the screen width and close on an
 * outside touch. BaseDialogFragment must call its inflate, prepare and refresh hooks the counted
 * number of times across two shows, and must run its positive listener once the fragment is
 * dismissed and destroyed. The private helpers drive the fragment manager and the main looper, so
 * every dismissal or layout finishes before it is asserted.
 */
package com.obtaria.framework.widget;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The framework's bottom sheets and BaseDialogFragment on an AppCompat activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkDialogsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void createDialogShowsViewAtBottomAndOutsideTouchCancels() {
        TextView content = new TextView(activity);
        ActionSheet sheet = ActionSheetHelper.createDialog(activity, content);
        sheet.show();

        // The content's root being the sheet window's decor view shows the factory installed it as
        // the window content.
        assertSame(sheet.getWindow().getDecorView(), content.getRootView());
        assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
        assertFullWidth(sheet);
        touchOutside(sheet);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void createActionDialogShowsViewAndOutsideTouchCancels() {
        TextView content = new TextView(activity);
        ActionSheetDialog sheet = ActionSheetHelper.createActionDialog(activity, content);
        sheet.show();

        assertSame(sheet.getWindow().getDecorView(), content.getRootView());
        assertFullWidth(sheet);
        touchOutside(sheet);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void dialogFragmentInflatesOnceAndRefreshesWhenShownAgain() {
        CountingDialog dialog = new CountingDialog();
        show(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getDialog().findViewById(android.R.id.text1));

        // idle runs the dismissal to completion before the same fragment instance is shown again.
        dialog.dismiss();
        idle();
        show(dialog);

        assertTrue(dialog.isShowing());
        // Across two shows, inflate, prepare and refresh each ran exactly once.
        assertEquals(1, dialog.inflated);
        assertEquals(1, dialog.prepared);
        assertEquals(1, dialog.refreshed);
    }

    @Test
    public void positiveListenerRunsWhenDialogFragmentIsDestroyed() {
        CountingDialog dialog = new CountingDialog();
        int[] clicks = new int[1];
        dialog.setOnPositiveClickListener(() -> clicks[0]++);
        show(dialog);
        // Showing alone does not call the listener; the count only rises after dismissal.
        assertEquals(0, clicks[0]);

        dialog.dismiss();
        idle();

        assertEquals(1, clicks[0]);
    }

    private void assertFullWidth(Dialog sheet) {
        // The decor view has a width only once a layout pass has run, so the looper is idled
        // before the width is compared with the display width.
        idle();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                sheet.getWindow().getDecorView().getWidth());
    }

    private void touchOutside(Dialog dialog) {
        // Dialog.onTouchEvent cancels on an ACTION_OUTSIDE event when the dialog closes on outside
        // touches, so this event stands for a tap beside the sheet.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
        dialog.onTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once the dialog has handled it.
        event.recycle();
        idle();
    }

    private void show(BaseDialogFragment dialog) {
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "dialog");
        // executePendingTransactions makes show take effect at once, so the dialog exists when the
        // test inspects it.
        fm.executePendingTransactions();
    }

    private void idle() {
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the lifecycle calls of BaseDialogFragment; shows a platform list row. */
    public static class CountingDialog extends BaseDialogFragment {
        /**
         * Counters incremented by the overridden hooks; the tests read them to see how often
         * BaseDialogFragment called each hook.
         */
        int inflated;
        int prepared;
        int refreshed;

        @Override
        protected int getContentViewId() {
            // This platform row layout contains android.R.id.text1, which the first dialog test
            // looks for.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onInflateView(View inflatedView) {
            inflated++;
        }

        @Override
        public void onPrepareData() {
            prepared++;
        }

        @Override
        public void onRefreshData() {
            refreshed++;
        }
    }
}
