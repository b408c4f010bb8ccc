package com.jallenia.base.data.bean

import android.view.View

/** The ad slot of a list: its view once loaded. */
class AdBean {
    var isLoading = false
    /**
     * Null until the slot's ad has loaded.
     */
    var adView: View? = null
    var isReward = false
}
