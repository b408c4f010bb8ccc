/*
 * Keeps pages and their ids in parallel lists that addFragment inserts into at the same position,
 * so ids[i] names fragments[i].
 */
package com.jallenia.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, each at its position under a stable id. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    private val ids = ArrayList<Long>()

    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        fragments.add(position, fragment)
        ids.add(position, itemId)
        notifyItemInserted(position)
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * Must agree with getItemId, which it does through the shared id list.
     */
    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)
}
