/*
 * Reads its extras into parallel url and id arrays and hands the urls to bindPager. The collect
 * state is re-read on every page shown. Collect and download act on the pager's current item, so
 * urls and ids must have the same length and order. The companion's startActivity replaces null
 * entries with empty strings before packing the extras.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBinding
import unnamed.AdManager
import unnamed.CollectUtils

/**
 * Avatars (tag 4) and emojis (tag 5) in a pager, opening on the tapped one; the shown one can be
 * collected (favourites keep both as avatars) or downloaded. isBasis shows the pictures alone,
 * without actions.
 */
class HeadImageBrowseActivity : BaseAdActivity<BaseViewModel<*>, ActivityHeadImageBrowseBinding>() {

    private lateinit var urls: Array<String>
    private lateinit var ids: Array<String>
    /**
     * Defaults to 4 when the extra is absent; only the value 5 changes behaviour.
     */
    private var tag = 4

    override fun getLayoutId() = R.layout.activity_head_image_browse

    override fun initView() {
        urls = intent.getStringArrayExtra("urls") ?: arrayOf()
        ids = intent.getStringArrayExtra("ids") ?: arrayOf()
        tag = intent.getIntExtra("tag", 4)
        if (intent.getBooleanExtra("isFull", false)) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (intent.getBooleanExtra("isAd", false)) AdManager.getInstance().create(this).showAd()
        if (intent.getBooleanExtra("isBasis", false)) binding.actionBar.visibility = View.GONE
        binding.collectHint.visibility = if (intent.getBooleanExtra("showCollectHint", false)) View.VISIBLE else View.GONE
        // bindPager also fires the page callback for the opening page, so the collect button is
        // correct before any swipe.
        bindPager(binding.titleBar, binding.viewPager, urls.toList(), intent.getIntExtra("position", 0)) { refreshCollect() }
        binding.collectView.setOnClickListener {
            // Always collected as type "4", whatever the tag. The button is refreshed only when
            // the save returns 0.
            CollectUtils.saveCollectDb("4", currentId()) { if (it == 0) refreshCollect() }
        }
        // Example: tag 5 logs downloads and history as 5, while tag 4 or any other value logs as
        // 3.
        val logType = if (tag == 5) 5 else 3
        binding.downloadView.setOnClickListener { saveToDownloads(this, urls[binding.viewPager.currentItem], currentId(), logType) }
        // Only the opening picture goes into history; pages reached by swiping are not added.
        if (urls.isNotEmpty()) urls[binding.viewPager.currentItem].let { keepInHistory(logType, it, it, currentId()) }
    }

    /**
     * Indexes ids by the current page, which relies on ids matching urls in length.
     */
    private fun currentId() = ids[binding.viewPager.currentItem]

    private fun refreshCollect() {
        CollectUtils.isCollectDb("4", currentId()) { showCollected(binding.collectView, it == 1) }
    }

    companion object {
        /** Opens the pictures at [urls] (ids in [ids]) at [position]. */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            urls: Array<out String?>,
            ids: Array<out String?>,
            position: Int,
            tag: Int,
            isBasis: Boolean,
            isFull: Boolean = false,
            isAd: Boolean = false,
            showCollectHint: Boolean = false
        ) {
            context.startActivity(Intent(context, HeadImageBrowseActivity::class.java)
                .putExtra("urls", Array(urls.size) { urls[it].orEmpty() })
                .putExtra("ids", Array(ids.size) { ids[it].orEmpty() })
                .putExtra("position", position)
                .putExtra("tag", tag)
                .putExtra("isBasis", isBasis)
                .putExtra("isFull", isFull)
                .putExtra("isAd", isAd)
                .putExtra("showCollectHint", showCollectHint))
        }
    }
}
