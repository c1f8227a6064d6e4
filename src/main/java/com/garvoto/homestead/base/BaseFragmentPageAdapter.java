/*
 * Abstract FragmentPagerAdapter base that leaves getItem and getCount to subclasses and only
 * guards finishUpdate.
 */
package com.garvoto.homestead.base;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFragmentPageAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;


    public BaseFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 492, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // A NullPointerException from the superclass's finishUpdate is logged at debug level
            // and swallowed, so the pager keeps running instead of crashing. Other exceptions
            // still propagate.
            Log.d("FragmentPagerAdapter", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
