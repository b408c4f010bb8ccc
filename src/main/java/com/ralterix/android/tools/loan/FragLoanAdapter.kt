/*
 * Binds each LoanModel to one row of a list showing a monthly repayment: the month label, total,
 * principal and interest. The constructor arguments are copied into private fields in init, and
 * convert reads those fields to pick each row's background color.
 */
package com.ralterix.android.tools.loan

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor

/**
 * 贷款类
 *  配置偶层文字背景颜色
 */
class FragLoanAdapter(
    data: List<LoanModel>,
    @LayoutRes layoutRes: Int = R.layout.item_frag_loan,
    needZebra: Boolean = true,
    @ColorInt zebraColor1: Int = "#FAFAFA".toColor(),
    @ColorInt zebraColor2: Int = "#FFFFFF".toColor(),
) : BaseQuickAdapter<LoanModel, BaseViewHolder>(layoutRes, data.toMutableList()) {

    //是否需要显示偶数行背景色 否则统一使用背景颜色1
    private var needZebra = true

    //背景颜色1
    private var zebraColor1 = "#FAFAFA".toColor()

    //背景颜色2
    private var zebraColor2 = "#FFFFFF".toColor()

    /**
     * The constructor parameters shadow the fields, so this. is required. Without init, the fields
     * keep their defaults and the arguments are ignored.
     */
    init {
        this.needZebra = needZebra
        this.zebraColor1 = zebraColor1
        this.zebraColor2 = zebraColor2
    }

    override fun convert(holder: BaseViewHolder, item: LoanModel) {

        // str1 is used as the month number, both in this label and for parity below.
        holder.setText(R.id.must_number_tv, "第" + item.str1 + "个月")
        holder.setText(R.id.must_total_tv, item.str2)
        holder.setText(R.id.must_principal_tv, item.str3)
        holder.setText(R.id.must_interest_tv, item.str4)

        if (needZebra) {
            val bg: Int
            // Parity comes from the month number, not the row position: month 3 gets zebraColor2
            // and month 4 gets zebraColor1. toInt throws NumberFormatException if str1 is not an
            // integer.
            if (item.str1.toInt() % 2 != 0) {
                bg = zebraColor2
                holder.setBackgroundColor(R.id.must_bg_any, bg)
            } else {
                bg = zebraColor1
                holder.setBackgroundColor(R.id.must_bg_any, bg)
            }
        } else {
            // With zebra off, every row uses zebraColor1.
            holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
        }

    }
}
