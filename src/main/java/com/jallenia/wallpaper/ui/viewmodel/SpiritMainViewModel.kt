/*
 * Holds the data for a screen that mixes fixed section entries with a paged wallpaper list. Each
 * loadWallpapers call runs a request in viewModelScope, maps the returned records to
 * BaseWallpaperModel and publishes them through wallpapers. loadInitialData fills the two section
 * lists synchronously with constant entries.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritMainViewModel : BaseViewModel<WallpaperRepository>() {

    val multiItems = MutableLiveData<List<MultiItemEntity>>()
    /**
     * Typed as List<Any> so it can hold MainMultiItemData and AdBean together.
     */
    val mixedItems = MutableLiveData<List<Any>>()
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    /**
     * 根据 classId 加载壁纸列表数据
     * @param classId 分类 ID
     * @param pageNo 页码
     * @param pageSize 每页大小
     */
    fun loadWallpapers(classId: Int, pageNo: Int, pageSize: Int = 30) {
        // viewModelScope runs on the main dispatcher, so the LiveData value setter below may be
        // called directly.
        viewModelScope.launch {
            val result = request {
                // All three query values are sent as strings, so pageSize 30 becomes "30".
                ApiClient.getApiService().getWallpaperList(
                    hashMapOf(
                        "classId" to classId.toString(),
                        "pageNo" to pageNo.toString(),
                        "pageSize" to pageSize.toString()
                    )
                )
            }
            result.onSuccess {
                // Every record gets the same classifyImage, whatever classId was requested.
                val mappedWallpapers = it.records.map { record ->
                    BaseWallpaperModel(
                        id = record.id.toString(),
                        url = record.urls,
                        name = record.name,
                        classifyImage = R.mipmap.wallpaper_static_beauty
                    )
                }
                // Replaces the whole list, so loading page 2 drops the page 1 items.
                wallpapers.value = mappedWallpapers
            }.checkResult()
        }
    }

    /**
     * The screen keeps the selected title's id (9, 8, 10 or 11; 9 at first) in its `pageSize`:
     * that id is the class whose [page] loads.
     */
    fun loadWallpapers(pageSize: Int, page: Int) = loadWallpapers(pageSize, page, 30)

    fun loadInitialData() {
        multiItems.value = arrayListOf(
            MainMultiItemData(0x01),
            MainMultiItemData(0x02),
            MainMultiItemData(0x03)
        )
        // Same layout as multiItems except that the second entry is an AdBean.
        mixedItems.value = arrayListOf(
            MainMultiItemData(0x01),
            AdBean(),
            MainMultiItemData(0x03)
        )
    }
}
