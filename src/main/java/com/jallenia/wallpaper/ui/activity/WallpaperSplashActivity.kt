/*
 * Runs the app's splash screen as a chain of handler messages. On the first resume it polls
 * connectivity every 200 ms until the device is online, then sends the start check. That check
 * shows the agreement dialog once if it was never accepted, then queues config init and, 500 ms
 * later, the ad-load step. The ad-load step either shows a splash ad or runs a 5 second progress
 * bar, and whichever finishes first calls checkLogin once, guarded by the shared navigated flag.
 * checkLogin registers a tourist account when needed and then opens MainActivity.
 */
package com.jallenia.wallpaper.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.wallpaper.App
import com.jallenia.wallpaper.config.Config
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.csxh.themewallpaper.R
import unnamed.AdManager
import unnamed.CustomDialog
import unnamed.SpCache
import unnamed.UserManagement
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.ralterix.android.tools.common.clickDelay

class WallpaperSplashActivity :
    SplashBaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>() {

    /**
     * Progress bar animator. Each ad-load step cancels any running one before replacing it, and
     * onDestroy cancels it so it stops driving the binding after the activity is gone.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Set by the splash ad callback or by the progress listener, whichever reaches its end first,
     * so only that first one calls checkLogin.
     */
    private var navigated = false
    /**
     * Makes onResume start the network polling on the first resume only, so returning from a
     * dialog or another screen does not restart the chain.
     */
    private var resumedOnce = false
    private var splashAd: AdManager? = null
    private val MSG_START_CHECK = 100
    private val MSG_AD_LOAD = 1001
    private val MSG_NETWORK_CHECK = 1008


    override fun initView() {
        // A launcher intent that reaches a non-root splash means the task already exists, so the
        // splash finishes and lets the existing task come forward.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
        }
    }

    override fun initDataObserver() = Unit
    override fun getLayoutId(): Int = R.layout.activity_power_splash

    override fun handlerMsg(msg: Message): Boolean {
        if (msg.what == MSG_START_CHECK) {
            // arg1 1 skips the agreement check. The code shown here only ever sends arg1 2, so the
            // agreement flag is always consulted.
            if (msg.arg1 == 1) {
                initAppAndContinue()
            } else {
                if (!(SpCache.get(
                        "is_accept_agreement",
                        false
                    ) as Boolean)
                ) {
                    AgreementDialog(this).apply {
                        setOnAgreeListener {
                            // On agreement the timestamp is stored and the agreement flag read
                            // above is set, so the dialog is not shown again.
                            SpCache.put(
                                "USER_DATE_KEY",
                                System.currentTimeMillis()
                            )
                            SpCache.put("is_accept_agreement", true)
                            initAppAndContinue()
                        }
                        show(supportFragmentManager, "agreement")
                    }
                } else {
                    initAppAndContinue()
                }
            }
        } else if (msg.what == MSG_AD_LOAD) {
            startProgressAnimation()
        } else if (msg.what == MSG_NETWORK_CHECK) {
            // While offline, the message reposts itself every 200 ms and shows a warning. The
            // first connected check moves on to delayedEnter.
            if (!NetworkUtils.isConnected()) {
                mDataBinding.tvSecondary.text = "请检查网络连接！！"
                mHandler.sendEmptyMessageDelayed(MSG_NETWORK_CHECK, 200)
            } else {
                mDataBinding.tvSecondary.text = "正在加载中..."
                delayedEnter()
            }
        }
        return super.handlerMsg(msg)
    }

    private fun delayedEnter() {
        // Both branches send MSG_START_CHECK with arg1 2, so handlerMsg always takes the agreement
        // branch next.
        if (AdManager.isLoaded()) {
            mHandler.sendMessageAtTime(
                mHandler.obtainMessage(MSG_START_CHECK, 2, 0),
                1000
            )
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_START_CHECK, 2, 0))
        }
    }

    private fun initAppAndContinue() {
        // Config init is posted to the main looper instead of running inline, so it runs after the
        // current message returns. The ad step is queued separately, 500 ms later.
        Handler(App.getInstance().applicationContext.mainLooper).post {
            Config.getInstance().init(application)
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_AD_LOAD), 500)
    }


    /**
     * 检查登录并跳转
     */
    private fun checkLogin() {
        val userStatus = UserManagement.instance.getUserStatus()
        // Status 0 triggers tourist registration. A null or false result counts as failure,
        // because only success == true opens MainActivity.
        if (userStatus == 0) {
            UserManagement.instance.doRegisterTourist { success ->
                if (success == true) {
                    goToMain()
                } else {
                    showLoginFailDialog()
                }
            }

        } else {
            goToMain()
        }
    }

    private fun showLoginFailDialog() {
        // All three controls retry checkLogin and dismiss. The dialog cannot be cancelled by touch
        // or back, so the user has to pick one of them.
        val dialog = CustomDialog(this@WallpaperSplashActivity)
        val view: View =
            LayoutInflater.from(this@WallpaperSplashActivity)
                .inflate(R.layout.dialog_splash_login_fail, null)

        val tvVisitLogin = view.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = view.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = view.findViewById<ImageView>(com.jallenia.sign_utils.R.id.iv_close)
        tvVisitLogin.clickDelay(block = {
            checkLogin()
            dialog.dismiss()
        })

        tvNotNowLogin.clickDelay(block = {
            checkLogin()
            dialog.dismiss()
        })

        ivClose.clickDelay(block = {
            checkLogin()
            dialog.dismiss()
        })
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun goToMain() {
        startActivity(Intent(this@WallpaperSplashActivity, MainActivity::class.java))
        // Finishing here means Back from MainActivity does not return to the splash.
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            mHandler.sendEmptyMessage(MSG_NETWORK_CHECK)
        }
    }

    private fun startProgressAnimation() {
        // When the ad is ready, the ad's close callback drives navigation. The progress bar then
        // only loops as decoration.
        if (AdManager.isReady()) {
            splashAd = AdManager.getInstance().create(this)
            initOaid()
            splashAd?.let {
                it.show(mDataBinding.splashAdContainer) {
                    if (!navigated) {
                        navigated = true
                        checkLogin()
                    }
                }
            }
            animator?.let {
                if (it.isRunning) it.cancel()
            }
            animator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
                duration = 5000
                // An infinite repeat has no update listener, so this path never navigates by
                // itself and waits for the ad callback.
                repeatCount = ValueAnimator.INFINITE
            }.also { it?.start() }
        } else {
            animator?.let {
                if (it.isRunning) it.cancel()
            }
            animator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
                duration = 5000
                repeatCount = 0
                // With repeatCount 0, the animation runs 0 to 100 once over 5000 ms. Its final
                // frame delivers 100, which triggers checkLogin after about 5 s unless the flag is
                // already set.
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Int
                    if (progress == 100 && !navigated) {
                        navigated = true
                        checkLogin()
                    }
                }
            }.also { it?.start() }
        }
    }

    override fun onDestroy() {
        // Cancelling stops further update callbacks, so checkLogin cannot fire after destruction.
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        super.onDestroy()
    }

    private fun initOaid() {
        val oaid = SpCache.get("appOaid", "") as String
        // An empty or missing cached value triggers a fresh request, and the result is passed to
        // CommonUtil.postIp. A cached value is handed straight to AdManager.
        if (TextUtils.isEmpty(oaid)) {
            AdManager.requestOaid(this) { oaid ->
                CommonUtil.postIp(oaid)
            }
        } else {
            AdManager.setOaid(oaid)
        }
    }

    companion object
}
