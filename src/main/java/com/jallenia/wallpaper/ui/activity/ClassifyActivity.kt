/*
 * Builds the title bar, a two-page ViewPager2 and a TabLayout that TabLayoutMediator keeps in step
 * with the pager. The state adapter creates each page's fragment when that page is needed.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.csxh.themewallpaper.R
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityClassifyBinding
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.TransWallpaperFragment

/**
 * The classify screen: the static and the live wallpaper classes (ClassifyUtils) as two tabbed pages
 * of tiles; the extra "position" picks the page shown first (1: the live classes).
 */
class ClassifyActivity : BaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {
    /**
     * The title count fixes the page count, so a third page needs a title here and a branch in
     * createFragment.
     */
    private val titles = arrayOf("静态壁纸", "动态壁纸")

    override fun getLayoutId() = R.layout.activity_classify

    override fun initView() {
        binding.titleBar.findViewById<TextView>(R.id.tv_title).text = "分类"
        binding.titleBar.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Any position other than 0 yields the live page.
            override fun createFragment(position: Int) =
                if (position == 0) StaticWallpaperFragment() else TransWallpaperFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = titles[i] }.attach()
        // Runs after attach so the tab strip follows the page. false skips the scroll animation,
        // and ViewPager2 clamps an out-of-range position to the valid pages.
        binding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
