/*
 * ViewPager2 adapter that shows one page for each fragment in a fixed list given at construction.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * Gives the same result as fragments.size, so an empty list yields zero pages.
     */
    override fun getItemCount(): Int = if (fragments.isEmpty()) 0 else fragments.size

    /**
     * The position is used directly as an index into the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
