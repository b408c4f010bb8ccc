package com.jallenia.wallpaper.config

import android.app.Application
import unnamed.AdManager

/**
 * Starts what may only run once the user has accepted the agreement (the splash calls it then):
 * the ad SDK.
 */
class Config private constructor() {

    private var initialized = false

    fun init(application: Application) {
        // Later calls, such as from a splash shown again, don't start the ad SDK a second time.
        if (initialized) return
        initialized = true
        AdManager.init(application)
    }

    companion object {
        private val instance = Config()

        @JvmStatic
        fun getInstance(): Config = instance
    }
}
