/*
 * Supplies an emoji and avatar screen with two LiveData lists: a fixed set of category titles and
 * one page of images. The images come from the same endpoint and parameter map as the hot-head
 * loader and are mapped to BaseWallpaperModel. The titles are built locally from the type string,
 * with no network call.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritEmojiAvatarViewModel : BaseViewModel<WallpaperRepository>() {
    val titles = MutableLiveData<List<SpiritMainTitleBean>>()
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    /**
     * Makes one model per record, carrying the record's urls value and its numeric id as a string.
     * Each call replaces the previous page.
     */
    fun loadEmojiPage(classId: Int, pageNo: Int, pageSize: Int = 30) {
        viewModelScope.launch {
            val r = request {
                val params = hashMapOf(
                    "classId" to classId.toString(),
                    "pageNo" to pageNo.toString(),
                    "pageSize" to pageSize.toString()
                )
                ApiClient.getApiService().getBeautifulHotHead(params)
            }
            r.onSuccess { list ->
                val out = list.records.map { record ->
                    BaseWallpaperModel(url = record.urls, id = record.id.toString())
                }
                wallpapers.value = out
            }.checkResult()
        }
    }

    // The emoji/avatar screen reads the lists under these names.
    fun getTitleList() = titles
    fun getEmojiList() = wallpapers

    /**
     * Only the two type strings matched below produce titles. Each title pairs a fixed numeric id
     * with a label. Any other type publishes an empty list instead of leaving the previous titles
     * in place.
     */
    fun loadTitles(type: String) {
        val list = when (type) {
            "热门表情" -> arrayListOf(SpiritMainTitleBean(262, "早安"), SpiritMainTitleBean(260, "晚安"), SpiritMainTitleBean(107, "可爱"), SpiritMainTitleBean(261, "搞笑"), SpiritMainTitleBean(111, "打工人"))
            "热门头像" -> arrayListOf(SpiritMainTitleBean(67, "AI头像"), SpiritMainTitleBean(77, "男生头像"), SpiritMainTitleBean(71, "女生头像"), SpiritMainTitleBean(38, "卡通头像"), SpiritMainTitleBean(79, "萌宠头像"))
            else -> arrayListOf()
        }
        titles.value = list
    }
}
