/*
 * Collects a feedback message and a WeChat id and posts them to the server as a two-entry map
 * under the keys "content" and "contact". The submit click checks that both fields are non-empty,
 * then postSubmit shows the loading dialog and sends the request on Dispatchers.IO. The result
 * comes back through mHandler as a Message: what 1 on success and what 2 on failure, with the text
 * to show in obj. handlerMsg then closes the dialog, shows that text, and closes the screen only
 * on success.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Message
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityFeedbackBinding
import com.csxh.themewallpaper.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ThemeState
import unnamed.LoadingDialog
import com.jallenia.wallpaper.net.ApiClient
import com.ralterix.android.tools.common.clickDelay

/**
 * describe:  意见反馈
 */
class FeedBackActivity: BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {

    private lateinit var et: EditText
    private lateinit var et_wechat: EditText
    private lateinit var rl_submit: RelativeLayout
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        if (ThemeState.isImmersive()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1f).init()
        }
        // Shown in postSubmit and dismissed in handlerMsg, so every request path ends by posting a
        // message that reaches handlerMsg.
        loadingDialog = LoadingDialog(this)
        et_wechat = mDataBinding.etWechat
        et = mDataBinding.et
        rl_submit = mDataBinding.rlSubmit
        mDataBinding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "意见反馈"
        rl_submit.clickDelay(200L) {
            val content: String = et.text.toString()
            // Returning from the lambda only ends this click, so postSubmit runs only when both
            // fields hold text.
            if (content.isEmpty()) {
                showToast("还没有填写内容哦")
                return@clickDelay
            }
            val wechat: String = et_wechat.text.toString()
            if (wechat.isEmpty()) {
                showToast("还没有填写微信号哦")
                return@clickDelay
            }
            postSubmit(content, wechat)
        }
    }

    /**
     * 提交数据
     */
    private fun postSubmit(content: String, wechat: String) {
        // Checks the fields again, so the dialog is never shown and no request is sent for an
        // empty value.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入内容")
            return
        }
        if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showLong("请输入微信号")
            return
        }
        loadingDialog?.show()
        // The request runs off the main thread, and the outcome goes to mHandler instead of
        // touching views from this coroutine.
        launch(Dispatchers.IO) {
            runCatching {
                val map = HashMap<String, String>()
                map["content"] = content
                map["contact"] = wechat
                ApiClient.getApiService().submitFeedback(map)
            }.onSuccess { response ->
                if (response.code == "200") {
                    mHandler.sendMessage(mHandler.obtainMessage(1, "提交成功！"))
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        mHandler.sendMessage(mHandler.obtainMessage(2, response.msg))
                    } else {
                        mHandler.sendMessage(mHandler.obtainMessage(2, "网络请求失败！"))
                    }
                }
            }.onFailure {
                // Exceptions thrown by the request inside runCatching end up here and get the same
                // generic error text.
                mHandler.sendMessage(mHandler.obtainMessage(2, "网络请求失败！"))
            }
        }
    }

    override fun handlerMsg(msg: Message): Boolean {
        // The cast holds because every message sent in this class carries a String.
        val obj = msg.obj as String
        loadingDialog?.dismiss()
        if (!TextUtils.isEmpty(obj)) {
            ToastUtils.showLong(obj)
        }
        // Only success closes the screen, so the user's input stays for another try after a
        // failure.
        if (msg.what == 1)
            onBackPressed()
        return super.handlerMsg(msg)
    }

    override fun initDataObserver() {

    }

}
