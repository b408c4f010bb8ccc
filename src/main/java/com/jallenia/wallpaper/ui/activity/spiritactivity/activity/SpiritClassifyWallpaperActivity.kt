/*
 * Shows a paged list of wallpapers for one category. Callers open it through startActivity with a
 * title, a category id and a style flag. initView reads those extras, wires the header, adapter
 * and load-more listener, and tints the background for three fixed titles. loadData requests page
 * 1, and each load-more asks the view model for the next page, using loadHotHeadPage when the
 * style flag is set and loadWallpaperPage otherwise. The videos observer replaces the list on page
 * 1 and appends after that, copying the adapter contents into items so a tap can preview
 * everything loaded.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.ActivitySpiritClassifyWallpaperBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.spiritactivity.adapter.SpiritWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.SpiritClassifyWallpaperViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.gyf.immersionbar.ImmersionBar

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.ext.toColor

class SpiritClassifyWallpaperActivity :
    BaseActivity<SpiritClassifyWallpaperViewModel, ActivitySpiritClassifyWallpaperBinding>(),
    OnLoadMoreListener {

    companion object {
        /**
         * The extra keys written here must match the ones initView reads, and isStyle defaults to
         * true, which selects loadHotHeadPage.
         */
        fun startActivity(context: Context, title: String, id: Int, isStyle: Boolean = true) {
            val intent = Intent(context, SpiritClassifyWallpaperActivity::class.java)
            intent.putExtra("KEY_TITLE", title)
            intent.putExtra("KEY_ID", id)
            intent.putExtra("KEY_IS_STYLE", isStyle)
            context.startActivity(intent)
        }
    }

    private var categoryId: Int = 0
    /**
     * Holds the layout passed to the last onLoadMore call so the videos observer can finish the
     * load-more state when the next page arrives; it is null until the first load-more.
     */
    var refreshLayout: RefreshLayout? = null
    private lateinit var contentAdapter: SpiritWallpaperAdapter
    private var isStyle: Boolean = true
    /**
     * One-based page counter shared by loadData, onLoadMore and the observer, which treats page 1
     * as a full replacement.
     */
    private var page = 1
    /**
     * Holds every shown item in adapter order, so a tapped position points to the same entry in
     * the preview list.
     */
    private var items = arrayListOf<VideoItemBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_spirit_classify_wallpaper
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The counter goes up before the request, so the first load-more fetches page 2 after
        // loadData has fetched page 1.
        page++
        if (isStyle) {
            mViewModel.loadHotHeadPage(categoryId, page)
        } else {
            mViewModel.loadWallpaperPage(categoryId, page)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mDataBind.llTop)
            .init()
        val title = intent.getStringExtra("KEY_TITLE")
        // The defaults of 0 and true apply when the activity starts without these extras.
        categoryId = intent.getIntExtra("KEY_ID", 0)
        isStyle = intent.getBooleanExtra("KEY_IS_STYLE", true)
        mDataBind.llTop.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        mDataBind.llTop.findViewById<TextView>(R.id.tv_title).setText(title)
        val recyclerView = mDataBind.rcvContent
        contentAdapter = SpiritWallpaperAdapter(this)
        contentAdapter.attachRecyclerView(recyclerView)
        mDataBind.smart.setOnLoadMoreListener(this)
        // Tint the background according to the category title
        when (title) {
            "聊天壁纸" -> {
                mDataBind.flBg.shapeBuilder
                    ?.setShapeSolidColor("#26FD8300".toColor())
                    ?.setShapeStrokeColor("#F8F8F8".toColor())
                    ?.into(mDataBind.flBg)
            }
            "情侣壁纸" -> {
                mDataBind.flBg.shapeBuilder
                    ?.setShapeSolidColor("#26FD00C0".toColor())
                    ?.setShapeStrokeColor("#F8F8F8".toColor())
                    ?.into(mDataBind.flBg)
            }
            "主题壁纸" -> {
                mDataBind.flBg.shapeBuilder
                    ?.setShapeSolidColor("#260041FD".toColor())
                    ?.setShapeStrokeColor("#F8F8F8".toColor())
                    ?.into(mDataBind.flBg)
            }
        }
        // Builds a preview entry for every loaded item, not just the tapped one, and passes
        // position so the preview opens on that item; both numeric mode values depend only on
        // isStyle.
        contentAdapter.setOnItemClickListener { _, position ->
            val previewImageModels = arrayListOf<PreviewImageModel>()
            items.forEach {
                previewImageModels.add(PreviewImageModel(it.id, if (isStyle) 2 else 3, it.coverUrl))
            }
            CommonUtil.toImageViewPreviewActivity(
                this,
                previewImageModels,
                true,
                position,
                if (isStyle) 2 else 4,
                false
            )
        }
    }

    override fun initDataObserver() {
        mViewModel.videos.observe(this) {
            dismissLoading()
            // Page 1 replaces both the adapter data and items, and later pages append to both so
            // their positions stay aligned.
            if (page == 1) {
                val mutableListOf = arrayListOf<VideoItemBean>()
                contentAdapter.setData(mutableListOf)
                contentAdapter.setData(it)
                items.clear()
                items.addAll(it)
            } else {
                contentAdapter.setData(it, true)
                refreshLayout?.finishLoadMore()
                items.addAll(it)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The first videos emission dismisses the loading indicator shown here.
        showLoading()
        if (isStyle) {
            mViewModel.loadHotHeadPage(categoryId, page)
        } else {
            mViewModel.loadWallpaperPage(categoryId, page)
        }
    }
}
