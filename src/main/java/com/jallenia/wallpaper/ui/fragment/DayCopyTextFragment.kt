/*
 * Shows a horizontal row of category tabs above a vertical, pageable list of copy texts, and
 * copies a tapped text to the clipboard. The first lazy load fetches the categories and starts a
 * refresh for the current categoryId. Pull-to-refresh, load-more and tab clicks all reload through
 * the view model with that categoryId. Each listener callback stores the refresh layout, and the
 * list observer later stops both its animations. A tapped item is passed to runWithCheck together
 * with the login action and a step that copies the text.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentDayCopyTextBinding
import com.jallenia.wallpaper.ui.adapter.DayCopyTextListAdAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtViewModel
import com.jallenia.wallpaper.view.ListEmptyView
import unnamed.ServiceLocator
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ThemeState
import com.ralterix.android.tools.common.ext.toColor
import com.didichuxing.doraemonkit.util.ToastUtils

class DayCopyTextFragment : BaseLazyFragment<CopyTxtViewModel, FragmentDayCopyTextBinding>() ,OnRefreshListener, OnLoadMoreListener {

    companion object{
        fun createInstance() = DayCopyTextFragment().apply { }
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_day_copy_text
    }

    override fun initDataObserver() {

        // Tabs are replaced only when records arrive, so an empty category response leaves the
        // existing tabs in place.
        mViewModel.classLiveData.observe(this){classData->
            if (classData.records.isNotEmpty()){
                titleAdapter.setList(classData.records.map { item->
                    DayTitleBean(item.id, item.name)
                })
            }
        }
        // The load-more flag (true when this is a further page, appended) is read from its own
        // LiveData at this moment, so it must already be set when the list is posted.
        mViewModel.listLiveData.observe(this){listAll->
            listAll.let {listBean->
                mListAdapter.setData(listBean, mViewModel.loadingLiveData.value?:false)
            }
            // The observer cannot tell whether a refresh or a load-more produced this list, so it
            // stops both. Before the first listener callback, refreshLayout is null and neither
            // call runs.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    private val titleAdapter = DayTitleAdapter()

    private lateinit var mListAdapter: DayCopyTextListAdAdapter
    /**
     * This is the category requested until a tab is clicked. It stays 1 even if no loaded category
     * has that id.
     */
    private var categoryId = 1

    override fun initView() {
        mDataBinding.mainTitleList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mDataBinding.mainTitleList.adapter = titleAdapter
        mDataBinding.mainTitleList.addItemDecoration(SpaceItemVideoDecoration())

        mDataBinding.rcvData.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if (ThemeState.isDarkMode()) {
            mDataBinding.rcvData.setBackgroundColor("#F1F9FF".toColor())
        }

        mListAdapter = DayCopyTextListAdAdapter(requireActivity())
        mListAdapter.attachRecyclerView(mDataBinding.rcvData)
        mListAdapter.setHeaderView(ListEmptyView(requireActivity()))

        mListAdapter.setListener {
            (requireActivity() as BaseActivity<*, *>).runWithCheck(action = {
                ServiceLocator.loginAction().invoke(requireActivity())
            }, onSuccess = {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = it.content
                ToastUtils.showShort("文案已复制")
            })
        }

        titleAdapter.setOnItemClickListener { _, _, position ->
            mDataBinding.rcvData.scrollToPosition(0)
            categoryId = titleAdapter.data[position].id
            // While a refresh still runs the layout refuses another, so the category loads at once.
            if (!mDataBinding.refreshLayout.autoRefresh()) mViewModel.onRefresh(categoryId)
            titleAdapter.setSelectedPosition(position)
            // Redraws every tab, so the old tab loses its highlight and the new one gains it.
            titleAdapter.notifyDataSetChanged()
        }

        // lazyLoadData's autoRefresh only reaches onRefresh through the listener registered here.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        mViewModel.loadClasses()
        // autoRefresh plays the refresh animation and calls onRefresh, which loads the list for
        // categoryId. Categories load in parallel through loadClasses.
        mDataBinding.refreshLayout.autoRefresh()
    }

    /**
     * Holds the layout from the latest refresh or load-more callback, so the list observer can
     * finish its animation.
     */
    var refreshLayout: RefreshLayout?=null
        private set
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore(categoryId)
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.onRefresh(categoryId)
        this.refreshLayout = refreshLayout
    }
}
