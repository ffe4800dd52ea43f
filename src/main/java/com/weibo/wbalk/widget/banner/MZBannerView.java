/*
 * Runs the banner with a main-thread Handler. start posts mTurnPage after DELAY_MS, and each run
 * advances the pager and posts itself again, so one pending callback forms the loop. mStarted
 * records that turning is wanted, which lets a lifted finger and reattaching restart the loop.
 * pause, touch down and detach remove the pending callback. Pages come from the holder creator
 * through BannerAdapter. The dot row is rebuilt whenever the data or dot drawables change, and it
 * follows the pager through onPageSelected.
 */
package com.weibo.wbalk.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner over a ViewPager: one page per item of the list given to setPages, built by the
 * creator's holder, with a row of indicator dots at the bottom. After start() the pages turn by
 * themselves every few seconds, wrapping from the last page to the first; a touch holds the
 * turning until the finger is lifted.
 */
public class MZBannerView extends RelativeLayout {

    /**
     * Receives taps on a page, with the page's position in the list.
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * Milliseconds between turns, and the wait after a finger lifts before the next turn.
     */
    private static final int DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<?> mData = new ArrayList<>();
    private MZHolderCreator mCreator;
    private BannerPageClickListener mClickListener;
    private int mIndicatorRes = 0;
    private int mIndicatorSelectedRes = 0;
    private boolean mStarted;

    /**
     * With fewer than two pages it does not post itself again, so the loop ends until start or a
     * lifted finger posts it.
     */
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                // With 3 pages, from page 2 (2 + 1) % 3 gives 0. The jump back to the first page
                // happens without animation, and every other turn scrolls.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, DELAY_MS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Shows one page per item, starting again at the first page. Call start() afterwards for
     * turning pages.
     */
    public void setPages(List<?> data, MZHolderCreator creator) {
        // The caller's list is kept as given. Null becomes an empty list, giving zero pages and no
        // dots.
        mData = data == null ? new ArrayList<>() : data;
        mCreator = creator;
        // A new adapter makes the pager drop its old pages and build them again from the new data.
        mViewPager.setAdapter(new BannerAdapter());
        // Dots are rebuilt after the adapter is set, so the selected dot is read from the pager
        // under the new adapter.
        buildIndicators();
    }

    public void start() {
        mStarted = true;
        // Removing first keeps exactly one pending turn, so calling start twice does not turn
        // pages twice as often.
        mHandler.removeCallbacks(mTurnPage);
        mHandler.postDelayed(mTurnPage, DELAY_MS);
    }

    public void pause() {
        // Clearing the flag stops a lifted finger or a reattach from restarting the loop.
        mStarted = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Drawables for the dots of the other pages and of the current page.
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        buildIndicators();
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        mIndicatorContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a started banner reacts here, so touching a paused banner never starts it.
        if (mStarted) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Cancels the pending turn so the page does not move under the finger.
                mHandler.removeCallbacks(mTurnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Removing before posting leaves exactly one pending turn, a full DELAY_MS after
                // the finger lifts.
                mHandler.removeCallbacks(mTurnPage);
                mHandler.postDelayed(mTurnPage, DELAY_MS);
            }
        }
        // The event still goes on to the pager, so swiping works whether or not the banner is
        // started.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that detaching cancelled, but only if pause was not called in the
        // meantime.
        if (mStarted) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is dropped. mStarted stays set, so reattaching resumes turning.
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // 3 dp on each side, truncated to whole pixels. At density 1.5 that is 4.5, so 4 pixels.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // One dot per item, so an empty list leaves the row empty.
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        selectIndicator(mViewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).setImageDrawable(indicatorDrawable(i == position));
        }
    }

    private Drawable indicatorDrawable(boolean selected) {
        // A resource of 0 means none was set for that state. Each state falls back to a plain dot
        // on its own.
        int res = selected ? mIndicatorSelectedRes : mIndicatorRes;
        if (res != 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        // Without drawables set, plain dots: white for the current page, translucent otherwise.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // 6 dp across. At density 3.0 that is 18 pixels.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        dot.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        return dot;
    }

    /**
     * Builds a fresh holder and view for each page the pager asks for. The view itself is the page
     * key that isViewFromObject compares.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The creator given to setPages must be non-null once there is a page to build.
            MZViewHolder holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mData.get(position));
            view.setOnClickListener(v -> {
                if (mClickListener != null) {
                    // The position is captured for each page, so a click reports the list index
                    // the page was built for.
                    mClickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not reused. A destroyed page's view is removed, and a new one is built if
            // the pager comes back to it.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
