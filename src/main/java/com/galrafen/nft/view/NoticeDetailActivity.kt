/*
 * Shows one notice. initView sets up the WebView and asks the ViewModel for the notice whose id
 * came in the launching intent. initData observes noticeResult to fill the title, publisher and
 * time, and to render the HTML body.
 */
package com.galrafen.nft.view

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityNoticeDetailBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.formatTime
import com.galrafen.nft.viewModel.NoticeDetailViewModel

class NoticeDetailActivity : BaseActivity<NoticeDetailViewModel, ActivityNoticeDetailBinding>() {
    override fun initViewModel(): NoticeDetailViewModel {
        val vm: NoticeDetailViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast("$obj")
    }

    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // JavaScript must stay on, or the injected onload script that resizes images never runs.
        dataBinding.webView.settings.javaScriptEnabled = true
        dataBinding.webView.settings.setSupportZoom(true)
        dataBinding.webView.settings.displayZoomControls = false
        // Wide viewport with overview mode lays the page out at screen width and starts zoomed out
        // to fit.
        dataBinding.webView.settings.useWideViewPort = true
        dataBinding.webView.settings.loadWithOverviewMode = true
        // A plain WebViewClient keeps clicked links inside this WebView instead of opening an
        // external browser.
        dataBinding.webView.webViewClient = WebViewClient()
        dataBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        dataBinding.webView.webChromeClient = WebChromeClient()
        dataBinding.toolbar.tvTitle.text = "公告详情"
        // If the "id" extra is missing, the request uses 0.
        viewModel.getNoticeDetail(intent.getIntExtra("id",0))
    }

    override fun initData() {
        viewModel.noticeResult.observe(this){
            dataBinding.tvTitle.text=it.title
            dataBinding.tvPublisher.text=it.publisher
            dataBinding.tvTime.text=formatTime(it.create_time)
            // On load, the script caps each img at 100% width with auto height, so wide images
            // shrink and keep their aspect ratio. The escaped dollar signs keep Kotlin from
            // reading $img as a template.
            val script = "<script type='text/javascript'> " +
                    "window.onload = function(){var \$img = document.getElementsByTagName('img');for(var p in  \$img){\$img[p].style.maxWidth = '100%'; \$img[p].style.height ='auto'}}" +
                    "</script>"
            val data = script + it.content

            // 编码方式
            val encoding = "utf-8"

            dataBinding.webView.loadDataWithBaseURL(null, data, "text/html", encoding, null)
        }
    }


    override fun onCreate(): Int = R.layout.activity_notice_detail

}
