package com.jallenia.wallpaper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jallenia.wallpaper.ad.AppInfoProviderImpl
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.ui.activity.FrontActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.SpCache
import unnamed.UserManagement

/**
 * The application: starts Koin (the app's identity: appClient and projectId, and the AppConfig
 * built from them), restores the saved user, and opens the warm splash (FrontActivity) each time
 * the app comes back to the foreground.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance works for everything started below.
        instance = this
        SpCache.init(this)
        // The lists' pull-to-refresh and load-more need a header and a footer to run.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        startKoin {
            // Koin properties, read by these keys.
            properties(mapOf("appClient" to "100009", "projectId" to "16"))
            modules(module { single<AppConfig> { AppInfoProviderImpl(this@App) } })
        }
        UserManagement.instance.loadUserInfo()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0
            private var wasInBackground = false

            override fun onActivityStarted(activity: Activity) {
                // The cold start is covered by the launcher's splash; each return from the
                // background gets the warm one.
                if (started++ == 0 && wasInBackground) {
                    // NEW_TASK, since the start comes from the Application context, not an
                    // activity.
                    startActivity(Intent(this@App, FrontActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // A screen stopped for a rotation or other configuration change doesn't count as
                // leaving for the background.
                if (--started == 0) wasInBackground = !activity.isChangingConfigurations
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        /**
         * getInstance and getContext throw if called before onCreate sets this.
         */
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
