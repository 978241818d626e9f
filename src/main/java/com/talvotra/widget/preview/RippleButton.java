/*
 * Button with a touch ripple. A press in onTouchEvent calls startRipple, which runs a
 * ValueAnimator from 0 to 1; each update sets the radius and alpha and invalidates. onDraw paints
 * the circle only while that animator runs, so the ripple vanishes when the animation ends.
 */
package com.talvotra.widget.preview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Button that draws a ripple: a translucent circle grows from the touch point until it covers the
 * button, then fades away.
 */
public class RippleButton extends Button {

    /**
     * Length in milliseconds of the whole ripple, growth and fade together.
     */
    private static final long RIPPLE_DURATION = 300;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleX;
    private float rippleY;
    private float rippleRadius;
    private ValueAnimator rippleAnimator;

    public RippleButton(Context context) {
        super(context);
        init();
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Translucent white: alpha 0x33, that is 51 of 255.
        ripplePaint.setColor(0x33FFFFFF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            startRipple(event.getX(), event.getY());
        }
        // The event still reaches Button, so presses and clicks behave as usual.
        return super.onTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        // A new press cancels the running ripple and starts again from the new touch point.
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        rippleX = x;
        rippleY = y;
        // The circle must reach the farthest corner from the touch point to cover the button.
        float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(RIPPLE_DURATION);
        rippleAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            rippleRadius = maxRadius * fraction;
            // Fades out over the second half of the growth.
            ripplePaint.setAlpha((int) (0x33 * Math.min(1f, 2f * (1f - fraction))));
            invalidate();
        });
        rippleAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the animator ends, isRunning is false and no circle is drawn, though rippleRadius
        // keeps its last value.
        if (rippleRadius > 0f && rippleAnimator != null && rippleAnimator.isRunning()) {
            canvas.save();
            // Clipping to the button's bounds keeps the circle's overflow past the edges off the
            // screen.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
            canvas.restore();
        }
    }
}
