/*
 * Order-checking screen that supplies its layout, an activity-scoped view model from viewModels()
 * and a toast for errors; initView and initData are empty, so nothing is requested or bound here.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityCheckOrderBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.CheckOrderViewModel

class CheckOrderActivity : BaseActivity<CheckOrderViewModel, ActivityCheckOrderBinding>() {

    override fun initViewModel(): CheckOrderViewModel {
        val vm: CheckOrderViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun onCreate(): Int {
        return R.layout.activity_check_order
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
