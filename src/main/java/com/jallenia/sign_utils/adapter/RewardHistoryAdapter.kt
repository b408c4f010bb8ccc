/*
 * Binds each RewardHistoryModel to an item_reward_history row: the type becomes the image
 * resource, source and time become text, and the amount is shown followed by 元.
 */
package com.jallenia.sign_utils.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.bean.RewardHistoryModel

/**
 * 领取奖励：领取记录适配器
 */
class RewardHistoryAdapter(dataList: MutableList<RewardHistoryModel>):
    BaseQuickAdapter<RewardHistoryModel, BaseViewHolder>(R.layout.item_reward_history,dataList) {
    override fun convert(holder: BaseViewHolder, item: RewardHistoryModel) {
        // Each holder is marked non-recyclable, so RecyclerView does not reuse these rows.
        holder.setIsRecyclable(false)
        holder.setImageResource(R.id.item_iv_ico,item.rewardType)
        holder.setText(R.id.item_tv_title,item.rewardFrom)
        holder.setText(R.id.item_tv_second_title,item.rewardWhen)
        holder.setText(R.id.tv_select_size,item.rewardMoney.toString()+"元")
    }
}
