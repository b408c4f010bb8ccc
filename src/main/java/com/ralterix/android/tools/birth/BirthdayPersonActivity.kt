/*
 * Lets the user pick a month and day in a picker dialog, then opens the result screen for that
 * date. The dialog's listener writes monthNum and dayNum and shows them in the date text view. The
 * query button reads those same fields, so the result screen opens only after a pick has set a
 * non-zero month.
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

/**
 * 生日查询
 */
class BirthdayPersonActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(R.id.must_top_any)
            .titleBar(R.id.must_top_any)
            .statusBarDarkFont(darkFront)
            .init()

        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }

        findViewById<View>(R.id.must_birth_date_tv).clickDelay {
            dateDialog.showDialog()
        }

        findViewById<View>(R.id.must_query_any).clickDelay {
            // monthNum stays 0 until the picker reports a choice, so 0 means nothing has been
            // picked yet; picking March 5 sets 3 and 5 and passes this check.
            if (monthNum == 0) {
                showToast("请选择生日")
            } else {
                // No layout id is passed, and darkFront is forwarded so the result screen uses the
                // same status bar font setting.
                BirthdayPersonResultActivity.startActivity(this, null, darkId = darkFront, month = monthNum, day = dayNum)
            }
        }
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    var monthNum = 0 // 月份
    var dayNum = 0 // 天
    /**
     * Built on the first tap of the date view, so a single dialog and its listener serve every
     * later tap.
     */
    private val dateDialog: MonthDayPickerDialog by lazy {
        MonthDayPickerDialog(this).apply {
            setPickListener(object : MonthDayPickerDialog.OnPickListener {
                override fun onPicker(m: Int, d: Int) {
                    monthNum = m
                    dayNum = d
                    // Shown as month-day with no zero padding, so 3 and 5 become "3-5".
                    this@BirthdayPersonActivity.findViewById<TextView>(R.id.must_birth_date_tv).text = "${monthNum}-${dayNum}"
                }
            })
        }
    }

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        /**
         * The layout id extra is only added when layoutResId is non-null.
         */
        fun startActivity(context: Context, @LayoutRes layoutResId: Int? = null, darkId: Boolean? = false, gotoType: Int = 1) {
            val intent = Intent(context, BirthdayPersonActivity::class.java)
            if (layoutResId != null) {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra(GOTO_TYPE, gotoType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
