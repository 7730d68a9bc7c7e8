/*
 * Banner-page adapter that loads each BannerInfo's icon into the banner_image view. Every view
 * type uses the single item_slide_mode layout.
 */
package com.galrafen.nft.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.BannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleAdapter : BaseBannerAdapter<BannerInfo>() {
    override fun bindData(
        holder: BaseViewHolder<BannerInfo>,
        data: BannerInfo?,
        position: Int,
        pageSize: Int
    ) {
        // Glide is tied to the application context rather than the hosting screen, so loads are
        // not cancelled when that screen stops. MyApplication.onCreate must have run first.
        Glide.with(MyApplication.context)
            .load(data?.icon)
            .into(holder.findViewById<ImageView>(R.id.banner_image))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_slide_mode
    }
}
