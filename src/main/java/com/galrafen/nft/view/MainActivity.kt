/*
 * Hosts the app's four main fragments behind a bottom navigation bar. initView fills the fragment
 * list and hands it, with the tab titles, both icon arrays and supportFragmentManager, to the
 * EasyNavigationBar builder. The builder also sets sizes, colors and the tab click handlers.
 * Position i in fragments, tabText, normalIcon and selectIcon all describe the same tab, so the
 * four must stay the same length and in the same order. initData does nothing.
 */
package com.galrafen.nft.view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.azhon.basic.base.BaseActivity
import com.next.easynavigation.view.EasyNavigationBar
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityMainBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.view.fragment.AuctionFragment
import com.galrafen.nft.view.fragment.HomeNewFragment
import com.galrafen.nft.view.fragment.MeFragment
import com.galrafen.nft.view.fragment.NoticeFragment
import com.galrafen.nft.viewModel.MainViewModel

class MainActivity : BaseActivity<MainViewModel , ActivityMainBinding>() {
    //底部文字
    private val tabText = arrayOf("首页", "公告", "竞拍","我的")
    //未选中的图标
    private val normalIcon = intArrayOf(R.drawable.home_wxz, R.drawable.gg_wxz, R.drawable.jp_wxz, R.drawable.wd_wxz)

    //选中的图标
    private val selectIcon = intArrayOf(R.drawable.home_xz, R.drawable.gg_xz, R.drawable.jp_xz, R.drawable.wd_xz)
    /**
     * This is filled in initView in the order home, notice, auction, me, matching the order of
     * tabText.
     */
    private  val fragments = ArrayList<Fragment>()
    override fun onCreate(): Int = R.layout.activity_main

    override fun initViewModel() : MainViewModel = viewModels<MainViewModel>().value

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }
    override fun initView() {
        isMainActivity(true)
        dataBinding.vm = viewModel
        // Adding or reordering a tab means changing this list and all three arrays together, or
        // titles and icons end up on the wrong fragment.
        fragments.add(HomeNewFragment())
        fragments.add(NoticeFragment())
        fragments.add(AuctionFragment())
        fragments.add(MeFragment())
        // Both canScroll(false) and smoothScroll(false) are set, so pages change by tapping tabs
        // rather than swiping. The chain only takes effect once build() is called at the end.
        dataBinding.navigationBar.defaultSetting()
            .titleItems(tabText)
            .normalIconItems(normalIcon)
            .selectIconItems(selectIcon)
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .iconSize(22f)// tab图标大小
            .tabTextSize(12)//tab文字大小
            .tabTextTop(2)//tab文字距离图标顶部距离
            .lineHeight(0)//底部线条高度,0：不显示
            .lineColor(Color.parseColor("#f4f5f7"))
            .normalTextColor(Color.parseColor("#797B7A"))
            .selectTextColor(Color.parseColor("#C1D2FE"))
            .scaleType(ImageView.ScaleType.CENTER_INSIDE)
            .navigationBackground(Color.parseColor("#212121"))
            .smoothScroll(false)
            .canScroll(false)
            .mode(0)
            .navigationHeight(60)

            .setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                // This handler and the reselect handler both return false for every position and
                // take no other action.
                override fun onTabSelectEvent(view: View?, position: Int): Boolean {
                    return false
                }

                override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
                    return false
                }
            })
            .textSizeType(1) //字体大小可设置单位sp或者dp其中之一类型。
            .build()
    }

    /**
     * Nothing is observed from MainViewModel here. The bar and fragments are set up entirely in
     * initView.
     */
    override fun initData() {

    }

}
