/*
 * Shows a vertical list of popular pictures loaded by the view model and turns each adapter
 * callback into a preview, download, image-browse or clipboard action. initView builds the list
 * and adapter, initDataObserver pushes each new hotPictures value into that adapter, and loadData
 * starts the fetch and asks for storage permission. Download and copy actions go through
 * checkLogin, so a user who is not logged in gets the login action instead. Each download is saved
 * under a name derived from the MD5 of its URL, and a DownloadLogBean is recorded when it
 * finishes.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityNetHeatBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.ComplimentHotpicAdApter
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperUtils
import com.jallenia.wallpaper.view.ListEmptyView
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.DownloadLogManager
import unnamed.PermissionUtil
import unnamed.ServiceLocator
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor

class NetHeatPictureActivity : BaseActivity<ClassifyLiveWallpaperViewModel, ActivityNetHeatBinding>() {

    /**
     *  热图adapter
     */
    private var hotPicAdapter: ComplimentHotpicAdApter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_net_heat
    }

    override fun initDataObserver() {
        with(viewModel) {
            // Each emission replaces the adapter's data; the ?. call skips the update while
            // hotPicAdapter is still null.
            hotPictures.observe(this@NetHeatPictureActivity) { complimentHotPictureRecordList ->
                hotPicAdapter?.setData(complimentHotPictureRecordList, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val activityNetHeatBinding = binding

        activityNetHeatBinding.headerView.apply {
            findViewById<View>(R.id.iv_back).clickDelay {
                finish()
            }
            findViewById<TextView>(R.id.tv_title).text = "网络热图"
        }
        val heatList = activityNetHeatBinding.heatList
        heatList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Draws a 1dp divider in a very light grey between rows.
        val divider = HorizontalDividerItemDecoration.Builder(heatList.context)
            .size(DensityUtils.dp2px(1))
            .color("#F5F5F5".toColor())
            .build()
        heatList.addItemDecoration(divider)

        hotPicAdapter = ComplimentHotpicAdApter(this).apply {
            attachRecyclerView(binding.heatList)
            // A ListEmptyView instance is installed as the adapter's header view.
            setHeaderView(ListEmptyView(this@NetHeatPictureActivity))

            // The second argument is an action code from the adapter; each branch below maps one
            // code to a behaviour for the tapped bean.
            setListener { bean, position ->
                when (position) {
                    // Every entry of bean.wallpaperList becomes a preview model with type 6, and
                    // position doubles as the start index, so code 0 opens the first wallpaper and
                    // code 1 opens the second.
                    0, 1 -> {
                        val images = ArrayList<PreviewImageModel>()
                        for (wallpaper in bean.wallpaperList) {
                            images.add(
                                PreviewImageModel(
                                    wallpaper.id,
                                    6,
                                    wallpaper.urls
                                )
                            )
                        }
                        CommonUtil.toImageViewPreviewActivity(
                            this@NetHeatPictureActivity,
                            images,
                            true,
                            position,
                            6,
                            false
                        )
                    }
                    2 -> {
                        checkLoginThen {
                            // The bean is looked up by equality in the adapter's current data; if
                            // it is no longer there, the download is skipped.
                            val headWallpaper = hotPicAdapter?.data?.find { it == bean }
                            if (headWallpaper == null) {
                                return@checkLoginThen
                            }
                            // The bean's own url is downloaded and logged with type 4.
                            downloadPicture(
                                bean.id.toString(),
                                bean.url,
                                4
                            )
                        }
                    }

                    5, 7 -> {
                        // 5 对应第一张壁纸，7 对应第二张
                        val index = if (position == 5) 0 else 1

                        checkLoginThen {
                            // A null entry at the chosen index skips the download; otherwise its
                            // urls are downloaded and logged with type 6.
                            bean.wallpaperList[index]?.let {
                                downloadPicture(
                                    it.id.toString(),
                                    it.urls,
                                    6
                                )
                            }
                        }
                    }
                    6 -> {
                        val images = ArrayList<PreviewImageModel>()
                        images.add(PreviewImageModel(
                            bean.id,
                            4,
                            bean.url))

                        // Passes one-element URL and ID arrays with start index 0, so the browser
                        // opens this single head image.
                        HeadImageBrowseActivity.startActivity(
                            this@NetHeatPictureActivity,
                            Array(images.size) { images[it].url },
                            Array(images.size) { images[it].id.toString() }, 0,
                            4, false, true, false
                        )
                    }
                    3 -> {
                        // When the user is not logged in, the login action runs; otherwise the
                        // bean's name is copied.
                        checkLogin(doOnLogin = {
                            ServiceLocator.loginAction().invoke(this@NetHeatPictureActivity)
                        },
                            doIfLoggedIn = {
                                CommonUtil.copyToClipboard(this@NetHeatPictureActivity, bean.name)
                            })
                    }
                    4 -> {
                        checkLogin(doOnLogin = {
                            ServiceLocator.loginAction().invoke(this@NetHeatPictureActivity)
                        },
                            doIfLoggedIn = {
                                CommonUtil.copyToClipboard(this@NetHeatPictureActivity,
                                    Html.fromHtml(bean.intro).toString()
                                )
                            })
                    }

                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadHotPictures()

        // Requests write access to external storage with no result handler, so nothing here waits
        // for the user's answer.
        PermissionUtil.request(this).permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).callback()
    }

    /**
     * 下载图片，完成后提示结果并记录下载日志
     */
    private fun downloadPicture(id: String, url: String, type: Int) {
        try {
            // The same URL always produces the same file name, so downloading a picture twice
            // reuses one name.
            val filename = WallpaperUtils.md5(url) + ".jpg"
            AriaDownloadManagement.get().startOneDownloadFile(
                this, url, filename,
                object : DownloadListener {
                    override fun onDownloadComplete(completed: Boolean) {
                        // The toast is posted on Dispatchers.Main, so it runs on the main thread
                        // whichever thread reports completion.
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort(if (completed) "下载成功 SDcard/Download目录" else "下载失败，存储权限未获取")
                        }
                        // A log entry is inserted for both outcomes, with an empty title and an
                        // empty completion callback.
                        DownloadLogManager.insert(
                            DownloadLogBean(
                                type = type,
                                title = "",
                                relateId = id,
                                url = url,
                                createTime = System.currentTimeMillis()
                            )
                        ) {
                        }
                    }

                    override fun onDownloadProgress(progress: Int) {

                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("URL下载异常")
        }
    }

    /**
     * Wraps checkLogin so that callers pass only the logged-in action; when the user is not logged
     * in, the ServiceLocator login action runs instead.
     */
    private fun checkLoginThen(action: () -> Unit) {
        checkLogin(doOnLogin = {
            ServiceLocator.loginAction().invoke(this)
        },
            doIfLoggedIn = action)
    }

}
