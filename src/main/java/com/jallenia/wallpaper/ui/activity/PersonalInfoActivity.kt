/*
 * Shows the signed-in user's nickname and avatar and lets them log out or cancel their account.
 * initView reads the user bean from UserManager, fills the nickname and a circle-cropped avatar,
 * then calls updateActionButtons to choose which buttons show for the current user type. Both
 * buttons follow one flow: open a confirm dialog, show the loading dialog during the UserManager
 * call, dismiss it in the callback, toast the result and re-run updateActionButtons on success.
 * The three dialogs are created once in initView and reused on every click.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityPersonalInfoBinding
import com.jallenia.wallpaper.dialog.LoginCancelDialog
import com.jallenia.wallpaper.dialog.LoginOutDialog
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.sign_utils.utli.TimeUtils
import unnamed.LoadingDialog
import unnamed.SpCache
import unnamed.UserManager
import com.ralterix.android.tools.common.clickDelay

/**
 * Registers no observers, so every value on screen comes straight from UserManager at the moment
 * it is read.
 */
class PersonalInfoActivity : BaseActivity<BaseViewModel<*>, ActivityPersonalInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_personal_info

    /**
     * Null until initView runs, so the safe calls below do nothing if reached earlier; the click
     * handlers read these fields at click time.
     */
    private var loginOutDialog: LoginOutDialog? = null
    private var loginCancelDialog: LoginCancelDialog? = null
    private var loadingDialog: LoadingDialog? = null


    override fun initView(savedInstanceState: Bundle?) {

        with(binding) {
            // Status bar setup on the ImmersionBar builder; the chained calls must end with init()
            // for the configuration to be applied.
            ImmersionBar.with(this@PersonalInfoActivity).transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
            // The title bar is a shared layout, so its title text is set here at runtime through
            // the view found inside it.
            titleBar.findViewById<TextView>(R.id.tv_title).text = "个人信息"
            val backView = titleBar.findViewById<View>(R.id.iv_back)
            backView.clickDelay {
                finish()
            }

            loadingDialog = LoadingDialog(this@PersonalInfoActivity)
            loginCancelDialog = LoginCancelDialog(this@PersonalInfoActivity)
            loginOutDialog = LoginOutDialog(this@PersonalInfoActivity)

            // Read once for the nickname and avatar; when the bean is null the let block is
            // skipped and the nickname view keeps whatever the layout gives it.
            val userInfo = UserManager.instance().getUserBean()
            userInfo?.let { userInfoValue ->
                if (TextUtils.isEmpty(userInfoValue.descr)) {
                    // -1L is the default returned when nothing is stored under the key, and the
                    // check below relies on it to tell that case apart.
                    val registerTimeMillis = SpCache.get("USER_DATE_KEY", -1L) as Long
                    if (registerTimeMillis != -1L) {
                        // The days since the stored registration time are counted only when the
                        // user has no descr and a registration time was stored; the count is not
                        // used.
                        TimeUtils.daysBetween(System.currentTimeMillis(), registerTimeMillis)
                    }
                }

                // TextUtils.isEmpty is true only for null or "", so a whitespace-only nickname
                // still takes this branch and trims to an empty label, while "  Ann " shows as
                // "Ann".
                if (!TextUtils.isEmpty(userInfoValue.nickname)) {
                    tvNickname.text = userInfoValue.nickname.trim()
                } else {
                    tvNickname.text = "微信用户-_-"
                }
            }

            // The placeholder is picked by whether the user bean is set, and doubles as Glide's
            // error image so a failed or missing URL falls back to the same picture.
            val headPlaceholder = if (UserManager.instance().getUserBean() != null) {
                R.mipmap.ic_head
            } else {
                R.mipmap.ic_user_not_login
            }
            // Set directly first because the RequestOptions carry no placeholder, so this image is
            // what shows while Glide is loading.
            ivAvatar.setImageResource(headPlaceholder)
            // DiskCacheStrategy.ALL keeps both the downloaded source and the circle-cropped result
            // on disk.
            Glide.with(ivAvatar)
                .applyDefaultRequestOptions(
                    RequestOptions().error(headPlaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                )
                .load(userInfo?.headimgurl)
                .into(ivAvatar)

            // Runs before the two listeners below are set; for user type 2 it installs its own
            // listeners, which the ones below then replace, since a view holds a single click
            // listener.
            updateActionButtons()

            // This version calls finish() after a successful logout, while the version set inside
            // updateActionButtons leaves the screen open.
            btnLogout.setOnClickListener {
                loginOutDialog?.setOnConfirmListener {
                    loadingDialog?.show()
                    UserManager.instance().logout { isSuccess ->
                        loadingDialog?.dismiss()
                        if (isSuccess) {
                            showToast("退出登录成功")
                            // Re-reads UserManager so the buttons match the state after logout
                            // before the screen closes.
                            updateActionButtons()
                            finish()
                        } else {
                            showToast("退出登录失败，请检查网络")
                        }
                    }
                }
                loginOutDialog?.show(supportFragmentManager, "loginOut")
            }

            btnCancelAccount.setOnClickListener {
                loginCancelDialog?.setOnConfirmListener {
                    loadingDialog?.show()
                    // Same flow as logout, with one extra step on success: a message is queued on
                    // the base class's handler.
                    UserManager.instance().cancelAccount { isSuccess ->
                        loadingDialog?.dismiss()
                        if (isSuccess) {
                            showToast("注销帐号成功")
                            updateActionButtons()
                            // Queued with what 55 before finish() runs.
                            mHandler.sendMessage(
                                mHandler.obtainMessage(
                                    55,
                                    ""
                                )
                            )
                            finish()
                        } else {
                            showToast("注销帐号失败，请检查网络")
                        }
                    }
                }
                loginCancelDialog?.show(supportFragmentManager, "cancel")
            }
        }
    }

    /**
     * Left empty because this screen observes no view-model data.
     */
    override fun initDataObserver() {
    }

    // 根据当前登录类型显示或隐藏退出登录、注销帐号按钮
    private fun updateActionButtons() {
        binding.run {
            // Two gates: a null user bean hides both buttons whatever the stored type; otherwise
            // the user type decides.
            if (UserManager.instance().getUserBean() != null) {
                when (UserManager.instance().getUserType()) {
                    // Type 1 hides both buttons but still installs a cancel listener on the hidden
                    // button.
                    1 -> {
                        btnLogout.visibility = View.GONE
                        btnCancelAccount.visibility = View.GONE
                        // Rebuilt on every call, so each call replaces the listener set in
                        // initView or by an earlier call.
                        btnCancelAccount.setOnClickListener {
                            loginCancelDialog?.setOnConfirmListener {
                                loadingDialog?.show()
                                UserManager.instance().cancelAccount { isSuccess ->
                                    loadingDialog?.dismiss()
                                    if (isSuccess) {
                                        showToast("注销帐号成功")
                                        // Re-runs this method after a successful cancel; unlike
                                        // the initView version, this path does not finish the
                                        // activity.
                                        updateActionButtons()
                                        mHandler.sendMessage(
                                            mHandler.obtainMessage(
                                                55,
                                                ""
                                            )
                                        )
                                    } else {
                                        showToast("注销帐号失败，请检查网络")
                                    }
                                }
                            }
                            loginCancelDialog?.show(supportFragmentManager, "cancel")
                        }

                    }

                    // Only type 2 shows both buttons and installs handlers for both.
                    2 -> {
                        btnLogout.visibility = View.VISIBLE
                        btnCancelAccount.visibility = View.VISIBLE
                        btnCancelAccount.setOnClickListener {
                            loginCancelDialog?.setOnConfirmListener {
                                loadingDialog?.show()
                                UserManager.instance().cancelAccount { isSuccess ->
                                    loadingDialog?.dismiss()
                                    if (isSuccess) {
                                        showToast("注销帐号成功")
                                        updateActionButtons()
                                        mHandler.sendMessage(
                                            mHandler.obtainMessage(
                                                55,
                                                ""
                                            )
                                        )
                                    } else {
                                        showToast("注销帐号失败，请检查网络")
                                    }
                                }
                            }
                            loginCancelDialog?.show(supportFragmentManager, "cancel")
                        }
                        // Replaces any earlier logout listener; on success it refreshes the
                        // buttons but keeps the screen open.
                        btnLogout.setOnClickListener {
                            loginOutDialog?.setOnConfirmListener {
                                loadingDialog?.show()
                                UserManager.instance().logout { isSuccess ->
                                    loadingDialog?.dismiss()
                                    if (isSuccess) {
                                        showToast("退出登录成功")
                                        updateActionButtons()
                                    } else {
                                        showToast("退出登录失败，请检查网络")
                                    }
                                }
                            }
                            loginOutDialog?.show(supportFragmentManager, "loginOut")
                        }
                    }

                    else -> {
                        // Any other type value, including unknown ones, hides both buttons.
                        btnLogout.visibility = View.GONE
                        btnCancelAccount.visibility = View.GONE
                    }
                }
            } else {
                btnLogout.visibility = View.GONE
                btnCancelAccount.visibility = View.GONE
            }
        }
    }


}
