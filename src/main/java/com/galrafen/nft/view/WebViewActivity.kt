/*
 * Shows a web page whose title and address come from the intent extras "title" and "url", as
 * RegisterActivity sends for its agreement and privacy links. The settings turn on JavaScript and
 * pinch zoom without on-screen zoom buttons, and fit wide pages to the screen width with
 * single-column layout. The back icon closes the screen.
 */
package com.galrafen.nft.view

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityWebViewBinding

class WebViewActivity:BaseNoModelActivity<ActivityWebViewBinding>() {
    override fun initView() {
        // If there is no "title" extra, getStringExtra returns null and the toolbar title is
        // empty.
        dataBinding.toolbar.tvTitle.text=intent.getStringExtra("title")
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        dataBinding.webView.settings.setJavaScriptEnabled(true) // 设置支持Javascript

        dataBinding.webView.settings.setSupportZoom(true) // 设置可以支持缩放

        // Zoom still works by gesture; only the on-screen buttons are hidden.
        dataBinding.webView.settings.setDisplayZoomControls(false) //设置是否显示缩放控制工具

        dataBinding.webView.settings.setUseWideViewPort(true) // 将图片调整到适合WebView的大小



        // SINGLE_COLUMN reflows content to the view width where the WebView supports it.
        dataBinding.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) // 支持内容重新布局



        dataBinding.webView.settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小



        dataBinding.webView.settings.setUseWideViewPort(true) //将图片调整到适合webview的大小

        dataBinding.webView.settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小



        //打开新网页时，不会打开系统浏览器
        dataBinding.webView.webViewClient = WebViewClient()
        dataBinding.webView.webChromeClient = WebChromeClient()
        // toString on a missing extra yields the text "null", which is then loaded as the address.
        dataBinding.webView.loadUrl(intent.getStringExtra("url").toString())
    }

    override fun initData() {
    }

    override fun onCreate()
        =R.layout.activity_web_view
}
