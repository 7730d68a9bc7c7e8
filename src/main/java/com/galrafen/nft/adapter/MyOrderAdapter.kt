/*
 * Binds order rows of TestBean and makes each row's detail button open OrderDetailActivity. No
 * item data goes into the intent, so the detail screen opens without knowing which order was
 * tapped.
 */
package com.galrafen.nft.adapter

import android.content.Context
import android.content.Intent
import com.azhon.basic.adapter.BaseDBRVAdapter
import com.galrafen.nft.R
import com.galrafen.nft.databinding.LayoutOrderItemBinding
import com.galrafen.nft.model.TestBean
import com.galrafen.nft.view.OrderDetailActivity

class MyOrderAdapter(private val mContext: Context) :
    BaseDBRVAdapter<TestBean, LayoutOrderItemBinding>(R.layout.layout_order_item, 1) {

    override fun onBindViewHolder(
        data: TestBean?,
        binding: LayoutOrderItemBinding?,
        position: Int
    ) {
        super.onBindViewHolder(data, binding, position)
        // startActivity on a non-Activity mContext would need FLAG_ACTIVITY_NEW_TASK, so the
        // adapter should be built with an Activity.
        binding?.let {
            it.tvDetail.setOnClickListener {
                //点击进入详情
                val intent = Intent(mContext, OrderDetailActivity::class.java)
                mContext.startActivity(intent)
            }
        }
    }
}
