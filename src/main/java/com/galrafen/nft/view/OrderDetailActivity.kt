/*
 * Shows an order-detail screen whose only behaviour is a toolbar with a fixed title and a back
 * button that closes the activity; loading of data is left empty.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityOrderDetailBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.OrderDetailViewModel

class OrderDetailActivity : BaseActivity<OrderDetailViewModel, ActivityOrderDetailBinding>() {

    override fun initView() {
        dataBinding.toolbar.tvTitle.text = "订单详情"
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Reading value from the viewModels() delegate returns the ViewModel scoped to this activity,
     * so it survives configuration changes.
     */
    override fun initViewModel() = viewModels<OrderDetailViewModel>().value

    override fun initData() {

    }

    override fun onCreate() = R.layout.activity_order_detail

    /**
     * Any error object is shown as a toast via toString(), so a null value appears as the text
     * "null".
     */
    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }
}
