/*
 * Shows one list of copywriting texts whose type comes from the fragment arguments. The list is
 * reloaded from CopyTxtListViewModel on every resume and shows whatever listLiveData delivers.
 * Tapping a row's cl_copy_txt view runs the host activity's checkVip, which either opens login or
 * copies that row's text to the clipboard.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBinding
import com.jallenia.wallpaper.model.CopyWritingListRecord
import com.jallenia.wallpaper.ui.adapter.CopyTxtListAdapter
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtListViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.ServiceLocator
import com.ralterix.android.tools.common.ext.toColor

class CopyTxtListFragment : BaseLazyFragment<CopyTxtListViewModel, FragmentCopyTxtListBinding>() {

    companion object {

    }

    private var adapter: CopyTxtListAdapter? = null
    /**
     * Set from the COPY_TXT_LIST argument in initView; it is 0 when the key or the arguments are
     * missing.
     */
    private var listType = 0

    override fun getLayoutId() = R.layout.fragment_copy_txt_list
    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this) {
           // setList replaces the rows with each delivered page rather than appending to them.
           adapter?.setList(it.records)
        }
    }

    override fun initView() {
        listType = arguments?.getInt("COPY_TXT_LIST") ?: 0
        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtils.dp2px(1)).color("#F5F5F5".toColor())
                    .build()
            )
            this@CopyTxtListFragment.adapter = CopyTxtListAdapter()
            adapter = this@CopyTxtListFragment.adapter

            // Only this child id is registered, so the child click listener fires just for
            // cl_copy_txt, and the other branch in onChildItemClick is not reached through it.
            this@CopyTxtListFragment.adapter?.addChildClickViewIds(R.id.cl_copy_txt)
            this@CopyTxtListFragment.adapter?.setOnItemChildClickListener { adapter, view, position ->
                onChildItemClick(adapter, view, position)
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        // The load waits 200 ms after each resume and then requests the list for listType on the
        // main thread, so coming back to this page reloads it.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            mViewModel.loadList(listType)
        }
    }

    private fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when(v.id){
            R.id.cl_copy_txt -> {

                (requireActivity() as BaseActivity<*, *>).checkVip(
                    login = { ServiceLocator.loginAction().invoke(requireActivity())},
                    vip = {
                        this.adapter?.run {
                            // The row is looked up by position when the vip callback runs, and the
                            // nullable cast lets a null entry skip the copy.
                            val item = data.get(position) as CopyWritingListRecord?
                            item?.run {
                                CommonUtil.copyToClipboard(requireContext(), this.content)
                            }
                        }

                    }
                )

            }

            else -> {

            }
        }
    }
}
