/*
 * Builds a tabbed order list in which five tab titles and five OrderListFragment pages are added
 * in matching order and handed together to GroupOrderAdapter. The adapter drives the ViewPager,
 * and the TabLayout is then linked to that pager and set to start on the first tab.
 */
package com.galrafen.nft.view

import androidx.fragment.app.Fragment
import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.R
import com.galrafen.nft.adapter.GroupOrderAdapter
import com.galrafen.nft.databinding.ActivityOrderListBinding
import com.galrafen.nft.view.fragment.OrderListFragment

class OrderListActivity : BaseNoModelActivity<ActivityOrderListBinding>() {
    /**
     * Titles are matched to pages by position, so this list and mFragmentList must stay the same
     * length and order.
     */
    private val tabTitleArray = mutableListOf<String>()
    var mFragmentList: MutableList<Fragment> = mutableListOf()
    override fun initView() {
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
        dataBinding.toolbar.tvTitle.text = "我的订单"

        tabTitleArray.add("全部")
        tabTitleArray.add("待付款")
        tabTitleArray.add("已付款")
        tabTitleArray.add("已完成")
        tabTitleArray.add("已取消")

        // Each page comes from getDatalist with its tab index from 0 to 4, so reordering these
        // calls or the titles above would pair a tab with the wrong list.
        mFragmentList.add(OrderListFragment().getDatalist(0))
        mFragmentList.add(OrderListFragment().getDatalist(1))
        mFragmentList.add(OrderListFragment().getDatalist(2))
        mFragmentList.add(OrderListFragment().getDatalist(3))
        mFragmentList.add(OrderListFragment().getDatalist(4))

        val adapter = GroupOrderAdapter(supportFragmentManager, mFragmentList, tabTitleArray)
        // Keeps up to three pages on each side of the current one alive; from tab 0 that retains
        // pages 1 to 3, and page 4 is only created as the user moves closer.
        dataBinding.viewpager.offscreenPageLimit = 3;
        dataBinding.viewpager.adapter = adapter

        // This must run after the adapter is set, because the tabs are rebuilt from the pager's
        // adapter.
        dataBinding.tablayout.setupWithViewPager(dataBinding.viewpager)
        // The non-null assertion relies on the adapter having produced at least one tab; an empty
        // adapter would throw here.
        dataBinding.tablayout.getTabAt(0)!!.select()
        dataBinding.viewpager.currentItem = 0
    }

    override fun onCreate() = R.layout.activity_order_list

    override fun initData() {}
}
