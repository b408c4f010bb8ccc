/*
 * Binds each trait into a row of item_character_test_result as its title and content string. desc
 * is not read here, so a row shows empty text until content is set.
 */
package com.ralterix.android.tools.charactertest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.network.model.Characteristic

/** The traits of the analysed character: title and description. */
class CharacterTestResultAdapter(data: ArrayList<Characteristic>) :
    BaseQuickAdapter<Characteristic, BaseViewHolder>(R.layout.item_character_test_result, data) {

    override fun convert(holder: BaseViewHolder, item: Characteristic) {
        holder.setText(R.id.trait_title_tv, item.title)
        holder.setText(R.id.trait_content_tv, item.content)
    }
}
