/*
 * Shows the wallet screen with a titled toolbar whose back arrow closes the activity.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityMyWalletBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.MyWalletViewModel

class MyWalletActivity : BaseActivity<MyWalletViewModel, ActivityMyWalletBinding>() {
    override fun initViewModel(): MyWalletViewModel {
        // The viewModels delegate scopes this ViewModel to the activity, so it is kept across
        // configuration changes.
        val vm: MyWalletViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast("$obj")
    }

    override fun initView() {

        dataBinding.toolbar.tvTitle.text = "我的钱包"
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }


    override fun onCreate(): Int = R.layout.activity_my_wallet
}
