/*
 * Supplies the four landing slides to a ViewPager, mapping positions 0 to 3 to SlideFragment1 to
 * SlideFragment4 and creating a new fragment on each getItem call.
 */
package com.evrilix.collect.plus.start.landing.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PageAdapter extends FragmentPagerAdapter {

  //==============================================================================================
  // METHODS
  //==============================================================================================
  public PageAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    // A position outside 0–3 gets this blank Fragment, but getCount keeps the pager within 0–3.
    Fragment fragment = new Fragment();
    switch (position) {
      case 0:
        fragment = new SlideFragment1();
        break;
      case 1:
        fragment = new SlideFragment2();
        break;
      case 2:
        fragment = new SlideFragment3();
        break;
      case 3:
        fragment = new SlideFragment4();
        break;
    }

    return fragment;
  }

  @Override
  public int getCount() {
    // Must equal the number of switch cases in getItem, or pages would be blank or unreachable.
    return 4;
  }
}
