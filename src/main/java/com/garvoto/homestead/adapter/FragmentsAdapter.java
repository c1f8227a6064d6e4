/*
 * Backs a fragment pager with an ordered list of title and fragment pairs. Callers append pairs
 * with add, and the pager then asks getCount for the page count, getItem for the fragment at an
 * index and getPageTitle for its label, all answered from the same list. Pages appear in the order
 * they were added. getItem, getCount, getPageTitle and add first offer the call to the Robust
 * patch hook in changeQuickRedirect and return the patch's result when it reports support.
 */
package com.garvoto.homestead.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FragmentsAdapter extends FragmentPagerAdapter {
    /**
     * Robust hook read by PatchProxy.proxy in getItem, getCount, getPageTitle and add; with no
     * patch handling a call, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A simple pairing of a fragment with a title
     */
    private static class FragmentItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Title
         */
        private String title;
        /**
         * Fragment
         */
        private Fragment fragment;

        /**
         * Constructor
         *
         * @param title    Title
         * @param fragment Fragment
         */
        public FragmentItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public FragmentItem() {
        }

        /**
         * Get item title
         *
         * @return Item title
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Get item fragment
         *
         * @return Item fragment
         */
        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

    }

    /**
     * Backing list whose index is the page position; add is the only mutator, so entries are never
     * removed or replaced.
     */
    private List<FragmentItem> fragments = new ArrayList<>();

    public FragmentsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // When an installed patch handles this call, its fragment is returned and the lookup below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 390, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A fragment is returned only for 0 <= position < size; with two pages added, position 2
        // or -1 falls through to null.
        if (fragments != null && fragments.size() != 0
                && position >= 0 && position < fragments.size()) {
            return fragments.get(position).getFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 391, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The count is the list size, so a page added after the pager is set up needs
        // notifyDataSetChanged on this adapter before the pager shows it.
        if (fragments != null) return fragments.size();
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 392, new Class[]{int.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Same bounds check as getItem, so titles and fragments stay paired by index; a null title
        // given to add comes back as null.
        if (fragments != null && fragments.size() != 0
                && position >= 0 && position < fragments.size()) {
            return fragments.get(position).getTitle();
        }
        return null;
    }


    /**
     * Appends without checking for null or duplicates; adding the same fragment twice gives it two
     * positions.
     */
    public void add(String title, Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{title, fragment}, this, changeQuickRedirect, false, 393, new Class[]{String.class, Fragment.class}, void.class).isSupported) {
            return;
        }
        fragments.add(new FragmentItem(title, fragment));
    }


}
