/*
 * Serves fragments to a ViewPager with matching tab titles; only the page on screen is resumed,
 * and the others stay started.
 */
package com.galrafen.nft.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Page i shows fragments[i] under the tab titles[i].
 */
class GroupOrderAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * titles needs at least as many entries as fragments, or this throws for the last pages.
     */
    override fun getPageTitle(position: Int) = titles[position]
}
