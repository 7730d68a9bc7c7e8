/*
 * Feeds a banner from a list of image URLs, making each page a full-size, center-cropped ImageView
 * with rounded corners and loading the URL into it with Glide.
 */
package com.spring.usekotlin

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ImageAdapter(imageUrls: MutableList<String>) : BannerAdapter<String, ImageAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The parent is forced non-null, so a null parent throws here.
        return parent!!.context.run {
            ImageView(this).run {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Rounds the corners with a radius of 20.
                BannerUtils.setBannerRound(this, 20f)
                ImageHolder(this)
            }
        }
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView)
    }

    //通过kotlin创建继承于RecyclerView.ViewHolder的类，构造函数为 通过onCreateHolder返回的view
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}
