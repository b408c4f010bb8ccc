/*
 * Shows a list of copyable texts, grouped under tabs, with pull-to-refresh and load-more. When the
 * class list arrives, one tab is added per record, and each tab keeps the record id. Selecting a
 * tab stores that id in page and starts an automatic refresh. Both refresh and load-more pass page
 * to the view model. Each list that arrives is handed to the adapter along with a has-more flag,
 * and the refresh layout captured by the last callback is then finished.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentCopyBeautiTxtBinding
import com.jallenia.wallpaper.ui.adapter.CopyTextListAdAdapter
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.ListEmptyView
import com.google.android.material.tabs.TabLayout
import unnamed.ServiceLocator
import com.jallenia.wallpaper.util.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.allen.library.helper.ShapeBuilder
import unnamed.ThemeState
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.common.clickDelay

/**
 *  description : 美文摘抄
 */
class BeautifulCopyTextFragment : BaseLazyFragment<CopyTxtViewModel, FragmentCopyBeautiTxtBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private lateinit var mListAdapter: CopyTextListAdAdapter

    /**
     * Starts at 1 until a tab is selected, then holds that tab's id; it is passed unchanged to the
     * view model for both refresh and load-more.
     */
    private var page = 1

    /**
     * Null until the first onRefresh or onLoadMore call, so a list that arrives earlier leaves
     * nothing to finish.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    companion object {
        fun newInstance(): BeautifulCopyTextFragment {
            return BeautifulCopyTextFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_copy_beauti_txt

    override fun initDataObserver() {
        viewModel.classLiveData.observe(this) {
            if (!it.records.isNullOrEmpty()) {
                it.records.forEachIndexed { index, item ->
                    val newTab = binding.tabLayout.newTab().setText(item.name)
                    newTab.tag = item.name
                    // The record id is read back from the tab in onTabSelected.
                    newTab.id = item.id
                    binding.tabLayout.addTab(newTab)
                }
                // Child 0 of a TabLayout is its tab strip; dividers are styled only once tabs
                // exist.
                val view = binding.tabLayout.getChildAt(0) as LinearLayout
                view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                view.dividerDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_my_history_tab
                )
                // The 30dp padding shortens each divider at its top and bottom.
                view.dividerPadding = DensityUtils.dp2px(30f)
            }
        }

        viewModel.listLiveData.observe(this) {
            // The load-more flag is read at the moment the list arrives, so the view model must
            // update it before it posts the list, or the adapter gets the previous page's value.
            val hasMore = viewModel.loadingLiveData.value ?: false

            mListAdapter.setData(it, hasMore)

            // Both finish calls are made because the observer cannot tell whether a refresh or a
            // load-more produced this list.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        binding.ivTipsClose.clickDelay {
            binding.momentsTipsLayout.visibility = View.GONE
        }

        // The blue theme replaces the default colours of the tips banner and the rounded
        // container.
        if (ThemeState.isBlueTheme()) {
            binding.momentsTipsLayout.setBackgroundColor("#EFF8FF".toColor())
            binding.spRelativeLayout.setShapeBuilder(ShapeBuilder().setShapeSolidColor(Color.WHITE))
        }

        binding.rcvData.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            if (ThemeState.isBlueTheme()) {
                setBackgroundColor("#F1F9FF".toColor())
            }
        }

        mListAdapter = CopyTextListAdAdapter(requireActivity())

        mListAdapter.attachRecyclerView(binding.rcvData)
        mListAdapter.setHeaderView(ListEmptyView(requireActivity()))

        //Tab标签页监听事件
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Returns only when the tab itself is null.
                val index = tab?.id ?: return
                // Scrolls back to the top so the new tab's list starts from its first item.
                binding.rcvData.scrollToPosition(0)
                page = index
                // Goes through the refresh listener registered below, so it ends in onRefresh with
                // the new page.
                binding.refreshLayout.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //设置点击item
        mListAdapter.setItemClickListener { bean, _ ->
            (requireActivity() as BaseActivity<*, *>).runWithAd(
                backgroundEffect = {
                    ServiceLocator.loginAction()
                        .invoke(requireActivity())
                },
                backgroundEffectSuccess = {
                    CommonUtil.copyToClipboard(requireContext(), bean.content)
                })
        }

        // Listeners are attached last, after the adapter and the tab listener are set up.
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        // The first tab added to a TabLayout becomes selected, so loading the classes can trigger
        // a second refresh with that tab's id.
        viewModel.loadClasses()
        // Requests the first list with page still at 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(page)
        // Stored after the request; the list observer finishes whichever layout was stored last.
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads the same page value rather than resetting it.
        viewModel.onRefresh(page)
        this.refreshLayout = refreshLayout
    }
}
