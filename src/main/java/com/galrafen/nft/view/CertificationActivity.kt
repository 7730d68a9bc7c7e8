/*
 * Identity-verification screen that only inflates its layout, titles the toolbar and wires the
 * back button to finish; anything passed to showError is shown as a toast.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityCertificationBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.CertificationViewModel

class CertificationActivity : BaseActivity<CertificationViewModel, ActivityCertificationBinding>() {


    override fun showError(obj: Any?) {
        // On a null obj, Kotlin's toString() yields the text "null", so the toast still shows.
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        dataBinding.toolbar.tvTitle.text = "身份认证"
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initViewModel(): CertificationViewModel {
        // viewModels() scopes the view model to this activity, so it is kept across configuration
        // changes.
        val vm: CertificationViewModel by viewModels()
        return vm
    }

    override fun onCreate(): Int {
        return R.layout.activity_certification
    }
}
