package com.talvotra.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Verification-code button. Once allowed to run it counts down the total time, showing the
 * seconds left, and then restores its own text.
 */
public class CountTimeView extends TextView {

    /**
     * Total countdown length in milliseconds.
     */
    private long totalTime;
    private onDownTime downTimeListener;
    private CharSequence normalText;

    /**
     * Told when the countdown starts (onDown) and when it has run out (onFinish).
     */
    public interface onDownTime {
        void onDown();

        void onFinish();
    }

    public CountTimeView(Context context) {
        super(context);
    }

    public CountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotaltime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void onDownTime(onDownTime listener) {
        this.downTimeListener = listener;
    }

    /**
     * True starts the countdown; the text shows the seconds left, for example "60s" at the start
     * of a 60000 ms countdown.
     */
    public void isAllowRun(boolean allow) {
        if (!allow) {
            return;
        }
        normalText = getText();
        CountDownTimer timer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count and the last shows 1.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                if (downTimeListener != null) {
                    downTimeListener.onFinish();
                }
            }
        };
        if (downTimeListener != null) {
            downTimeListener.onDown();
        }
        timer.start();
    }
}
