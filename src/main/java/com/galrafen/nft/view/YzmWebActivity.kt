package com.galrafen.nft.view

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityYzmWebBinding
import com.galrafen.nft.model.BridgeBean
import com.galrafen.nft.net.ApiFactory
import com.google.gson.Gson

/**
 * Captcha screen: the page on the API host hands back {ret, ticket, randstr} through jsBridge;
 * ret 0 returns RESULT_OK with ticket and randstr, anything else closes with no result.
 */
class YzmWebActivity : BaseNoModelActivity<ActivityYzmWebBinding>() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        dataBinding.webView.settings.javaScriptEnabled = true
        dataBinding.webView.webViewClient = WebViewClient()
        dataBinding.webView.addJavascriptInterface(JsBridge(), "jsBridge")
        dataBinding.webView.loadUrl(ApiFactory.retrofit.baseUrl().resolve("/captcha.html").toString())
    }

    inner class JsBridge {
        /**
         * Called by the page on a WebView thread, so the result is set on the UI thread.
         */
        @JavascriptInterface
        fun getData(json: String) = runOnUiThread {
            val bean = Gson().fromJson(json, BridgeBean::class.java)
            if (bean.ret == 0) {
                setResult(RESULT_OK, Intent().putExtra("ticket", bean.ticket).putExtra("randstr", bean.randstr))
            }
            finish()
        }
    }

    override fun initData() {
    }

    override fun onCreate() = R.layout.activity_yzm_web
}
