/*
 * Shows a tabbed, swipeable set of wallpaper list pages for one category, which arrives as an
 * intent extra. initView reads that category and sets the title to match it. It then calls
 * setupTabs before asking the view model to load tabs. When the tabs arrive, the view model's
 * observer passes the list to the pager adapter and adds one TabLayout tab per item in the same
 * order. The pager and the tab strip keep each other in step through two listeners. An ad is shown
 * once, on the first resume.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBinding
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.jallenia.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.jallenia.wallpaper.ui.viewmodel.CommonTabViewPageActivityViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdManager
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils

class CommonTabViewPageActivity : BaseAdActivity<CommonTabViewPageActivityViewModel, ActivityCommonTabViewPageBinding>() {

    var pagerAdapter: ViewPager2Adapter? = null
        private set

    /**
     * Lazy, so the manager is created on first use in onResume, bound to this activity.
     */
    private val adBridge: AdManager by lazy { AdManager.getInstance().create(this) }
    /**
     * Keeps the ad to one showing per activity instance; later resumes skip it.
     */
    private var adShown: Boolean = false

    var type:CommonTabVPEnum = CommonTabVPEnum.BIAOQINGBAO
        private set

    companion object{
        fun startActivity(context: Context,type:CommonTabVPEnum){
            Intent(context,
                CommonTabViewPageActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra; initView reads the value
                // back under the same key.
                putExtra("CommonTabVPEnum",type as Parcelable)
            }.run {
                context.startActivity(this)
            }
        }
    }

    private fun setupTabs() {
        pagerAdapter = ViewPager2Adapter()
        binding.viewPager.setAdapter(pagerAdapter)
        // Swiping the pager selects the matching tab. Selecting a tab that is already selected
        // fires onTabReselected, not onTabSelected, so the two listeners do not loop.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position),true)
            }
        })

        // A tab tap moves the pager to that tab's index. Tab index equals page index because tabs
        // are added in list order.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                binding.viewPager.setCurrentItem(binding.tabLayout.selectedTabPosition)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })

        // Branches are checked in order and the first true one wins; if none is true, no dividers
        // are drawn. Child 0 of the TabLayout is the strip that holds the tab views, and
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, never at the ends.
        if (ThemeState.isShowTabDivider()){
            val drawable = binding.tabLayout.getChildAt(0) as LinearLayout
            drawable.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            drawable.dividerDrawable=ContextCompat.getDrawable(this, R.drawable.divider_tab)
        }else if (ThemeState.useSearchTabDivider()){
            val drawable = binding.tabLayout.getChildAt(0) as LinearLayout
            drawable.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            drawable.dividerDrawable=
                ContextCompat.getDrawable(this, R.drawable.divider_search_tab)
            drawable.dividerPadding= DensityUtils.dp2px(15f)
        }else if (ThemeState.useSearchTabDividerSecondary()){
            val drawable = binding.tabLayout.getChildAt(0) as LinearLayout
            drawable.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            drawable.dividerDrawable=
                ContextCompat.getDrawable(this, R.drawable.divider_search_tab)
            drawable.dividerPadding= DensityUtils.dp2px(15f)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_tab_view_page
    }

    override fun initDataObserver() {
        viewModel.tabs.observe(this) {
            // The adapter is updated before the tabs are added, so page i and tab i refer to the
            // same item.
            pagerAdapter?.updateTabs(it)
            it.forEach { item ->      //添加tab
                val tabItem: TabLayout.Tab = binding.tabLayout.newTab().setText(item.title)
                binding.tabLayout.addTab(tabItem)
            }
        }
    }

    override fun initView() {

        //设置沉浸式
        if (ThemeState.isImmersive()){
            ImmersionBar.with(this)
                .statusBarView(com.jallenia.ad.R.id.top)
                .titleBar(com.jallenia.ad.R.id.top)
                .init()
        }

        // A missing extra falls back to BIAOQINGBAO.
        this.type = intent.getParcelableExtra<CommonTabVPEnum>("CommonTabVPEnum") ?: CommonTabVPEnum.BIAOQINGBAO

        // Other enum values keep the layout's default title text.
        when (type) {
            CommonTabVPEnum.BIAOQINGBAO -> {
                binding.overlayView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "表情包"
            }

            CommonTabVPEnum.TOUXIANG -> {
                if (ThemeState.isAvatarCollectionStyle() || ThemeState.isAvatarCollectionStyleSecondary()) {
                    binding.overlayView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text="头像大全"
                }else{
                    binding.overlayView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text="趣味头像"
                }
            }

            else -> {}
        }

        binding.overlayView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Runs before loadTabs, so the adapter is in place when tabs are requested.
        setupTabs()
        viewModel.loadTabs(this.type)
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            adBridge.showAd()
        }
    }

    /**
     * FragmentStateAdapter creates each page's fragment only when that position is needed.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {

        private var tabList: List<BaseWallpaperListModel> = ArrayList()

        /**
         * Replaces the whole list and rebuilds every page, since no finer change is reported.
         */
        fun updateTabs(tabList: List<BaseWallpaperListModel>) {
            this.tabList = tabList
            notifyDataSetChanged()
        }

        //添加Fragment
        override fun createFragment(position: Int): Fragment = CommonTabViewPageFragment.newInstance(
            type,
            tabList[position].classId.toInt()
        )

        /**
         * With an empty list there are zero pages. createFragment is only asked for positions
         * below this count, and it builds each page from the activity's type and that item's
         * classId converted to Int.
         */
        override fun getItemCount(): Int = tabList.size
    }
}
