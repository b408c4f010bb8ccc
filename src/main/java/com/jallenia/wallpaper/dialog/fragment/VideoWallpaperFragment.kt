/*
 * Shows video wallpaper categories as tabs linked to a ViewPager2 of per-category fragments. Each
 * time the fragment resumes without a non-empty category list, it fetches the list on the IO
 * dispatcher, then switches to the main thread to either build the tabs or show the empty/error
 * panel. setupTabs builds one tab and one WallpaperVideoFragment per category in the same order,
 * so a tab's index and its page's index match. Two listeners use that match to keep the selected
 * tab and the current page in step, while initView applies the ThemeState switches for dividers,
 * indicator and the classify entry.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.csxh.themewallpaper.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.wallpaper.net.ApiClient
import unnamed.ThemeState
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.ralterix.android.tools.common.clickDelay
import java.util.ArrayList
import java.util.HashMap

class VideoWallpaperFragment: BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {
    /**
     * A null or empty list makes onResume fetch again. Its order defines the page index that
     * onTabSelected looks up.
     */
    private var videoTypes: ArrayList<VideoTypeItemBean>? = null
    /**
     * Created lazily in setupTabs and filled in the same order as videoTypes. The adapter hands
     * out these exact instances.
     */
    private var tabFragments: ArrayList<Fragment>? = null
    /**
     * Read from the "TYPE_KEY" argument in initView, and stays -1 when no arguments were set.
     */
    private var typeKey: Int = -1
    /**
     * Blocks a second request while one is running. Both the success and failure paths clear it on
     * the main thread.
     */
    private var isLoadingTypes = false

    companion object {
        /**
         * Stores typeKey under "TYPE_KEY", the same key initView reads back.
         */
        fun create(typeKey: Int): VideoWallpaperFragment {
            val args = Bundle().apply {
                putInt("TYPE_KEY", typeKey)
            }
            return VideoWallpaperFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_base_toolbar_view_pager

    override fun regEvent() = false

    override fun initView() {

        arguments?.let {
            typeKey = it.getInt("TYPE_KEY", -1)
        }

        if (ThemeState.isShowTabDivider()) {
            // The cast requires the TabLayout's first child to be a LinearLayout.
            // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends.
            val childAt = mDataBinding.tabLayout.getChildAt(0) as LinearLayout
            childAt.dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_tab)
            childAt.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        if (ThemeState.isCustomTabIndicator()){
            mDataBinding.tabLayout.setSelectedTabIndicator(R.mipmap.icon_wallpager_divider)
        }
        mDataBinding.llOpenClassify.clickDelay(200L) {
            startActivity(Intent(requireContext(), ClassifyActivity::class.java).apply {
                putExtra("position", 1)
            })
        }
        if (ThemeState.isHideClassify()){
            // The line below is made INVISIBLE rather than GONE, so it still takes up its layout
            // space.
            mDataBinding.llOpenClassify.visibility=View.GONE
            mDataBinding.root.findViewById<View>(R.id.view_line).visibility=View.INVISIBLE
        }
    }

    override fun initDataObserver() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Categories are requested only until a non-empty list has been loaded
        if (!isLoadingTypes && (videoTypes == null || videoTypes!!.isEmpty())) {
            isLoadingTypes = true
            launch(Dispatchers.IO) {

                // runCatching catches any throwable from the request, including network
                // exceptions, and sends it to onFailure.
                kotlin.runCatching {
                    val map: HashMap<String, String> = hashMapOf()
                    ApiClient.getApiService().getVideoClassList(map)
                }.onSuccess { response ->
                    withContext(Dispatchers.Main) {
                        isLoadingTypes = false
                        // Only the code string "200" counts as success. Any other code shows the
                        // server message when it is non-empty, otherwise a generic text with the
                        // code, and the empty panel either way.
                        if (response.code == "200") {
                            showNullState(false)
                            // If records is empty, setupTabs adds no tabs and the adapter reports
                            // 0 pages. Because the list is still empty, the next onResume requests
                            // it again.
                            videoTypes = response.data.records
                            setupTabs()
                        } else {
                            if (!TextUtils.isEmpty(response.msg)){
                                ToastUtils.showLong(response.msg)
                                showNullState(true)
                            }else{
                                ToastUtils.showLong("请求服务失败！${response.code}")
                                showNullState(true)
                            }
                        }
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        isLoadingTypes = false
                        ToastUtils.showLong("网络请求失败！")
                        showNullState(true)
                    }
                }

            }
        }
    }

    /**
     * Passing true shows the panel and picks its image and text from connectivity at the moment of
     * the call. Passing false hides it. Each visibility is written only when it differs from the
     * current one.
     */
    private fun showNullState(isError: Boolean) {
        if (isError) {
            if (mDataBinding.layoutNullData.visibility != View.VISIBLE) {
                mDataBinding.layoutNullData.visibility = View.VISIBLE
            }
            if (NetworkUtils.isConnected()) {
                mDataBinding.layoutNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                mDataBinding.layoutNullData.findViewById<TextView>(R.id.tv_null_data)
                    .text =
                    mDataBinding.layoutNullData.context.getText(R.string.null_data_txt)
            } else {
                mDataBinding.layoutNullData.findViewById<TextView>(R.id.tv_null_data)
                    .text =
                    mDataBinding.layoutNullData.context.getText(R.string.null_data_network)
                mDataBinding.layoutNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (mDataBinding.layoutNullData.visibility != View.GONE) {
                mDataBinding.layoutNullData.visibility = View.GONE
            }
        }
    }

    /**
     * Appends one tab and one fragment per category, then installs the adapter and the two sync
     * listeners. Both tab and page indexes follow videoTypes order.
     */
    private fun setupTabs() {
        videoTypes?.let {
            for (typeItemBean in it) {
                val tab = mDataBinding.tabLayout.newTab()
                    .setText(typeItemBean.name)
                // The bean is kept as the tab's tag so that onTabSelected can find the tab's
                // position in videoTypes.
                tab.tag = typeItemBean
                mDataBinding.tabLayout.addTab(tab)
                if (tabFragments == null){
                    tabFragments = arrayListOf()
                }
                tabFragments?.add(
                    WallpaperVideoFragment.newInstance(typeItemBean.id)
                )
            }
        }
        mDataBinding.viewPager.adapter = ViewPager2Adapter()
        // Keeping every page offscreen stops ViewPager2 from destroying and recreating the
        // category fragments while swiping; with no list the default limit is used.
        mDataBinding.viewPager.offscreenPageLimit = tabFragments?.size ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab triggers onTabSelected, which sets the same position back on
                // the pager, so the two listeners agree rather than drift apart.
                mDataBinding.tabLayout.selectTab(mDataBinding.tabLayout.getTabAt(position), true)
            }
        })

        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // indexOfFirst compares each bean to the tag with equals, so a tab tagged with
                // videoTypes[2] moves the pager to page 2. An unmatched tag yields -1; the elvis
                // operator only covers a null list.
                mDataBinding.viewPager.currentItem = videoTypes?.indexOfFirst { it == tab?.tag } ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@VideoWallpaperFragment) {
        /**
         * Reports 0 pages while the list is null or empty, so createFragment is never called in
         * that state.
         */
        override fun getItemCount() =
            if (tabFragments.isNullOrEmpty()) 0 else tabFragments!!.size

        /**
         * Returns the prebuilt instance for this position. The non-null assertion relies on
         * getItemCount returning 0 whenever the list is null.
         */
        override fun createFragment(position: Int): Fragment = tabFragments!![position]
    }
}
