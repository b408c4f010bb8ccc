/*
 * Shows one tab page of wallpapers as a pull-to-refresh grid, set up by a tab type and a class id
 * passed through fragment arguments. newInstance stores both values. initView reads them back,
 * builds the grid and registers the fragment as the refresh and load-more listener. lazyLoadData
 * starts the first refresh. Each gesture asks the view model for data and remembers the layout
 * that fired it, so the wallpapers observer can stop that layout's animations when results arrive.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBinding
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.adapter.CommonTabViewPageAdapter
import com.jallenia.wallpaper.ui.viewmodel.CommonTabViewPageFragmentViewModel
import com.csxh.themewallpaper.R
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RefreshFinishListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CommonTabViewPageFragment : BaseLazyFragment<CommonTabViewPageFragmentViewModel, FragmentCommonTabViewpageBinding>(),
    OnRefreshLoadMoreListener , RefreshFinishListener {

    /**
     * Holds the default tab type until initView copies the value from the arguments.
     */
    var type = CommonTabVPEnum.BIAOQINGBAO
        private set

    var adapter : CommonTabViewPageAdapter? = null
        private set

    /**
     * Filled from the arguments in initView, and zero when no arguments were set.
     */
    private var classId = 0

    /**
     * The layout from the last refresh or load-more callback. It is null until one has fired, so
     * the observer uses safe calls.
     */
    var refreshLayout : RefreshLayout? = null
        private set

    companion object {
        /**
         * The keys written here must match the ones read back in initView.
         */
        fun newInstance(type: CommonTabVPEnum, classId: Int): CommonTabViewPageFragment {
            val fragment = CommonTabViewPageFragment()
            val args = Bundle()
            args.putParcelable("TYPE_KEY", type)
            args.putInt("classId", classId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshData(type, classId)
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(type, classId)
        this.refreshLayout = refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_tab_viewpage
    }

    override fun lazyLoadData() {
        // autoRefresh goes through the listener set in initView, so onRefresh gets the type and
        // classId already read from the arguments.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onRefreshFinished() {
        binding.smartRefreshLayout.finishRefresh()
    }
    override fun initDataObserver() {
        viewModel.wallpapers.observe(this){
            // An empty result only shows the empty view and does not call setList, so the adapter
            // keeps whatever items it held before.
            if (it.size == 0){
                binding.emptyView.visibility = View.VISIBLE
            }else{
                binding.emptyView.visibility = View.GONE
                adapter?.setList(it)
            }
            // The observer cannot tell whether a refresh or a load-more produced this emission, so
            // it stops both animations.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        binding.apply {
            // Large screens get 2 columns and others get 3. The same count goes to the divider
            // decoration so the spacing matches the grid.
            val spanCount = if (ThemeState.isLargeScreen()) 2 else 3
            recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            //设置分割线
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount, DensityUtils.dp2px( 9),
                    DensityUtils.dp2px(10)
                )
            )
            adapter = CommonTabViewPageAdapter()
            recyclerView.adapter = adapter

            arguments?.getParcelable<CommonTabVPEnum>("TYPE_KEY")?.let {
                type = it
            }

            // getInt already returns 0 for a missing key, so the elvis operator only applies when
            // arguments is null.
            classId = arguments?.getInt("classId") ?: 0

            // 设置item点击事件
            adapter?.setOnItemClickListener { _, view, position ->
                val data = adapter!!.data
                // The urls and ids are built in adapter order, so the clicked position points at
                // the same item in both arrays.
                val images = data.map { item ->
                    item.url
                }.toTypedArray()
                val ids = data.map { item ->
                    item.id
                }.toTypedArray()
                HeadImageBrowseActivity.startActivity(requireActivity(), images, ids , position, type.type, false)
            }

            // 设置加载更多
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setOnRefreshListener(this@CommonTabViewPageFragment)
            smartRefreshLayout.setOnLoadMoreListener(this@CommonTabViewPageFragment)
        }

    }



}
