/*
 * Shows copywriting categories in one list and the texts of the selected category in another, both
 * filled from CopyTxtViewModel LiveData. lazyLoadData requests the categories and starts a
 * pull-to-refresh, whose onRefresh callback loads texts for classId. Load-more and category taps
 * use the same view-model calls with the current classId. The RefreshLayout handed to the refresh
 * and load-more callbacks is kept so the list observer can close both indicators when data
 * arrives. Copying a text is gated by the host activity's checkVip.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBinding
import com.jallenia.wallpaper.model.CopyWritingClassListRecord
import com.jallenia.wallpaper.model.CopyWritingListRecord
import com.jallenia.wallpaper.ui.adapter.CopyTextListDataAdapter
import com.jallenia.wallpaper.ui.adapter.CopyTxtTypeAdapter
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.ServiceLocator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.allen.library.helper.ShapeBuilder
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.ThemeState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.common.clickDelay

class CopyTxtFragment : BaseLazyFragment<CopyTxtViewModel, FragmentCopyTxtBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun newInstance(): CopyTxtFragment {
            val fragment = CopyTxtFragment()
            return fragment
        }
    }

    private var typeAdapter: CopyTxtTypeAdapter? = null
    private lateinit var mListAdapter: CopyTextListDataAdapter

    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Category whose texts are requested on refresh and load-more; it starts at 1 until a category
     * is tapped, after which it holds that row's id.
     */
    private var classId = 1

    override fun getLayoutId() = R.layout.fragment_copy_txt
    override fun initDataObserver() {
        // Under the custom theme only four categories are shown, in a fixed order that does not
        // depend on the server's order; otherwise the list is shown as received.
        mViewModel.classLiveData.observe(this) { classify ->

            if (ThemeState.isCustomTheme()) {
                //精选文案处理
                var records = mutableListOf<CopyWritingClassListRecord>()

                //最新
                var record1 = CopyWritingClassListRecord(0,0,"",0)
                //颜文字
                var record2 = CopyWritingClassListRecord(0,0,"",0)
                //冬季文案
                var record3 = CopyWritingClassListRecord(0,0,"",0)
                //朋友圈
                var record4 = CopyWritingClassListRecord(0,0,"",0)

                // Each slot takes the last record whose name matches, and a name not found leaves
                // its placeholder with id 0 and an empty name. The record matched for the first
                // name is renamed in place, so the change also shows in classify.records.
                classify.records.forEach {
                    if (it.name == "自拍"){
                        record1 = it
                        it.name = "最新"
                    }else if (it.name == "颜文字"){
                        record2 = it
                    }else if (it.name == "冬季文案"){
                        record3 = it
                    }else if (it.name == "朋友圈"){
                        record4 = it
                    }
                }

                records.add(record1)
                records.add(record2)
                records.add(record3)
                records.add(record4)
                typeAdapter?.setList(records)
            } else {
                typeAdapter?.setList(classify.records)
            }
        }

        mViewModel.listLiveData.observe(this) {
            // Treats a missing load-more flag as false, so the adapter replaces instead of
            // appending.
            val isFirst = !(mViewModel.loadingLiveData.value ?: false)
            // The second argument is true only while loadingLiveData holds true, which marks a
            // load-more page; the full notify redraws every row either way.
            mListAdapter.updateList(it, !isFirst)
            mListAdapter.notifyDataSetChanged()
            // refreshLayout stays null until the first refresh or load-more callback, so these
            // calls are skipped before then; finishing both covers whichever one started the load.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        binding.ivTipsClose.clickDelay {
            binding.momentsTipsLayout.visibility = View.GONE
        }

        if (ThemeState.isCustomTheme()) {
            binding.momentsTipsLayout.setBackgroundColor("#EFF8FF".toColor())
            binding.spRelativeLayout.setShapeBuilder(ShapeBuilder().setShapeSolidColor(Color.WHITE))
        }

        binding.typeList.run {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtils.dp2px(1)).color(
                        "#F5F5F5".toColor()
                    ).build()
            )
            typeAdapter = CopyTxtTypeAdapter()
            adapter = typeAdapter
        }
        binding.dataList.run {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            if (ThemeState.isCustomTheme()) {
                setBackgroundColor("#F1F9FF".toColor())
            }

            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtils.dp2px(1)).color("#F5F5F5".toColor())
                    .build()
            )

            mListAdapter = CopyTextListDataAdapter(requireActivity())
            adapter = mListAdapter
        }


        typeAdapter?.setOnItemClickListener { adapter, view, position ->
            onTypeItemClick(adapter, view, position)
        }
        // The selection is cleared before the check, so the row does not stay highlighted
        // whichever callback runs; the data is cast to CopyWritingListRecord, so only that type
        // may reach this listener.
        mListAdapter.setListener { data, position ->
            mListAdapter.clearSelection()
            // the first callback opens the login page, the second copies the text
            (requireActivity() as BaseActivity<*, *>).checkVip(
                login = { ServiceLocator.loginAction().invoke(requireActivity())},
                vip = {
                    CommonUtil.copyToClipboard(requireContext(), (data as CopyWritingListRecord).content)
                }
            )
        }

        // Both callbacks are routed to this fragment, which forwards them to the view model with
        // the current classId.
        binding.refreshLayout.run {
            setEnableLoadMore(true)
            setOnRefreshListener(this@CopyTxtFragment)
            setOnLoadMoreListener(this@CopyTxtFragment)
        }

    }


    override fun lazyLoadData() {
        mViewModel.loadClasses()
        // autoRefresh fires onRefresh, which loads texts for the initial classId of 1 alongside
        // the category request.
        binding.refreshLayout.autoRefresh()
    }

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        typeAdapter?.run {
            // The selection is marked and all rows are redrawn, then the text list is scrolled to
            // the top before new data replaces it.
            setSelectedPosition(position)
            notifyDataSetChanged()
            binding.dataList.scrollToPosition(0)
            // Example: tapping the third row sets classId to the id of data[2], which the
            // following refresh uses.
            classId = typeAdapter?.data!![position].id
            // While a refresh still runs the layout refuses another, so the class loads at once.
            if (!binding.refreshLayout.autoRefresh()) mViewModel.onRefresh(classId)
        }

    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore(classId)
        this.refreshLayout = refreshLayout
    }

    /**
     * Keeping the layout lets the listLiveData observer end the indicator once the page arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.onRefresh(classId)
        this.refreshLayout = refreshLayout

    }
}
