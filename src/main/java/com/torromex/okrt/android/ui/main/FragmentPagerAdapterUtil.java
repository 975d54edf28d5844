/*
 * Pager adapter that serves a fixed list of BaseFragments with matching tab titles. init attaches
 * it to a ViewPager and links a TabLayout to that pager. The constructors reject title and
 * fragment lists of different sizes. With isCustomTitle set, no title is returned, so the tab text
 * must be set elsewhere.
 */
package com.torromex.okrt.android.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torromex.okrt.android.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FragmentPagerAdapterUtil extends FragmentPagerAdapter {

    /**
     * Stored as passed, not copied. The constructors take raw List types, so element types are not
     * checked when the adapter is built.
     */
    private List<BaseFragment> pager_fragment;
    private List<String> pager_title;
    private boolean isCustomTitle;


    /**
     * 注意，标题和fragment需要一一对应
     *
     * @param pager_title    标题
     * @param pager_fragment 对应的Fragment
     */
    public FragmentPagerAdapterUtil(FragmentManager fm, List pager_title, List pager_fragment) {
        // The single-argument FragmentPagerAdapter constructor also resumes preloaded neighbour
        // pages. BaseFragment's first-visit hook can therefore fire for a page before the user
        // swipes to it.
        super(fm);
        this.pager_title = pager_title;
        this.pager_fragment = pager_fragment;
        // Checked only when both lists are non-null. For example, three titles with two fragments
        // throws, while a null title list passes.
        if (pager_title != null && pager_fragment != null && pager_title.size() != pager_fragment.size()) {
            throw (new IllegalArgumentException("标题和fragment需要一一对应"));
        }
    }

    /**
     * 注意，标题和fragment需要一一对应
     *
     * @param pager_fragment 对应的Fragment
     * @param isCustomTitle  是否自定义title
     */
    public FragmentPagerAdapterUtil(FragmentManager fm, List pager_title, List pager_fragment, boolean isCustomTitle) {
        super(fm);
        this.pager_title = pager_title;
        this.pager_fragment = pager_fragment;
        this.isCustomTitle = isCustomTitle;
        if (pager_title != null && pager_fragment != null && pager_title.size() != pager_fragment.size()) {
            throw (new IllegalArgumentException("标题和fragment需要一一对应"));
        }
    }


    @Override
    public Fragment getItem(int position) {
        return pager_fragment != null ? pager_fragment.get(position) : null;
    }

    @Override
    public int getCount() {
        return pager_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (isCustomTitle) {
            // TabLayout takes tab text from getPageTitle, so returning null leaves the tabs
            // without text for custom setup.
            return null;
        } else {
            return pager_title.get(position);
        }
    }


    public FragmentPagerAdapterUtil init(ViewPager mViewPager, TabLayout tabLayout) {
        mViewPager.setAdapter(this);
        // The true argument makes the TabLayout rebuild its tabs whenever the adapter reports a
        // data change.
        tabLayout.setupWithViewPager(mViewPager, true);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // Returns the adapter so the call can be chained after the constructor.
        return FragmentPagerAdapterUtil.this;
    }


}
