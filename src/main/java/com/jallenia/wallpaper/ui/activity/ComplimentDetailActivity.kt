/*
 * Shows one category of wallpaper, video, avatar or sticker items in a refreshable grid, chosen by
 * a TabVPEnum passed in the launching Intent. startActivity packs the enum and an optional theme
 * id into extras, and initView reads them back, builds the adapter and sends control to one loader
 * per category. Each loader waits, requests on Dispatchers.IO, then switches to Dispatchers.Main
 * to map the response records into BaseWallpaperModel items and hand them to the adapter. Only the
 * REMENBIZHI category pages, with page as the shared cursor between onRefresh, onLoadMore and
 * getData. Item taps open a browser screen chosen by the same enum.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityComplimentDetailBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.ComlipemWallpaperAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.ListEmptyView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.net.ApiClient
import org.koin.core.component.KoinComponent
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.core.component.inject

class ComplimentDetailActivity : BaseActivity<BaseViewModel<*>, ActivityComplimentDetailBinding>() , OnRefreshListener,
    OnLoadMoreListener, KoinComponent {


    /**
     * Resolved lazily through Koin on first access. It only supplies the appClient request
     * parameter used by loadByClass and loadByTheme.
     */
    private val model: AppConfig by inject()

    /**
     * Created in initView before any loader runs. The loaders use safe calls, so a response that
     * arrives before this is set is ignored.
     */
    private var adapter: ComlipemWallpaperAdapter? = null
    /**
     * Used as pageNo by getData and loadByTheme. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private var page: Int=1 // 默认加载第一页
    /**
     * Field default is REMENBIZHI, but initView overwrites it and falls back to BIAOQINGBAO when
     * the extra is missing.
     */
    var type: TabVPEnum = TabVPEnum.REMENBIZHI
        private set
    private val wallpapers=ArrayList<BaseWallpaperModel>()

    /**
     * The int value is passed to the adapter and the head-image browser as the category code. The
     * codes are not in declaration order, so use type and not ordinal.
     */
    enum class TabVPEnum(val type:Int) : Parcelable{
        TOUXIANG(4),
        BIAOQINGBAO(5),
        ZHUTI(6),
        JINRIZHUTUI(7),
        REMENSHIPING(3),
        REMENBIZHI(2);


        override fun describeContents(): Int {
            return 0
        }

        // Only the constant's name is written, so createFromParcel resolves it with valueOf.
        // Renaming a constant breaks any parcel written under the old name.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<TabVPEnum> {
            /**
             * readString()!! throws if the parcel holds null, and valueOf throws
             * IllegalArgumentException for a name that no constant has.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TabVPEnum>(size)
        }

    }


    companion object{
        /**
         * Both extra keys must match the strings that initView reads. zhuTiType is only used when
         * type is ZHUTI.
         */
        fun startActivity(context: Context, type:TabVPEnum,
                          zhuTiType:String){
            val intent=Intent(context,ComplimentDetailActivity::class.java)
            // Enum constants are also Serializable, so this cast picks the Parcelable overload of
            // putExtra. That overload matches the getParcelableExtra call in initView.
            intent.putExtra("CompplimentTabVPEnum",type as Parcelable)
            intent.putExtra("zhuTiType",zhuTiType)
            context.startActivity(intent)
        }

        /**
         * Held in the companion object, so one value is shared by every instance of this activity.
         * initView copies it into the title bar.
         */
        private  var title: String=""
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_compliment_detail
    }

    /**
     * Paging is only wired for REMENBIZHI. Other categories stop the footer at once so the layout
     * does not stay in its loading state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type != TabVPEnum.REMENBIZHI) {
            refreshLayout.finishLoadMore()
            return
        }
        // The page number is raised before the request and is not rolled back if the request
        // fails. For example, from page 1 this asks for pageNo 2, and after a failure the next
        // load-more asks for pageNo 3.
        page++
        getData(true)
    }

    /**
     * Same REMENBIZHI-only rule as onLoadMore. A refresh restarts at page 1 and replaces the list,
     * because getData passes isLoadMore=false to setData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type != TabVPEnum.REMENBIZHI) {
            refreshLayout.finishRefresh()
            return
        }
        page=1
        getData(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取上个页面传过来的intent
        val zhuTiType=intent.getStringExtra("zhuTiType")
        // Must use the same key and Parcelable type that startActivity writes.
        type = intent.getParcelableExtra<TabVPEnum>("CompplimentTabVPEnum") ?: TabVPEnum.BIAOQINGBAO

        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(true).init()
        setStatusBarDarkFont()
        mDatabind.topView.findViewById<TextView>(R.id.tv_title)
            .setTextColor(mDatabind.topView.resources.getColor(R.color.c333333))
        mDatabind.topView.setBackgroundResource(R.color.transparent)
        mDatabind.topView.findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_back_black)
        mDatabind.topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mDatabind.topView.findViewById<TextView>(R.id.tv_title).text= title
        // The adapter receives the numeric category code, e.g. 2 for REMENBIZHI or 4 for TOUXIANG.
        adapter= ComlipemWallpaperAdapter(this,type.type)
        adapter!!.attachRecyclerView(mDatabind.recommendList)
        adapter!!.setHeaderView(ListEmptyView(this))
        // The listeners are registered for every category, and the callbacks themselves filter by
        // type.
        mDatabind.refreshLayout.setOnRefreshListener(this)
        mDatabind.refreshLayout.setOnLoadMoreListener(this)
        //关于type区分数据的加载
        when(type){
            TabVPEnum.JINRIZHUTUI->{
                loadDailyRecommend()
            }
            TabVPEnum.REMENBIZHI->{
                loadHotWallpapers()
            }
            TabVPEnum.REMENSHIPING-> {
                loadNewestVideos()
            }
            TabVPEnum.TOUXIANG -> {
                // 63 and 105 are class ids that go to the avatar endpoint. loadByClass maps 63 to
                // item type 4 and any other id to 5.
                loadByClass(63)
            }
            TabVPEnum.BIAOQINGBAO -> {
                loadByClass(105)
            }
            TabVPEnum.ZHUTI -> {
                // With no zhuTiType extra nothing is requested, and the list keeps only the
                // ListEmptyView header.
                zhuTiType?.let {
                    loadByTheme(it)
                }
            }
        }

        // Each branch builds arrays indexed like adapter.data, so the tapped position selects the
        // same item in the browser screen.
        adapter!!.setItemClickListener { _, position ->
            val data = adapter!!.data as ArrayList<BaseWallpaperModel>

            when (type) {
                TabVPEnum.REMENBIZHI, TabVPEnum.JINRIZHUTUI,TabVPEnum.ZHUTI -> {
                    val previewList = ArrayList<PreviewImageModel>()
                    for (resBean in data) {
                        // id holds the record id as a string, so toInt() throws
                        // NumberFormatException if it is not numeric. The preview type is 7 for
                        // ZHUTI and 2 for the other two categories.
                        previewList.add(PreviewImageModel(
                            resBean.id.toInt(),
                            if (type == TabVPEnum.ZHUTI) 7 else 2,
                            resBean.url))
                    }

                    // The same 7-or-2 code is passed here as in each PreviewImageModel, so the
                    // screen and its items agree on the category.
                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        previewList,
                        true,
                        position,
                        if (type == TabVPEnum.ZHUTI) 7 else 2,
                        false)


                }
                TabVPEnum.REMENSHIPING -> {
                    // The video URL, cover URL and id arrays have equal length, and index i in
                    // each one describes the same item.
                    VideoBrowseActivity.startActivity(
                        this,
                        Array(data.size) { data[it].videoUrl },
                        Array(data.size) { data[it].url },
                        Array(data.size) { data[it].id },
                        position
                    )
                }
                // type.type passes 4 or 5, matching the type that loadByClass stores on each item.
                TabVPEnum.TOUXIANG, TabVPEnum.BIAOQINGBAO -> {
                    val urls = Array(data.size) { data[it].url }
                    val ids = Array(data.size) { data[it].id  }

                    HeadImageBrowseActivity.startActivity(
                        this,
                        urls,
                        ids,
                        position,
                        type.type,
                        false
                    )

                }
            }
        }


    }

    override fun initDataObserver() {

    }



    //每日推荐
    private fun loadDailyRecommend() {
        // Every loader waits a fixed delay before requesting. Any exception from the request or
        // the response mapping is swallowed by the empty catch, so the list is left as it was and
        // no toast is shown.
        launch(Dispatchers.IO) {
            delay(2000)
            try {
                val map = HashMap<String, String>()
                map["pageSize"] = "50"
                val response = ApiClient.getApiService().getGuessLikeList(map)
                launch(Dispatchers.Main) {
                    if (response.code == "200") {
                        val data = java.util.ArrayList<BaseWallpaperModel>()
                        // Unlike the other loaders, the adapter is only updated when records is
                        // non-empty. An empty success response leaves the previous items on
                        // screen.
                        if (response.data.records.isNotEmpty()) {

                            wallpapers.clear()

                            for (record in response.data.records) {
                                val baseWallpaperModel = BaseWallpaperModel(
                                    url=record.url,
                                    id = record.id.toString(),
                                    name=record.name,
                                    collectNum = record.collectNum,
                                )
                                data.add(baseWallpaperModel)
                            }
                            // false makes setData replace the list rather than append to it,
                            // because this category never pages.
                            adapter?.setData(data,false)
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    else {
                        // A failed response shows the server message, or the fixed fallback text
                        // when that message is empty.
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }

                }
            } catch (e: Throwable) {

            }
        }
    }

    //最新视频
    private fun loadNewestVideos() {
        launch(Dispatchers.IO) {
            delay(2000)
            try {
                val map = HashMap<String, String>()
                map["pageSize"] = "50"
                val response = ApiClient.getApiService().getNewVideos(map)
                launch(Dispatchers.Main) {
                    if (response.code =="200") {
                        val data = ArrayList<BaseWallpaperModel>()
                        // An empty success response still reaches setData below with an empty
                        // list, which clears any items already shown.
                        if (response.data.records.isNotEmpty()) {

                            for (record in response.data.records) {
                                val baseWallpaperModel = BaseWallpaperModel(
                                    name = if (record.name.contains("_")) record.name.split("_").last() else record.name,
                                    id = record.id.toString(),
                                    url=record.coverUrl,
                                    videoUrl=record.videoUrl,
                                    collectNum = record.collectNum.toInt(),
                                )
                                data.add(baseWallpaperModel)
                            }

                        }
                        adapter?.setData(data,false)
                        adapter?.notifyDataSetChanged()

                    }

                    else {
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }

                }
            } catch (e: Throwable) {

            }
        }
    }
    //热门壁纸
    private fun loadHotWallpapers() {
        // Hot wallpapers share getData with refresh and load-more, starting from page=1 with a
        // replacing load.
        getData(false)
    }



    //头像表情
    private fun loadByClass(cid:Int) {
        // TOUXIANG and BIAOQINGBAO differ only by class id. The request sends pageSize 20, the
        // injected appClient and the classId.
        launch(Dispatchers.IO) {
            delay(2000)
            try {
                val map = HashMap<String, String>()
                map["pageSize"] = "20"
                map["appClient"] = model.getAppClient()
                map["classId"] = cid.toString()

                val response = ApiClient.getApiService().getAvatarList(map)

                launch(Dispatchers.Main) {
                    if (response.code =="200") {
                        val data =ArrayList<BaseWallpaperModel>()
                        if (response.data.records.isNotEmpty()) {

                            for (record in response.data.records) {
                                val baseWallpaperModel = BaseWallpaperModel(
                                    id = record.id.toString(),
                                    url=record.urls,
                                    type = if(cid==63) 4 else 5, // 类型标识（TOUXIANG/BIAOQINGBAO）
                                )
                                data.add(baseWallpaperModel)
                            }

                        }
                        adapter?.setData(data,false)
                        adapter?.notifyDataSetChanged()
                    }

                    else {
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }

                }
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * classID is the zhuTiType string from the Intent. pageNo reads page, which stays 1 here
     * because onLoadMore does not page this category.
     */
    private fun loadByTheme(classID:String){
        launch(Dispatchers.IO) {
            delay(2000)
            try {
                val map = HashMap<String, String>()
                map["pageNo"] = page.toString()//第几页
                map["pageSize"] = "20"
                map["appClient"] = model.getAppClient()
                map["classId"] = classID


                val response = ApiClient.getApiService().getThemeWallpaperList(map)

                launch(Dispatchers.Main) {
                    if (response.code =="200") {
                        val data =ArrayList<BaseWallpaperModel>()
                        if (response.data.records.isNotEmpty()) {

                            for (record in response.data.records) {
                                val baseWallpaperModel = BaseWallpaperModel(
                                    id = record.id.toString(),
                                    url=record.urls.orEmpty(),
                                    collectNum = record.collectNum
                                )
                                data.add(baseWallpaperModel)
                            }

                        }
                        adapter?.setData(data,false)
                    }

                    else {
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showLong(response.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }

                }
            } catch (e: Throwable) {

            }
        }
    }



    /**
     * isLoadMore is passed to setData to choose between appending a page and replacing the list.
     * Its value comes from onLoadMore (true), or from onRefresh and loadHotWallpapers (false).
     */
    private fun getData(isLoadMore: Boolean) {
        launch(Dispatchers.IO) {
            // The wait here is 3000 ms, longer than the 2000 ms the other loaders use.
            delay(3000)
            try {
                val map = HashMap<String, String>()
                map["pageNo"] = page.toString()//第几页
                map["pageSize"] = "50"

                val response = ApiClient.getApiService().getNewWallpapers(map)

                if (response.code == "200") {
                    val data = ArrayList<BaseWallpaperModel>()
                    launch(Dispatchers.Main) {
                        if (response.data.records.isNotEmpty()) {
                            // Both branches build identical items. The only difference is that
                            // page 1 first clears wallpapers, and the append-or-replace choice is
                            // left to isLoadMore.
                            if (page==1) {
                                wallpapers.clear()
                                for (record in response.data.records) {
                                    val baseWallpaperModel = BaseWallpaperModel(
                                        url=record.url,
                                        id = record.id.toString(),
                                        name=record.name,
                                        collectNum = record.collectNum,
                                    )
                                    data.add(baseWallpaperModel)
                                }


                            }else{
                                for (record in response.data.records) {
                                    val baseWallpaperModel = BaseWallpaperModel(
                                        url=record.url,
                                        id = record.id.toString(),
                                        name=record.name,
                                        collectNum = record.collectNum,
                                    )
                                    data.add(baseWallpaperModel)
                                }

                            }
                            // When records is empty nothing is passed to the adapter, so a
                            // load-more past the last page adds nothing and keeps the existing
                            // items.
                            adapter?.setData(data,isLoadMore)
                            adapter?.notifyDataSetChanged()

                        }


                    }
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showLong(response.msg)
                    } else {
                        ToastUtils.showLong("网络请求失败~")
                    }
                }



            } catch (e: Throwable) {

            }
            // These calls sit outside the try block, so the refresh header and load-more footer
            // are stopped whether the request succeeds, fails or throws.
            mDatabind.refreshLayout.finishRefresh(true)
            mDatabind.refreshLayout.finishLoadMore(true)
        }
    }
}
