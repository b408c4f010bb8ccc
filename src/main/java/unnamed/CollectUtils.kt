/*
 * Wraps the favourites ("collect") endpoints of ApiClient in callback-style helpers. Each method
 * builds a string map of request parameters and starts its own coroutine on Dispatchers.IO. It
 * runs the request inside runCatching and passes a plain result to the caller's callback on
 * Dispatchers.Main. A response counts as successful only when its code equals "200". Any other
 * code, or an exception thrown by the request, becomes a fallback value (null, an empty list or an
 * integer status), so the callback is called exactly once per call and never receives an
 * exception.
 */
package unnamed

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.net.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CollectUtils {
    /**
     * Requests getCenterInfo with an empty parameter map and delivers response.data, or null when
     * the code is not "200" or the request throws.
     */
    fun getCollectCount(backResult: (response: CollectSize?) -> Unit) {
        // 在IO线程启动协程
        CoroutineScope(Dispatchers.IO).launch {
            // Only the request inside this block is guarded; an exception thrown by backResult
            // inside onSuccess or onFailure is not caught by runCatching.
            runCatching {
                val map= HashMap<String,String>()
                ApiClient.getApiService().getCenterInfo(map)
            }.onSuccess { response ->
                // 检查网络请求是否成功
                if(response.code=="200"){
                    // 切换到主线程回调结果
                    withContext(Dispatchers.Main) {
                        backResult(response.data)
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        backResult(null)
                    }
                }
            }.onFailure {
                LogUtil.e("请求失败")
                // 切换到主线程回调失败结果
                withContext(Dispatchers.Main) {
                    backResult(null)
                }
            }
        }
    }

    /**
     * The type argument picks the endpoint: 1 is the video list, 2 the wallpaper list, 3 the group
     * list and 4 the avatar list. Every page asks for 20 items, and pageNo is sent unchanged as a
     * string.
     */
    fun getCollectDb(type: Int, pageNo:String, backResult: (response: List<CollectBean>) -> Unit){ // 在IO线程启动协程
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // 网络请求在IO线程执行
                var map = HashMap<String,String> ()
                map["pageNo"] = pageNo
                map["pageSize"] = "20"
                var response: BaseResponse<CollectListBean>
                when(type){
                    1 -> {
                        // 网络请求（在IO线程）
                        response = ApiClient.getApiService().getCollectVideoList(map)
                    }
                    2 -> {
                        response = ApiClient.getApiService().getWallpaperListForCollect(map)
                    }
                    3 -> {
                        response = ApiClient.getApiService().getCollectGroupList(map)
                    }
                    4 -> {
                        response = ApiClient.getApiService().getCollectAvatarList(map)
                    }
                    else -> {
                        // An unsupported type makes no network call; it builds a response with
                        // code "999", so onSuccess takes the non-200 branch. For example, type 5
                        // yields an empty list on the main thread.
                        response = BaseResponse(code = "999", msg = "", CollectListBean(records = ArrayList()))
                    }
                }
                response
            }.onSuccess { response ->
                // 检查网络请求是否成功
                if(response.code=="200"){
                    // Sets the type field on every returned record to the requested type; for
                    // example, every record fetched with type 2 carries type 2. This changes the
                    // record objects before they reach the callback.
                    for(collect in response.data.records){
                        collect.type = type
                    }
                    // 切换到主线程回调结果
                    withContext(Dispatchers.Main) {
                        backResult(response.data.records)
                    }
                }else{
                    // 切换到主线程回调空列表
                    withContext(Dispatchers.Main) {
                        backResult(ArrayList())
                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                // 切换到主线程回调失败结果
                withContext(Dispatchers.Main) {
                    backResult(ArrayList())
                }
            }
        }
    }

    /**
     * Reports the state through an Int: 1 means collected, 2 means not collected, and 0 means the
     * request failed or returned a code other than "200".
     */
    fun isCollectDb(collectType: String, collectId: String, backResult: (response: Int) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // 网络请求在IO线程执行
                var map = HashMap<String,String> ()
                map["collectType"] = collectType
                map["collectId"] = collectId
                var response = ApiClient.getApiService().isCollect(map)
                response
            }.onSuccess { response ->
                // 检查网络请求是否成功
                if(response.code=="200"){
                    // 切换到主线程回调结果：1 已收藏，2 未收藏
                    withContext(Dispatchers.Main) {
                        // A null isCollect is treated as false, so it reports 2 rather than 0.
                        backResult(if (response.data.isCollect ?: false) 1 else 2)
                    }
                }else{
                    // 切换到主线程回调结果
                    withContext(Dispatchers.Main) {
                        backResult(0)
                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                // 切换到主线程回调失败结果
                withContext(Dispatchers.Main) {
                    backResult(0)
                }
            }
        }
    }

    /**
     * Here 0 means the collect request succeeded and 2 means it failed or threw. Callers must not
     * read 2 as "not collected" as they would for isCollectDb.
     */
    fun saveCollectDb(collectType: String,collectId: String, backResult: (response: Int) -> Unit){
        // 在IO线程启动协程
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // 网络请求在IO线程执行
                var map = HashMap<String,String> ()
                map["collectType"] = collectType
                map["collectId"] = collectId
                // Logs both parameters at debug level under the tag "xyz" before the request is
                // sent.
                LogUtil.d("xyz","collectType："+collectType+"  collectId:"+collectId)
                val response = ApiClient.getApiService().collect(map)
                response
            }.onSuccess { response ->
                // 检查网络请求是否成功
                if(response.code=="200"){
                    // 切换到主线程回调结果
                    withContext(Dispatchers.Main) {
                        backResult(0)
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        backResult(2)
                    }
                }
            }.onFailure {
                LogUtil.e("请求是否已收藏失败")
                // 切换到主线程回调失败结果
                withContext(Dispatchers.Main) {
                    backResult(2)
                }
            }
        }
    }
}
