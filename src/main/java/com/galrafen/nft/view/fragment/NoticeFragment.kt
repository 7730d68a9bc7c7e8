/*
 * Builds a two-tab notice screen. lazyLoad fills the titles and two child fragments, wraps them in
 * a GroupOrderAdapter over the child fragment manager, and ties the tab layout to the view pager
 * with the first tab selected. initView and initData are empty, so all setup happens in lazyLoad.
 */
package com.galrafen.nft.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.azhon.basic.base.BaseLazyFragment
import com.galrafen.nft.R
import com.galrafen.nft.adapter.GroupOrderAdapter
import com.galrafen.nft.databinding.FragmentNoticeBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.NoticeViewModel

class NoticeFragment : BaseLazyFragment<NoticeViewModel, FragmentNoticeBinding>() {
    /**
     * Titles and fragments are parallel lists: index 0 pairs with getDatalist(1) and index 1 with
     * getDatalist(2).
     */
    private val tabTitleArray: MutableList<String> = ArrayList()
    var mFragmentList: MutableList<Fragment> = ArrayList()
    override fun onCreate(): Int {
        return R.layout.fragment_notice
    }

    override fun initView() {

    }

    override fun initViewModel(): NoticeViewModel {
        val model: NoticeViewModel by viewModels()
        return model
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initData() {

    }

    override fun lazyLoad() {
        // Tab order is history first and latest second, matching the order of the fragments added
        // below.
        tabTitleArray.add("历史")
        tabTitleArray.add("最新")
        // A height of zero hides the selected-tab underline.
        dataBinding.tablayout.setSelectedTabIndicatorHeight(0)
        mFragmentList.add(NoticeItemNewFragment().getDatalist(1))
        mFragmentList.add(NoticeItemNewFragment().getDatalist(2))

        var adapter =
            GroupOrderAdapter(childFragmentManager, mFragmentList, tabTitleArray)
        // A limit of 3 is more than the two pages, so both stay alive once created.
        dataBinding.viewpager.offscreenPageLimit = 3
        dataBinding.viewpager.adapter = adapter
        dataBinding.tablayout.setupWithViewPager(dataBinding.viewpager)
        // The !! throws if setupWithViewPager made no tabs, which happens only with an empty
        // adapter.
        dataBinding.tablayout.getTabAt(0)!!.select()
        dataBinding.viewpager.setCurrentItem(0)
    }


}
