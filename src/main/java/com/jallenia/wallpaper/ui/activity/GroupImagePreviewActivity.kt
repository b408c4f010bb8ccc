/*
 * Shows one wallpaper group as a pull-to-refresh grid that pages through the server's group
 * picture list. It also lets the user mark the group as collected and records a history entry when
 * the first page loads. initView wires the refresh layout, grid and collect button, and loadData's
 * autoRefresh starts the first onRefresh. onRefresh and onLoadMore set page and hand it to
 * postData, which fetches on the IO dispatcher and updates wallpapers, the adapter and the empty
 * state on the main thread. groupId, read in initHeader, keys both the request and the collect
 * state.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBinding
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.model.GroupsWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.jallenia.wallpaper.net.ApiClient
import unnamed.CollectUtils
import unnamed.ThemeState
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.HistoryManager
import com.didichuxing.doraemonkit.util.GsonUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.LogUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.didichuxing.doraemonkit.util.ScreenUtils

class GroupImagePreviewActivity : BaseAdActivity<BaseViewModel<*>, ActivityGroupImagePreviewBinding>(),
  OnRefreshListener, OnLoadMoreListener {
  /**
   * Mirrors collectView's selected state; set from the collect lookup in initView and flipped on
   * each tap.
   */
  private var isCollected = false
  private var title: String? = null
  /**
   * Holds the intent's "groupsId" as text, or "-1" when the extra is absent; it is empty only
   * until initHeader runs.
   */
  private var groupId: String = ""
  private val wallpapers = mutableListOf<GroupsWallpaperModel>()

  /**
   * The list is handed to the adapter once; later code only mutates it in place and calls
   * notifyDataSetChanged, never supplying a new list.
   */
  private val adapter = GroupsAdapter(wallpapers)
  /**
   * Next page to request, starting at 1; onRefresh resets it and onLoadMore advances it.
   */
  private var page = 1

  override fun getLayoutId(): Int {
    return R.layout.activity_group_image_preview
  }

  override fun initDataObserver() {
  }

  override fun initView() {
    if (ThemeState.isImmersive()) ImmersionBar.with(this).statusBarView(R.id.ll_top).titleBar(R.id.ll_top).statusBarDarkFont(true, 1.0f).init()
    binding.refreshLayout.setEnableLoadMore(true)
    binding.refreshLayout.setOnRefreshListener(this)
    binding.refreshLayout.setOnLoadMoreListener(this)

    initHeader()
    // Two columns for the large grid, three otherwise; convert sizes each cell by the same check.
    val spanCount = if (ThemeState.useLargeGrid()) 2 else 3
    binding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)
    binding.recyclerView.adapter = adapter
    adapter.setOnItemClickListener { adapter, view, position ->
      onItemClick(adapter, view, position)
    }
    binding.collectView.setOnClickListener {
      onCollectClick(it)
    }

    // Runs after initHeader so groupId already holds the intent's value; a result of 1 means
    // collected, anything else means not collected.
    CollectUtils.isCollectDb("3",groupId){
      (if (it == 1) {
        binding.collectView.isSelected = true
        true
      } else {
        binding.collectView.isSelected = false
        false
      }).also { isCollected = it }
    }
  }

  override fun loadData() {
    super.loadData()
    // Triggers onRefresh, which loads page 1.
    binding.refreshLayout.autoRefresh()
  }


  private fun initHeader(){
    title = intent.getStringExtra("title")
    if (TextUtils.isEmpty(title)){
      title = "精美组图"
    }
    binding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = title
    binding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
      onBackClick(it)
    }

    // A missing extra becomes "-1", which postData checks before writing history.
    groupId = intent.getIntExtra("groupsId",-1).toString()
  }

  private fun onBackClick(view: View){
    onBackPressed()
  }

  /**
   * Passes every loaded image plus the tapped position, so the preview opens on the tapped image
   * and can page through the rest.
   */
  private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val list = ArrayList<PreviewImageModel>()
    for (imageModel in wallpapers) {
      list.add(PreviewImageModel(wallpapers[position].id, 3, imageModel.url))
    }
    CommonUtil.toImageViewPreviewActivity(this, list, true, position, 3, false)
  }

  private fun onCollectClick(view: View) {
    // The flag flips before the save call, so the callback below reads the new state to pick the
    // selection and the toast.
    isCollected = !isCollected
    CollectUtils.saveCollectDb("3",groupId) {
      if (isCollected) {
        binding.collectView.isSelected = true
        showToast("收藏成功")
      } else {
        binding.collectView.isSelected = false
        showToast("取消收藏")
      }
      // Tells the calling screen the collect state may have changed.
      setResult(Activity.RESULT_OK)
    }
  }

  /**
   * With show true, displays the empty view with a no-data or no-network message chosen by current
   * connectivity and hides the collect button; with false, it hides the empty view and shows the
   * button again.
   */
  private fun updateEmptyState(show: Boolean) {
    if (show) {
      if (binding.emptyView.visibility != View.VISIBLE) {
        binding.emptyView.visibility = View.VISIBLE
      }
      if (NetworkUtils.isConnected()) {
        binding.emptyView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
        binding.emptyView.findViewById<TextView>(R.id.tv_null_data).text = binding.emptyView.context.getText(R.string.null_data_txt)
      } else {
        binding.emptyView.findViewById<TextView>(R.id.tv_null_data).text =
          binding.emptyView.context.getText(R.string.null_data_network)
        binding.emptyView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.icon_error_network)
      }
      binding.collectView.visibility = View.GONE
    } else {
      if (binding.emptyView.visibility != View.GONE) {
        binding.emptyView.visibility = View.GONE
      }
      binding.collectView.visibility = View.VISIBLE
    }
  }

  inner class GroupsAdapter(data: MutableList<GroupsWallpaperModel>) :
    BaseQuickAdapter<GroupsWallpaperModel, BaseViewHolder>(R.layout.item_group_image_preview, data) {
    /**
     * Sizes each cell in pixels with integer division: on a 1080×2340 screen the three-column case
     * gives 1080/3-10 = 350 wide and 2340/5-10 = 458 high, while the two-column case subtracts
     * dp-based margins instead.
     */
    override fun convert(holder: BaseViewHolder, item: GroupsWallpaperModel) {
      val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
      val imageLp = imageView.layoutParams
      if (ThemeState.useLargeGrid()) {
        imageLp.width = ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(30f)
        imageLp.height = ScreenUtils.getScreenHeight() / 4 - DensityUtils.dp2px(10f)
      } else {
        imageLp.width = ScreenUtils.getScreenWidth() / 3 - 10
        imageLp.height = ScreenUtils.getScreenHeight() / 5 - 10
      }
      // Center-crops, then rounds corners with a 25-pixel radius, showing the same image while
      // loading and on error.
      Glide.with(imageView).applyDefaultRequestOptions(
        RequestOptions()
          .transform(CenterCrop(), RoundedCorners(25))
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .error(R.mipmap.ic_image_loding)
          .placeholder(R.mipmap.ic_image_loding)
      )
        .load(item.url).into(imageView)
    }
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 1
    postData(page, false, refreshLayout)
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // page goes up before the request and is rolled back if the request throws, so a failed
    // page is asked for again next time.
    page += 1
    postData(page, true, refreshLayout)
  }

  private fun postData(pageNo: Int, loadMore: Boolean, refreshlayout: RefreshLayout) {
    // Only the request sits inside runCatching; all list and view updates happen on the main
    // thread inside the callbacks.
    launch(Dispatchers.IO) {
         val result =  kotlin.runCatching {
              val params = HashMap<String, String>()
              params["classId"] = groupId
              // Up to 100 records per page.
              params["pageSize"] = "100"
              params["pageNo"] = pageNo.toString()
              ApiClient.getApiService().getGroupPicList(params)
            }
            result.onSuccess { baseResponse ->
              withContext(Dispatchers.Main) {
                // The spinner for the action that started this request is ended first, whatever
                // the response.
                if (loadMore) {
                  refreshlayout.finishLoadMore()
                } else {
                  refreshlayout.finishRefresh()
                }
                if (baseResponse.code == "200") {
                  if (!loadMore) {
                    // An empty first page leaves the previous items in wallpapers and shows the
                    // empty view over them.
                    if (baseResponse.data.records.isNotEmpty()) {
                      wallpapers.clear()
                      // Gathers id, name and url of each record for the history entry, which is
                      // serialized to JSON below.
                      val arrayList = java.util.ArrayList<CollectGroupBean>()
                      for (groups in baseResponse.data.records) {
                        wallpapers.add(GroupsWallpaperModel(groups.groupId, groups.url))
                        arrayList.add(CollectGroupBean(groups.id.toString(), groups.name, groups.url))
                      }
                      adapter.notifyDataSetChanged()
                      updateEmptyState(false)

                      // History is written only when the intent supplied a group id; title is
                      // non-null here because initHeader falls back to a default.
                      if (groupId != "-1") {
                        val historyBean =
                          HistoryBean(null, 3, GsonUtils.toJson(arrayList), "", System.currentTimeMillis(), title!!, groupId)
                        HistoryManager.insert(historyBean) { success: Boolean ->
                          if (success) {
                            LogUtil.d("保存组图浏览记录成功")
                          } else {
                            LogUtil.d("保存组图浏览记录失败")
                          }
                        }
                      }
                    } else {
                      updateEmptyState(true)
                    }
                  } else {
                    // Load-more appends every record; an empty page changes nothing visible and
                    // leaves page advanced.
                    for (groups in baseResponse.data.records) {
                      wallpapers.add(GroupsWallpaperModel(groups.groupId, groups.url))
                    }
                    adapter.notifyDataSetChanged()
                  }
                  return@withContext
                }
                // A non-200 code shows the server's message if there is one, else a generic text
                // with the code; either way the empty view is shown, and page is not rolled back
                // on this path.
                if (!TextUtils.isEmpty(baseResponse.msg)) {
                  ToastUtils.showLong(baseResponse.msg)
                  updateEmptyState(true)
                  return@withContext
                }
                ToastUtils.showLong("请求服务失败！" + baseResponse.code)
                updateEmptyState(true)
              }
            }
            // A thrown exception, such as a network error, ends the spinner the same way and shows
            // the empty state when nothing is listed, which chooses its message from network availability.
            result.onFailure {
              withContext(Dispatchers.Main) {
                if (loadMore) {
                  // Derived from pageNo rather than decremented, so page returns to the page
                  // before this request, e.g. pageNo 3 sets page to 2.
                  page = pageNo - 1
                  refreshlayout.finishLoadMore()
                } else {
                  refreshlayout.finishRefresh()
                }
                if (!loadMore || wallpapers.isEmpty()) updateEmptyState(true)
              }
            }
    }
  }

}
