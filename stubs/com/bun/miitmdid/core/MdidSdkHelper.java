// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): this device has no OAID service,
// so every request is answered at once as not supported, with no id supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Result code of InitSdk: the device does not support the OAID service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
