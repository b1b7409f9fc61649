/*
 * Builds a horizontal row of equal-width tabs from a ViewPager's adapter and keeps the selection
 * in step both ways. A tap calls selectTab directly, while a swipe reaches selectTab through the
 * page listener. selectTab recolors the titles and calls the single OnTabSelectedListener, which
 * setupWithViewPager sets so that it moves the pager. A later setOnTabSelectedListener call
 * replaces that listener, after which taps no longer move the pager.
 */
package com.pridelio.widget.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per page of a ViewPager and titled by its adapter. Tapping a tab or swiping
 * the pager selects the tab, marks its title in xTabSelectedTextColor (the others in
 * xTabTextColor) and tells the one OnTabSelectedListener; the one setupWithViewPager sets moves
 * the pager, and setOnTabSelectedListener replaces it.
 */
public class XTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final List<Tab> tabs = new ArrayList<>();
    /**
     * The tab whose title has the selected color; setupWithViewPager sets it before any tab can be
     * tapped.
     */
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private final int textColor;
    private final int selectedTextColor;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        textColor = a.getColor(R.styleable.XTabLayout_xTabTextColor, 0xFF999999);
        // Without xTabSelectedTextColor the selected color equals the normal one, so selecting a
        // tab shows no change; the normal color falls back to opaque gray.
        selectedTextColor = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, textColor);
        a.recycle();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    /**
     * Makes one tab per page, selects the pager's page, and keeps tabs and pages in step.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        // Clearing first lets a second call rebuild the row instead of appending to it.
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager needs its adapter before this call, and the titles come from getPageTitle.
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(new TabView(getContext(), adapter.getPageTitle(i), textColor), i);
            tab.mView.setOnClickListener(v -> selectTab(tab));
            tabs.add(tab);
            // Zero width with weight 1 shares the row's width equally among the tabs.
            addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colors the tab for the pager's current page without calling the listener; with no pages,
        // tabs.get throws.
        selectedTab = tabs.get(viewPager.getCurrentItem());
        selectedTab.mView.mTextView.setTextColor(selectedTextColor);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs.get(position));
            }
        });
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Colors change before the listener runs. Tapping the selected tab again changes no color and
     * only calls onTabReselected; otherwise onTabUnselected for the old tab comes before
     * onTabSelected for the new one.
     */
    private void selectTab(Tab tab) {
        Tab old = selectedTab;
        selectedTab = tab;
        if (old != tab) {
            old.mView.mTextView.setTextColor(textColor);
            tab.mView.mTextView.setTextColor(selectedTextColor);
        }
        if (onTabSelectedListener == null) {
            return;
        }
        if (old == tab) {
            onTabSelectedListener.onTabReselected(tab);
        } else {
            onTabSelectedListener.onTabUnselected(old);
            onTabSelectedListener.onTabSelected(tab);
        }
    }

    /**
     * One tab: its view and its page's position.
     */
    public static final class Tab {

        private final TabView mView;
        private final int position;

        Tab(TabView view, int position) {
            this.mView = view;
            this.position = position;
        }

        /**
         * The page index the tab was made for, which onTabSelected passes to setCurrentItem.
         */
        public int getPosition() {
            return position;
        }
    }

    /**
     * A tab's view: its title.
     */
    static final class TabView extends LinearLayout {

        private final TextView mTextView;

        TabView(Context context, CharSequence title, int textColor) {
            super(context);
            setGravity(Gravity.CENTER);
            mTextView = new TextView(context);
            mTextView.setText(title);
            mTextView.setTextSize(15);
            mTextView.setTextColor(textColor);
            addView(mTextView);
        }
    }
}
