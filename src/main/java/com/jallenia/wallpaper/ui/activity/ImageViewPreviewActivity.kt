package com.jallenia.wallpaper.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBinding
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import androidx.appcompat.app.AlertDialog
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.WallpaperUtils
import unnamed.AdManager
import unnamed.CollectUtils
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import unnamed.HistoryManager
import unnamed.WallpaperType

/**
 * Full-size pictures in a pager (extras of CommonUtil.toImageViewPreviewActivity: list, position,
 * type, isFull, isAd, showCollectHint), opening on the tapped one; the shown one can be collected,
 * downloaded or set as wallpaper. Type 3 pictures belong to an image group, whose id they carry,
 * so they collect the group (which keeps its own history entry).
 */
class ImageViewPreviewActivity : BaseAdActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>() {

    private var images: List<PreviewImageModel> = emptyList()
    /**
     * Default type 1 when the extra is missing; only 3 changes behaviour here.
     */
    private var type = 1

    override fun getLayoutId() = R.layout.activity_image_view_preview

    override fun initView() {
        images = intent.getParcelableArrayListExtra<PreviewImageModel>("list") ?: arrayListOf()
        type = intent.getIntExtra("type", 1)
        if (intent.getBooleanExtra("isFull", false)) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (intent.getBooleanExtra("isAd", false)) AdManager.getInstance().create(this).showAd()
        binding.collectHint.visibility = if (intent.getBooleanExtra("showCollectHint", false)) View.VISIBLE else View.GONE
        // Each page shows the url of the model at the same index as images.
        bindPager(binding.titleBar, binding.viewPager, images.map { it.url }, intent.getIntExtra("position", 0)) { refreshCollect() }
        binding.collectView.setOnClickListener {
            // The id is the picture's own, or its group's for type 3. collectType() picks the
            // matching table.
            CollectUtils.saveCollectDb(collectType(), current().id.toString()) { if (it == 0) refreshCollect() }
        }
        // Downloads are always logged as type 2, whatever the picture type.
        binding.downloadView.setOnClickListener { saveToDownloads(this, current().url, current().id.toString(), 2) }
        binding.wallpaperView.setOnClickListener { chooseWallpaper() }
        // Type 3 is skipped, so only the group keeps a history entry. An empty list writes
        // nothing.
        if (type != 3 && images.isNotEmpty()) keepInHistory(2, current().url, current().url, current().id.toString())
    }

    /** Sets the shown picture as the desktop, the lock screen or both wallpapers. */
    private fun chooseWallpaper() {
        // Captured before the dialog opens, so paging while it shows does not change the picture
        // set.
        val url = current().url
        // Item order must match WallpaperType's declaration order, because the index is used
        // directly.
        AlertDialog.Builder(this).setItems(arrayOf("设为桌面壁纸", "设为锁屏壁纸", "同时设置")) { _, which ->
            showToast("正在设置壁纸…")
            WallpaperUtils.downloadImage(this, url, WallpaperType.values()[which]) {
                // An empty message means success; anything else is the error text shown as is.
                showToast(it.ifEmpty { "壁纸设置成功" })
            }
        }.show()
    }

    private fun current() = images[binding.viewPager.currentItem]

    /**
     * Image-group pictures are type 3; everything else is collected as type 2.
     */
    private fun collectType() = if (type == 3) "3" else "2"

    private fun refreshCollect() {
        CollectUtils.isCollectDb(collectType(), current().id.toString()) { showCollected(binding.collectView, it == 1) }
    }
}

/** Saves the file at [url] to the device's Download directory and logs it under [logType]. */
fun saveToDownloads(activity: BaseActivity<*, *>, url: String, id: String, logType: Int) {
    // Name is the URL's md5 plus the extension of its last segment. "…/a/b.png" gives md5+".png";
    // "…/a/photo" has no dot and gives ".jpg". The same URL always maps to the same name.
    val name = WallpaperUtils.md5(url) + url.substringAfterLast('/').substringAfterLast('.', "jpg").let { ".$it" }
    AriaDownloadManagement.get().startOneDownloadFile(activity, url, name, object : DownloadListener {
        override fun onDownloadProgress(progress: Int) {}

        // Only a successful download is logged; a failure just shows a toast.
        override fun onDownloadComplete(success: Boolean) {
            activity.showToast(if (success) "下载成功 SDcard/Download目录" else "下载失败")
            // The download log keeps the file name and the related id, so the entry can be matched
            // back to the file.
            if (success) DownloadLogManager.insert(DownloadLogBean(type = logType, url = url, relateId = id,
                fileName = name, createTime = System.currentTimeMillis())) {}
        }
    })
}

/** Adds the item opened to the browsing history under [type]. */
fun keepInHistory(type: Int, url: String, coverUrl: String, id: String) =
    HistoryManager.insert(HistoryBean(type = type, url = url, coverUrl = coverUrl, createTime = System.currentTimeMillis(),
        relateId = id)) {}

/** Shows whether the item on screen is a favourite. */
fun showCollected(view: TextView, collected: Boolean) {
    // isSelected drives the view's selected-state drawables, and the text says the same.
    view.isSelected = collected
    view.text = if (collected) "已收藏" else "收藏"
}

/**
 * Fills a browse screen's pager with the pictures at [urls], opening at [position]; the title bar
 * shows "n/total" and its back button closes the screen; [onPage] runs for each page shown.
 */
fun bindPager(titleBar: View, pager: ViewPager2, urls: List<String>, position: Int, onPage: (Int) -> Unit) =
    bindPager(titleBar, pager, ImagePageAdapter(urls), position, onPage)

fun bindPager(titleBar: View, pager: ViewPager2, adapter: RecyclerView.Adapter<*>, position: Int, onPage: (Int) -> Unit) {
    // The title bar must be inflated with its Activity as context, since the cast needs one to
    // close.
    titleBar.findViewById<View>(R.id.iv_back).setOnClickListener { (titleBar.context as android.app.Activity).finish() }
    pager.adapter = adapter
    // Set before the callback is registered, so this initial jump is not reported.
    pager.setCurrentItem(position, false)
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(page: Int) {
            // Pages count from 1: page 0 of 5 shows "1/5".
            titleBar.findViewById<TextView>(R.id.tv_title).text = "${page + 1}/${adapter.itemCount}"
            onPage(page)
        }
    }
    pager.registerOnPageChangeCallback(callback)
    // Reports the opening page by hand. Skipped when empty, so onPage never indexes an empty list
    // and no "1/0" is shown.
    if (adapter.itemCount > 0) callback.onPageSelected(pager.currentItem)
}

/** Pages of full-size pictures, one per URL. */
class ImagePageAdapter(private val urls: List<String>) : RecyclerView.Adapter<ImagePageAdapter.Holder>() {
    class Holder(val binding: FragmentHeadBrowseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fragment_head_browse, parent, false))

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Set on every bind, so a recycled holder always fits the whole picture.
        holder.binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // into() on the same view replaces its previous request, so a recycled page never shows
        // the old picture.
        Glide.with(holder.binding.imageView).load(urls[position]).placeholder(R.mipmap.ic_image_loding)
            .into(holder.binding.imageView)
    }
}
