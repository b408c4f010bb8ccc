/*
 * Collects app-wide helpers that read the device and system settings, keep small values in SpCache
 * and start other screens. getOaid and postIp meet at the SpCache key "xxx:agree": postIp saves
 * the server's address there, and after that getOaid stops handing an empty id to its listener.
 * lastClickTime lives in this object, so every isFastClick caller shares one throttle. The preview
 * launchers use startActivityForResult with IMAGE_BACK_KEY or IMAGE_GROUP_BACK_KEY, so results
 * return to the calling Activity.
 */
package com.jallenia.wallpaper.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.airbnb.lottie.LottieAnimationView
import com.bun.miitmdid.core.MdidSdkHelper
import com.jallenia.wallpaper.App
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.umeng.umcrash.UMCrash
import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import org.koin.core.context.GlobalContext
import com.didichuxing.doraemonkit.util.RomUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.ThemeState
import unnamed.ReportIpModel
import unnamed.LogUtil
import unnamed.SpCache

object CommonUtil {
    /**
     * Window in milliseconds within which a later isFastClick call counts as a repeat.
     */
    private const val FAST_CLICK_DELAY_TIME = 1000
    /**
     * Starts at zero, so the first isFastClick call always passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Request codes given to startActivityForResult so the calling Activity can tell which screen
     * sent a result.
     */
    const val IMAGE_HEAD_BACK_KEY = 10100
    const val IMAGE_GROUP_BACK_KEY = 10099
    const val IMAGE_BACK_KEY = 10089


    /**
     * 获取真实渠道号
     */
    fun getRealChannel(): String {
        // Checks the ROM families in this order and returns the code of the first match, or "000"
        // when none matches; a device that more than one check accepts gets the earlier code.
        return if (RomUtils.isVivo()) {
            "004"
        } else if (RomUtils.isOppo()) {
            "003"
        } else if (RomUtils.isHuawei()) {
            "001"
        } else if (RomUtils.isXiaomi()) {
            "002"
        } else {
            "000"
        }
    }

