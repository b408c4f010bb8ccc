/*
 * Shows a splash ad in splashAdContainer and closes itself from the ad's completion callback.
 * Meanwhile the progress bar fills from 0 to 100 every ten seconds in a loop. Back presses are
 * ignored, so the ad callback is the only way out shown here.
 */
package com.jallenia.wallpaper.ui.activity

import android.animation.ObjectAnimator
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBinding
import com.csxh.themewallpaper.R
import unnamed.AdManager
import unnamed.LogUtil

/*
热开屏 不能点返回
 */
class FrontActivity : BaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>() {

    private val adBridge by lazy {
        AdManager.getInstance().create(this)
    }

    private var progressAnimator: ObjectAnimator? = null

    /**
     * Stops a second ad request if initView runs again on this instance.
     */
    private var adShown = false

    override fun getLayoutId() = R.layout.activity_power_splash

    override fun initView() {
        LogUtil.d("热开屏---------")

        if (!adShown) {
            adShown = true
            adBridge.showSplashAd(binding.splashAdContainer) {
                finish()
            }
        }

        // 取消已有动画，防止重复启动
        progressAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        // Animates the bar's "progress" property, restarting endlessly until onDestroy cancels it.
        progressAnimator = ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            0,
            100
        ).apply {
            duration = 10000 //  时长（毫秒）
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun initDataObserver() {
    }

    override fun onBackPressed() {
        // 不能点返回
    }

    /**
     * The animator repeats without end, so it is cancelled here to stop it from driving a view
     * that is being destroyed.
     */
    override fun onDestroy() {
        progressAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        super.onDestroy()
    }
}
