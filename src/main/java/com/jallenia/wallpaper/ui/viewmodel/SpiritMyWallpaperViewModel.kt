/*
 * Supplies a "my content" screen with tab titles and a list of entries through two LiveData
 * fields. getTitleData picks a fixed tab list by section name. getWallpaperData fills the list
 * from one of three sources chosen by the section title: a paged network request for "我的收藏", or
 * local queries through DownloadLogManager for "我的下载" and HistoryManager for "浏览记录". Records from
 * every source are wrapped with BaseDbBean.setDataType before being published. Each load replaces
 * items with a fresh list rather than appending to it.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.base.data.net.Result
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.model.WallpaperListDataModel
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import unnamed.DownloadLogManager
import unnamed.HistoryManager
import com.didichuxing.doraemonkit.util.GsonUtils
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritMyWallpaperViewModel : BaseViewModel<WallpaperRepository>() {

    /** 标题数据集合 */
    val titles: MutableLiveData<ArrayList<SpiritMainTitleBean>> by lazy {
        MutableLiveData<ArrayList<SpiritMainTitleBean>>()
    }

    /** 列表数据集合 */
    val items: MutableLiveData<ArrayList<BaseDbBean>> by lazy {
        MutableLiveData<ArrayList<BaseDbBean>>()
    }

    /** 获取列表数据 */
    fun getWallpaperData(title:String,type:String,collectType: Int,pageNo: Int = 1, pageSize: Int = 30) {
        // Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            // A fresh list is built on each call. A title that matches none of the three branches
            // leaves items unchanged.
            val data = arrayListOf<BaseDbBean>()
            when (title) {
                "我的收藏" -> {
                    // Paging values and collectType go to the server as string parameters. type
                    // only selects the endpoint, and any unlisted type uses the video favourites
                    // endpoint.
                    val response: Result<WallpaperListDataModel> = request {
                        val params = HashMap<String, String>()
                        params["pageNo"] = pageNo.toString()
                        params["pageSize"] = pageSize.toString()
                        params["collectType"] = collectType.toString()

                        when (type) {
                            "视频" -> ApiClient.getApiService().getCollectVideoList(params)
                            "壁纸" -> ApiClient.getApiService().getWallpaperListForCollect(params)
                            "组图" -> ApiClient.getApiService().getCollectGroupList(params)
                            "头像" -> ApiClient.getApiService().getCollectAvatarList(params)
                            else -> ApiClient.getApiService().getCollectVideoList(params)
                        }
                    }
                    response.onSuccess {

                        val childDataList = arrayListOf<CollectBean>()
                        // The same type string decides how each record is mapped. A type outside
                        // these four adds nothing, so an empty list is published.
                        when (type) {
                            "视频" -> {
                                for (i in it.records.indices) {
                                    val video = it.records[i]
                                    // Prefers urls, then url, and accepts either only if it is
                                    // non-empty and contains "mp4". For example, urls "a.jpg" with
                                    // url "b.mp4" yields "b.mp4", and if neither matches the
                                    // result is "".
                                    val videoUrl = if (video.urls.isNotEmpty() && video.urls.contains("mp4")) {
                                        video.urls
                                    } else if (video.url.isNotEmpty() && video.url.contains("mp4")) {
                                        video.url
                                    } else {
                                        ""
                                    }
                                    //视频
                                    childDataList.add(CollectBean(video.type,video.id,video.name,videoUrl,video.videoCoverImageUrl ?: "",video.videoCoverImageUrl ?: "",ArrayList(),0) )
                                }
                            }
    
                            "壁纸" -> {
                                // For wallpapers, and for avatars below, the single urls value
                                // fills all three URL slots of CollectBean.
                                for (i in it.records.indices) {
                                    val wallpaper = it.records[i]
                                    childDataList.add(CollectBean(wallpaper.type,wallpaper.id,wallpaper.name,wallpaper.urls,wallpaper.urls,wallpaper.urls,ArrayList(),0) )
                                }
                            }
                            "头像" -> {
                                for (i in it.records.indices) {
                                    val avatar = it.records[i]
                                    childDataList.add(CollectBean(avatar.type,avatar.id,avatar.name,avatar.urls,avatar.urls,avatar.urls,ArrayList(),0) )
                                }
                            }
                            "组图" -> {
                                for (i in it.records.indices) {
                                    // Group records are stored with type fixed at 3 and blank URL
                                    // fields, so their images exist only in the child list.
                                    val groupImage = it.records[i]
                                    // Holds one CollectGroupBean per entry of urlList, each
                                    // carrying the group id as a string and the group name. An
                                    // empty urlList yields an empty child list.
                                    var childList = arrayListOf<CollectGroupBean>()
                                    if (groupImage.urlList.isNotEmpty()) {
                                        for (j in groupImage.urlList.indices) {
                                            val childImage = groupImage.urlList[j]
                                            childList.add(CollectGroupBean(groupImage.id.toString(),groupImage.name,childImage))
                                        }
                                    }
                                    //组图
                                    childDataList.add(CollectBean(3,groupImage.id,groupImage.name,"","","",childList,0) )
                                }
                            }
                        }

                        //下面包装成BaseDbBean类型返回
                        for (j in childDataList.indices) {
                            val collectBean = childDataList[j]
                            // Wrapping goes through setDataType, the same call the download and
                            // history branches use on their own records.
                            val bean = BaseDbBean().setDataType(collectBean)
                            data.add(bean)
                        }
                        items.value = data
                    }.checkResult()
                }

                "我的下载" -> {

                    // Download log entries for collectType are passed to the callback, which
                    // builds and publishes the list itself instead of returning it to the
                    // coroutine.
                    DownloadLogManager.queryByType(collectType) { list ->
                        for (i in list.indices) {
                            val downloadLogBean = list[i]
                            val bean = BaseDbBean().setDataType(downloadLogBean)
                            try {
                                // For type 3 entries, url holds a JSON array of CollectGroupBean
                                // that Gson parses into groupImage. If parsing throws, the stack
                                // trace is printed and the bean is still added without group
                                // images.
                                if (downloadLogBean.type == 3) {
                                    bean.groupImage = GsonUtils.fromJson<Array<CollectGroupBean>>(downloadLogBean.url, Array<CollectGroupBean>::class.java)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            data.add(bean)
                        }
                        items.value = data
                    }

                }

                "浏览记录" -> {
                    // Uses the same conversion as the download branch, including the JSON parse
                    // for type 3 entries, but reads from HistoryManager.
                    HistoryManager.queryByType(collectType) { list ->

                        for (i in list.indices) {
                            val downloadLogBean = list[i]
                            val bean = BaseDbBean().setDataType(downloadLogBean)

                            try {
                                if (downloadLogBean.type == 3) {
                                    bean.groupImage = GsonUtils.fromJson<Array<CollectGroupBean>>(downloadLogBean.url, Array<CollectGroupBean>::class.java)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            data.add(bean)
                        }
                        items.value = data
                    }

                }

            }


        }
    }

    /** 获取标题数据 */
    fun getTitleData(type:String) {
        // In the history and download lists, "组图" has id 4, "头像" has id 3 and "表情包" is added as 5.
        // The favourites list uses 3 for "组图" and 4 for "头像" and has no "表情包" tab.
        if (type=="浏览记录") {
            val list: ArrayList<SpiritMainTitleBean> = arrayListOf(
                SpiritMainTitleBean(1, "视频"),
                SpiritMainTitleBean(2, "壁纸"),
                SpiritMainTitleBean(4, "组图"),
                SpiritMainTitleBean(3, "头像"),
                SpiritMainTitleBean(5, "表情包")
            )
            titles.value = list
        }else if (type=="我的收藏") {
            val list: ArrayList<SpiritMainTitleBean> = arrayListOf(
                SpiritMainTitleBean(1, "视频"),
                SpiritMainTitleBean(2, "壁纸"),
                SpiritMainTitleBean(3, "组图"),
                SpiritMainTitleBean(4, "头像"),
            )
            titles.value = list
        }else if (type=="我的下载") {
            val list: ArrayList<SpiritMainTitleBean> = arrayListOf(
                SpiritMainTitleBean(1, "视频"),
                SpiritMainTitleBean(2, "壁纸"),
                SpiritMainTitleBean(4, "组图"),
                SpiritMainTitleBean(3, "头像"),
                SpiritMainTitleBean(5, "表情包")
            )
            titles.value = list
        }else{
            // Any other section name gets only the first three tabs, with "组图" as id 3.
            val list: ArrayList<SpiritMainTitleBean> = arrayListOf(
                SpiritMainTitleBean(1, "视频"),
                SpiritMainTitleBean(2, "壁纸"),
                SpiritMainTitleBean(3, "组图"),
            )
            titles.value = list
        }


    }


    // The list screen asks for the data under these names.
    fun loadWallpapers(title: String, type: String, collectType: Int, pageNo: Int) =
        getWallpaperData(title, type, collectType, pageNo)

    /**
     * Forwards the section name to getTitleData, which publishes into titles instead of returning
     * the list.
     */
    fun loadTitles(title: String) = getTitleData(title)
}
