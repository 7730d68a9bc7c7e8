/*
 * Shows one goods item: the id from the launching intent is sent to the view model, and when
 * infoResult emits, the banner, text fields, publisher avatar and a WebView with the item's HTML
 * content are filled in. initView configures the banner, its indicator and the WebView before any
 * data arrives, while initData registers the single observer that does all the binding.
 */
package com.galrafen.nft.view

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.bumptech.glide.Glide
import com.galrafen.nft.R
import com.galrafen.nft.adapter.SimpleAdapter2
import com.galrafen.nft.databinding.ActivityDetailBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.formatTime
import com.galrafen.nft.viewModel.GoodsDetailViewModel
import com.zhpan.bannerview.BannerViewPager

class DetailActivity : BaseActivity<GoodsDetailViewModel, ActivityDetailBinding>() {

    /**
     * Assigned in initView and read by the observer in initData, so it must be set before
     * infoResult first emits.
     */
    private lateinit var mViewPager: BannerViewPager<String>

    override fun initViewModel(): GoodsDetailViewModel {
        val vm: GoodsDetailViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun onCreate(): Int {
        return R.layout.activity_detail
    }

    override fun initView() {
        // Binds the view model to the layout before requesting the detail; getIntExtra falls back
        // to 0 when no id extra was passed.
        dataBinding.vm = viewModel

        /**请求一下详情数据*/
        viewModel.getDetail(intent.getIntExtra("id", 0))

        mViewPager = dataBinding.bannerView

        dataBinding.ivBack.setOnClickListener { finish() }
        // One dp_10 pixel size is used for the gap and for every indicator dimension, so the dots
        // are square and spaced by their own width.
        val width = resources.getDimensionPixelOffset(R.dimen.dp_10)
        dataBinding.indicatorView
            .setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.dp_10))
            .setIndicatorDrawable(R.drawable.banner_dian2, R.drawable.banner_dian1)
            .setIndicatorSize(width, width, width, width)

        mViewPager.setAdapter(SimpleAdapter2())
        mViewPager.setLifecycleRegistry(lifecycle)
            .setIndicatorView(dataBinding.indicatorView)
            .setIndicatorSlideMode(2)
            .create()

        dataBinding.webView.settings.javaScriptEnabled = true

        //support zoom
        dataBinding.webView.settings.setSupportZoom(true)
        dataBinding.webView.settings.displayZoomControls = false

        dataBinding.webView.settings.setUseWideViewPort(true)
        dataBinding.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        dataBinding.webView.settings.setLoadWithOverviewMode(true)

        //wide viewport
        dataBinding.webView.settings.setUseWideViewPort(true)
        dataBinding.webView.settings.setLoadWithOverviewMode(true)

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        dataBinding.webView.webViewClient = WebViewClient()
        dataBinding.webView.webChromeClient = WebChromeClient()
    }

    override fun initData() {
        viewModel.infoResult.observe(this, {

            mViewPager.refreshData(it.imgs)
            dataBinding.tvName.text = it.name
            dataBinding.tvTotalQuantity.text = "${it.all_count}份"
            dataBinding.tvLevelQuantity.text = "剩余${it.inventory}份"
            dataBinding.tvPrice.text = "¥${it.price}"
            dataBinding.tvTime.text = formatTime(it.launch_time)
            dataBinding.tvAccountName.text = it.publisher.name
            Glide.with(this)
                .load(it.publisher.avatar)
                .placeholder(R.drawable.default_head)
                .into(dataBinding.ivHead)

            // The status image is made visible only when status equals 3; otherwise its visibility
            // stays as the layout set it.
            if (it.status == 3) dataBinding.ivStatus.visibility = View.VISIBLE

            val content = it.content
            // A null base URL loads the content without an origin; the prepended script runs on
            // window load and caps every img at 100% width with auto height so pictures fit the
            // view width.
            dataBinding.webView.loadDataWithBaseURL(
                null,
                "<script type='text/javascript'> " +
                        "window.onload = function(){" +
                        "var \$img = document.getElementsByTagName('img');" +
                        "for(var p in  \$img){" +
                        "\$img[p].style.maxWidth = '100%'; \$img[p].style.height ='auto'" +
                        "}" +
                        "}" +
                        "</script>" + content,
                "text/html",
                "utf-8",
                null
            )
        })
    }
}
