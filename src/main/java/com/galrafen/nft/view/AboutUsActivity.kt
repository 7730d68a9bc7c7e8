/*
 * Shows a static about-us screen: onCreate returns its layout, and initView gives the toolbar a
 * fixed title and a back button that finishes the activity.
 */
package com.galrafen.nft.view

import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseNoModelActivity<ActivityAboutUsBinding>() {

    override fun onCreate(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
        dataBinding.toolbar.tvTitle.text = "关于我们"
    }

    override fun initData() {

    }
}
