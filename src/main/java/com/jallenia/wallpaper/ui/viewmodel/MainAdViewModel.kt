package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each load function starts its own coroutine and fills one LiveData field, so callers trigger a
 * loader and observe its matching field; the four loaders share no state besides the injected
 * config.
 */
class MainAdViewModel : BaseViewModel<WallpaperRepository>(), KoinComponent {

    /**
     * Despite its name, this holds the AppConfig injected through Koin, resolved lazily on first
     * access; every request reads the app client value from it.
     */
    private val repository: AppConfig by inject()

    /**
     * Typed as Any, so observers must cast the posted records list; it holds no value until a
     * non-empty result arrives.
     */
    val hotClassLiveData = MutableLiveData<Any>()

    val hotHeadLiveData = MutableLiveData<Any>()

    val headRecordsLiveData = MutableLiveData<Any>()

    val dayRecordsLiveData = MutableLiveData<Any>()

    /**
     * 获取分类壁纸
     */
    fun loadHotClasses() {
        // Launched in viewModelScope, so an in-flight request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            request {
                // classId packs six ids into one comma-separated string, so one request covers all
                // six classes.
                val params = hashMapOf(
                    "appClient" to repository.getAppClient(),
                    "classId" to "115,138,159,161,157,155",
                )
                ApiClient.getApiService().getBeautifulHotClass(params)
            }.onSuccess {
                // An empty list skips the update, so observers keep any earlier value instead of
                // receiving an empty list.
                if (it.beautifulHotClassRecords.isNotEmpty()) {
                    //热门分类
                    hotClassLiveData.setValue(it.beautifulHotClassRecords)
                }

            }.checkResult()
        }
    }


    fun loadHeadRecords() {
        viewModelScope.launch {
            request {
                // Same endpoint as loadHotHeads; only type differs (5 here, 3 there), and results
                // go to headRecordsLiveData.
                val params = hashMapOf(
                    "appClient" to repository.getAppClient(),
                    "type" to "5",
                    "pageSize" to "6"
                )
                ApiClient.getApiService().getBeautifulHotHead(params)
            }.onSuccess {
                if (it.records.isNotEmpty()) {
                    headRecordsLiveData.setValue(it.records)
                }

            }.checkResult()
        }
    }

    fun loadHotHeads() {
        viewModelScope.launch {
            request {
                val params = hashMapOf(
                    "pageSize" to "6",
                    "type" to "3",
                    "appClient" to repository.getAppClient(),
                )
                ApiClient.getApiService().getBeautifulHotHead(params)
            }.onSuccess {
                if (it.records.isNotEmpty()) {
                    //热门美女
                    hotHeadLiveData.setValue(it.records)
                }

            }.checkResult()
        }
    }

    fun loadDayRecords() {
        viewModelScope.launch {
            request {
                // Asks for class 114 with childNum 12; the app client comes from the injected
                // config as in the other loaders.
                val params = hashMapOf(
                    "classId" to "114",
                    "childNum" to "12",
                    "appClient" to repository.getAppClient(),
                )
                ApiClient.getApiService().getBeautifulDay(params)
            }.onSuccess {
                // As in the other loaders, an empty result leaves dayRecordsLiveData untouched.
                if (it.records.isNotEmpty()) {
                    dayRecordsLiveData.setValue(it.records)
                }

            }.checkResult()
        }
    }

}
