/*
 * Shows a titled list of wallpapers loaded from the network, either for one category or for the
 * daily-picture feed, and opens a preview screen when an item is tapped. startActivity puts the
 * list kind, the title and a numeric selector into the Intent. initView reads them back, wires the
 * back button and title, then calls initAdapter, which builds the adapter and picks a loader based
 * on the list kind. Each loader sends its request on Dispatchers.IO, maps the response records to
 * BaseWallpaperModel items, and passes them to the adapter on Dispatchers.Main.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.BeautifulDetailAdapter
import com.jallenia.wallpaper.databinding.ActivityBeautiDetailBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig

class BeautifulDetailActivity :
    BaseActivity<BaseViewModel<*>, ActivityBeautiDetailBinding>(), KoinComponent {

    /**
     * The list kind, read from the Intent in initView before initAdapter branches on it; CLASSIFY
     * is kept when the extra is missing.
     */
    var type = CommonTabVPEnum.CLASSIFY
        private set

    companion object {

        /**
         * Intent extra key for the header title, exposed through getTitleKey so the sender and
         * initView use the same key.
         */
        private var titleKey = "title"
        fun getTitleKey() = titleKey

        private var selectTapKey = "select_tap"
        fun getSelectTapKey() = selectTapKey

        /**
         * Builds the Intent that initView expects: the enum under "CommonTabVPEnum", the title,
         * and the selector int. For CLASSIFY the selector is sent as the classId; the DAYOFPICTURE
         * request does not use it.
         */
        fun startActivity(
            context: Context,
            name: String,
            selectTap: Int,
            type: CommonTabVPEnum
        ) {
            val intent = Intent(context, BeautifulDetailActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, so the enum travels through its
            // own writeToParcel.
            intent.putExtra("CommonTabVPEnum", type as Parcelable)
            intent.putExtra(getTitleKey(), name)
            intent.putExtra(getSelectTapKey(), selectTap)
            context.startActivity(intent)
        }
    }

    private val appConfig : AppConfig by inject()

    override fun getLayoutId() = R.layout.activity_beauti_detail

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Must run before initAdapter, because the when in initAdapter reads type.
        type = intent.getParcelableExtra<CommonTabVPEnum>("CommonTabVPEnum") ?: CommonTabVPEnum.CLASSIFY
        // Falls back to 0 when the caller passed no selector.
        val selectTap=intent.getIntExtra(selectTapKey, 0)
        mDatabind.apply {
            backImage.setOnClickListener {
                finish()
            }
            titleText.text=intent.getStringExtra(titleKey)
        }
        initPageState()
        initAdapter(selectTap)
    }


    private lateinit var beautifulDetailAdapter: BeautifulDetailAdapter
    private fun initAdapter(selectTap:Int) {
        beautifulDetailAdapter = BeautifulDetailAdapter(this)
        beautifulDetailAdapter.attachRecyclerView(mDatabind.detailList)
        // If the first item has an empty id, the list counts as not yet loaded: a toast is shown
        // and no preview opens.
        beautifulDetailAdapter.setOnItemClickListener { _, position ->
            val list = beautifulDetailAdapter.data
            if (!list.isNullOrEmpty() && TextUtils.isEmpty(list[0].id)) {
                ToastUtils.showLong("网络请求中~")
                return@setOnItemClickListener
            }
            // Every item in the list becomes a preview entry, so the preview can page through the
            // whole list starting at the tapped position. Ids are parsed with toInt, so they must
            // be numeric strings.
            val bannerList = ArrayList<PreviewImageModel>()
            list?.forEach {
                bannerList.add(
                    PreviewImageModel(it.id.toInt(),it.type , url = it.url)
                )
            }
            CommonUtil.toImageViewPreviewActivity(this@BeautifulDetailActivity,bannerList, true, position, 2, false)
        }
        // Covers both enum constants; a new constant needs a branch here or no data is ever loaded
        // for it.
        when (type) {
            CommonTabVPEnum.CLASSIFY -> {
                loadClassWallpapers(selectTap)
            }
            CommonTabVPEnum.DAYOFPICTURE->{
                loadDayPictures(selectTap)
            }
        }
    }

    /**
     * Requests one category using the selector as classId plus the client value from the injected
     * AppConfig. An exception from the request is caught by runCatching, and since there is no
     * onFailure the list stays as it was and no message appears.
     */
    private fun loadClassWallpapers(selectTap: Int) {
        launch(Dispatchers.IO) {
            runCatching {
                val params = HashMap<String, String>()
                params["classId"] = selectTap.toString()
                params["appClient"] = appConfig.getAppClient()
                ApiClient.getApiService().getBeautifulHotHead(params)
            }.onSuccess { response ->
                if (response.code == "200") {
                    launch(Dispatchers.Main) {
                        // An empty record list leaves the adapter's current data untouched.
                        if (response.data.records.isNotEmpty()) {
                            val wallpaperList = ArrayList<BaseWallpaperModel>()
                            // Every record gets the same local placeholder image. The numeric id
                            // becomes a string, which the click guard and toInt later read.
                            response.data.records.forEach { record ->
                                wallpaperList.add(
                                    BaseWallpaperModel(
                                        classifyImage = R.mipmap.wallpaper_static_beauty,
                                        name = record.name,
                                        id = record.id.toString(),
                                        url = record.urls,
                                        type = record.type,
                                        collectNum = record.collectNum
                                    )
                                )
                            }
                            beautifulDetailAdapter.setData(wallpaperList, false)
                        }
                    }
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showLong(response.msg)
                } else {
                    ToastUtils.showLong("网络请求失败~")
                }
            }
        }
    }

    /**
     * The daily feed sends fixed classId and childNum values whatever the selector is; it handles
     * the response the same way as loadClassWallpapers.
     */
    private fun loadDayPictures(selectTap: Int) {
        launch(Dispatchers.IO) {
            runCatching {
                val params = HashMap<String, String>()
                params["classId"] = "114"
                params["childNum"] = "12"
                ApiClient.getApiService().getBeautifulDay(params)
            }.onSuccess { response ->
                if (response.code == "200") {
                    launch(Dispatchers.Main) {
                        if (response.data.records.isNotEmpty()) {
                            val wallpaperList = ArrayList<BaseWallpaperModel>()
                            response.data.records.forEach { record ->
                                wallpaperList.add(
                                    BaseWallpaperModel(
                                        classifyImage = R.mipmap.wallpaper_static_beauty,
                                        name = record.name,
                                        id = record.id.toString(),
                                        url = record.urls,
                                        type = record.type,
                                        collectNum = record.collectNum
                                    )
                                )
                            }
                            beautifulDetailAdapter.setData(wallpaperList, false)
                        }
                    }
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showLong(response.msg)
                } else {
                    ToastUtils.showLong("网络请求失败~")
                }
            }
        }
    }

    /**
     * Parcels by constant name: writeToParcel stores name and createFromParcel looks it up with
     * valueOf. Renaming a constant breaks parcels written under the old name; reordering constants
     * does not. The type int is never written.
     */
    enum class CommonTabVPEnum(val type: Int) : Parcelable {
        CLASSIFY(1),    //分类列表
        DAYOFPICTURE(4); //每日一图

        companion object CREATOR : Parcelable.Creator<CommonTabVPEnum> {
            override fun createFromParcel(parcel: Parcel): CommonTabVPEnum {
                return valueOf(parcel.readString()!!)
            }

            /**
             * Required by Parcelable.Creator; every slot starts as null.
             */
            override fun newArray(size: Int): Array<CommonTabVPEnum?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }
    }

    /**
     * Left empty: data arrives only through the coroutine loaders, not through observed state.
     */
    override fun initDataObserver() {}
}
