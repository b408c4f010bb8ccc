/*
 * Holds one ad slot's load state, visibility flag, position and optional ad view. The load state
 * switches between the idle and loading constants through setIdle and setLoading.
 */
package com.jallenia.wallpaper.bean

import android.view.View

data class AdsBean (
    var adLoadState: String,
    var isShow: Boolean,
    val position: Int = 0,
    var adView: View? = null
){
    companion object{
        const val LoadStateIdle = "idle"
        const val LoadStateLoading = "Loading"
    }

    fun isLoading() = adLoadState == LoadStateLoading

    fun setIdle() {
        adLoadState = LoadStateIdle
    }

    fun setLoading(){
        adLoadState = LoadStateLoading
    }
}
