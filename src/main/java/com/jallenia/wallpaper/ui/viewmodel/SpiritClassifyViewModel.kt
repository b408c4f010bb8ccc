/*
 * Supplies three LiveData streams: fixed top-level categories and horizontal tags, set
 * synchronously by loadCategories, and wallpapers fetched by class id. loadWallpapers runs the
 * request in viewModelScope, flattens the image URLs of the first two returned records into one
 * list, and assigns it to wallpapers. Each load replaces the previous list rather than appending a
 * page.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request

class SpiritClassifyViewModel : BaseViewModel<WallpaperRepository>() {

    /** 一级分类 */
    val titles = MutableLiveData<ArrayList<SpiritMainTitleBean>>()

    /** 二级标签（横向标签） */
    val tags = MutableLiveData<ArrayList<SpiritMainTitleBean>>()

    /** 壁纸列表 */
    val wallpapers = MutableLiveData<ArrayList<BaseWallpaperModel>>()

    // The classify screen reads these under other names.
    val etTitles get() = titles
    val rtvTags get() = tags
    val rtvWallpapers get() = wallpapers
    /**
     * loadTitles fills both titles and tags, not only titles, because it delegates to
     * loadCategories.
     */
    fun loadTitles() = loadCategories()

    /** 加载分类 */
    fun loadCategories() {
        val titleList = arrayListOf(
            SpiritMainTitleBean(1, "主题壁纸"),
            SpiritMainTitleBean(5, "聊天壁纸"),
            SpiritMainTitleBean(6, "情侣壁纸")
        )
        // Assigning value must happen on the main thread; titles is set before tags, so its
        // observers run before tags changes.
        titles.value = titleList

        // Each tag pairs a fixed numeric id with its label; a new list is built and assigned on
        // every call.
        val tagList = arrayListOf(
            SpiritMainTitleBean(115, "AI"),
            SpiritMainTitleBean(159, "简约"),
            SpiritMainTitleBean(138, "ins"),
            SpiritMainTitleBean(155, "人物"),
            SpiritMainTitleBean(161, "风景"),
            SpiritMainTitleBean(157, "插画"),
            SpiritMainTitleBean(156, "可爱"),
            SpiritMainTitleBean(158, "文字"),
            SpiritMainTitleBean(152, "IPAD")
        )
        tags.value = tagList
    }

    /**
     * 按分类加载壁纸图片
     * 逻辑：
     * 1. 取前2个 item
     * 2. 每个 item 的 urlList 全部展开
     * 3. 拼成 ArrayList<BaseWallpaperModel>
     */
    fun loadWallpapers(
        classId: Int,
        pageNo: Int = 1,
        pageSize: Int = 30
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so a late response is not
        // assigned to wallpapers.
        viewModelScope.launch {
            request {
                val params = hashMapOf<String, String>().apply {
                    put("classId", classId.toString())
                    put("pageNo", pageNo.toString())
                    put("pageSize", pageSize.toString())
                }

                // Every parameter is sent as a string; for example, classId 5 with the defaults
                // sends classId=5, pageNo=1, pageSize=30.
                ApiClient.getApiService().getThemeWallpaperList(params)
            }.onSuccess { model ->
                // 1️⃣ 只取前2个 item的urlList
                val top2Items = model.records.filterNotNull().take(2)

                // Example: non-null records with 3, 2 and 4 URLs give 5 models, the first 3
                // sharing the first record's id; nulls are removed before take(2), so the two kept
                // are the first two non-null records.
                val imageModels = arrayListOf<BaseWallpaperModel>()

                // 2️⃣ 把这2个 item 的 url 全部提取出来
                top2Items.forEach { item ->
                    item.urlList.forEach { url ->
                        // 3️⃣ 生成图片model
                        imageModels.add(
                            BaseWallpaperModel(
                                url = url,
                                id = item.id.toString()
                            )
                        )
                    }
                }

                // 4️⃣ 放入 LiveData，给 UI 用
                wallpapers.value = imageModels
            }.checkResult()
        }
    }
}
