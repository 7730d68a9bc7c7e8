/*
 * Banner-page adapter for plain image URLs. Each page shows its URL in banner_image, decoded as an
 * animated GIF when the string ends with gif and as a static bitmap otherwise.
 */
package com.galrafen.nft.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleAdapter2 : BaseBannerAdapter<String>() {


    override fun bindData(holder: BaseViewHolder<String>, data: String?, position: Int, pageSize: Int) {
        // asBitmap decodes a single frame, so an animated file whose URL lacks the gif suffix
        // shows only one frame. Null data takes the bitmap branch.
        if (data?.endsWith("gif") == true) {
            Glide.with(MyApplication.context)
                .asGif()
                .load(data)
                .into(holder.findViewById<ImageView>(R.id.banner_image))
        } else {
            Glide.with(MyApplication.context)
                .asBitmap()
                .load(data)
                .into(holder.findViewById<ImageView>(R.id.banner_image))
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_slide_mode
    }
}
