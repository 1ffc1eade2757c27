/*
 * Serves a fixed list of page fragments to a ViewPager with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * so only the visible page is resumed. Tab titles come from BaseFragment.getTitle; pages of any
 * other type get a null title.
 */
package com.peldavik.house.index.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.peldavik.multibase.ui.BaseFragment

/**
 * 首页“帮我找房/我要卖房”两页，标签文字取各页的标题
 */
class MyHouseTabsAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = (pages[position] as? BaseFragment)?.getTitle()
}
