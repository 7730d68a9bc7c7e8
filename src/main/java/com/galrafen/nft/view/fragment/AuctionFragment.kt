/*
 * Builds a four-tab auction screen. initView fills the title list and the fragment list in
 * matching order, gives the fragments to a ViewPager2 adapter, then links the pager to the tab bar
 * so each tab shows the title at the same index. initData is empty, so all setup happens in
 * initView.
 */
package com.galrafen.nft.view.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.azhon.basic.base.BaseNoModelFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.galrafen.nft.R
import com.galrafen.nft.databinding.FragmentAuctionBinding

class AuctionFragment: BaseNoModelFragment<FragmentAuctionBinding>() {

    /**
     * Read by index in the TabLayoutMediator callback, so it must keep the same length and order
     * as mFragmentList.
     */
    private val tabTitleArray = mutableListOf<String>()
    var mFragmentList: MutableList<Fragment> = mutableListOf()
    override fun onCreate(): Int {
        return R.layout.fragment_auction
    }

    override fun initData() {

    }

    override fun initView() {
        tabTitleArray.add("即将开拍")
        tabTitleArray.add("已流拍")
        tabTitleArray.add("竞拍中")
        tabTitleArray.add("我拍到的")
        // A height of zero hides the selected-tab underline.
        dataBinding.tablayout.setSelectedTabIndicatorHeight(0)
        // Each page is whatever AuctionItemFragment.getDatalist returns for the numbers 2 to 5, in
        // tab order.
        mFragmentList.add(AuctionItemFragment().getDatalist(2))
        mFragmentList.add(AuctionItemFragment().getDatalist(3))
        mFragmentList.add(AuctionItemFragment().getDatalist(4))
        mFragmentList.add(AuctionItemFragment().getDatalist(5))
        dataBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        // Keeps up to two pages on each side of the current one alive: from the first tab, pages 1
        // and 2 stay built and page 3 does not.
        dataBinding.viewpager.offscreenPageLimit = 2
        // Without attach no tabs are created; the lambda runs once per pager position.
        TabLayoutMediator(
            dataBinding.tablayout,
            dataBinding.viewpager
        ) { tab, position ->
            tab.text = tabTitleArray[position]
        }.attach()
    }

}
