/*
 * Binds goods items to home-list rows: the item name, the publisher's name and avatar, and a
 * rounded thumbnail. Tapping a row opens the detail screen for that item. The thumbnail loads as
 * an animated GIF when its URL ends with gif and as a static image otherwise, and both paths share
 * one placeholder and corner setting.
 */
package com.galrafen.nft.adapter

import android.content.Context
import android.content.Intent
import com.azhon.basic.adapter.BaseDBRVAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galrafen.nft.R
import com.galrafen.nft.databinding.LayoutHomeItemBinding
import com.galrafen.nft.model.GoodsListBean
import com.galrafen.nft.utils.dip2px
import com.galrafen.nft.view.DetailActivity

class HomeGroupListAdapter(private val mContext: Context) :
    BaseDBRVAdapter<GoodsListBean, LayoutHomeItemBinding>(R.layout.layout_home_item, 1) {

    override fun onBindViewHolder(
        data: GoodsListBean?,
        binding: LayoutHomeItemBinding?,
        position: Int
    ) {
        super.onBindViewHolder(data, binding, position)
        binding?.let {
            it.tvDesc.text = data?.name
            it.tvName.text = data?.publisher?.name
            // No fallback or error drawable is set, so default_head shows while the avatar loads
            // and also when the avatar URL is null.
            Glide.with(mContext)
                .load(data?.publisher?.avatar)
                .placeholder(R.drawable.default_head)
                .into(it.ivHead)

            // One options object per bind carries the placeholder and the rounded-corner transform
            // into both load branches below.
            val options = RequestOptions()
            options.placeholder(R.drawable.goods_default)
            options.transforms(RoundedCorners(dip2px(context, 12f)))

            // A null thumb gives null == true, which is false, so it takes the static branch. Any
            // URL whose last three letters are gif takes the GIF branch.
            if (data?.thumb?.endsWith("gif") == true) {
                Glide.with(mContext).asGif()
                    .load(data?.thumb)
                    .apply(options)
                    .into(it.ivContent)
            } else {
                Glide.with(mContext)
                    .load(data?.thumb)
                    .apply(options)
                    .into(it.ivContent)
            }

            // The listener captures this bind's data, so a recycled row opens the item it was
            // bound to last.
            it.contentItem.setOnClickListener {
                //点击进入详情
                val intent = Intent(mContext, DetailActivity::class.java)
                intent.putExtra("id", data?.id)
                mContext.startActivity(intent)
            }
        }
    }
}
