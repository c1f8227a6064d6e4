/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists supplied by the
 * caller, pairing index i of one list with index i of the other.
 */
package com.garvoto.homestead.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 493, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Positions fall within the range reported by getCount, which keeps this index valid in
        // both lists.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 494, new Class[]{Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 495, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, and the page count is the shorter list's size, so unpaired
        // entries are never shown. For example, 3 fragments and 2 titles give 2 pages.
        int fragmentSize = fragmentList == null ? 0 : fragmentList.size();
        int tileSize = titleList == null ? 0 : titleList.size();
        return Math.min(fragmentSize, tileSize);
    }

}
