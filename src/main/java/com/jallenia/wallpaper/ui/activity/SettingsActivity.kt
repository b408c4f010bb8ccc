/*
 * A menu screen whose three rows each open another activity through open. It holds no state and
 * loads nothing.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding
import com.ralterix.android.tools.common.clickDelay

/** 设置: leads to the user's profile (log out, cancel the account), profile editing and feedback. */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsBinding>() {

    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {
        binding.titleBar.findViewById<TextView>(R.id.tv_title).text = "设置"
        binding.titleBar.findViewById<View>(R.id.iv_back).clickDelay { finish() }
        binding.layoutPersonalInfo.clickDelay { open(PersonalInfoActivity::class.java) }
        binding.layoutEditUserInfo.clickDelay { open(EditUserInfoActivity::class.java) }
        binding.layoutFeedback.clickDelay { open(FeedBackActivity::class.java) }
    }

    /**
     * Starts the target screen with a plain explicit intent and no extras. This screen is not
     * finished, so back returns to it.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))
}
