/*
 * Shows the home screen: a banner that cycles through four remote images, and a content view that
 * opens DetailActivity when tapped. The view model comes from the fragment-scoped viewModels
 * delegate, and any error passed to showError appears as a toast. initData is empty. initView
 * wires the banner to this fragment's lifecycle, to an indicator view kept in the layout outside
 * the banner, and to a Glide-backed image adapter.
 */
package com.galrafen.nft.view.fragment

import androidx.fragment.app.viewModels
import com.azhon.basic.base.BaseFragment
import com.bumptech.glide.Glide
import com.galrafen.nft.R
import com.galrafen.nft.databinding.FragmentHomeBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.view.DetailActivity
import com.galrafen.nft.viewModel.HomeViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils
import org.jetbrains.anko.startActivity

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Banner image sources, one page per entry in list order.
     */
    var imageUrls = listOf("https://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png",
            "https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg",
            "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
            "https://img.zcool.cn/community/01700557a7f42f0000018c1bd6eb23.jpg")
    override fun initViewModel(): HomeViewModel {
        // The viewModels delegate scopes the instance to this fragment, so it survives
        // configuration changes while the fragment lives.
        val vm: HomeViewModel by viewModels()
        return vm
    }

    override fun showError(errorMsg: Any?) {
        // A null errorMsg shows the text "null", because Kotlin's toString on a null reference
        // returns that.
        ToastUtil.showToast(errorMsg.toString())
    }

    override fun onCreate(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {

    }

    override fun initView() {
        val mBanner = dataBinding.bannerLayout1
        mBanner.apply {
            addBannerLifecycleObserver(this@HomeFragment) //设置对lifecycle的观察
            setIndicator(dataBinding.indicator, false)//设置指示器
            // Converts 15 dp to pixels for the width of the selected indicator mark.
            setIndicatorSelectedWidth(BannerUtils.dp2px(15f))
            setAdapter(object : BannerImageAdapter<String>(imageUrls) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    // Glide is bound to the fragment, so loads tied to it stop when the fragment
                    // is destroyed.
                    Glide.with(this@HomeFragment).load(data).into(holder.imageView);
                }
            })
        }
        // requireActivity throws if the fragment is not attached. Anko's startActivity launches
        // DetailActivity with no extras.
        dataBinding.content.setOnClickListener { requireActivity().startActivity<DetailActivity>() }
    }

}
