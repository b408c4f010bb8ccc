package com.ralterix.android.tools.base

/** The permissions the tools ask for, with the reason shown while the system asks. */
enum class PermissionTypeEnum(val tips: String) {
    /**
     * The text shown in the tips dialog while the phone-state permission is asked for.
     */
    PHONE_STATUS("读取手机状态权限：用于统计每天的移动数据和WiFi流量")
}
