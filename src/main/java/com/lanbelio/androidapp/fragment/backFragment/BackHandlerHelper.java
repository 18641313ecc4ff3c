/*
 * Routes a back press through fragments: each visible FragmentBackHandler, newest first, may
 * consume it, and otherwise the manager's back stack is popped. The Fragment and FragmentActivity
 * overloads only choose the manager, while the ViewPager overload asks just the current page and
 * never pops.
 */
package com.lanbelio.androidapp.fragment.backFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 把返回键依次分发给可见的FragmentBackHandler，都不处理时弹出回退栈
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking from the end gives the most recently added fragment the first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        // The child manager is used, so a fragment can pass the press on to the fragments nested
        // inside it.
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * 只交给当前页的Fragment处理
     */
    public static boolean handleBackPress(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return false;
        }
        Object fragment = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        return fragment instanceof Fragment && isFragmentBackHandled((Fragment) fragment);
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // A null entry is skipped; the visibility and user-visible-hint checks stop hidden or
        // off-screen pager pages from taking the press.
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                && fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
