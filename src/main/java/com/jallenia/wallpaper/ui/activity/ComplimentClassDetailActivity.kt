/*
 * Opens a list of wallpapers or head images for one category, picked by a tab type and a category
 * id passed as intent extras. initView reads both extras into fields, styles the top bar, attaches
 * the adapter, then starts fetchClassList, which waits, requests one page on the IO dispatcher and
 * fills the adapter on the main dispatcher. Item clicks send the loaded list to either an image
 * preview or HeadImageBrowseActivity, chosen by tabType. The title is read from a static companion
 * field, so callers must set it before starting the screen.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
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
import com.jallenia.wallpaper.net.ApiClient

class ComplimentClassDetailActivity : BaseActivity<BaseViewModel<*>, ActivityComplimentDetailBinding>() {


    //类别id
    private var themeType = 0
    private var tabType = 0
    private var adapter: ComlipemWallpaperAdapter? = null
    override fun getLayoutId() = R.layout.activity_compliment_detail

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves tabType at 0, which matches no TabVPEnum type, so item clicks
        // then fall through the when below and do nothing.
        tabType = intent.getIntExtra(CompplimentTabVPEnum, 0)
        themeType = intent.getIntExtra(zhuTiType, 0)
        //状态栏亮色模式，设置状态栏黑色文字、图标，
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val topView = binding.topView
        topView.findViewById<TextView>(R.id.tv_title).setTextColor(topView.resources.getColor(R.color.c333333))
        topView.setBackgroundResource(R.color.transparent)
        topView.findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_back_black)
        topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }
        // title lives in the companion, so one value is shared by every instance, and
        // startActivity never sets it.
        topView.findViewById<TextView>(R.id.tv_title).text = Companion.title
        adapter = ComlipemWallpaperAdapter(this, tabType)
        adapter!!.attachRecyclerView(binding.recommendList)
        adapter!!.setHeaderView(ListEmptyView(this@ComplimentClassDetailActivity))
        showLoading()
        fetchClassList()
        adapter!!.setItemClickListener { data, position ->
            var items = adapter!!.data as ArrayList<BaseWallpaperModel>
            when (tabType) {
                TabVPEnum.REMENBIZHI.type -> {
                    var photoviewList = arrayListOf<PreviewImageModel>()
                    for (i in 0 until items.size) {
                        // The id was stored as a string by fetchClassList from a numeric id, so
                        // toInt turns it back into that number; a non-numeric id would throw
                        // NumberFormatException here.
                        photoviewList.add(PreviewImageModel(items.get(i).id.toInt(), 2, items.get(i).url))
                    }

                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        photoviewList as ArrayList<PreviewImageModel>,
                        true,
                        position, 2, isAd = false, showCollectHint = true
                    )
                }

                TabVPEnum.TOUXIANG.type, TabVPEnum.BIAOQINGBAO.type -> {
                    //头像表情包
                    val imgList = arrayOfNulls<String>(items.size)
                    // Both arrays are sized to the list and filled by index, so the url and id at
                    // the same index belong to the same item; mapIndexed is used only for its side
                    // effect and its result is dropped.
                    items.mapIndexed { index, videoResponse ->
                        imgList[index] = videoResponse.url
                    }
                    val imgIdList = arrayOfNulls<String>(items.size)
                    items?.mapIndexed { index, videoResponse ->
                        imgIdList[index] = videoResponse.id
                    }
                    HeadImageBrowseActivity.startActivity(
                        this,
                        imgList,
                        imgIdList,
                        position, this.type, false
                    )
                }
            }
        }

    }

    private fun onBackClicked(it: View?) {
        finish()
    }

    override fun initDataObserver() {

    }

    /**
     *
     * 获取分类列表
     */
    private fun fetchClassList() {
        launch(Dispatchers.IO) {
            // Suspends for 2000 ms on the IO dispatcher before the request, while the loading view
            // shown in initView stays up.
            delay(2000)
            val result = kotlin.runCatching {
                var map = HashMap<String, String>()
                // Only the first page of 20 records is requested; the category id goes in as text,
                // for example themeType 7 becomes "7".
                map["pageSize"] = "20"
                map["pageNo"] = "1"
                map["classId"] = classId.toString()
                ApiClient.getApiService().getBeautifulHotHead(map)
            }
            // A thrown request ends the loading state and shows the generic toast.
            if (result.isSuccess) {
                result.getOrThrow().let { data ->
                    launch(Dispatchers.Main) {
                        dismissLoading()
                        // The response code is compared as a string; any other code shows the
                        // server message, or the generic toast when that message is empty.
                        if (data.code == "200") {
                            var recordList = ArrayList<BaseWallpaperModel>()
                            // With no records the adapter is left unchanged, so the list keeps
                            // only its header.
                            if (data.data.records.isNotEmpty()) {
                                data.data.records.forEach {
                                    recordList.add(
                                        BaseWallpaperModel(
                                            url = it.urls,
                                            id = it.id.toString(),
                                            type = type,
                                            collectNum = it.collectNum
                                        )
                                    )
                                    adapter?.setData(recordList, false)

                                }
                            }
                        } else if (!TextUtils.isEmpty(data.msg)) {
                            ToastUtils.showLong(data.msg)
                        } else {
                            ToastUtils.showLong("网络请求失败~")
                        }
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    dismissLoading()
                    ToastUtils.showLong("网络请求失败~")
                }
            }
        }
    }

    companion object {

        const val CompplimentTabVPEnum = "CompplimentTabVPEnum"
        const val zhuTiType = "zhuTiType"

        var title: String = ""
        fun startActivity(
            context: Context,
            classType: Int,
            themeId: Int,
        ) {
            val intent = Intent(context, ComplimentClassDetailActivity::class.java)
            intent.putExtra(CompplimentTabVPEnum, classType)
            intent.putExtra(zhuTiType, themeId)
            context.startActivity(intent)
        }
    }

    /**
     * The enum goes into a Parcel as its constant name and comes back through valueOf, so reading
     * a name that is not one of the three constants throws IllegalArgumentException, and a null
     * string fails the !! check.
     */
    enum class TabVPEnum(val type: Int) : Parcelable {
        TOUXIANG(4),
        BIAOQINGBAO(5),

        REMENBIZHI(2);

        companion object CREATOR :
            Parcelable.Creator<ComplimentClassDetailActivity.TabVPEnum> {
            override fun createFromParcel(parcel: Parcel): ComplimentClassDetailActivity.TabVPEnum {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TabVPEnum?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }
    }

    /**
     * These getters expose the fields read from the intent, for the click handler and the request.
     */
    val type get() = tabType

    val classId get() = themeType
}
