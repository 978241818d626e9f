package com.talvotra.widget.preview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the current page among the pages of a ViewPager as text, for example "2/5" on the second
 * of five pages.
 */
public class PagerIndicator extends TextView {

    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }
    };

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Follows the given pager, whose adapter must already be set. A pager followed before is
     * released, so a new intent does not leave two pagers updating this text.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        showPage(viewPager.getCurrentItem());
    }

    private void showPage(int position) {
        setText((position + 1) + "/" + viewPager.getAdapter().getCount());
    }
}
