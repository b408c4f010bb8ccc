/*
 * Pages through a theme wallpaper list for a class and publishes each loaded page on listLiveData.
 * pageNo holds the next page to ask for: onRefresh resets it to 1, loadMore asks for its current
 * value, and a successful response moves it one past the page it answered. A response whose page
 * no longer equals pageNo is dropped, so only the page now expected reaches the screen. Failures
 * show a toast and leave pageNo as it was.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.ThemeListRecords
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ThemeWallpaperViewModel : BaseViewModel<WallpaperRepository>(), KoinComponent {

    /**
     * Resolved through Koin when first used; it supplies the appClient value sent with every
     * request.
     */
    private val themeModel : AppConfig by inject()

    val listLiveData = MutableLiveData<ArrayList<ThemeListRecords>>()

    private val pageSize = 20
    private var pageNo = 1

    private fun getData(page: Int, classId: Int) {
        viewModelScope.launch {
            runCatching {
                val params = HashMap<String, String>()
                params["classId"] = classId.toString()
                params["pageNo"] = page.toString()
                params["pageSize"] = pageSize.toString()

                params["appClient"] = themeModel.getAppClient()

                ApiClient.getApiService().getThemeWallpaperList(params)
            }.onSuccess {
                // A response for a page other than the one now expected is stale and is dropped.
                if (page != pageNo) return@onSuccess
                // Example: with pageNo at 3, two quick loadMore calls both ask for page 3. The
                // first success sets pageNo to 4, so the second response fails the page check and
                // is dropped.
                if (it.code == "200") {
                    // A non-200 code leaves pageNo unchanged, so the next loadMore asks for the
                    // same page again.
                    pageNo = page + 1

                    val themeList = ArrayList<ThemeListRecords>()
                    if (it.data.records.isNotEmpty()) {
                        // Null records and records with null or empty urls are skipped.
                        it.data.records.forEach { item ->

                            item?.let { record ->
                                if (!item.urls.isNullOrEmpty()) {
                                    val result = ThemeListRecords(
                                        id = record.id,
                                        urlList = record.urlList,
                                        urls = record.urls
                                    )
                                    themeList.add(result)
                                }
                            }
                        }
                    }

                    // Holds only this page's records, and an empty page is still published.
                    listLiveData.value  = themeList
                } else {
                    ToastUtils.showLong( it.msg.toString() )
                }
            }.onFailure {
                // Any exception thrown while building or sending the request ends up here, and
                // pageNo is left as it was.
                ToastUtils.showLong( "网络请求失败，请重试")
            }
        }

    }

    fun loadMore(classId: Int) {
        getData(pageNo, classId)
    }

    fun onRefresh(classId: Int) {
        // Reset before the request, so that any response still on its way for a later page fails
        // the page check.
        pageNo = 1
        getData( 1, classId)
    }


}
