/*
 * Keeps the current user's record, and a saved app config, in one shared in-memory store that is
 * backed by JSON strings in SpCache. loadUserInfo restores both from the cache, so it must run
 * before the getters can return anything other than their empty defaults. Bind, tourist
 * registration, logout and account cancellation each launch a request on the process lifecycle
 * scope on the IO dispatcher. On a "200" answer they replace the user, re-save it, post
 * LoginEvent(true) and then report back on the main thread.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.bean.UserBean
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.util.CommonUtil
import com.google.gson.Gson
import com.didichuxing.doraemonkit.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 用户信息管理类
 */
class UserManagement {
    private val TAG = UserManagement::class.java.simpleName

    companion object {
        /**
         * 单例
         */
        val instance: UserManagement by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built on first access; SYNCHRONIZED mode lets only one thread construct it, so every
            // caller shares the same user state.
            UserManagement()
        }

        // The screens reach the one instance under these names too.
        @JvmName("instanceOf")
        fun getInstance() = instance
        fun getInstanceLazy() = instance
        fun instance() = instance
    }


    /**
     * Null until loadUserInfo restores it or a request succeeds; the getters turn null into an
     * empty token, id 0 and status 0.
     */
    private var userInfo: UserBean? = null
    /**
     * Filled only by loadUserInfo from the SAVE_REQUEST_CONFIG cache entry.
     */
    private var appConfig: AppConfig? = null


    fun getUserInfo(): UserBean? {
        return userInfo
    }



    fun doBindWechat(code: String,callback: ((Boolean) -> Unit)?):Unit {
       // The process-wide scope keeps the request running when the calling screen closes; the
       // callback is switched back to Main before it is invoked.
       ProcessLifecycleOwner.get().lifecycleScope.launch (Dispatchers.IO){
          // A thrown request error goes to getOrElse, which reports false and returns from the
          // launch, so data below is the server reply.
          var data =  runCatching {
               val params = hashMapOf<String, String>()
               // The cast assumes "appOaid" is stored as a String; when it is absent the device id
               // is sent as the default value.
               params["deviceId"] = SpCache.get("appOaid", "") as String
               params["code"] = code
               params["realChannel"] = CommonUtil.getRealChannel()
               ApiClient.getApiService().doBindWechat(params)
           }.getOrElse {
               LogUtil.e("配置请求失败")
               withContext(Dispatchers.Main) {
                   callback?.invoke(false)
               }
               return@launch
           }

            // Only the exact string "200" counts as success; any other code reports false and
            // leaves userInfo and the cache untouched.
            if (data.code =="200"){
                userInfo = data.data
                // Saving under USER_INFO_KEY is what lets loadUserInfo restore this user on the
                // next start.
                SpCache.put("USER_INFO_KEY", GsonUtils.toJson(data.data))
                SpCache.put("USER_WX_CODE_KEY", code)
                // The event is posted from the IO thread before the callback runs.
                EventBus.getDefault().post(LoginEvent(true))
                withContext(Dispatchers.Main) {
                    callback?.invoke(true)
                }

            }else{
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }

        }
    }


    /**
     * Registers an anonymous user from the device model and channel, with the same failure and
     * success handling as doBindWechat but without saving a code.
     */
    fun doRegisterTourist(callback: ((Boolean) -> Unit)?):Unit {
        ProcessLifecycleOwner.get().lifecycleScope.launch (Dispatchers.IO){
            var data =  runCatching {
                val params = hashMapOf<String, String>()
                params["model"] = Build.MODEL
                params["realChannel"] = CommonUtil.getRealChannel()
                ApiClient.getApiService().doRegisterTourist(params)
            }.getOrElse {
                LogUtil.e("游客请求失败")
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                return@launch
            }

            if (data.code =="200"){
                userInfo = data.data
                SpCache.put("USER_INFO_KEY", GsonUtils.toJson(data.data))
                EventBus.getDefault().post(LoginEvent(true))
                withContext(Dispatchers.Main) {
                    callback?.invoke(true)
                }

            }else{
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }

        }
    }





    /**
     * 获取token
     */
    fun getToken(): String {
        return userInfo?.token ?: ""
    }


    /**
     * 获取用户id
     */
    fun getUserId(): Int {
        // The elvis after the try maps a null id to 0, so a missing user gives 0.
        return try {
            userInfo?.id
        } catch (e: Exception) {
            0
        }        ?: 0
    }

    /**
     * 获取用户状态
     * @return 封禁  01 封禁  02 未封禁
     */
    fun getUserStatus(): Int {
        // For example, valid 0 gives 1 and valid 5 gives 2; with no user loaded the result is 0.
        return userInfo?.let {
            if (it.valid == 0) {
                1
            } else {
                2
            }
        }
            ?: 0
    }


    /**
     * Empty or unparsable cache entries leave the field as it was; parse errors are printed, not
     * thrown.
     */
    fun loadUserInfo() {
        val userInfoStr = SpCache.get("USER_INFO_KEY", "") as String
        if (!TextUtils.isEmpty(userInfoStr)) {
            try {
                userInfo = Gson().fromJson(userInfoStr, UserBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val appConfigStr = SpCache.get("SAVE_REQUEST_CONFIG", "") as String
        if (!TextUtils.isEmpty(appConfigStr)) {
            try {
                appConfig = Gson().fromJson(appConfigStr, AppConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * 注销
     */
    fun logout(callback: ((Boolean) -> Unit)?) {
        ProcessLifecycleOwner.get().lifecycleScope.launch (Dispatchers.IO){

            var data =  runCatching {
                // The user in a successful reply replaces the current one, and LoginEvent(true) is
                // posted here as on login.
                ApiClient.getApiService().logout(hashMapOf())
            }.getOrElse {
                LogUtil.e("游客请求失败")
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                return@launch
            }

            if (data.code =="200"){
                userInfo = data.data
                SpCache.put("USER_INFO_KEY", GsonUtils.toJson(data.data))
                EventBus.getDefault().post(LoginEvent(true))
                withContext(Dispatchers.Main) {
                    callback?.invoke(true)
                }

            }else{
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }

        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(type:Int,content:String) {
        // Does nothing without a user. Type 1 sets the avatar, 2 the nickname and 3 the
        // description; any other type changes no field but still re-saves and posts the event.
        // Only the local copy and cache change.
        getUserInfo()?.let {
            when (type) {
                1 -> {
                    it.headimgurl = content
                }
                2 -> {
                    it.nickname = content
                }
                3 -> {
                    it.descr = content
                }
            }
            SpCache.put("USER_INFO_KEY", GsonUtils.toJson(it))
            EventBus.getDefault().post(LoginEvent(true))

        }

    }


    // PersonalInfoActivity's names for the user and its state.
    fun getUserBean() = getUserInfo()
    fun getUserType() = getUserStatus()

    /**
     * 注销帐号: the server deletes the account and answers a fresh tourist, who takes its place here
     * as after a logout.
     */
    fun cancelAccount(callback: ((Boolean) -> Unit)?) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // getOrNull turns a thrown error into null, so a failed request and a non-200 code
            // both leave state unchanged and report false.
            val data = runCatching { ApiClient.getApiService().cancelAccount(hashMapOf()) }.getOrNull()
            if (data?.code == "200") {
                userInfo = data.data
                SpCache.put("USER_INFO_KEY", GsonUtils.toJson(data.data))
                EventBus.getDefault().post(LoginEvent(true))
            }
            withContext(Dispatchers.Main) { callback?.invoke(data?.code == "200") }
        }
    }
}

/** The user tab reads the user's state and record under these names. */
val UserManagement.userStatus: Int get() = getUserStatus()
/**
 * Outside the class the private userInfo field is not visible, so callers that read userInfo reach
 * this extension.
 */
val UserManagement.userInfo: UserBean? get() = getUserInfo()

/** Another name of the user store. */
typealias UserManager = UserManagement
