/*
 * Shows a month calendar and, for the chosen day, the mobile and Wi-Fi data the device used, each
 * with its change against the day before. initView binds the views, sets the four time bounds to
 * today and the day before, and calls getData. Selecting a day resets the same bounds and calls
 * getData again, and onResume refreshes once both permissions are held. getData reads each range
 * through getAllTraffic, which asks NetworkStatsManager for the device summary in MB, and formats
 * the results with getTrafficString. The companion object checks and requests phone-state and
 * usage-access permission, and builds the fragment with its config in the arguments.
 */
package com.ralterix.android.tools.calendar

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.base.PermissionTypeEnum
import com.ralterix.android.tools.calendar.utils.DialogUtils
import com.ralterix.android.tools.common.clickDelay
import com.didichuxing.doraemonkit.util.IntentUtils
import unnamed.OnPermissionCallback
import unnamed.PermissionUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class TrafficCalendarFragment : BaseFragment<BaseViewModel<*>>() {

    private var must_month_tv: TextView? = null
    private var must_year_tv: TextView? = null
    private var must_calendar_view: CalendarView? = null
    private var must_ad_fl: FrameLayout? = null
    private var must_traffic_record_phone_time_tv: TextView? = null
    private var must_traffic_record_phone_today_tv: TextView? = null
    private var must_traffic_record_phone_contrast_any: View? = null
    private var must_traffic_record_phone_contrast_tv: TextView? = null
    private var must_traffic_record_wifi_time_tv: TextView? = null
    private var must_traffic_record_wifi_today_tv: TextView? = null
    private var must_traffic_record_wifi_contrast_any: View? = null
    private var must_traffic_record_wifi_contrast_tv: TextView? = null
    private var must_traffic_classroom_understand_1_any: View? = null
    private var must_traffic_classroom_understand_2_any: View? = null
    private var must_traffic_classroom_understand_3_any: View? = null

    /**
     * Bounds in epoch milliseconds. The Before pair covers the day before the selected one and the
     * Select pair covers the selected day. getData reads all four, so set them together before
     * calling it.
     */
    private var mBeforeDayStartTime: Long = 0L
    private var mBeforeDayEndTime: Long = 0L
    private var mSelectDayStartTime: Long = 0L
    private var mSelectDayEndTime: Long = 0L
    /**
     * Read once, on first use. If the arguments have no "config" entry or it holds another type, a
     * default TrafficCalendarConfig is used.
     */
    private val mConfig: TrafficCalendarConfig by lazy {
        arguments?.getSerializable("config") as? TrafficCalendarConfig ?: TrafficCalendarConfig()
    }

    /**
     * Returns bytes sent plus received for one network type between startTime and endTime, in MB
     * rounded to two decimals; for example, 1572864 bytes gives 1.5. If the query throws, the
     * result is 0, so the screen still fills in.
     */
    private fun getAllTraffic(type: Int, startTime: Long, endTime: Long): Float {
        val service =
            requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        return try {
            service.querySummaryForDevice(type, "", startTime, endTime)
        } catch (e: Exception) {
            e.printStackTrace()
            // This returns from getAllTraffic itself, so the MB conversion below is skipped.
            return 0F
        }.run {
            // 字节换算为 MB，保留两位小数
            ((txBytes + rxBytes).toFloat() / 1048576F).let {
                // Locale.US keeps a dot as the decimal mark, so toFloat can parse the text back.
                String.format(Locale.US, "%.2f", it).toFloat()
            }
        }
    }

    private fun getData() {
        // Cleared first because the sign and value are added with append below; without this, each
        // call would add to the previous text.
        must_traffic_record_phone_contrast_tv?.text = ""
        must_traffic_record_wifi_contrast_tv?.text = ""
        val sdf = SimpleDateFormat(mConfig.timePattern, Locale.getDefault())
        val wifiBefore = getAllTraffic(ConnectivityManager.TYPE_WIFI, mBeforeDayStartTime, mBeforeDayEndTime)
        val mobileBefore = getAllTraffic(ConnectivityManager.TYPE_MOBILE, mBeforeDayStartTime, mBeforeDayEndTime)
        val wifiSelect = getAllTraffic(ConnectivityManager.TYPE_WIFI, mSelectDayStartTime, mSelectDayEndTime)
        val mobileSelect = getAllTraffic(ConnectivityManager.TYPE_MOBILE, mSelectDayStartTime, mSelectDayEndTime)
        // Positive when the selected day used more: 120.5 against 100.25 gives 20.25, shown as
        // "+20.25MB". A negative value already carries its minus sign, and zero takes the "less"
        // colours with no sign.
        val wifiContrast = wifiSelect - wifiBefore
        val mobileContrast = mobileSelect - mobileBefore
        // Both time labels show the start of the selected day in mConfig.timePattern.
        must_traffic_record_phone_time_tv?.text = sdf.format(mSelectDayStartTime)
        must_traffic_record_wifi_time_tv?.text = sdf.format(mSelectDayStartTime)
        must_traffic_record_phone_today_tv?.text = getTrafficString(mobileSelect)
        if (mobileContrast > 0) {
            must_traffic_record_phone_contrast_tv?.append("+")
            must_traffic_record_phone_contrast_tv?.setTextColor(mConfig.greaterTextColor)
            must_traffic_record_phone_contrast_any?.setBackgroundResource(mConfig.greaterBgResId)
        } else {
            must_traffic_record_phone_contrast_tv?.setTextColor(mConfig.lessTextColor)
            must_traffic_record_phone_contrast_any?.setBackgroundResource(mConfig.lessBgResId)
        }
        must_traffic_record_phone_contrast_tv?.append(getTrafficString(mobileContrast))
        must_traffic_record_wifi_today_tv?.text = getTrafficString(wifiSelect)
        if (wifiContrast > 0) {
            must_traffic_record_wifi_contrast_tv?.append("+")
            must_traffic_record_wifi_contrast_tv?.setTextColor(mConfig.greaterTextColor)
            must_traffic_record_wifi_contrast_any?.setBackgroundResource(mConfig.greaterBgResId)
        } else {
            must_traffic_record_wifi_contrast_tv?.setTextColor(mConfig.lessTextColor)
            must_traffic_record_wifi_contrast_any?.setBackgroundResource(mConfig.lessBgResId)
        }
        must_traffic_record_wifi_contrast_tv?.append(getTrafficString(wifiContrast))
    }

    /**
     * Values of 1024 MB or more, of either sign, are shown in GB: 1536 gives "1.50GB", -2048 gives
     * "-2.00GB" and 512.4 gives "512.40MB". Unlike getAllTraffic, this formats with the default
     * locale.
     */
    private fun getTrafficString(traffic: Float): String {
        return if (abs(traffic) >= 1024) {
            String.format("%.2f", traffic / 1024) + "GB"
        } else {
            String.format("%.2f", traffic) + "MB"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_traffic_calendar
    }

    /**
     * Views are looked up on view, so this needs the fragment's view to exist. If view is null,
     * every field stays null and the safe calls below do nothing.
     */
    override fun initView() {
        view?.run {
            must_month_tv = findViewById(R.id.must_month_tv)
            must_year_tv = findViewById(R.id.must_year_tv)
            must_calendar_view = findViewById(R.id.must_calendar_view)
            must_ad_fl = findViewById(R.id.must_ad_fl)
            must_traffic_record_phone_time_tv = findViewById(R.id.must_traffic_record_phone_time_tv)
            must_traffic_record_phone_today_tv = findViewById(R.id.must_traffic_record_phone_today_tv)
            must_traffic_record_phone_contrast_any =
                findViewById(R.id.must_traffic_record_phone_contrast_any)
            must_traffic_record_phone_contrast_tv =
                findViewById(R.id.must_traffic_record_phone_contrast_tv)
            must_traffic_record_wifi_time_tv = findViewById(R.id.must_traffic_record_wifi_time_tv)
            must_traffic_record_wifi_today_tv = findViewById(R.id.must_traffic_record_wifi_today_tv)
            must_traffic_record_wifi_contrast_any =
                findViewById(R.id.must_traffic_record_wifi_contrast_any)
            must_traffic_record_wifi_contrast_tv =
                findViewById(R.id.must_traffic_record_wifi_contrast_tv)
            must_traffic_classroom_understand_1_any =
                findViewById(R.id.must_traffic_classroom_understand_1_any)
            must_traffic_classroom_understand_2_any =
                findViewById(R.id.must_traffic_classroom_understand_2_any)
            must_traffic_classroom_understand_3_any =
                findViewById(R.id.must_traffic_classroom_understand_3_any)
        }
        must_year_tv?.text = must_calendar_view?.curYear.toString()
        must_month_tv?.text = must_calendar_view?.curMonth.toString()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting today as a date and parsing it back drops the time, which gives local
        // midnight. Before runs from midnight minus 24 hours to one second before midnight, and
        // Select runs from midnight to now. If parsing returns null, initView returns here and the
        // listeners below are never set.
        sdf.parse(sdf.format(Date()))?.let {
            mBeforeDayStartTime = it.time - 86400000
            mBeforeDayEndTime = it.time - 1000
            mSelectDayStartTime = it.time
            mSelectDayEndTime = System.currentTimeMillis()
            getData()
        } ?: return
        must_calendar_view?.apply {
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // Called before the null check, so every selection prompts for any missing
                    // permission before the figures are refreshed.
                    openPermission(requireActivity())
                    if (calendar == null) {
                        return
                    }
                    // The selected day is rebuilt as a date-only string and parsed to its local
                    // midnight. If parsing gives null, calendar.timeInMillis is used as is.
                    val time = sdf.parse("${calendar.year}-${calendar.month}-${calendar.day}")?.time
                        ?: calendar.timeInMillis
                    mBeforeDayStartTime = time - 86400000
                    mBeforeDayEndTime = time - 1000
                    mSelectDayStartTime = time
                    // Today ends at the current time. Any other day ends 86399000 ms after its
                    // midnight, one second before the next midnight, matching the one-second gap
                    // used for the day before.
                    mSelectDayEndTime =
                        if (calendar.isCurrentDay) System.currentTimeMillis() else time + 86399000
                    getData()
                }
            })
            // Only the year and month labels follow paging; the traffic figures stay on the
            // selected day.
            setOnMonthChangeListener { year, month ->
                must_year_tv?.text = year.toString()
                must_month_tv?.text = month.toString()
            }
        }
        // The three entries differ only in the index 0, 1 or 2 passed to TrafficClassroomActivity.
        // All of them share the classroom settings from mConfig, and its titles go with it.
        must_traffic_classroom_understand_1_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(), 0, mConfig.classroomLayoutResId, mConfig.classroomAdType, mConfig.classroomStatusBarDarkFont, mConfig)
        }
        must_traffic_classroom_understand_2_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(), 1, mConfig.classroomLayoutResId, mConfig.classroomAdType, mConfig.classroomStatusBarDarkFont, mConfig)
        }
        must_traffic_classroom_understand_3_any?.clickDelay {
            TrafficClassroomActivity.startActivity(requireActivity(), 2, mConfig.classroomLayoutResId, mConfig.classroomAdType, mConfig.classroomStatusBarDarkFont, mConfig)
        }
    }

    override fun initDataObserver() {
    }

    /**
     * Refreshes the figures on every resume, such as a return from the usage-access settings
     * screen, but only when READ_PHONE_STATE and usage access are both granted.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        if (PermissionUtil.hasPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) && hasPermissionToReadNetworkStats(requireContext())) {
            getData()
        }
    }

    companion object {

        /**
         * 流量校验权限
         *
         * 通过 AppOpsManager 检查 OP_GET_USAGE_STATS 是否已授权
         */
        fun hasPermissionToReadNetworkStats(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.packageName
            )
            // Any other mode, MODE_DEFAULT included, counts as not granted.
            return mode == AppOpsManager.MODE_ALLOWED
        }


        /**
         * Usage access can only be granted on the system settings screen, so an explanatory dialog
         * opens it. When both permissions are already held, nothing is shown.
         */
        fun openPermission(activity: FragmentActivity) {
            //先申请read_phone_status权限，再申请Usage Access权限
            if (!PermissionUtil.hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                // The tips dialog stays up while the system request runs, and every callback path
                // dismisses it.
                val dialog = CommonUtil.showPermissionTipsDialog(
                    activity, PermissionTypeEnum.PHONE_STATUS
                )
                PermissionUtil.request(activity)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .callback(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, never: Boolean) {
                            dialog.dismiss()
                            // Usage access is checked only after the phone-state grant, so a
                            // denial here never leads to the settings screen.
                            if (!hasPermissionToReadNetworkStats(activity)) {
                                DialogUtils.showAppUsagePermissionDialog(activity) {
                                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                                    activity.startActivity(intent)
                                }
                            }
                        }

                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                            // never is true once the user has chosen not to be asked again, so
                            // only the app-details settings page is left. Both buttons of that
                            // dialog close the tips dialog.
                            if (never) {
                                //申请被永久拒绝
                                CommonUtil.showStateNeverDialog(activity, {
                                    dialog.dismiss()
                                    activity.startActivity(
                                        IntentUtils.getLaunchAppDetailsSettingsIntent(
                                            activity.packageName
                                        )
                                    )
                                }, {
                                    dialog.dismiss()
                                })
                            } else {
                                dialog.dismiss()
                                // The request was refused this time but can be asked again, so the
                                // user only gets a short notice.
                                ToastUtils.showShort("权限被拒绝，可能导致无法正常使用该功能")
                            }
                        }
                    })
            } else {
                if (!hasPermissionToReadNetworkStats(activity)) {
                    DialogUtils.showAppUsagePermissionDialog(activity) {
                        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        activity.startActivity(intent)
                    }
                }
            }
        }

        /**
         * The arguments always hold isDark and config, and hold layoutResID only when resID is not
         * null.
         */
        @JvmStatic
        fun newInstance(
            @LayoutRes resID: Int? = null,
            isDark: Boolean = false,
            config: TrafficCalendarConfig = TrafficCalendarConfig()
        ): TrafficCalendarFragment {
            val fragment = TrafficCalendarFragment()
            fragment.arguments = Bundle().apply {
                resID?.let {
                    putInt("layoutResID", resID)
                }
                putBoolean("isDark", isDark)
                // In the arguments, so a fragment the system re-creates keeps the caller's config.
                putSerializable("config", config)
            }
            return fragment
        }
    }
}
