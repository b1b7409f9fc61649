/*
 * Same index pairing as MessagePageAdapter, but every page must be a BaseListFragment. The count
 * follows fragments, so titles needs at least as many entries or getPageTitle throws.
 */
package com.pridelio.mall.userPlugin.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pridelio.base.BaseListFragment

/**
 * The flow pages and their tab titles, matched by index.
 */
class TransFlowPageAdapter(fm: FragmentManager, private val fragments: List<BaseListFragment<*, *>>, private val titles: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
