/*
 * Loads ringtone pages and ring categories from the API using the user's token and publishes them
 * through LiveData. Each ring page is mapped to RingtoneBean objects and also to a multi-item
 * list, where type 1 items hold rings and type 2 items mark ad slots and carry the ring before
 * them. Page 1 goes to the first-page LiveData pair and later pages to the more-page pair. pageNo
 * and itemCounter persist across calls until refresh resets both.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.bean.RingToneMultiItem
import com.jallenia.wallpaper.model.RingGetRingCategoryBean
import com.jallenia.wallpaper.model.RingGetRingListBean
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import unnamed.UserManagement
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class RingVpFragmentViewModel : BaseViewModel<WallpaperRepository>() {


    private val firstPageRings = MutableLiveData<List<RingtoneBean>>()
    private val morePageRings = MutableLiveData<List<RingtoneBean>>()
    private val categories = MutableLiveData<List<Any>>()
    


    private var pendingLiveData = MutableLiveData<Any>()

    /**
     * This is lateinit, so setUserId must run before any load; otherwise reading it inside
     * runCatching throws, and the failure toast is shown.
     */
    private lateinit var _id: String
    private var pageNo = 1
    
    /**
     * itemCounter counts rings from the third of each page onward and carries over between pages,
     * so ad spacing continues across page boundaries.
     */
    private var itemCounter = 1
    private var ITEM_AD_COUNT = 4
    
    // 使用MultiItemEntity数据结构
    private var firstPageMultiItems = MutableLiveData<List<RingToneMultiItem>>()
    private var morePageMultiItems = MutableLiveData<List<RingToneMultiItem>>()

    // getter方法
    fun getFirstPageMultiItems(): MutableLiveData<List<RingToneMultiItem>> {
        return firstPageMultiItems
    }
    
    fun getMorePageMultiItems(): MutableLiveData<List<RingToneMultiItem>> {
        return morePageMultiItems
    }

    fun getFirstPageRings(): MutableLiveData<List<RingtoneBean>> {
        return firstPageRings
    }

    fun getMorePageRings(): MutableLiveData<List<RingtoneBean>> {
        return morePageRings
    }

    fun getCategories(): MutableLiveData<List<Any>> {
        return categories
    }

    fun setUserId(id: String) {
        _id = id
    }

    /**
     * pageNo advances only on success, so after a failure this retries the same page and after a
     * success it loads the next one.
     */
    fun loadCurrentPage() {
        loadRings(pageNo)
    }

    private fun loadRings(page: Int) {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, String>()
                "<<>>>$_id"
                map["id"] = _id
                map["page"] = page.toString()
                map["pageSize"] = "20"
                map["token"] = UserManagement.instance.getToken()
                ApiClient.getApiService().fetchRingList(map)
            }.onSuccess { _response ->
                val response = _response as BaseResponse<RingGetRingListBean>
                val list = mutableListOf<RingtoneBean>()
                // Null fields become empty strings, and a missing data list yields an empty page.
                response.data?.data?.forEach { bean ->
                    val ringBean = RingtoneBean(
                        id = bean.id ?: "",
                        url = bean.audiourl ?: "",
                        iconUrl = bean.imgurl ?: "",
                        musicName = bean.title ?: "",
                        singer = bean.singer ?: "",
                        duration = bean.duration ?: "",
                        playCount = bean.listencount ?: "",
                        desc = bean.aword ?: "",
                        isCrbt = false,
                        data = bean,
                        false
                    )
                    list.add(ringBean)
                }


                // 转换为MultiItemEntity格式
                val multiItems = mutableListOf<RingToneMultiItem>()
                // With itemCounter at 1 and a 20-ring page, ads follow indices 1, 5, 9, 13 and 17:
                // index 1 always gets one, and the counter reaches 4, 8, 12 and 16 at the rest.
                // The counter ends at 19, so on the next page the first counted ad falls at index
                // 3.
                list.forEachIndexed { index, ringBean ->
                    multiItems.add(RingToneMultiItem(ringBean, 1))
                    
                    if (index == 1) {
                        // 第2个位置立即插入广告
                        multiItems.add(RingToneMultiItem(ringBean, 2))
                    } else if (index >= 2) {
                        // 计算这个内容项的累计序号
                        if (itemCounter % ITEM_AD_COUNT == 0) {
                            multiItems.add(RingToneMultiItem(ringBean, 2))
                        }
                        itemCounter++
                    }
                }

                // Page 1 replaces the first-page data; any other page is posted on its own to the
                // more-page LiveData.
                if (page == 1) {
                    firstPageRings.value = list
                    firstPageMultiItems.value = multiItems
                } else {
                    morePageRings.value = list
                    morePageMultiItems.value = multiItems
                }
                pageNo++
            }.onFailure { error ->
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }

    fun refresh() {
        // `itemCounter` starts over with the first page, so the refreshed list spaces its ads as
        // the first load did.
        itemCounter = 1
        pageNo = 1
        loadRings(pageNo)
    }

    /**
     * Publishes the cols list, or an empty list when the response has no data or no cols.
     */
    fun loadCategories() {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, String>()
                UserManagement.instance.getToken()
                map["token"] = UserManagement.instance.getToken()
                ApiClient.getApiService().fetchRingCategories(map)
            }.onSuccess { it ->
                val response = it as BaseResponse<RingGetRingCategoryBean>
                var list :List<Any> = emptyList()
                response.data?.data?.cols?.let { colsList ->
                    list = colsList
                }
                categories.value = list
            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }
}
