/*
 * Sign-in runs in two steps: WxSignIn.authorize yields a code, then UserManagement.doBindWechat
 * exchanges it while a loading dialog shows. The screen closes only on success; on failure it
 * stays open so the user can try again.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityLoginBinding
import com.ralterix.android.tools.common.clickDelay
import unnamed.UserManagement
import unnamed.WxSignIn

/** 登录: WeChat sign-in; the code WeChat hands back is bound to the user through the app's server. */
class LoginActivity : BaseActivity<BaseViewModel<*>, ActivityLoginBinding>() {

    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {
        binding.titleBar.findViewById<TextView>(R.id.tv_title).text = "登录"
        binding.titleBar.findViewById<View>(R.id.iv_back).clickDelay { finish() }
        binding.tvWechatLogin.clickDelay {
            WxSignIn.authorize { code ->
                showLoading()
                UserManagement.instance.doBindWechat(code) { success ->
                    dismissLoading()
                    if (success) {
                        showToast("登录成功")
                        finish()
                    } else {
                        showToast("登录失败，请检查网络")
                    }
                }
            }
        }
    }
}
