/*
 * Shows today's fuel prices: initView wires the back button and starts a coroutine tied to the
 * screen that fetches the prices, then writes a date heading and one line per province with its
 * 92, 95, 98 and diesel prices. The companion starts the screen with extras for the ad type, the
 * dark flag and a layout id.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.csxh.themewallpaper.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.launch

/** 今日油价: today's fuel prices of each province from the tools' API, in the layout the starter gives. */
class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId() = R.layout.activity_today_gas_price_themewallpaper

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()
        findViewById<View>(R.id.must_back_any)?.clickDelay { finish() }
        val dateTv = findViewById<TextView>(R.id.must_gas_date_tv)
        val priceTv = findViewById<TextView>(R.id.must_gas_price_tv)
        launch {
            // runCatching sends any thrown request error to onFailure, which shows a fixed toast
            // instead of crashing.
            runCatching { apiLib.getOilPrice(hashMapOf()) }.onSuccess {
                // A code other than 200 shows the server's message and leaves both text views as
                // they were.
                if (it.code != 200) return@onSuccess showToast(it.msg)
                dateTv?.text = "${it.data.date} 油价（元/升）"
                priceTv?.text = it.data.list.joinToString("\n") { p ->
                    "${p.province}  92#：${p.p92}  95#：${p.p95}  98#：${p.p98}  0#柴油：${p.p0}"
                }
            }.onFailure { showToast("网络请求失败") }
        }
    }

    override fun initDataObserver() {
    }

    companion object {
        fun startActivity(context: Context, showAd: Boolean, darkID: Boolean, @LayoutRes layoutResID: Int) {
            context.startActivity(
                Intent(context, TodayGasPriceLibActivity::class.java).putExtra("ad_type", if (showAd) 1 else 0)
                    .putExtra("darkID", darkID).putExtra("layoutResID", layoutResID)
            )
        }
    }
}
