/*
 * Shows the result of a birthday query for the month and day passed in the intent. initView sets
 * up the status bar and back button, then calls loadDatas. That method sends the date to
 * queryBirthPersonal on the IO dispatcher and switches to the main thread to fill the subtitle and
 * content views. A failed call is caught by runCatching and leaves the views as they were.
 */
package com.ralterix.android.tools.birth

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 查询结果
 */
class BirthdayPersonResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Read lazily from the extras, and a missing extra yields 0.
     */
    val monthNum: Int by lazy {
        intent.getIntExtra(KEY_MONTH, 0)
    }
    val dayNum: Int by lazy {
        intent.getIntExtra(KEY_DAY, 0)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal_query_result
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(R.id.rl_top)
            .titleBar(R.id.rl_top)
            .statusBarDarkFont(darkFront)
            .init()

        findViewById<View>(R.id.must_title_back_any).clickDelay {
            finish()
        }

        // Called from initView, so the request starts as soon as the views exist.
        loadDatas()
    }

    private fun loadDatas() {
        // The network call runs on the IO dispatcher so the main thread is not blocked while
        // waiting.
        launch(Dispatchers.IO) {
            val paMap = hashMapOf<String, String>()
            // Keys "m" and "d" carry the numbers as decimal strings, so 3 and 5 become "3" and
            // "5".
            paMap["m"] = monthNum.toString()
            paMap["d"] = dayNum.toString()
            // Any exception from the call is captured in the Result here instead of being thrown.
            val personalResult = kotlin.runCatching {
                apiLib.queryBirthPersonal(paMap)
            }
            personalResult.onSuccess {
                // Views may only be changed on the main thread, hence the switch before setting
                // text.
                withContext(Dispatchers.Main) {
                    val data = it.data
                    // Month 3, day 5 and title T give "3月5日  T", with two spaces before the title.
                    findViewById<TextView>(R.id.must_sub_title_tv).text = "${monthNum}月${dayNum}日  ${data.title}"
                    findViewById<TextView>(R.id.must_content_tv).text = data.content
                }
            }
        }
    }


    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    companion object {

        private const val KEY_MONTH = "month"
        private const val KEY_DAY = "day"
        /**
         * layoutResId has no default here, so callers must pass it, even if only as null.
         */
        fun startActivity(context: Context, @LayoutRes layoutResId: Int?, month: Int, day: Int, darkId: Boolean? = false) {
            val intent = Intent(context, BirthdayPersonResultActivity::class.java)
            if (layoutResId != null) {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra(KEY_MONTH, month)
            intent.putExtra(KEY_DAY, day)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
