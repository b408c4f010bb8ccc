/*
 * Shows a static rules screen: there is no data to observe, the back button finishes the activity,
 * and ImmersionBar gives the status bar a dark font.
 */
package com.jallenia.sign_utils.activity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.databinding.ActivityRedPacketRuleBinding
import com.gyf.immersionbar.ImmersionBar

class RedPacketRuleActivity: BaseActivity<BaseViewModel<*>, ActivityRedPacketRuleBinding>()  {
    override fun getLayoutId(): Int {
        return  R.layout.activity_red_packet_rule
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1.0f)
            .init();
    }


}
