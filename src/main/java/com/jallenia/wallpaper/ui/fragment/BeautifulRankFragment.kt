/*
 * Shows a ranked image list with three tabs, where each tab loads its own list from the network
 * and the result is split in two. The first record fills a featured header and the remaining
 * records go to a RecyclerView adapter. Tab clicks go through selectTab to loadRankList. A
 * successful non-empty response replaces records, resets collected and calls loadTopImage. Every
 * header button (preview, collect, download, wallpaper, share) acts on records[0], and the records
 * list and collected flag are shared by the click handlers, onResume and the loading code.
 */
package com.jallenia.wallpaper.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentBeautifulRankBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.dialog.ShareDialog
import com.jallenia.wallpaper.model.BeautifulHotHeadRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.RankListAdapter
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.ServiceLocator
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import unnamed.CollectUtils
import unnamed.DialogHelper
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import unnamed.LoadingDialog
import unnamed.ThemeState
import unnamed.WallpaperType
import unnamed.WxShareHelper
import com.ralterix.android.tools.common.clickDelay

/**
 * initView only wires views, dialogs and listeners; the first data request starts from
 * lazyLoadData, so records stays empty until the base class triggers that call.
 */
class BeautifulRankFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentBeautifulRankBinding>(),
    KoinComponent {

    /**
     * Koin's inject() returns a Lazy, so AppConfig is resolved on the first read of service, which
     * happens inside loadRankList on an IO thread.
     */
    private val serviceLazy: Lazy<AppConfig> = inject()
    private val service: AppConfig get() = serviceLazy.value

    private var loadingDialog: Dialog? = null
    private var shareDialog: ShareDialog? = null
    private var wxShareHelper: WxShareHelper? = null

    /**
     * Index 0 is the header item and indices 1 and up are what the adapter shows; the adapter
     * click mapping and every header action depend on this split. The list is only replaced when a
     * response carries a non-empty list, so an empty reply keeps the previous tab's data.
     */
    private var records: ArrayList<BeautifulHotHeadRecord> = ArrayList()
    private var rankAdapter: RankListAdapter? = null
    /**
     * Collect state of records[0] only: reset to false when new data arrives, refreshed from the
     * collect DB in onResume, and flipped on each successful saveCollectDb call.
     */
    private var collected = false

    companion object Factory {
        /**
         * The type is stored in the arguments Bundle under "TYPE_KEY", so it is kept when the
         * system recreates the fragment.
         */
        fun create(type: Int): BeautifulRankFragment {
            val fragment = BeautifulRankFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_beautiful_rank

    override fun initView() {
        shareDialog = ShareDialog(requireActivity() as BaseActivity<*, *>)
        // Koin property lookup with an empty-string default when the property is not defined.
        val appId = getKoin().getProperty("wechatAppId", "")

        wxShareHelper = WxShareHelper(appId)
        rankAdapter = RankListAdapter(requireActivity())
        // progressDialog is declared further down the class; Kotlin property order does not matter
        // here because initView runs after construction.
        progressDialog = LoadingDialog(requireActivity())
        rankAdapter!!.attachRecyclerView(binding.rankRv)
        rankAdapter!!.setItemClickListener { _, position ->
            val images = ArrayList<PreviewImageModel>()
            // The adapter holds records.drop(1), so the clicked position indexes this list
            // directly. For example, with 5 records the adapter shows 4, and a click at position 2
            // previews records[3].
            records.drop(1).forEach {
                images.add(PreviewImageModel(it.id, 2, it.urls))
            }
            CommonUtil.toImageViewPreviewActivity(
                requireActivity(),
                images,
                true,
                position,
                2,
                false,
            )
        }
        initClickEvent()
    }

    override fun initDataObserver() {
    }

    /**
     * The week tab is the default: it gets the same selection and type 1 that selectTab uses for
     * weekRankTv.
     */
    override fun lazyLoadData() {
        binding.weekRankTv.isSelected = true
        loadRankList(1)
    }

    private var progressDialog: LoadingDialog? = null

    private fun initClickEvent() {
        binding.hotRankTv.setOnClickListener {
            selectTab(binding.hotRankTv.id)
        }

        binding.weekRankTv.setOnClickListener {
            selectTab(binding.weekRankTv.id)
        }

        binding.newRankTv.setOnClickListener {
            selectTab(binding.newRankTv.id)
        }

        // Previews only the header record; the guard covers taps before any list has loaded.
        binding.rankTopImg.clickDelay {
            if (records.isEmpty()) return@clickDelay
            val imageList = ArrayList<PreviewImageModel>()
            imageList.add(PreviewImageModel(records[0].id, 2, records[0].urls))
            CommonUtil.toImageViewPreviewActivity(
                requireActivity(),
                imageList,
                true,
                0,
                2,
                false,
            )
        }

        binding.rankTopCollect.clickDelay {
            if (records.isEmpty()) return@clickDelay
            val type = "2"
            CollectUtils.saveCollectDb(
                collectType = type,
                collectId = records[0].id.toString(),
            ) { code ->
                if (code == 0) {
                    // The message is picked from the state before the flip: with collected false,
                    // the first successful call shows the success text and sets collected to true.
                    val msg = if (!collected) "收藏成功" else "取消收藏"
                    collected = !collected
                    ToastUtils.showShort(msg)
                } else {
                    ToastUtils.showShort("请求失败!")
                }
            }
        }

        // records is checked inside doAfterVip because that lambda is what reads records[0] when
        // the action actually runs.
        binding.rankTopDownload.clickDelay {
            (requireActivity() as BaseActivity<*, *>).runVipAction(
                beforeAction = {
                    ServiceLocator.loginAction().invoke(requireActivity())
                },
                doAfterVip = {
                    if (records.isNotEmpty()) downloadImage(records[0].id.toString(), records[0].urls, 2)
                }
            )
        }

        // The three wallpaper buttons differ only in the WallpaperType they pass. With no records
        // loaded, records[0] in setWallpaper throws, and setWallpaper's own catch shows the toast.
        binding.rankTopDesk.clickDelay {
            val activity = requireActivity() as BaseActivity<*, *>
            activity.runVipAction(
                beforeAction = {
                    ServiceLocator.loginAction().invoke(requireActivity())
                },
                doAfterVip = {
                    setWallpaper(WallpaperType.DesktopWallpaper, activity)
                }
            )
        }

        binding.rankTopLock.clickDelay {
            val activity = requireActivity() as BaseActivity<*, *>
            activity.runVipAction(
                beforeAction = {
                    ServiceLocator.loginAction().invoke(requireActivity())
                },
                doAfterVip = {
                    setWallpaper(WallpaperType.LockWallpaper, activity)
                }
            )
        }

        binding.rankTopAll.clickDelay {
            val activity = requireActivity() as BaseActivity<*, *>
            activity.runVipAction(
                beforeAction = {
                    ServiceLocator.loginAction().invoke(requireActivity())
                },
                doAfterVip = {
                    setWallpaper(WallpaperType.DesktopAndLockWallpaper, activity)
                }
            )
        }

        binding.rankTopShare.clickDelay {
            // The item listener is set again on every tap after show. Sharing proceeds only when
            // ThemeState.isVip() is true, and the clicked item value becomes shareImage's type.
            shareDialog?.show(requireActivity().supportFragmentManager, "share")
            shareDialog?.setOnItemClickListener {
                if (ThemeState.isVip()) {
                    shareImage(it)
                }
            }
        }
    }

    /**
     * Clears all three selections, then marks one and reloads: week is 1, hot is 2, new is 3. A
     * click on the tab already selected still triggers a new request. An id matching none of the
     * tabs leaves all three unselected and loads nothing.
     */
    private fun selectTab(tabId: Int) {
        binding.hotRankTv.isSelected = false
        binding.newRankTv.isSelected = false
        binding.weekRankTv.isSelected = false
        when (tabId) {
            R.id.hotRankTv -> {
                binding.hotRankTv.isSelected = true
                loadRankList(2)
            }

            R.id.newRankTv -> {
                binding.newRankTv.isSelected = true
                loadRankList(3)
            }

            R.id.weekRankTv -> {
                binding.weekRankTv.isSelected = true
                loadRankList(1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 请求收藏状态
        if (records.isNotEmpty()) {
            val type = "2"
            CollectUtils.isCollectDb(
                collectType = type,
                collectId = records[0].id.toString(),
            ) { status ->
                collected = (status == 1)
            }
        }
    }

    /**
     * Precondition: records is non-empty, because it is called only right after addAll of a
     * non-empty list. The image is center-cropped, then given rounded corners of 25 px, and the
     * same drawable serves as placeholder and error image.
     */
    private fun loadTopImage() {
        Glide.with(binding.rankTopImg)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(25)) // 居中裁剪
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            ).load(records[0].urls)
            .into(binding.rankTopImg)

        rankAdapter?.setData(records.drop(1), false)
    }

    /**
     * The outer try catches records[0] failing on an empty list. Failures inside the coroutine are
     * handled by the inner catch instead.
     */
    private fun shareImage(type: Int) {
        try {
            val imageUrl = records[0].urls
            // 使用协程下载Bitmap
            launch {
                // Glide's submit().get() blocks until the bitmap is ready, so it runs on
                // Dispatchers.IO. Any load error turns into null, which shows the failure toast.
                val bitmap = async(Dispatchers.IO) {
                    try {
                        Glide.with(requireActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }.await()

                if (bitmap != null) {
                    // The boolean scene argument is true only when the share item value is 2.
                    wxShareHelper?.shareBitmap(bitmap, scene = type == 2)
                } else {
                    ToastUtils.showShort("分享失败")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 延迟消除弹窗
     *
     */
    private fun dismissLoadingDelayed() {
        // Waits one second off the main thread, then dismisses on Main, since dialogs must be
        // touched from the main thread. lifecycleScope cancels this job once the lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Everything in runCatching runs on IO, so any exception from building the params, from
     * service or from the API call ends in onFailure. Both the success and failure branches switch
     * to Main before touching records, views or toasts.
     */
    private fun loadRankList(type: Int) {
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                val params = HashMap<String, String>()
                params["appClient"] = service.getAppClient()
                var categories = ""
                // Each type sends its own fixed comma-separated classId list. A type other than 1
                // to 3 sends an empty classId.
                if (type == 1) {
                    // 周榜
                    categories = "115,138,157"
                } else if (type == 2) {
                    categories = "159,161,158"
                } else if (type == 3) {
                    categories = "156,155,160"
                }

                params["classId"] = categories
                ApiClient.getApiService().getBeautifulHotHead(params)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // code is compared as a string. When the code is not "200", the server msg is
                    // shown if present; otherwise the code is appended to a generic error text.
                    if (response.code == "200") {
                        // A null or empty list leaves the current records and header untouched,
                        // and no message is shown.
                        if (response.data.records != null && response.data.records.isNotEmpty()) {
                            records.clear()
                            records.addAll(response.data.records)
                            collected = false
                            loadTopImage()
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("请求服务失败！${response.code}")
                        }
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    private fun downloadImage(keyId: String?, imgUrl: String, type: Int) {
        try {
            // The name is the MD5 of the URL plus ".jpg", so downloading the same URL again always
            // produces the same file name.
            val filename = WallpaperUtils.md5(imgUrl) + ".jpg"
            AriaDownloadManagement.get().startOneDownloadFile(
                requireActivity(),
                imgUrl,
                filename,
                object : DownloadListener {
                    override fun onDownloadComplete(success: Boolean) {
                        // The toast is posted through launch(Dispatchers.Main) because the thread
                        // this callback arrives on is not controlled here.
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort(if (success) "下载成功 SDcard/Download目录" else "下载失败，存储权限未获取")
                        }

                        // A log entry is written whether or not the download succeeded. The URL is
                        // stored as url.
                        val downloadTime = System.currentTimeMillis()
                        // type is the value passed by the caller, which is 2 from the header
                        // download button; keyId may be null and is stored as given.
                        DownloadLogManager.insert(
                            DownloadLogBean(
                                type = type,
                                relateId = keyId,
                                url = imgUrl,
                                createTime = downloadTime,
                                fileName = "",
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
     * The progress text depends on VIP state. WallpaperUtils reports a string result when it
     * finishes, and the catch handles records[0] on an empty list as well as synchronous errors
     * from the call.
     */
    private fun setWallpaper(target: WallpaperType, activity: BaseActivity<*, *>) {
        try {
            val dialogText = if (ThemeState.isVip()) "设置壁纸中" else "壁纸加载中..."
            progressDialog?.setMessage(dialogText)
            val imgUrl = records[0].urls
            WallpaperUtils.downloadImage(activity, imgUrl, target) {
                progressDialog?.dismiss()
                // An empty result string takes the true branch of createResultDialog, and any
                // other string takes the false branch. Both branches show their dialog only while
                // the activity is not finishing, then dismiss it after one second.
                if (it.isEmpty()) {
                    if (!activity.isFinishing) {
                        loadingDialog = DialogHelper.createResultDialog(activity, true)
                        dismissLoadingDelayed()
                    }
                } else {
                    if (!activity.isFinishing) {
                        loadingDialog = DialogHelper.createResultDialog(activity, false)
                        dismissLoadingDelayed()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ToastUtils.showShort("URL下载异常")
            progressDialog?.dismiss()
        }
    }

}
