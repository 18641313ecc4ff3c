/*
 * Decides whether a fragment consumes a back press. The fragment's own onPressBack gets the first
 * chance, then BackHandlerHelper.
 */
package com.lanbelio.androidapp.fragment.backFragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * 处理Fragment的返回事件
 * 1.直接继承自该类的Fragment的getBackHandleViewPager()返回值为null
 * 2.如果嵌套了ViewPager的Fragment则应该重写getBackHandleViewPager()根据需要返回一个ViewPager
*/
public abstract class BackHandledFragment extends Fragment implements FragmentBackHandler {

  @Override
  public final boolean onBackPressed() {
    // Short-circuit order: BackHandlerHelper is called only when onPressBack returns false.
    // Because this method is final, subclasses customise the behaviour through onPressBack.
    return onPressBack() || (getBackHandleViewPager() == null ? BackHandlerHelper.handleBackPress(this)
        : BackHandlerHelper.handleBackPress(getBackHandleViewPager()));
  }

  /**
   * Default does not consume the back press.
   */
  public boolean onPressBack() {
    return false;
  }

  @Deprecated
  public ViewPager getBackHandleViewPager() {
    return null;
  }
}
