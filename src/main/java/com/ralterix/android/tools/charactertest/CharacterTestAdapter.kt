package com.ralterix.android.tools.charactertest

import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.network.model.CharacterQuestion

/** The test's pages, a question each; tapping an option chooses it for its page. */
class CharacterTestAdapter(data: ArrayList<CharacterQuestion>) :
    BaseQuickAdapter<CharacterQuestion, BaseViewHolder>(R.layout.item_character_test, data) {

    /** The page of the last chosen option, -1 before any. */
    var isCheckPosition = -1
    private var checkedValue = ""

    /** The recorded answers' values run together, e.g. "EISN". */
    var selectAnswer = ""
        private set

    /** Records the option chosen on the current page. */
    fun nextCharacter() {
        selectAnswer += checkedValue
    }

    override fun convert(holder: BaseViewHolder, item: CharacterQuestion) {
        holder.setText(R.id.question_title_tv, "${holder.layoutPosition + 1}. ${item.title}")
        val options = holder.getView<RadioGroup>(R.id.question_options_rg)
        options.removeAllViews()
        item.options.forEach { option ->
            options.addView(RadioButton(context).apply {
                text = option.content
                setOnClickListener {
                    isCheckPosition = holder.layoutPosition
                    checkedValue = option.value
                }
            })
        }
    }
}
