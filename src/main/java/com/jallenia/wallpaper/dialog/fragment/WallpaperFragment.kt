/*
 * Shows wallpaper categories as tabs linked to a ViewPager2, one page per category record fetched
 * from the server. Each onResume calls loadTabText, which starts a request only when no records
 * are held and no earlier request is still active. On success, the main thread adds each record to
 * records and to a new tab, then setupPager attaches the adapter and listeners. Because the
 * adapter reads records for its count and page ids, records must be filled before setupPager runs.
 * Any failure shows the empty-data layout instead, and its image and text depend on whether the
 * network is connected.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.Records
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.jallenia.wallpaper.net.ApiClient
import unnamed.ThemeState
import com.didichuxing.doraemonkit.util.NetworkUtils

class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {
    /**
     * Category records from the server, in tab order, so record i belongs to tab i and page i.
     * While this list is empty, the next resume may request the categories again.
     */
    private val records = ArrayList<Records>()

    /** The category request in progress, if any. */
    private var loadJob: Job? = null

    /**
     * Filled by initView's background coroutine; addAll appends, so entries are added again on
     * each initView call rather than replaced.
     */
    private val staticWallpapers = ArrayList<BaseWallpaperModel>()//静态壁纸分类
    private val dynamicWallpapers = ArrayList<BaseWallpaperModel>()//动态壁纸分类

    companion object {
        // Stores the type in the arguments bundle under "TYPE_KEY", which initView reads back with
        // a default of -1.
        fun create(type:Int): WallpaperFragment {
            val fragment = WallpaperFragment()

            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle

            return fragment
        }
    }

    //视图
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_toolbar_view_pager
    }

    /**
     * Stays -1 until initView runs, and also when there are no arguments or the key is absent.
     */
    private var type = -1

    override fun initData() {
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Checked first because requireArguments throws when no arguments were set.
        if (arguments != null){
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
        //设置分割线
        if (ThemeState.isShowTabDivider()){
            // Treats the TabLayout's first child as a LinearLayout holding the tabs; the cast
            // throws if that child is another type. SHOW_DIVIDER_MIDDLE draws the divider only
            // between tabs, not at the ends.
            binding.tabLayout.getChildAt(0).apply {
                this as LinearLayout
                this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                this.dividerDrawable = ContextCompat.getDrawable(requireContext(),
                    R.drawable.divider_tab
                )
            }
        }

        //模拟加载数据
        launch(Dispatchers.IO) {
            // Runs on the IO dispatcher: nineteen static categories, each with an empty first
            // argument and classId "0".
            staticWallpapers.addAll((
                    arrayOf (
                        BaseWallpaperModel("", title = "动漫", resId = R.mipmap.wallpaper_static_comic, classId = "0"),
                        BaseWallpaperModel("", title = "可爱", resId = R.mipmap.wallpaper_static_lovely, classId = "0"),
                        BaseWallpaperModel("", title = "美女", resId = R.mipmap.wallpaper_static_beauty, classId = "0"),
                        BaseWallpaperModel("", title = "游戏", resId = R.mipmap.wallpaper_static_game, classId = "0"),
                        BaseWallpaperModel("", title = "风景", resId = R.mipmap.wallpaper_static_scenery, classId = "0"),
                        BaseWallpaperModel("", title = "明星", resId = R.mipmap.wallpaper_static_star, classId = "0"),
                        BaseWallpaperModel("", title = "电影", resId = R.mipmap.wallpaper_static_movies, classId = "0"),
                        BaseWallpaperModel("", title = "情侣", resId = R.mipmap.wallpaper_static_lovers, classId = "0"),
                        BaseWallpaperModel("", title = "潮图", resId = R.mipmap.wallpaper_static_tidachart, classId = "0"),
                        BaseWallpaperModel("", title = "古风", resId = R.mipmap.wallpaper_static_gufeng, classId = "0"),
                        BaseWallpaperModel("", title = "汽车体育", resId = R.mipmap.wallpaper_static_automobile, classId = "0"),
                        BaseWallpaperModel("", title = "宠物", resId = R.mipmap.wallpaper_static_pet, classId = "0"),
                        BaseWallpaperModel("", title = "其他", resId = R.mipmap.wallpaper_static_other, classId = "0"),
                        BaseWallpaperModel("", title = "logo", resId = R.mipmap.wallpaper_static_logo, classId = "0"),
                        BaseWallpaperModel("", title = "非主流", resId = R.mipmap.wallpaper_static_fashionstyle, classId = "0"),
                        BaseWallpaperModel("", title = "搞笑", resId = R.mipmap.wallpaper_static_funny, classId = "0"),
                        BaseWallpaperModel("", title = "节日", resId = R.mipmap.wallpaper_static_festivel, classId = "0"),
                        BaseWallpaperModel("", title = "生活", resId = R.mipmap.wallpaper_static_life, classId = "0"),
                        BaseWallpaperModel("", title = "植物", resId = R.mipmap.wallpaper_static_plants, classId = "0"),
                    ).toList()
                ))
            // Seven dynamic categories, the same as the static ones except that isDynamic is true.
            dynamicWallpapers.addAll((
                    arrayOf(
                        BaseWallpaperModel("", title = "动漫", resId = R.mipmap.wallpaper_comic, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "风景", resId = R.mipmap.wallpaper_scenery, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "明星", resId = R.mipmap.wallpaper_star, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "影视", resId = R.mipmap.wallpaper_movies, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "宠物", resId = R.mipmap.wallpaper_pet, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "汽车", resId = R.mipmap.wallpaper_automobile, isDynamic = true, classId = "0"),
                        BaseWallpaperModel("", title = "其他", resId = R.mipmap.wallpaper_other, isDynamic = true, classId = "0"),
                    ).toList()
                    ))
        }

        // Runs right after the coroutine is launched and does not wait for it, so both lists may
        // still be filling.
        initExtras()
    }

    private fun initExtras() {
    }

    /**
     * 跳转分类页面
     */
    private fun openClassifyPage(view: View) {
        // Starts ClassifyActivity with no extras; the clicked view is not read.
        val intent = Intent(requireContext(), ClassifyActivity::class.java)
        startActivity(intent)
    }


    /**
     * 加载 tab 文本
     */
    private fun loadTabText() {
        // Both size checks test the same thing. Example: the first resume launches the job, and a
        // second resume while it runs skips. After a success, records is non-empty, so later
        // resumes skip. After a failure, records stays empty, so the next resume retries.
        if ((records.size == 0 || records.isEmpty()) && loadJob?.isActive != true) {  //避免重复加载
            loadJob = launch(Dispatchers.IO) {
                // An exception from building the request or calling the service becomes a failed
                // Result instead of escaping the coroutine.
                val result = kotlin.runCatching {
                    val params = HashMap<String, String>()
                    ApiClient.getApiService().getWallpaperClassList(params)
                }
                if (result.isSuccess) {
                    // Reached only when isSuccess is true, so getOrThrow returns the response
                    // here.
                    val data = result.getOrThrow()
                    //更新页面UI的代码必须在主线程中运行
                    withContext(Dispatchers.Main) {
                        // The code is compared as the string "200". Any other code shows the
                        // server's msg if it has one, otherwise a generic toast with the code, and
                        // both cases show the empty view.
                        if (data.code == "200") {
                            // Each record and its tab are appended together, so tab and page
                            // indexes stay aligned.
                            for (i in data.data.records) {
                                records.add(Records(i.id, i.name, i.url, i.wallpaperClassId))
                                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(i.name))
                            }
                            //tablayout和viewpager
                            setupPager()
                            updateNullDataView(false)
                        } else if (!android.text.TextUtils.isEmpty(data.msg)) {
                            ToastUtils.showLong(data.msg)
                            updateNullDataView(true)
                        } else {
                            ToastUtils.showLong("请求服务失败！${data.code}")
                            updateNullDataView(true)
                        }
                    }
                }
                // Only thrown failures reach this branch. A reply with a non-200 code counts as a
                // success and is handled above.
                if (result.exceptionOrNull() != null) {
                    withContext(Dispatchers.Main) {
                        updateNullDataView(true)
                    }
                }
            }
        }

    }

    private fun setupPager() {
        // A new adapter is attached on each successful load; its count and page ids come from
        // records.
        binding.viewPager.adapter = ViewPager2Adapter()
        if (ThemeState.isCustomTabIndicator()) binding.tabLayout.setSelectedTabIndicator(R.mipmap.icon_wallpager_divider)
        // This listener moves the tab to follow a swiped page, and the tab listener below moves
        // the page to follow a tapped tab, so the two stay in step.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
            }
        })
        //tabLayout点击切换
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Takes the index from selectedTabPosition rather than from the tab argument.
                binding.viewPager.currentItem = binding.tabLayout.selectedTabPosition
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        //绑定分类点击事件
        binding.llOpenClassify.setOnClickListener {
            openClassifyPage(it)
        }

        //隐藏分类入口
        if (ThemeState.isHideClassify()) {
            // The classify entry is removed from layout, while view_line is only made INVISIBLE
            // and keeps its space.
            binding.llOpenClassify.setVisibility(View.GONE)
            binding.root.findViewById<View>(R.id.view_line).visibility = View.INVISIBLE
        }
    }

    //视图ViewPager2
    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {
        /**
         * Read live from records, so the count matches however many records have been added.
         */
        override fun getItemCount(): Int = records.size
        override fun createFragment(position: Int): Fragment {
            // Each page gets its own fragment built from that position's record id, with
            // showClassType off.
            val fragment = WallpaperVideoFragment.newInstance(records[position].id, showClassType = false, 2)
            return fragment
        }
    }





    override fun onResume() {
        super.onResume()
        // Runs on every resume; the guard in loadTabText prevents duplicate or repeated loads.
        loadTabText()
    }

    override fun regEvent(): Boolean {
        return false
    }

    /**
     * 无数据 时显示
     */
    private fun updateNullDataView(show: Boolean) {
        // Connectivity is checked each time the view is shown, so the image and text reflect the
        // network state at that call: a "no data" message when connected, a network error message
        // when not.
        if (show) {
            // Visibility is compared first so that it is only assigned when it actually changes.
            if (binding.layoutNullData.visibility != View.VISIBLE) {
                binding.layoutNullData.visibility = View.VISIBLE
            }
            if (NetworkUtils.isConnected()) {
                binding.layoutNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.layoutNullData.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.layoutNullData.context.getText(R.string.null_data_txt))

            } else {
                binding.layoutNullData.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.layoutNullData.context.getText(R.string.null_data_network))
                binding.layoutNullData.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.layoutNullData.visibility != View.GONE) {
                binding.layoutNullData.visibility = View.GONE
            }

        }
    }
}