    /**
     * 非快速点击时返回 true
     */
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isFastClick = currentTime - lastClickTime < FAST_CLICK_DELAY_TIME
        // Stored on rejected calls too, so after a pass at t, calls at t+800 and t+1600 both
        // return false, because each is only 800 ms after the one before.
        lastClickTime = currentTime
        return !isFastClick
    }

    /**
     * 根据日期获取天
     *
     * @param date 日期
     */
    fun getDayByDate(date: Date): String {
        // Date.date is the day of the month, 1 to 31; values below 10 get a leading zero, so 5
        // becomes "05".
        val day = date.date
        return (if (day > 9) day.toString() else "0${day}")
    }

    /**
     * 根据日期获取月份
     *
     * @param date 日期
     * */
    fun getMonthByDate(date: Date): String {
        // Date.month counts from 0, so March gives 2 + 1 = 3, padded to "03".
        val month: Int = date.month + 1
        return (if (month > 9) month.toString() else ("0$month"))
    }

    /**
     * 获取随机数字
     */
    fun getRandomNumber(): Int {
        // The first call draws a number in 200..999 (nextInt(800) gives 0..799, plus 200) and
        // saves it under "random"; later calls return the saved value instead of drawing again.
        var rand = SpCache.get("random", -1)
        if (rand != -1) {
            return rand as Int
        }
        rand = (Random().nextInt(800) + 200).apply {
            SpCache.put("random", this)
        }
        return rand
    }

    /**
     * 获取本地保存的随机数字
     */
    fun getRandomNumbers(): String {
        // Returns "-1" until saveRandomNumbersToLocal has stored a value.
        return SpCache.get("randomNumber", "-1") as String
    }


    fun floatFormat(f: Float): String {
        val bd = BigDecimal(f.toDouble())
        // The float is widened to its exact double first, and HALF_DOWN rounds a tie toward zero,
        // so 2.25f gives "2.2" while 2.26f, slightly above the tie, gives "2.3".
        val bg = bd.setScale(1, BigDecimal.ROUND_HALF_DOWN)
        return bg.toString()
    }

    fun getOaid(context: Context, oaidListener: (oaid: String) -> Unit) {
        try {
            // The SDK hands the id to this callback, which may run after getOaid has returned. A
            // non-empty id is saved under "appOaid" and passed on; otherwise the listener gets ""
            // only while nothing is stored under "xxx:agree", so once postIp has saved an address,
            // a failed lookup calls no listener.
            MdidSdkHelper.InitSdk(context, true) { _, idSupplier ->
                if (idSupplier != null) {
                    val oaidNew = idSupplier.oaid
                    if (!TextUtils.isEmpty(oaidNew)) {
                        SpCache.put("appOaid", oaidNew)
                        oaidListener(oaidNew)
                        return@InitSdk
                    }
                }
                if (TextUtils.isEmpty(SpCache.get("xxx:agree", "") as String)) {
                    oaidListener("")
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while starting the SDK are sent to crash reporting, and the
            // listener is not called from here.
            UMCrash.generateCustomLog(e, "oaid catch exception");
        }
    }

    /**
     * 上报 oaid 等信息，成功后保存返回的地址
     */
    fun postIp(oaid: String) {
        // Uses a new IO-dispatcher scope that no lifecycle cancels, so this function returns at
        // once and the request runs on after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // GlobalContext.get() needs Koin started with an AppConfig definition; if that
                // lookup or the request throws, runCatching routes it to onFailure.
                val params: HashMap<String, String> = hashMapOf(
                    "projectId" to "16",
                    "oaid" to oaid,
                    "channel" to AppConfig.getChannel(),
                    "appClient" to "100009",
                    "version" to GlobalContext.get().get<AppConfig>().getVersion()
                )
                ApiClient.getApiService().reportIp(params)
            }.onSuccess { baseResponse ->
                try {
                    // A data object that is not a ReportIpModel throws ClassCastException, which
                    // the inner try catches; an empty address leaves the stored value unchanged.
                    val address: String = (baseResponse.data as ReportIpModel).address
                    if (!TextUtils.isEmpty(address)) {
                        SpCache.put("xxx:agree", address)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }.onFailure { e ->
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否获取了后台查询应用信息的权限
     *
     */
    fun checkAccessPackageManager(packageManager: PackageManager, packageName: String): Boolean {
        try {
            // Both the icon and the label must load for true; any exception, such as
            // NameNotFoundException when the package is not visible to this app, gives false.
            packageManager.getApplicationIcon(packageName)
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 跳转到通知使用权设置界面
     * @return true 表示跳转成功
     */
    fun toSettings(context: Context): Boolean {
        try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            // NEW_TASK lets a context that is not an Activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // 若无法跳转，尝试使用其他方式
            try {
                // Fallback that names the settings component directly and asks it to show the
                // notification access fragment; only ActivityNotFoundException from the first
                // attempt reaches here, and other errors from it propagate.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val comp = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                intent.component = comp
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }

    /**
     * 判断是否获取了权限
     * @return true 表示开启
     */
    fun notificationListenerEnable(): Boolean {
        var packageName: String = App.getContext().getPackageName()
        val flat: String? = Settings.Secure.getString(
            App.getContext().getContentResolver(),
            "enabled_notification_listeners"
        )
        return if (flat != null) {
            // The setting lists enabled listener component names as text; a substring match on the
            // package name counts as enabled, and an unset setting gives false.
            flat.contains(packageName)
        } else false
    }

    fun checkUsagePermission(): Boolean {
        val appOps: AppOpsManager =
            App.getContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            App.getContext().getPackageName()
        )
        // Only MODE_ALLOWED counts; MODE_DEFAULT, which leaves the decision to the usage-stats
        // permission, returns false here.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Same check as the overload above, but against the given context's package and resolver
     * instead of App.getContext().
     */
    fun notificationListenerEnable(context: Context): Boolean {
        var packageName = context.packageName
        val flat: String? =
            Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        return flat != null && flat.contains(packageName)
    }

    /**
     * 去设置界面授权
     */
    fun requestPermission(context: Context) {
        val intent: Intent
        intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Unlike toSettings, there is no fallback component, so a device without this screen
        // throws ActivityNotFoundException to the caller.
        context.startActivity(intent)
    }

    /** 获取随机温度 */
    fun getTempRandomNumber(): String {
        // nextInt(30, 41) excludes the upper bound and gives 30 to 40, for example "35℃".
        return (kotlin.random.Random.nextInt(30, 41)).toString() + "℃"
    }

    /**
     * 发送广播扫描文件
     */
    fun notifyAlbumBroadcast(context: Context, filePath: String) {
        val downloadFile = File(filePath)
        var contentUri: Uri? = null
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            contentUri = Uri.fromFile(downloadFile)
        } else {
            contentUri = Uri.fromFile(downloadFile)
        }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri))
        // Not the action above (android.intent.action.MEDIA_SCANNER_SCAN_FILE): the media scanner
        // takes only that one.
        context.sendBroadcast(Intent("android.intent.action.ACTION_MEDIA_SCANNER_SCAN_FILE", contentUri))
    }

    fun startPlayLottie(view: LottieAnimationView, loop: Int, lottieFileName: String) {
        view.setAnimation(lottieFileName)
        // repeatCount counts replays after the first run, so a loop of 2 plays three times.
        view.repeatCount = loop
        view.playAnimation()
    }

    /**
     * 去图片查看界面
     */
    fun toImageViewPreviewActivity(
        context: Activity,
        list: ArrayList<PreviewImageModel>,
        isFull: Boolean = false,
        position: Int = 0,
        type: Int = 1,
        isAd: Boolean,
        showCollectHint: Boolean = false
    ) {
        val intent = Intent(context, ImageViewPreviewActivity::class.java)
        // isFull is written only when true, so otherwise the preview finds the extra missing
        // rather than false.
        if (isFull)
            intent.putExtra("isFull", true)
        intent.putExtra("type", type)
        intent.putExtra("position", position)
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("isAd", isAd)
        intent.putExtra("showCollectHint", showCollectHint)
        // The result comes back to this Activity's onActivityResult under IMAGE_BACK_KEY.
        context.startActivityForResult(intent, IMAGE_BACK_KEY)
    }

    /** The same for a list its caller built as a MutableList. */
    fun toImageViewPreviewActivity(context: Activity, list: List<PreviewImageModel>, isFull: Boolean, position: Int, type: Int, isAd: Boolean) =
        toImageViewPreviewActivity(context, ArrayList(list), isFull, position, type, isAd)

    /**
     * 聚合页面
     */
    fun toGroupsImageViewPreviewActivity(context: Activity, title: String, groupsId: String) {
        val intent = Intent(context, GroupImagePreviewActivity::class.java)
        LogUtil.d("tag", groupsId)
        intent.putExtra("title", title)
        // groupsId must be a decimal integer string; anything else throws NumberFormatException
        // before the screen opens.
        intent.putExtra("groupsId", groupsId.toInt())
        context.startActivityForResult(intent, IMAGE_GROUP_BACK_KEY)
    }

    fun toSearchActivityWithQueryText(
        context: Context,
        queryText: String,
        isVideo: Boolean
    ) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra("query", queryText)
        intent.putExtra("isVideo", isVideo)
        context.startActivity(intent)
    }

    fun hideDownload(): Boolean {
        // Returns true as soon as one ThemeState check holds, checking in this order, and false
        // only when all four are false.
        if (ThemeState.isReviewVersion())
            return true
        if (ThemeState.isAuditMode())
            return true
        if (ThemeState.isRestrictedChannel())
            return true
        if (ThemeState.isLimitedMarket())
            return true
        return false
    }

    /** Puts [text] on the clipboard and says so. */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever was on the primary clip; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.showShort("复制成功")
    }

    /**
     * 保存随机数字到本地
     */
    fun saveRandomNumbersToLocal() {
        // Overwrites the stored value on each call with a number in 1..15 (nextInt(15) gives
        // 0..14, plus 1), saved as a string for getRandomNumbers.
        SpCache.put("randomNumber", (Random().nextInt(15) + 1).toString())
    }


}
