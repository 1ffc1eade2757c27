/*
 * Pager adapter base that hands the current page's fragment view to the WrappingViewPager through
 * onPageChanged whenever the pager reports a new primary page. It remembers the last position it
 * reported, so repeated setPrimaryItem calls for the same page do nothing, and it refuses any
 * container of another type.
 */
package com.peldavik.house.ui.view.wrapviewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Fragment pager adapter that tells its {@link WrappingViewPager} which page view is now the primary one.
 */
public abstract class WrappingFragmentAdapter extends FragmentStatePagerAdapter {
  /**
   * -1 means nothing has been reported yet, so the first call, even for position 0, gets through.
   */
  private int selectedPosition = -1;

  public WrappingFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);

    if (!(container instanceof WrappingViewPager)) {
      throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
    }

    if (position == selectedPosition) {
      return;
    }

    Fragment fragment = (Fragment) object;
    WrappingViewPager wrappingViewPager = (WrappingViewPager) container;
    // A fragment whose view does not exist yet is skipped before the position is recorded, so a
    // later call for the same position tries again.
    if (fragment == null || fragment.getView() == null) {
      return;
    }

    selectedPosition = position;
    wrappingViewPager.onPageChanged(fragment.getView());
  }

}
