/*
 * Supplies a ViewPager2 with one RingVpFragment page per category. The page count is the list
 * size, and each page is built from the category at its position, with a null id passed on as an
 * empty string.
 */
package com.jallenia.wallpaper.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jallenia.wallpaper.model.RingGetRingCategoryColBean;

import java.util.List;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
   final List categories;

   CategoryPagerAdapter(List categories, FragmentManager fm, Lifecycle lifecycle) {
      super(fm, lifecycle);
      this.categories = categories;
   }

   public Fragment createFragment(int position) {
      RingVpFragment.Companion companion = RingVpFragment.Companion;
      // The list is raw, so each element is cast to RingGetRingCategoryColBean here, and an
      // element of any other type throws ClassCastException when its page is created.
      String id = ((RingGetRingCategoryColBean)this.categories.get(position)).getId();
      if (id == null) {
         id = "";
      }

      return companion.newInstance(id);
   }

   public int getItemCount() {
      return this.categories.size();
   }
}
