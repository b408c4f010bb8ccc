// Stand-in for Umeng's crash reporting SDK (com.umeng.umsdk:apm, not served): a custom crash log
// is written to the device log instead of being sent.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", type, e);
    }
}
