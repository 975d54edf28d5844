/*
 * Holds the selection as a float, a tab index plus a fraction. setSelection hands it to every tab
 * as a 0..1 progress and to the indicator as an index and offset, then redraws the strip. The
 * selection moves with ViewPager page scrolls, with a ValueAnimator started by setCurrentItem, or
 * is set directly; a pager drag cancels any running animation. scrollToTab separately scrolls the
 * strip to the chosen tab once the view is laid out. setContentAdapter builds the tabs and the
 * indicator, and setViewPager links a pager so that tab choices and page choices follow each
 * other.
 */
package com.wellerel.kdtablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.wellerel.kdtablayout.widget.KDTab;
import com.wellerel.kdtablayout.widget.KDTabIndicator;

/**
 * A horizontally scrolling strip of tabs made by a {@link KDTabAdapter}, with the adapter's
 * indicator drawn under the selected tab. Selecting a tab (by {@link #setCurrentItem} or by the
 * attached ViewPager) moves the indicator and morphs the tabs, animated when asked, and scrolls
 * the strip so the selected tab shows.
 */
public class KDTabLayout extends HorizontalScrollView {

    /**
     * Length of the setCurrentItem animation, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 250L;

    private final TabStrip tabStrip;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private ViewPager viewPager;
    private int currentItem;
    /** The selection as a float: tab index plus the fraction of the way to the next tab. */
    private float selection;
    private ValueAnimator animator;
    /** Where the selected tab is placed from the left edge, in dp; negative centres it. */
    private float scrollBiasX = -1f;
    private boolean needCompleteScroll;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A drag of the pager overrides any tab animation; for example position 2 with offset
            // 0.25 gives a selection of 2.25.
            cancelAnimation();
            setSelection(position + positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            // Skipped while setCurrentItem's animation is running, because that call has already
            // scrolled the strip.
            if (animator == null) {
                scrollToTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
                // At rest the selection snaps to the whole page, so no fraction from the drag
                // remains.
                setSelection(viewPager.getCurrentItem());
                scrollToTab(viewPager.getCurrentItem());
            }
        }
    };

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower than the view.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    /** Makes the tabs and the indicator anew from the adapter and selects the first tab. */
    public void setContentAdapter(KDTabAdapter adapter) {
        cancelAnimation();
        contentAdapter = adapter;
        tabStrip.removeAllViews();
        // Cleared first so that a null adapter leaves no indicator behind.
        indicator = null;
        if (adapter != null) {
            int count = adapter.getTabCount();
            for (int i = 0; i < count; i++) {
                KDTab tab = adapter.createTab(i);
                // A null tab is left out, so each later tab takes an index one lower than its
                // adapter position.
                if (tab != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    tabStrip.addView(tab, params);
                }
            }
            indicator = adapter.createIndicator();
        }
        int start = viewPager != null ? viewPager.getCurrentItem() : 0;
        // Clamped to the tabs that were made: a pager at page 5 with 3 tabs gives 2, and no tabs
        // gives 0.
        currentItem = Math.min(start, Math.max(0, getTabCount() - 1));
        setSelection(currentItem);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public KDTab getTabAt(int position) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return null;
        }
        return (KDTab) tabStrip.getChildAt(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        // Out-of-range positions are ignored, and so is every position when there are no tabs.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        currentItem = position;
        cancelAnimation();
        // Animates from the current selection, which may be fractional; before layout it jumps
        // instead.
        if (smoothScroll && isLaidOut()) {
            animator = ValueAnimator.ofFloat(selection, position);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> setSelection((Float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setSelection(position);
        }
        scrollToTab(position);
        // The pager is moved only when it is on a different page; its onPageSelected then sees the
        // animator and does not scroll the strip again.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    /** Follows the pager: its page scrolls move the selection, and a tab choice turns its page. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detached from the old pager so it no longer drives the selection.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
            currentItem = pager.getCurrentItem();
            setSelection(currentItem);
        }
    }

    public void setScrollBiasX(float scrollBiasX) {
        this.scrollBiasX = scrollBiasX;
    }

    public void setNeedCompleteScroll(boolean needCompleteScroll) {
        this.needCompleteScroll = needCompleteScroll;
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            // The field is cleared before cancel() so that code reading it while the cancel runs
            // already sees no animation.
            animator = null;
            running.cancel();
        }
    }

    private void setSelection(float value) {
        selection = value;
        int position = (int) Math.floor(value);
        float offset = value - position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Progress falls off linearly with distance. At 2.25, tab 2 gets 0.75, tab 3 gets 0.25
            // and every other tab gets 0, while floor passes position 2 and offset 0.25 to the
            // indicator.
            float distance = Math.abs(value - i);
            ((KDTab) tabStrip.getChildAt(i)).setSelectingProgress(distance >= 1f ? 0f : 1f - distance);
        }
        if (indicator != null) {
            indicator.updatePosition(position, offset);
        }
        // The strip draws the indicator, so the strip itself has to redraw.
        tabStrip.invalidate();
    }

    private void scrollToTab(int position) {
        View tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Tab positions and the view's width are unknown before layout, so the scroll is retried
        // in a posted call.
        if (!isLaidOut()) {
            post(() -> scrollToTab(position));
            return;
        }
        int target;
        if (scrollBiasX >= 0) {
            // Places the tab's left edge scrollBiasX dp from the view's left edge.
            target = tab.getLeft() - ExtKt.dpToPx(getContext(), scrollBiasX);
        } else {
            // Centres the tab: a tab at left 300 with width 100 in a 400-wide view gives 300 + 50
            // - 200 = 150.
            target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        }
        if (needCompleteScroll) {
            // Keeps the whole tab inside the strip, whatever the bias.
            target = Math.min(target, tab.getLeft());
            target = Math.max(target, tab.getRight() - getWidth());
        }
        // The scroll cannot go below 0, so tabs near the start leave the strip unscrolled.
        smoothScrollTo(Math.max(0, target), 0);
    }

    /** The row of tabs; draws the indicator over them. */
    private class TabStrip extends LinearLayout {
        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (indicator != null && getChildCount() > 0) {
                // Drawn after the children, so the indicator lies over the tabs.
                indicator.draw(canvas);
            }
        }
    }
}
