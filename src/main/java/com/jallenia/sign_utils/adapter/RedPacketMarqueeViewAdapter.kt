/*
 * Feeds a list of RedPacketMarqueeModel entries to an XMarqueeView. onCreateView inflates one item
 * layout. onBindView fills it with the entry at the given position: name and time go in as text,
 * and the icon is loaded through Glide as a rounded image with a fallback on error.
 */
package com.jallenia.sign_utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.bean.RedPacketMarqueeModel
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter

/**
 * 红包滚动播报适配器
 */
class RedPacketMarqueeViewAdapter(val mContext: Context, val mList: List<RedPacketMarqueeModel>) :
    XMarqueeViewAdapter<RedPacketMarqueeModel>(mList) {
    /**
     * 创建View
     *
     * @param mParent XMarqueeView
     * @return View
     */
    override fun onCreateView(mParent: XMarqueeView?): View {
        // With a null root, the layout params on the XML root element are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_marquee, null)
    }

    /**
     * 绑定View
     *
     * @param mRootView 父View
     * @param view      创建的View
     * @param position  数据位置
     */
    override fun onBindView(mRootView: View?, view: View?, position: Int) {
        val tvTips = view?.findViewById<TextView>(R.id.iv_tips)
        tvTips?.text = mList[position].name
        val tvTime = view?.findViewById<TextView>(R.id.iv_time)
        tvTime?.text = mList[position].time
        // When Glide fails to load the icon, it shows img_empty instead.
        val options = RequestOptions.bitmapTransform(RoundedCorners(360)).error(R.mipmap.img_empty)
        // The bound view must contain iv_head, because the !! below throws if it does not.
        val ivIcon =view?.findViewById<ImageView>(R.id.iv_head)
        Glide.with(mContext).load(mList[position].icon).apply(options).into(ivIcon!!)
    }

}
