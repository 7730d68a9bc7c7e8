/*
 * Collection rows of TestBean use layout_collect_item. The override only calls super, so every
 * field binding is left to the base class.
 */
package com.galrafen.nft.adapter

import android.content.Context
import com.azhon.basic.adapter.BaseDBRVAdapter
import com.galrafen.nft.R
import com.galrafen.nft.databinding.LayoutCollectItemBinding
import com.galrafen.nft.model.TestBean

class MyCollectAdapter(private val mContext: Context) :
    BaseDBRVAdapter<TestBean, LayoutCollectItemBinding>(R.layout.layout_collect_item, 1) {

    override fun onBindViewHolder(
        data: TestBean?,
        binding: LayoutCollectItemBinding?,
        position: Int
    ) {
        super.onBindViewHolder(data, binding, position)
    }
}
